/*
 * Shows the detail screen for a pickup order and lets staff confirm its outbound release. initView
 * reads order_id from the intent and calls pickuporderList. Its response is stored in the shared
 * field data, and onInitData then either shows the error panel through visbleErrorLayout or fills
 * in the order, goods and info rows. For an order that is not completed, the bottom button calls
 * puckupScanCode. Depending on isFlag, that call either shows the same error panels or runs
 * pickuporderList again so the whole screen is drawn anew. Both requests subscribe on the io
 * scheduler and deliver on the main thread, and a failed request only shows a toast with its
 * message.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.GloubleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelfMentionScancodeDetailes extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.default_userName)
    TextView defaultUserName;
    @BindView(R2.id.default_address_tx)
    TextView defaultAddressTx;
    @BindView(R2.id.default_address_relative)
    RelativeLayout defaultAddressRelative;
    @BindView(R2.id.default_detaile_img)
    GlideImageView defaultDetaileImg;
    @BindView(R2.id.default_title)
    TextView defaultTitle;
    @BindView(R2.id.default_space_name)
    TextView defaultSpaceName;
    @BindView(R2.id.default_orderNum)
    TextView defaultOrderNum;
    @BindView(R2.id.default_money)
    TextView defaultMoney;
    @BindView(R2.id.default_detaile_bottom_title)
    TextView defaultDetaileBottomTitle;
    @BindView(R2.id.default_orderLinearGrup)
    LinearLayout defaultOrderLinearGrup;
    @BindView(R2.id.chuku_bt)
    RoundTextView chukuBt;
    @BindView(R2.id.scroll_layuot)
    ScrollView scroll_layuot;
    @BindView(R2.id.error_layout)
    LinearLayout error_layout;
    /**
     * Kept as the Context for the info-row TextViews built in onInitData and for the dp-to-px
     * conversion.
     */
    private Activity activity;
    /**
     * Holds the latest detail response and is null until the first request returns. Each fetch
     * replaces it, and the confirm button's listener reads it only when clicked.
     */
    private ShopOrderDetailBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_scandcode_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = this;
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("出库详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to -1 when the intent has no order_id, and that value is passed to the
        // request unchanged.
        int order_id = getIntent().getIntExtra("order_id", -1);
        pickuporderList(order_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks the server to release orderId and acts on isFlag: 0 and 1 show the matching error
     * panel, and 2 reloads the details. A null result or any other flag value leaves the screen as
     * it is.
     */
    private void puckupScanCode(int orderId) {
        BaseModule.createrRetrofit().puckupScanCode(orderId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShopOrderDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShopOrderDetailBean.DataBean> result) {
                        if (result != null) {
                            if (result.getData().getIsFlag() == 0) {
                                visbleErrorLayout(R.drawable.ziti_saoma_error_buzai_img, "您当前不是出库人员");
                                return;
                            }
                            if (result.getData().getIsFlag() == 1) {
                                visbleErrorLayout(R.drawable.ziti_saoma_error_img, "该订单不在归属内");
                                return;
                            }
                            if (result.getData().getIsFlag() == 2) {
                                // Reloading instead of patching fields lets onInitData draw the
                                // completed state, including the inert button, if the server now
                                // reports the order as completed.
                                pickuporderList(orderId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the order details and hands them to onInitData. A null result is ignored, which
     * keeps the previous data and views.
     */
    private void pickuporderList(int order_id) {
        BaseModule.createrRetrofit().requestPuckupDetail(order_id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponse<ShopOrderDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShopOrderDetailBean.DataBean> result) {
                        if (result != null) {
                            // Stored even when getData() returns null; onInitData then shows the
                            // not-in-scope error panel.
                            data = result.getData();
                            onInitData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Swaps the content for the error panel by hiding the button and the scroll view. The layout
     * must put a GlideImageView at child 0 and a TextView at child 1 of error_layout, or the casts
     * throw ClassCastException.
     */
    private void visbleErrorLayout(int image, String text) {
        chukuBt.setVisibility(View.GONE);
        scroll_layuot.setVisibility(View.GONE);
        error_layout.setVisibility(View.VISIBLE);
        GlideImageView glideImageView = (GlideImageView) error_layout.getChildAt(0);
        glideImageView.loadDrawable(image);
        TextView textView = (TextView) error_layout.getChildAt(1);
        textView.setText(text);
    }

    /**
     * Renders data in a set order: null, then isFlag 0, then isFlag 1 each end in an error panel.
     * Any other flag value falls through to full rendering.
     */
    private void onInitData() {
        if (data == null) {
            visbleErrorLayout(R.drawable.ziti_saoma_error_img, "该订单不在归属内");
            return;
        }
        if (data.getIsFlag() == 0) {
            visbleErrorLayout(R.drawable.ziti_saoma_error_buzai_img, "您当前不是出库人员");
            return;
        }
        if (data.getIsFlag() == 1) {
            visbleErrorLayout(R.drawable.ziti_saoma_error_img, "该订单不在归属内");
            return;
        }
        myTitleBar.setTitle("订单详情");
        defaultUserName.setText(data.getTruename() + "  " + data.getMobile());
        // Joins the area's province, city and region with single spaces, so "A", "B", "C" gives "A
        // B C".
        defaultAddressTx.setText(data.getAddress_tetail().getArea().getProvince() + " " + data.getAddress_tetail().getArea().getCity() + " " + data.getAddress_tetail().getArea().getRegion());
        // Only the first goods entry is shown, even when the order holds several.
        ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean = data.getGoods_list().get(0);
        // When the attribute is empty, the spec view keeps whatever text the layout or an earlier
        // render gave it.
        if (!TextUtils.isEmpty(goodsListBean.getGoods_attr())) {
            defaultSpaceName.setText("规格：" + goodsListBean.getGoods_attr());
        }
        // images is a comma-separated list and only its first entry is loaded, so "a.jpg,b.jpg"
        // shows "a.jpg".
        String[] splits = goodsListBean.getImages().split(",");
        defaultDetaileImg.load(splits[0]);
        defaultTitle.setText(goodsListBean.getGoods_name());
        defaultOrderNum.setText("X" + goodsListBean.getTotal_num());
        defaultMoney.setText("￥" + data.getTotal_price());
        defaultDetaileBottomTitle.setText("订单信息");
        List<String> data1 = new ArrayList<>();
        // Completed orders get seven info rows and an inert button. Every other status gets three
        // rows and a button that confirms the release.
        if (data.getOrder_status().equals(GloubleUtils.COMPLETED)) {
            String orderStatus = "已完成";
            data1.add("订单编号：" + data.getOrder_no() + "  复制");
            data1.add("下单用户：" + data.getTruename());
            data1.add("联系电话：" + data.getMobile());
            data1.add("订单状态：" + orderStatus);
            data1.add("下单时间：" + data.getCreatetime());
            data1.add("出库人员：" + data.getStorageName());
            data1.add("出库时间：" + data.getStorageTime());
            chukuBt.setText("已完成");
            // Clears any listener left from an earlier render, so after a reload the completed
            // button no longer triggers a release.
            chukuBt.setOnClickListener(null);
        } else {
            String orderStatus = "待自提";
            data1.add("订单编号：" + data.getOrder_no() + "  复制");
            data1.add("订单状态：" + orderStatus);
            data1.add("下单时间：" + data.getCreatetime());
            chukuBt.setText("确认出库");
            chukuBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads data at click time, so the id comes from the most recently loaded
                    // order.
                    puckupScanCode(data.getOrder_id());
                }
            });
        }
        // Emptied first so that re-rendering after a reload does not stack a second set of rows.
        defaultOrderLinearGrup.removeAllViews();
        for (int i = 0; i < data1.size(); i++) {
            TextView textView = new TextView(activity);
            // ARGB value: fully opaque with equal red, green and blue, which gives a mid gray.
            textView.setTextColor(0xff969696);
            textView.setTextSize(12f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Converts 5dp to pixels so the row spacing scales with screen density.
            layoutParams.bottomMargin = DensityUtils.dp2px(activity, 5);
            layoutParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(layoutParams);
            String s = data1.get(i);
            textView.setText(s);
            defaultOrderLinearGrup.addView(textView);
        }
    }
}
