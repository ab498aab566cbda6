/*
 * Shows the order an after-sales request is about and sends the user on to the next request
 * screen. initData reads the launching intent's extras. When they hold a serialized
 * DeliverySerOrderBean under "Deliverybean", the news_ layout is filled from that bean and
 * default_layout is hidden; otherwise the default layout is filled from separate string extras.
 * onViewClicked picks its route from the bean's isPickUp value, adds a tab or type value to the
 * same extras Bundle, and passes the whole Bundle to an IMyProvider obtained through ARouter. The
 * bean and extras fields are the state shared between initData and the click handler.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.contract.GloubleUtils;
import com.valmetec.module_my.module.DeliverySerOrderBean;
import com.valmetec.router.RouterCore.IMyProvider;

import java.io.Serializable;

public class ApplyRefultActicity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R2.id.tv_type)
    TextView tv_type;
    @BindView(R2.id.apply_num)
    TextView apply_num;
    @BindView(R2.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R2.id.ll_only_refult_price)
    LinearLayout ll_only_refult_price;
    @BindView(R2.id.ll_refult_all)
    LinearLayout ll_refult_all;
    @BindView(R2.id.default_layout)
    LinearLayout default_layout;
    @BindView(R2.id.jintuikuan)
    LinearLayout jintuikuan;
    @BindView(R2.id.tuihuo)
    LinearLayout tuihuo;
    @BindView(R2.id.news_layout)
    LinearLayout newsLayout;
    @BindView(R2.id.news_order_no)
    TextView news_order_no;
    @BindView(R2.id.news_detaile_img)
    GlideImageView news_detaile_img;
    @BindView(R2.id.news_title)
    TextView news_title;
    @BindView(R2.id.news_space_name)
    TextView news_space_name;
    @BindView(R2.id.news_orderNum)
    TextView news_orderNum;
    @BindView(R2.id.news_money)
    TextView news_money;
    /**
     * Set only when the intent carries a "Deliverybean" extra and null otherwise; a null bean
     * sends every click to the non-pick-up branch of onViewClicked.
     */
    private DeliverySerOrderBean bean;
    /**
     * The intent's extras Bundle: initData reads it, and onViewClicked writes to it and forwards
     * it, so a key put on one click is still there on the next.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base onCreate runs;
        // the visible title is drawn by myTitleBar in initView.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, to suit the black title text set in initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_refult_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("申请售后");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // apply_num is hidden in every case, and initData never sets its text.
        apply_num.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        extras = getIntent().getExtras();
        // These string extras are read before the branch but are used only when no bean is passed.
        String goodsSn = (String) extras.get("goods_sn");
        String goods_img = (String) extras.get("goods_img");
        String goods_type = (String) extras.get("goods_type");
        String goodsSn1 = (String) extras.get("goods_name");
        String pay_price = (String) extras.get("pay_price");
        Serializable deliverybean = extras.getSerializable("Deliverybean");
        // Whether the serialized bean is present decides the layout: with a bean the news_ layout
        // is visible, without one default_layout is, and the other is set to GONE.
        if (deliverybean != null) {
            default_layout.setVisibility(View.GONE);
            newsLayout.setVisibility(View.VISIBLE);
            bean = (DeliverySerOrderBean) extras.getSerializable("Deliverybean");
            if (bean == null) {
                return;
            }
            // tuihuo is shown only when the bean's showTuihuo is true; initData leaves
            // jintuikuan's visibility untouched.
            int showTuihuo = bean.showTuihuo ? View.VISIBLE : View.GONE;
            tuihuo.setVisibility(showTuihuo);
            // Values get fixed prefixes: a label before the order number, "¥" before the price,
            // and "x" before the count, so goods_num 2 shows as "x2".
            news_order_no.setText("订单号：" + bean.order_no);
            news_title.setText(bean.goods_name);
            news_money.setText("¥" + bean.pay_price);
            news_space_name.setText(bean.goods_type);
            news_detaile_img.load(bean.goods_img);
            news_orderNum.setText("x" + bean.goods_num);
        } else {
            default_layout.setVisibility(View.VISIBLE);
            newsLayout.setVisibility(View.GONE);

            tv_order_no.setText(goodsSn);
            tv_order_name.setText(goodsSn1);
            tv_order_price.setText("¥" + pay_price);
            tv_type.setText(goods_type);
            glideImageView.load(goods_img);
        }


    }

    /**
     * One handler serves five views and tells them apart by id; copy_orderno has no field here and
     * is bound only for this click.
     */
    @OnClick({R2.id.ll_only_refult_price, R2.id.ll_refult_all,R2.id.jintuikuan,R2.id.tuihuo,R2.id.copy_orderno})
    public void onViewClicked(View view) {
        //自提订单
        if (bean != null && bean.isPickUp == 1) {
            // This branch needs a non-null bean with isPickUp equal to 1. In it only jintuikuan,
            // tuihuo and copy_orderno respond, and clicks on ll_only_refult_price or ll_refult_all
            // do nothing.
            if (view.getId() == R.id.jintuikuan) {
                // jintuikuan puts typeTab 1 and tuihuo puts typeTab 0. Both then make the same
                // goGoodsMentionApplyActivity call with the whole extras Bundle, so typeTab is the
                // only thing that differs between the two.
                extras.putInt("typeTab", 1);
                // The route's result is cast to IMyProvider; if it is null the call is skipped and
                // the click has no visible effect.
                IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (navigation != null) {
                    navigation.goGoodsMentionApplyActivity(ApplyRefultActicity.this, extras);
                }
            } else if (view.getId() == R.id.tuihuo) {
                extras.putInt("typeTab", 0);
                IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (navigation != null) {
                    navigation.goGoodsMentionApplyActivity(ApplyRefultActicity.this, extras);
                }
            } else if (view.getId() == R.id.copy_orderno) {

                // The bean's order_no is copied, and copyStr's boolean result picks which of the
                // two toast texts is shown.
                boolean b = GloubleUtils.copyStr(this, bean.order_no);
                ToastUtils.showShort(b ? "已复制订单号" : "订单号复制失败");
            }
        } else {//物流寄快递
            // Reached when there is no bean or isPickUp is not 1. Here ll_only_refult_price puts
            // type1 "1" and ll_refult_all puts type1 "0", and both go to
            // goOrderApplyRefundActivity; clicks on the other three views do nothing.
            if (view.getId() == R.id.ll_only_refult_price) {
                extras.putString("type1", "1");
                IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (navigation != null) {
                    navigation.goOrderApplyRefundActivity(ApplyRefultActicity.this, extras);
                }
            } else if (view.getId() == R.id.ll_refult_all) {
                extras.putString("type1", "0");
                IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (navigation != null) {
                    navigation.goOrderApplyRefundActivity(ApplyRefultActicity.this, extras);
                }
            }
        }

    }
}
