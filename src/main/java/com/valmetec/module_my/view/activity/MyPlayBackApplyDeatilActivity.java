/*
 * Shows one playback purchase order, fetched by an id, and lets the user pay for it, cancel it or
 * open its playback. initView sets up the title bar, and initData reads the "id" extra and asks
 * the presenter for the order. The presenter answers through getPayBackApplyDeatil, which keeps
 * the order in deatil and fills the views. The click handler then reads that kept order to build
 * the pay bundle, send the cancel request or open the playback screen through a provider looked up
 * with ARouter. Order state 12 or 11 decides which rows and buttons are visible.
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
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyPlayBackApplyDeatilBean;
import com.valmetec.module_my.presenter.MyPlayBackApplyDeatilPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

@CreatePresenterAnnotation(MyPlayBackApplyDeatilPresenter.class)
public class MyPlayBackApplyDeatilActivity extends BaseMyInfoActivity<MyInfoContract.MyPayBackApplyDeatilView, MyPlayBackApplyDeatilPresenter> implements MyInfoContract.MyPayBackApplyDeatilView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.order_number)
    TextView order_number;
    @BindView(R2.id.order_infor)
    TextView order_infor;
    @BindView(R2.id.img)
    GlideImageView img;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.sub)
    TextView sub;
    @BindView(R2.id.pay_price)
    TextView pay_price;
    @BindView(R2.id.price_up)
    TextView price_up;
    @BindView(R2.id.apply_time)
    TextView apply_time;
    @BindView(R2.id.pay_time)
    TextView pay_time;
    @BindView(R2.id.over_time)
    TextView over_time;
    @BindView(R2.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R2.id.over_time_name)
    TextView over_time_name;
    @BindView(R2.id.pay_time_name)
    TextView pay_time_name;
    @BindView(R2.id.look_play_back)
    RoundTextView look_play_back;

    /**
     * Null until the presenter returns a non-null result. The pay, cancel and view buttons
     * do nothing while it is null.
     */
    private MyPlayBackApplyDeatilBean.DataBean deatil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the flag is already set when the base onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The transparent status bar with dark text goes with setImmersive on the title bar in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_play_back_apply_deatil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("订单详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);//左边图片
        myTitleBar.setLeftClickListener(new View.OnClickListener() {//返回事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives null, and that null is passed to the presenter unchanged.
        String id = getIntent().getStringExtra("id");
        getMvpPresenter().payBackApplyDeatil(id);
    }

    @Override
    public MyPlayBackApplyDeatilActivity getThis() {
        return this;
    }

    @Override
    public void getPayBackApplyDeatil(MyPlayBackApplyDeatilBean.DataBean result) {
        // On a null result deatil keeps its old value and no view is touched.
        if (result == null) {
            return;
        }
        deatil = result;
        order_number.setText(result.getOrder_sn());
        img.load(result.getPlayback_cover(), R.drawable.iv_default);
        name.setText(result.getConference_name());
        sub.setText(result.getPlayback_describe());
        pay_price.setText(result.getPlayback_amount());
        // State 12 shows the pay-time and over-time rows and the view button, and hides the pay
        // bar. State 11 shows the pay bar and hides the view button but leaves the time rows as
        // they are. Any other state changes neither the label nor any visibility.
        if (result.getOrder_state() == 12) {
            order_infor.setText("已支付");
            pay_time_name.setVisibility(View.VISIBLE);
            pay_time.setVisibility(View.VISIBLE);
            over_time_name.setVisibility(View.VISIBLE);
            over_time.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            look_play_back.setVisibility(View.VISIBLE);
        } else if (result.getOrder_state() == 11) {
            order_infor.setText("待支付");
            ll_pay.setVisibility(View.VISIBLE);
            look_play_back.setVisibility(View.GONE);
        }

        // These setters run for every state, so the time fields get text even when their rows stay
        // at the layout's visibility.
        price_up.setText(result.getPlayback_amount());
        apply_time.setText(result.getCreatetime());
        pay_time.setText(result.getPaytime());
        over_time.setText(result.getOvertime());
    }

    /**
     * One handler serves three ids. Each branch reads deatil, so a tap before getPayBackApplyDeatil
     * has run with data is ignored.
     */
    @OnClick({R2.id.pay, R2.id.cancle, R2.id.look_play_back})
    public void onViewClicked(View view) {
        if (deatil == null) {
            return;
        }
        // Ids are matched against R.id here, while the annotation lists R2.id.
        if (view.getId() == R.id.pay) {
            //跳转支付
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                Bundle bundle = new Bundle();
                // getId()+"" turns the id into a string, so 57 becomes "57". The "order" key
                // carries this order's order_sn, which ties the pay screen to this existing order.
                bundle.putString("id", deatil.getId()+"");
                bundle.putString("img", deatil.getPlayback_cover());
                bundle.putString("title", deatil.getConference_name());
                bundle.putString("title_fu", deatil.getPlayback_describe());
                bundle.putString("price", deatil.getPlayback_amount());
                bundle.putString("order", deatil.getOrder_sn());
                iMyProvider.goPlayBackPayActivity(getThis(), bundle);
            }
        } else if (view.getId() == R.id.cancle) {
            //取消订单
            getMvpPresenter().payBackApplyCencle(deatil.getId()+"");
        } else if (view.getId() == R.id.look_play_back) {
            //查看回放
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                // Passes the playback_id, not the order id, to the detail screen.
                iMyProvider.goPlayBackDeatilActivity(getThis(),deatil.getPlayback_id()+"");
            }
        }
    }
}
