/*
 * Shows the detail page for a single pickup order. It picks a regular-user layout or an
 * administrator layout from the page-type extra when setLayoutId runs. initView binds the views of
 * that layout, reads the order id, number and status from the intent extras, and starts either the
 * order-detail request or the refund-detail request depending on that status. Each response is
 * stored in data or aftersaleData and then initData redraws the page; the render methods return
 * early while those fields are null. Cancel and administrator actions request the detail again, so
 * the page redraws from the server's answer.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.common.view.TextCountDownView;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.GloubleUtils;
import com.valmetec.module_my.module.DeliverySerOrderBean;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One activity serves both layouts. Fields with plain names belong to the administrator layout and
 * fields with the default_ prefix belong to the regular-user layout. initView binds only the set
 * for the inflated layout, so the other set stays null for the life of the page, and code for one
 * layout must never touch the other set.
 */
public class DeliveryDetailes extends BaseActivity {

    /**
     * Administrator-layout container that gets one TextView per info line. detailesPageLc1 and
     * detailesPageLc2 fill it; detailesPageLc2 clears it first.
     */
    private LinearLayout orderLinearGrup;

    /**
     * Set to this in initView before any request starts. The response callbacks, dialogs,
     * clipboard copies and dynamically built rows all use it as their Context.
     */
    private DeliveryDetailes mContext;
    private TextView detaile_bottom_title;
    /**
     * Order-detail payload from pickuporderList. It is null until the first response arrives, and
     * the default renders and detailesPageLc1 return early or are skipped while it is null.
     */
    private ShopOrderDetailBean.DataBean data;
    private TextView userName;
    private TextView addressTx;
    private RelativeLayout addressRelative;
    private GlideImageView detaileImg;
    private TextView title;
    private TextView space_name;
    private TextView orderNum;
    private TextView money;
    private LinearLayout aftersale_bottom_card;
    private TextView aftersale_userName;
    private TextView aftersale_address_tx;
    /**
     * Regular-layout countdown view. onDefaultOrder hides it on each redraw, and the
     * pending-payment, waiting-for-pickup and processing-refund states show it again only while
     * their timeout is still ahead of the device clock.
     */
    private TextCountDownView default_daojishi;
    /**
     * Read from shared preferences in initView, with -1 when no user id is stored. It is sent with
     * the detail, cancel and withdraw requests.
     */
    private int userId;


    private RelativeLayout aftersale_relative;
    private RelativeLayout aftersale_addre_grup;
    private TextView aftersale_subtitle;
    private LinearLayout linear_aftersale;
    /**
     * The intent's extras Bundle itself, not a copy made here. initView adds the isPickUp keys to
     * it, and the pay button hands this same Bundle to the pay screen.
     */
    private Bundle mDetaileBundle;
    /**
     * Order id from the extras, or -1 when the key is missing. It is used for the detail, cancel
     * and withdraw requests.
     */
    private int orderId;
    /**
     * Starts as the status extra, or an empty string when that key is missing. The order-detail
     * response overwrites it with the server's status, and both renderers branch on it.
     */
    private String orderStatus;
    /**
     * Refund-detail payload from aftersaleOrderList. It is null until that response arrives, and
     * onDefaultAfter and onAdminstRators return early while it is null.
     */
    private RefundDetailBean.DataBean aftersaleData;
    private LinearLayout aftersale_orderid;
    /**
     * Order number from the extras. detailesPageLc2 shows and copies this value rather than a
     * value from the response.
     */
    private String order_no;
    /**
     * Page type read in setLayoutId. isDefaultLayout and initData branch on it, so setLayoutId
     * must run before either is called.
     */
    private int mType;
    private RelativeLayout relative;
    /**
     * Reapply-confirmation dialog. showDiaLogCustom creates it on the first call and reuses it on
     * later calls, and its cancel listener dismisses it.
     */
    AlertDialog alertDialog;
    /**
     * Reject-reason field of the most recent reject dialog, and null until showPubDialog(2) has
     * run once. aftersaleAdminActSubmit reads it whenever it is non-null.
     */
    private EditText editText;
    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * Regular-user layout views, bound in the else branch of initView. They stay null on the
     * administrator layout.
     */
    private LinearLayout default_linear_aftersale;
    private TextView default_aftersale_subtitle;
    private RelativeLayout default_aftersale_relative;
    private LinearLayout default_aftersale_bottom_card;
    private TextView default_userName;
    private TextView default_address_tx;
    private RelativeLayout default_address_relative;
    private LinearLayout default_aftersale_orderid;
    private GlideImageView default_detaile_img;
    private TextView default_title;
    private TextView default_space_name;
    private TextView default_orderNum;
    private TextView default_money;
    private LinearLayout default_fuwu_type;
    private LinearLayout default_orderLinearGrup;
    private TextView default_detaile_bottom_title;
    private LinearLayout default_imgLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so the base onCreate already sees it. The
        // page draws its own TitleBar, which initView configures.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // A transparent status bar with dark text goes with the immersive title bar set up in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    /**
     * Returns the layout to inflate. When the intent has no page-type extra it falls back to
     * DEFAULT_ORDER, which gives the regular-user layout.
     */
    @Override
    public int setLayoutId() {
        //获取到页面的类型
        mType = getIntent().getIntExtra(GloubleUtils.PAGE_TAPE, GloubleUtils.DEFAULT_ORDER);

        // Only ADMINISTRATORS_ORDER gives the administrator layout, because isDefaultLayout
        // returns true for every other value.
        if (isDefaultLayout()) {
            return R.layout.activity_delivery_detailes_layout;
        } else {
            return R.layout.activity_delivery_detailes_adminstrators_layout;
        }
    }

    /**
     * Sets up the title bar, binds the view set of the inflated layout, reads the order keys from
     * the extras and starts the request matching the status. Nothing is drawn here; the response
     * callbacks draw through initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("订单详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        // The back arrow finishes the activity. There is no result to return to the caller.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Administrator branch: binds the plain-named views, including the refund header, the
        // return-address group and the info-row container.
        if (!isDefaultLayout()) {
            userName = (TextView) findViewById(R.id.userName);
            addressTx = (TextView) findViewById(R.id.address_tx);
            addressRelative = (RelativeLayout) findViewById(R.id.address_relative); //地址layout
            detaileImg = (GlideImageView) findViewById(R.id.detaile_img);
            title = (TextView) findViewById(R.id.title);
            space_name = (TextView) findViewById(R.id.space_name);
            orderNum = (TextView) findViewById(R.id.orderNum);
            money = (TextView) findViewById(R.id.money);

            relative = (RelativeLayout) findViewById(R.id.relative);
            aftersale_relative = (RelativeLayout) findViewById(R.id.aftersale_relative);
            aftersale_orderid = (LinearLayout) findViewById(R.id.aftersale_orderid);
             aftersale_addre_grup = (RelativeLayout) findViewById(R.id.aftersale_addre_grup); //退货地址
            detaile_bottom_title = (TextView) findViewById(R.id.detaile_bottom_title); //详情标题
            aftersale_bottom_card = (LinearLayout) findViewById(R.id.aftersale_bottom_card); //详情底部按钮容器

            linear_aftersale = (LinearLayout) findViewById(R.id.linear_aftersale);

            aftersale_subtitle = (TextView) findViewById(R.id.aftersale_subtitle);

            aftersale_userName = (TextView) findViewById(R.id.aftersale_userName);
            aftersale_address_tx = (TextView) findViewById(R.id.aftersale_address_tx);

            orderLinearGrup = (LinearLayout) findViewById(R.id.orderLinearGrup);
        } else {
            myTitleBar.setTitle("订单详情");
            default_aftersale_relative = (RelativeLayout) findViewById(R.id.default_aftersale_relative);
            default_linear_aftersale = (LinearLayout) findViewById(R.id.default_linear_aftersale);
            default_aftersale_subtitle = (TextView) findViewById(R.id.default_aftersale_subtitle);
            default_address_relative = (RelativeLayout) findViewById(R.id.default_address_relative);
            default_userName = (TextView) findViewById(R.id.default_userName);
            default_address_tx = (TextView) findViewById(R.id.default_address_tx);
            default_detaile_img = (GlideImageView) findViewById(R.id.default_detaile_img);
            default_aftersale_orderid = (LinearLayout) findViewById(R.id.default_aftersale_orderid);
            default_title = (TextView) findViewById(R.id.default_title);
            default_space_name = (TextView) findViewById(R.id.default_space_name);
            default_orderNum = (TextView) findViewById(R.id.default_orderNum);
            default_money = (TextView) findViewById(R.id.default_money);

            default_detaile_bottom_title = (TextView) findViewById(R.id.default_detaile_bottom_title);
            default_orderLinearGrup = (LinearLayout) findViewById(R.id.default_orderLinearGrup);

            default_aftersale_bottom_card = (LinearLayout) findViewById(R.id.default_aftersale_bottom_card);

            default_daojishi = (TextCountDownView) findViewById(R.id.default_daojishi);

            default_imgLinear = (LinearLayout) findViewById(R.id.default_imgLinear);

        }


        // Assigned before the requests below start, because their callbacks build views and
        // dialogs with mContext.
        mContext = this;

        Intent intent = getIntent();
        mDetaileBundle = intent.getExtras();
        if (mDetaileBundle != null) {
            // Missing keys fall back to -1 for the id and to empty strings for the number and
            // status.
            orderId = mDetaileBundle.getInt("order_id", -1);
            order_no = mDetaileBundle.getString("order_no", "");
            orderStatus = mDetaileBundle.getString("order_status", "");

            // The pay screen reads these two when an unpaid pickup order is paid from here.
            mDetaileBundle.putInt("isPickUp", 1);
            mDetaileBundle.putInt("isPickUpOrderId", orderId);
        }
        // The stored preference is unboxed into an int, so it has to hold an Integer. The default
        // of -1 is used when no user id is saved.
        userId = ((int) SPUtil.get(this, SPKey.SP_USER_ID, -1));

        // Pending-pickup, completed, cancelled and pending-payment orders load the order detail,
        // and after-sale orders load the refund detail. Any other status starts no request, so the
        // page stays unrendered.
        if (orderStatus.equals(GloubleUtils.TOBEMENTIONED) | orderStatus.equals(GloubleUtils.COMPLETED) |
                orderStatus.equals(GloubleUtils.YIQUXIAO) | orderStatus.equals(GloubleUtils.DAIFUKUAN)) {

            pickuporderList(orderId, userId);

        } else if (orderStatus.equals(GloubleUtils.AFTERSALE)) {

            aftersaleOrderList(orderId, userId);
        }

    }


    /**
     * No refresh happens on resume. The page redraws only after one of its own requests responds,
     * not after returning from the pay or refund screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 默认是 true
     */
    private boolean isDefaultLayout() {
        // Returns false only for ADMINISTRATORS_ORDER. DEFAULT_ORDER and any unknown page type
        // both give true.
        if (mType == GloubleUtils.ADMINISTRATORS_ORDER) {
            return false;
        } else if (mType == GloubleUtils.DEFAULT_ORDER) {
            return true;
        }

        return true;
    }

    /**
     * 根据页面类型显示管理员界面或一般用户界面
     */
    @Override
    protected void initData() {
        // This test matches isDefaultLayout: only ADMINISTRATORS_ORDER takes the administrator
        // path. So the renderer always matches the layout that setLayoutId inflated and the view
        // set that initView bound.
        if (mType == GloubleUtils.ADMINISTRATORS_ORDER) { //管理员
            onAdminstRators();
        } else { //默认是一般用户的layout
            onDefaultOrder();
        }
    }

    /**
     * 一般用户界面即默认界面，
     */
    private void onDefaultOrder() {
        // A redraw (after a cancel) starts from an empty info list, buttons and countdown; each
        // state below shows what it needs.
        default_orderLinearGrup.removeAllViews();
        default_aftersale_bottom_card.setVisibility(View.GONE);
        default_daojishi.setVisibility(View.GONE);
        // Each branch fills the cleared views for one status. A status outside these five leaves
        // an empty info list with the buttons and countdown hidden.
        if (GloubleUtils.DAIFUKUAN.equals(orderStatus)) { //默认的待付款界面
            onDefaultDaifukuan();
        }else if (orderStatus.equals(GloubleUtils.COMPLETED)) { //默认的已完成界面
            onDefaultQuxiaoOrCompleted("已完成");

        } else if (orderStatus.equals(GloubleUtils.YIQUXIAO)) { //默认的已取消界面和已完成界面一样
            onDefaultQuxiaoOrCompleted("已取消");

        } else if (orderStatus.equals(GloubleUtils.TOBEMENTIONED)) { //默认的待自提界面
            onDefaultDaiziti();
        } else if (orderStatus.equals(GloubleUtils.AFTERSALE)) { //默认的退货详情界面
            onDefaultAfter();

        }

    }

    /**
     * 一般用户的售后详情 数据列表是由业务逻辑请求决定的
     */
    private void onDefaultAfter() {


        // Returns while the refund response has not arrived. The later response calls initData
        // again and comes back here.
        if (aftersaleData == null) {
            return;
        }
         myTitleBar.setTitle("售后");
         // The order-number row is shown only in the refund view. The other regular-user renders
         // hide it.
         default_aftersale_orderid.setVisibility(View.VISIBLE);

         // The layout must keep the number text as child 0 and the copy button as child 1, since
         // both are cast by position.
         TextView childAt = (TextView) default_aftersale_orderid.getChildAt(0);
         TextView childAt1 = (TextView) default_aftersale_orderid.getChildAt(1);
         childAt.setText("订单号：" + aftersaleData.getOrderNo());
         // copyStr reports whether the copy worked, and that result picks the success or failure
         // toast.
         childAt1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 boolean b = GloubleUtils.copyStr(mContext, aftersaleData.getOrderNo());
                    String copyStr;
                    if (b) {
                        copyStr = "已复制订单号";
                    } else {
                        copyStr = "订单号复制失败";
                    }
                    ToastUtils.showShort(copyStr);
             }
         });

             // Refund-only requests ("仅退款") hide the return address block; every other service
             // type shows it. The address texts below are filled in either case.
             if (!aftersaleData.getType().equals("仅退款")) { //不是仅退款时显示退货地址
                 default_address_relative.setVisibility(View.VISIBLE);
             } else { //仅退款的不显示退货地址
                 default_address_relative.setVisibility(View.GONE);
             }
             // The refund address comes as separate province, city, area and street parts, joined
             // here with no separator.
             RefundDetailBean.DataBean.AddressBean address = aftersaleData.getAddress();
             default_userName.setText(address.getName() + "   " + address.getPhone());
             String s = address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress();
             default_address_tx.setText(s);

        // Only the first goods entry is shown, so the refund payload must carry at least one.
        RefundDetailBean.DataBean.GoodsBean goodsBean = aftersaleData.getGoods().get(0);
        if (TextUtils.isEmpty(goodsBean.getGoods_attr())) {
            default_space_name.setText("规格：" + goodsBean.getGoods_attr());
        }
        // Images come as one comma-separated string and only the first is loaded. For example
        // "a.jpg,b.jpg" loads "a.jpg", and an empty string still gives one empty element, so
        // split[0] always exists.
        String[] split = goodsBean.getImages().split(",");
        default_detaile_img.load(split[0]);
        default_title.setText(goodsBean.getGoods_name());
        default_space_name.setText(goodsBean.getGoods_attr());
        default_orderNum.setText("X" + goodsBean.getTotal_num());
        default_money.setText("￥" + goodsBean.getTotal_price());


        // Builds the refund info rows. They are added to the container that onDefaultOrder has
        // just cleared, so a redraw does not duplicate them.
        default_detaile_bottom_title.setText("订单信息"); //可以考虑更换id
            List<String> linearList = new ArrayList<>();

            linearList.add("服务类型：" + aftersaleData.getType());
        linearList.add("退款原因：" + aftersaleData.getReason());
        linearList.add("退款金额：¥" + aftersaleData.getRefund_sum());
        // The regular-user view labels the update time as the application time, while
        // detailesPageLc2 shows the created time under the same label.
        linearList.add("申请时间：" + aftersaleData.getUpdated_at());
        linearList.add("退款编号：" + aftersaleData.getRefund_sn());

        // Each row is grey text at 12sp with a 5dp bottom margin, converted to pixels for the
        // screen density, and is aligned left.
        for (int i = 0; i < linearList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xff969696);
            textView.setTextSize(12);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, 5);
            layoutParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(layoutParams);
                String text = linearList.get(i);
            textView.setText(text);

            default_orderLinearGrup.addView(textView);
        }

        // The refund status code picks the header and buttons. A code other than 10, 50 or 60
        // leaves drawableBg at 0, which hides the header below, while the bottom card stays hidden
        // from onDefaultOrder.
        String status = aftersaleData.getStatus();

        String aftersaeTitle = "";
        String aftersaeSubtitle = "";
        int drawableBg = 0, icon = 0;
        // The bottom card must hold the left and right buttons as children 0 and 1. Each case sets
        // only the text, listeners and visibility it needs.
        RoundTextView leftBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(0);
        RoundTextView rightBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(1);
        switch (status) {
            case "10": //处理中
                if (aftersaleData.getType().equals("仅退款")) {
                    aftersaeTitle = "商家处理中";
                    // The timeout string is turned into epoch milliseconds and compared with the
                    // device clock. For example, a timeout 90 minutes ahead gives
                    // countDownTime(5,400,000). A past timeout, or one that fails to parse and
                    // becomes 0, hides the countdown.
                    long createtime = 0;
                    try {
                        createtime = dateToStamp(aftersaleData.getTimeout());
                        long timeSeconds = System.currentTimeMillis();
                        if (createtime > timeSeconds) { //如果过期时间大于 当前时间才开始倒计时 否则隐藏
                            default_daojishi.setVisibility(View.VISIBLE);
                            default_daojishi.countDownTime(createtime - timeSeconds);
                            // Unit labels shown next to the countdown, for hours and for minutes
                            // left to confirm.
                            default_daojishi.setStringTitle("小时","分钟确认");
                        }else {
                            default_daojishi.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    aftersaeSubtitle = "";
                    icon = R.drawable.default_detaile_chulizhong_icon;
                } else {
                    aftersaeTitle = "待退货";
                    aftersaeSubtitle = "请到指定地址进行退货处理";
                    icon = R.drawable.pending_icon;
                }

                // Only the right button stays in this state, and it withdraws the refund request.
                default_aftersale_bottom_card.setVisibility(View.VISIBLE);
                leftBt.setVisibility(View.GONE);
                rightBt.setText("撤销申请");
                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//取消
                        applyRefundCancel(orderId, userId, "");
                    }
                });

                drawableBg = R.drawable.ziti_order_daifukuan_top_bg;

                break;
            // Failed refund: the title joins the failure text and the update time with three
            // spaces, and the subtitle shows the merchant's remark.
            case "50": //处理失败 失败就只能嗲用户自己在页面上去重新申请
                aftersaeTitle = "退款失败" + "   " + aftersaleData.getUpdated_at();
                aftersaeSubtitle = aftersaleData.getRemark();
                icon = R.drawable.rejected_icon;
                drawableBg = R.drawable.ziti_order_daifukuan_top_bg;

                default_aftersale_bottom_card.setVisibility(View.VISIBLE);
                leftBt.setText("联系客服");
                rightBt.setText("重新申请");
                leftBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The provider is looked up by its ARouter path. If nothing is registered
                        // for that path, navigation yields null and the click does nothing.
                        IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                                .navigation();

                        if (iMyProvider != null){
                            iMyProvider.goWebViewActivity(DeliveryDetailes.this, 1);
                        }


                    }
                });

                rightBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //去重新申请售后
                        //弹框处理重新申请
                        showDiaLogCustom(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) { //确定按钮
                                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                                if (iMyProvider != null) { //退货退款 isPickUp == 1
                                    Bundle bundle = new Bundle();

                                    DeliverySerOrderBean bean = new DeliverySerOrderBean();

                                    // The flags go both into the Bundle and into the bean, which
                                    // is also put into the Bundle. The refund form is opened with
                                    // return-and-refund allowed.
                                    bundle.putInt("isPickUp", 1);
                                    bundle.putBoolean("showTuihuo",true);
                                    bean.isPickUp = 1;
                                    bean.showTuihuo = true;

                                    // The form is prefilled from the first goods entry and from
                                    // the refund record. The refund sum is used as the paid price
                                    // and the quantity comes from the goods total.
                                    RefundDetailBean.DataBean.GoodsBean goodsBean1 = aftersaleData.getGoods().get(0);

                                    bean.goods_num = goodsBean1.getTotal_num();
                                    bean.order_no = aftersaleData.getOrderNo();
                                    // goods_img gets the first image name as it is, without the
                                    // image base URL. When the images string is empty, goods_img
                                    // keeps the bean's own value.
                                    if (!aftersaleData.getGoods().get(0).getImages().isEmpty()){

                                        String imageSplit = aftersaleData.getGoods().get(0).getImages().split(",")[0];
                                        String s = BaseApi.getImageUrl() + imageSplit;
                                        bean.goods_img = imageSplit;
                                    }

                                    bean.goods_type = goodsBean1.getGoods_attr();
                                    bean.goods_name = goodsBean1.getGoods_name();
                                    bean.pay_price = aftersaleData.getRefund_sum();
                                    bean.goods_price = goodsBean1.getGoods_price();
                                    bean.remark = "";
                                    bean.order_id = aftersaleData.getOrder_id();
                                    bean.order_status = aftersaleData.getOrder_status();

                                    bundle.putSerializable("Deliverybean", bean);

                                    iMyProvider.goGoodsApplyRefultActivity(DeliveryDetailes.this, bundle);

                                }

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {//取消
                                alertDialog.dismiss();
                            }
                        });
                    }
                });

                break;
            // Refund completed: the subtitle shows the update time, and no actions are offered.
            case "60": //退款完成
                aftersaeTitle = "退款成功";
                aftersaeSubtitle = aftersaleData.getUpdated_at();
                icon = R.drawable.completed_icon;
                drawableBg = R.drawable.ziti_order_daifukuan_top_bg;

                default_aftersale_bottom_card.setVisibility(View.GONE);
                break;
        }
        // A zero background means no status case matched, so the whole header block is hidden.
        if (drawableBg == 0) {
            default_aftersale_relative.setVisibility(View.GONE);
        } else {
            default_aftersale_relative.setVisibility(View.VISIBLE);

            default_aftersale_relative.setBackgroundResource(drawableBg);
            // The header row must keep the icon as child 0 and the title text as child 1.
            GlideImageView pendingView = (GlideImageView) default_linear_aftersale.getChildAt(0);
            pendingView.setVisibility(View.VISIBLE);
            pendingView.loadDrawable(icon);
            TextView paddingTx = (TextView) default_linear_aftersale.getChildAt(1);
            paddingTx.setText(aftersaeTitle);
            default_aftersale_subtitle.setText(aftersaeSubtitle);
        }
              }

    /**
     * Draws the waiting-for-pickup state: a pending header with a countdown to the pickup timeout,
     * the contact address, the pickup QR code and two buttons, one for customer service and one
     * for after-sale.
     */
    private void onDefaultDaiziti() {
        if (data == null) {
            return;
        }
        myTitleBar.setTitle("订单详情");

        default_aftersale_relative.setVisibility(View.VISIBLE);
        int ziti_order_daifukuan_top_bg = R.drawable.delivery_detaile_aftersale_bg;
        default_aftersale_relative.setBackgroundResource(ziti_order_daifukuan_top_bg);
        GlideImageView pendingView = (GlideImageView) default_linear_aftersale.getChildAt(0);
        int pending_icon = R.drawable.pending_icon;
        pendingView.setVisibility(View.VISIBLE);
        pendingView.loadDrawable(pending_icon);
        TextView paddingTx = (TextView) default_linear_aftersale.getChildAt(1);
        paddingTx.setText("订单待自提");
        default_aftersale_subtitle.setText("后未进行自提，订单自动退款并取消");

        default_address_relative.setVisibility(View.VISIBLE);
        // The contact line comes from the address record's name and phone. The pending-payment
        // view uses the order's truename and mobile instead.
        default_userName.setText(data.getAddress_tetail().getName() + "  " + data.getAddress_tetail().getPhone());

        default_aftersale_orderid.setVisibility(View.GONE);
        // The address is built from province, city, region and detail, joined with single spaces.
        default_address_tx.setText(data.getAddress_tetail().getArea().getProvince() + " " + data.getAddress_tetail().getArea().getCity() + " " + data.getAddress_tetail().getArea().getRegion() + " " + data.getAddress_tetail().getDetail());

        ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean = data.getGoods_list().get(0);

        if (TextUtils.isEmpty(goodsListBean.getGoods_attr())) {
            default_space_name.setText("规格：" + goodsListBean.getGoods_attr());
        }
        String[] split = goodsListBean.getImages().split(",");
        default_detaile_img.load(split[0]);
        default_title.setText(goodsListBean.getGoods_name());
        default_space_name.setText(goodsListBean.getGoods_attr());
        default_orderNum.setText("X" + goodsListBean.getTotal_num());
        // The price shows the order total rather than the price of the single goods entry.
        default_money.setText("￥" + data.getTotal_price());

        default_detaile_bottom_title.setText("订单信息");
        List<String> linearList = new ArrayList<>();

        // Maps the four known payment codes to display labels. A null or unknown code leaves the
        // label empty, so the row reads as a bare prefix.
        String payType = "";
        if (data.getPayment_code() != null && data.getPayment_code().equals("bank_pay")) {
            payType = "银行卡";
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("wechat_pay")) {
            payType = "微信";
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("pos_pay")) {
            payType = "POS";
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("off_pay")) {
            payType = "线下支付";
        }

        linearList.add("支付方式：" + payType);
        // The trailing "复制" marker is what the row loop below looks for to make this row copy the
        // order number.
        linearList.add("订单编号：" + data.getOrder_no() + "  复制");
        linearList.add("订单状态：待自提");
        linearList.add("下单时间：" + data.getCreatetime());
        linearList.add("支付时间：" + data.getPay_time_text());

        // The countdown is made visible first and then hidden again if the timeout has already
        // passed or could not be parsed.
        default_daojishi.setVisibility(View.VISIBLE);
        long createtime = 0;
        try {
            createtime = dateToStamp(data.getTimeout());
            long timeSeconds = System.currentTimeMillis();
            if (createtime > timeSeconds) {
                default_daojishi.countDownTime(createtime - timeSeconds);
            }else {
                default_daojishi.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The QR-code image must be child 1 of default_imgLinear; it is loaded from the URL or
        // path in getQrcode.
        default_imgLinear.setVisibility(View.VISIBLE);
        GlideImageView img = (GlideImageView) default_imgLinear.getChildAt(1);
        img.load(data.getQrcode());

        for (int i = 0; i < linearList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xff969696);
            textView.setTextSize(12);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, 5);
            layoutParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(layoutParams);
            String text = linearList.get(i);


            // Same rule as copyOrderNo: only rows containing the copy marker get a click, and they
            // copy the order number rather than the row text.
            if (text.contains("复制")) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean b = GloubleUtils.copyStr(mContext, data.getOrder_no());
                        String copyStr;
                        if (b) {
                            copyStr = "已复制订单号";
                        } else {
                            copyStr = "订单号复制失败";
                        }
                        ToastUtils.showShort(copyStr);
                    }
                });
            }
            textView.setText(text);

            default_orderLinearGrup.addView(textView);

        }

        default_aftersale_bottom_card.setVisibility(View.VISIBLE);
        RoundTextView leftBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(0);
        RoundTextView rightBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(1);
        leftBt.setText("联系客服");
        rightBt.setText("申请售后");
        leftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                        .navigation();

                if (iMyProvider != null) {
                    iMyProvider.goWebViewActivity(DeliveryDetailes.this, 1);
                }


            }
        });

        // Opens the refund form without the return-and-refund option. The quantity is fixed at 1
        // and the paid price is the order's pay_price.
        rightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //去售后

                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (iMyProvider != null) { //退货退款 isPickUp == 1
                    Bundle bundle = new Bundle();

                    DeliverySerOrderBean bean = new DeliverySerOrderBean();

                    ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean1 = data.getGoods_list().get(0);

                    bean.isPickUp = 1;
                    bean.showTuihuo = false;  //申请售后中没有退货退款
                    bean.goods_num = 1;
                    bean.order_no = data.getOrder_no();
                    // Only the first image name is stored. An empty images string leaves goods_img
                    // as the bean's default.
                    if (!goodsListBean1.getImages().isEmpty()){

                        String imageSplit = goodsListBean1.getImages().split(",")[0];
                        String s = BaseApi.getImageUrl() + imageSplit;
                        bean.goods_img = imageSplit;
                    }

                    bean.goods_type = goodsListBean1.getGoods_attr();
                    bean.goods_name = goodsListBean1.getGoods_name();
                    bean.pay_price = data.getPay_price();
                    bean.goods_price = goodsListBean1.getGoods_price();
                    bean.remark = "";
                    bean.order_id = data.getOrder_id();
                    bean.order_status = data.getOrder_status();

                    bundle.putSerializable("Deliverybean", bean);

                    iMyProvider.goGoodsApplyRefultActivity(mContext, bundle);

                }
            }
        });
    }

    /**
     * 默认的  已完成/已取消的页面
     */
    private void onDefaultQuxiaoOrCompleted(String textType) {
        // Draws the completed and the cancelled states from the same data. textType must be
        // exactly "已完成" for the full completed set; any other value, as with "已取消", gets three
        // rows with no buttons and no QR code.
        if (data == null) {
            return;
        }
        myTitleBar.setTitle("订单详情");

        // Neither state shows the status header.
        default_aftersale_relative.setVisibility(View.GONE);

        default_address_relative.setVisibility(View.VISIBLE);

        default_userName.setText(data.getAddress_tetail().getName() + "  " + data.getAddress_tetail().getPhone());

        default_aftersale_orderid.setVisibility(View.GONE);
        default_address_tx.setText(data.getAddress_tetail().getArea().getProvince() + " " + data.getAddress_tetail().getArea().getCity() + " " + data.getAddress_tetail().getArea().getRegion() + " " + data.getAddress_tetail().getDetail());

        ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean = data.getGoods_list().get(0);

        if (TextUtils.isEmpty(goodsListBean.getGoods_attr())) {
            default_space_name.setText("规格：" + goodsListBean.getGoods_attr());
        }
        String[] split = goodsListBean.getImages().split(",");
        default_detaile_img.load(split[0]);
        default_title.setText(goodsListBean.getGoods_name());
        default_space_name.setText(goodsListBean.getGoods_attr());
        default_orderNum.setText("X" + goodsListBean.getTotal_num());
        default_money.setText("￥" + data.getTotal_price());

        default_detaile_bottom_title.setText("订单信息");
        List<String> linearList = new ArrayList<>();

        if (textType.equals("已完成")) { //已完成逻辑

            String payType = "";
            if (data.getPayment_code() != null && data.getPayment_code().equals("bank_pay")) {
                payType = "银行卡";
            } else if (data.getPayment_code() != null && data.getPayment_code().equals("wechat_pay")) {
                payType = "微信";
            } else if (data.getPayment_code() != null && data.getPayment_code().equals("pos_pay")) {
                payType = "POS";
            } else if (data.getPayment_code() != null && data.getPayment_code().equals("off_pay")) {
                payType = "线下支付";
            }

            linearList.add("支付方式：" + payType);
            linearList.add("订单编号：" + data.getOrder_no() + "  复制");
            linearList.add("订单状态：" + textType);
            linearList.add("下单时间：" + data.getCreatetime());
            linearList.add("支付时间：" + data.getPay_time_text());
            // The completion time comes from the receipt time of the order.
            linearList.add("完成时间：" + data.getReceipt_time_text());

            // Only the completed state shows the pickup QR code and the two action buttons.
            default_imgLinear.setVisibility(View.VISIBLE);
            GlideImageView img = (GlideImageView) default_imgLinear.getChildAt(1);
            img.load(data.getQrcode());

            default_aftersale_bottom_card.setVisibility(View.VISIBLE);
            RoundTextView leftBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(0);
            RoundTextView rightBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(1);
            leftBt.setText("联系客服");
            rightBt.setText("申请售后");
            leftBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                            .navigation();

                    if (iMyProvider != null) {
                        iMyProvider.goWebViewActivity(DeliveryDetailes.this, 1);
                    }


                }
            });

            rightBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //去售后

                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (iMyProvider != null) { //退货退款 isPickUp == 1
                        Bundle bundle = new Bundle();

                        DeliverySerOrderBean bean = new DeliverySerOrderBean();

                        ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean1 = data.getGoods_list().get(0);

                        bean.isPickUp = 1;
                        bean.showTuihuo = false;  //申请售后中没有退货退款
                        bean.goods_num = 1;
                        bean.order_no = data.getOrder_no();
                        if (!goodsListBean1.getImages().isEmpty()){

                            String imageSplit = goodsListBean1.getImages().split(",")[0];
                            String s = BaseApi.getImageUrl() + imageSplit;
                            bean.goods_img = imageSplit;
                        }

                        bean.goods_type = goodsListBean1.getGoods_attr();
                        bean.goods_name = goodsListBean1.getGoods_name();
                        bean.pay_price = data.getPay_price();
                        bean.goods_price = goodsListBean1.getGoods_price();
                        bean.remark = "";
                        bean.order_id = data.getOrder_id();
                        bean.order_status = data.getOrder_status();

                        bundle.putSerializable("Deliverybean", bean);

                        iMyProvider.goGoodsApplyRefultActivity(mContext, bundle);

                    }


                }
            });
        } else {
            // Cancelled orders list only the number, status and creation time.
            linearList.add("订单编号：" + data.getOrder_no() + "  复制");
            linearList.add("订单状态：" + textType);
            linearList.add("下单时间：" + data.getCreatetime());

        }

        for (int i = 0; i < linearList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xff969696);
            textView.setTextSize(12);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, 5);
            layoutParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(layoutParams);
            String text = linearList.get(i);

            // Gives the order-number row its copy click. Other rows contain no marker and stay
            // without a listener.
            copyOrderNo(text, textView, data.getOrder_no());

            textView.setText(text);

            default_orderLinearGrup.addView(textView);
        }
    }

    /**
     * 默认的待付款界面、包括付款 取消订单按钮
     */
    private void onDefaultDaifukuan() {
        // Draws the pending-payment state: a header and countdown to the payment timeout, the
        // address, the goods, and buttons to cancel or pay.
        if (data == null ) {
            return;
        }
        myTitleBar.setTitle("订单详情");

        default_aftersale_relative.setVisibility(View.VISIBLE);
        int ziti_order_daifukuan_top_bg = R.drawable.ziti_order_daifukuan_top_bg;
        default_aftersale_relative.setBackgroundResource(ziti_order_daifukuan_top_bg);
        GlideImageView pendingView = (GlideImageView) default_linear_aftersale.getChildAt(0);
        int pending_icon = R.drawable.pending_icon;
        pendingView.loadDrawable(pending_icon);
        TextView paddingTx = (TextView) default_linear_aftersale.getChildAt(1);
        paddingTx.setText("订单未支付");
        default_aftersale_subtitle.setText("后未支付订单自动取消");

        default_address_relative.setVisibility(View.VISIBLE);
        // The contact line here uses the order's truename and mobile rather than the name and
        // phone of the address record.
        default_userName.setText(data.getTruename() + "  " + data.getMobile());

        default_aftersale_orderid.setVisibility(View.GONE);

        default_address_tx.setText(data.getAddress_tetail().getArea().getProvince() + " " + data.getAddress_tetail().getArea().getCity() + " " + data.getAddress_tetail().getArea().getRegion() + " " + data.getAddress_tetail().getDetail());


        ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean = data.getGoods_list().get(0);

        if (TextUtils.isEmpty(goodsListBean.getGoods_attr())) {
            default_space_name.setText("规格：" + goodsListBean.getGoods_attr());
        }
        String[] split = goodsListBean.getImages().split(",");
        default_detaile_img.load(split[0]);
        default_title.setText(goodsListBean.getGoods_name());
        default_space_name.setText(goodsListBean.getGoods_attr());
        default_orderNum.setText("X" + goodsListBean.getTotal_num());
        default_money.setText("￥" + data.getTotal_price());


        default_detaile_bottom_title.setText("订单信息");
        List<String> linearList = new ArrayList<>();

        linearList.add("订单编号：" + data.getOrder_no() + "  复制");
        linearList.add("订单状态：待付款");
        linearList.add("下单时间：" + data.getCreatetime());

        // The countdown runs toward the payment timeout. It is hidden when the timeout is past or
        // fails to parse, because dateToStamp then returns 0.
        default_daojishi.setVisibility(View.VISIBLE);
        long createtime = 0;
        try {
            createtime = dateToStamp(data.getTimeout());
            long timeSeconds = System.currentTimeMillis();
            if (createtime > timeSeconds) { //如果过期时间大于 当前时间才开始倒计时 否则隐藏
                default_daojishi.countDownTime(createtime - timeSeconds);
            }else {
                default_daojishi.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < linearList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xff969696);
            textView.setTextSize(12);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, 5);
            layoutParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(layoutParams);
                String text = linearList.get(i);

            copyOrderNo(text, textView, data.getOrder_no());
            textView.setText(text);

            default_orderLinearGrup.addView(textView);
        }
        default_aftersale_bottom_card.setVisibility(View.VISIBLE);
        RoundTextView leftBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(0);
        RoundTextView rightBt = (RoundTextView) default_aftersale_bottom_card.getChildAt(1);
        // Cancelling calls cancelOrlderSubmit, which requests the detail again on success. The
        // page then redraws in whatever status the server reports.
        leftBt.setText("取消支付");
        rightBt.setText("立即支付");
        leftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrlderSubmit(orderId, userId);
            }
        });
        rightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pay screen with mDetaileBundle, which carries the order extras plus
                // the isPickUp and isPickUpOrderId keys added in initView.
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity")
                        .navigation();
                if (iShopProvider != null){
                    iShopProvider.goGoodsPayActivity(DeliveryDetailes.this, mDetaileBundle);
                }
            }
        });

    }


    /**
     * 管理员界面
     */
    private void onAdminstRators() {
        // Pending-pickup and completed orders use detailesPageLc1, and after-sale orders use
        // detailesPageLc2. Pending-payment and cancelled statuses draw nothing on the
        // administrator layout.
        if (orderStatus.equals(GloubleUtils.TOBEMENTIONED) || orderStatus.equals(GloubleUtils.COMPLETED)) {
            if (data == null ) {
                return;
            }
            // The flag compares the server's status from data. After onNext this equals
            // orderStatus whenever the response carried a status.
            detailesPageLc1(data.getOrder_status().equals(GloubleUtils.TOBEMENTIONED));
        } else if (orderStatus.equals(GloubleUtils.AFTERSALE)) {
            if (aftersaleData == null) {
                return;
            }
            detailesPageLc2();

        }
    }

    /**
     * Draws the administrator's refund view: a status header, the order number with its copy
     * button, the return address, the refund info rows and the goods. Accept and reject buttons
     * appear for pending return-and-refund requests.
     */
    private void detailesPageLc2() {
        aftersale_relative.setVisibility(View.VISIBLE);
            aftersale_orderid.setVisibility(View.VISIBLE);

        addressRelative.setVisibility(View.GONE);
        aftersale_addre_grup.setVisibility(View.VISIBLE);

        detaile_bottom_title.setText("退款信息");

        GlideImageView glideImageView = (GlideImageView) linear_aftersale.getChildAt(0);
        TextView aftersaleTx = (TextView) linear_aftersale.getChildAt(1);

        String status = aftersaleData.getStatus();

        String aftersaeTitle = "";
        String aftersaeSubtitle = "";
        int icon = 0;
        // This default background stays when no case matches. That case also leaves icon 0 and an
        // empty title, and the title check below hides the header.
        Drawable drawableBg = getResources().getDrawable(R.drawable.delivery_detaile_aftersale_bg);

        // Codes 10, 20 and 30 all show as pending. Only requests that are not refund-only get the
        // accept and reject buttons, since a refund-only request waits on the merchant side.
        switch (status) {
            case "10": //待退货
            case "20": //确定退货中
            case "30": //退款中
                if (aftersaleData.getType().equals("仅退款")) {
                    aftersaeTitle = "待处理";
                    aftersaeSubtitle = "等待商家端处理";
                } else {
                    aftersaeTitle = "待处理";
                    aftersaeSubtitle = "请用户到店退货后处理";

                    aftersale_bottom_card.setVisibility(View.VISIBLE);
                    RoundTextView leftBt = (RoundTextView) aftersale_bottom_card.getChildAt(0);
                    RoundTextView rightBt = (RoundTextView) aftersale_bottom_card.getChildAt(1);
                    // Left button rejects through showPubDialog(2) and right button accepts
                    // through showPubDialog(1).
                    leftBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPubDialog(2); //拒绝申请
                        }
                    });
                    rightBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPubDialog(1); //同意申请
                        }
                    });

                }

                drawableBg = getResources().getDrawable(R.drawable.delivery_detaile_aftersale_bg);

                icon = R.drawable.pending_icon;
                break;
            case "50": //已拒绝
                aftersaeTitle = "已拒绝";
                aftersaeSubtitle = aftersaleData.getUpdated_at();
                drawableBg = getResources().getDrawable(R.drawable.delivery_detaile_aftersale_yellow_bg);

                icon = R.drawable.rejected_icon;
                aftersale_bottom_card.setVisibility(View.GONE);
                break;
            case "60": //退款完成
                aftersaeTitle = "已完成";
                aftersaeSubtitle = aftersaleData.getUpdated_at();
                drawableBg = getResources().getDrawable(R.drawable.delivery_detaile_aftersale_yellow_bg);

                icon = R.drawable.completed_icon;
                aftersale_bottom_card.setVisibility(View.GONE);
                break;

        }
        glideImageView.loadDrawable(icon);
        aftersaleTx.setText(aftersaeTitle);
        aftersale_relative.setBackground(drawableBg);
        aftersale_subtitle.setText(aftersaeSubtitle);

        // An empty title means no status case matched, so the header set up above is hidden again.
        if (aftersaeTitle.isEmpty()) {
            aftersale_relative.setVisibility(View.GONE);
        }


        TextView oprderTx = (TextView) aftersale_orderid.getChildAt(0);
        View orderCopy = aftersale_orderid.getChildAt(1);
        // The number shown and copied is the order_no extra from the intent, not a value from the
        // refund response.
        oprderTx.setText("订单号：" + order_no);
        orderCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = GloubleUtils.copyStr(mContext, order_no);
                String copyStr;
                if (b) {
                    copyStr = "已复制订单号";
                } else {
                    copyStr = "订单号复制失败";
                }
                ToastUtils.showShort(copyStr);
            }
        });

        // The return address is shown from its province, city, area and street parts, joined
        // without separators.
        RefundDetailBean.DataBean.AddressBean address = aftersaleData.getAddress();
        aftersale_userName.setText(address.getName() + "   " + address.getPhone());

        String s = address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress();
        aftersale_address_tx.setText(s);

        // The rows are cleared first because an accept or reject requests the refund again and
        // redraws into the same container.
        orderLinearGrup.removeAllViews();

        List<String> linearList = new ArrayList<>();

        linearList.add("服务类型：" + aftersaleData.getType());
        linearList.add("退款原因：" + aftersaleData.getReason());
        linearList.add("退款金额：¥" + aftersaleData.getRefund_sum());
        linearList.add("申请时间：" + aftersaleData.getCreated_at());
        linearList.add("退款编号：" + aftersaleData.getRefund_sn());
        linearList.add("申请用户：" + aftersaleData.getTruename());
        linearList.add("联系电话：" + aftersaleData.getMobile());

        // Unlike the regular-user rows, these rows get no layout params and no copy click.
        for (int i = 0; i < linearList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xff969696);
            textView.setTextSize(12);

            String text = linearList.get(i);

            textView.setText(text);

            orderLinearGrup.addView(textView);
        }

        // Shows the first image of the first goods entry, with the quantity after "X " and the
        // total price after "¥".
        detaileImg.load(aftersaleData.getGoods().get(0).getImages().split(",")[0]);
        title.setText(aftersaleData.getGoods().get(0).getGoods_name());
        int total_num = aftersaleData.getGoods().get(0).getTotal_num();
        String total_price = aftersaleData.getGoods().get(0).getTotal_price();
        orderNum.setText("X " + total_num);
        money.setText("¥" + total_price);
        space_name.setText(aftersaleData.getGoods().get(0).getGoods_attr());
    }

    /**
     * 管理员界面 除了售后
     * isTobeMentioned true为待自提界面 false为已完成界面
     *
     * @param isTobeMentioned
     */
    private void detailesPageLc1(boolean isTobeMentioned) {
        aftersale_relative.setVisibility(View.GONE);
        aftersale_orderid.setVisibility(View.GONE);

        aftersale_addre_grup.setVisibility(View.GONE);

        detaile_bottom_title.setText("订单信息");

        aftersale_bottom_card.setVisibility(View.GONE);

        addressRelative.setVisibility(View.VISIBLE);
        userName.setText(data.getAddress_tetail().getName() + "   " + data.getAddress_tetail().getPhone());
        addressTx.setText(data.getAddress_tetail().getArea().getProvince() + " " + data.getAddress_tetail().getArea().getCity() + " " + data.getAddress_tetail().getArea().getRegion() + " " + data.getAddress_tetail().getDetail());

        ShopOrderDetailBean.DataBean.GoodsListBean goodsListBean = data.getGoods_list().get(0);

        // The spec label is written only when the goods have an attribute, prefixed with "规格：".
        if (!TextUtils.isEmpty(goodsListBean.getGoods_attr())) {
            space_name.setText("规格：" + goodsListBean.getGoods_attr());
        }
        String[] split = goodsListBean.getImages().split(",");
        detaileImg.load(split[0]);
        money.setText("￥" + data.getTotal_price());
        orderNum.setText("X" + goodsListBean.getTotal_num());

        List<String> linearList = new ArrayList<>();
        linearList.add("订单编号：" + data.getOrder_no() + "  复制");
        linearList.add("下单用户：" + data.getTruename());
        linearList.add("联系电话：" + data.getMobile());

        // The status label comes from the flag rather than from the raw status string.
        linearList.add("订单状态：" + (isTobeMentioned ? "待自提" : "已完成"));
        linearList.add("下单时间：" + data.getCreatetime());

        // Only completed orders carry the warehouse-out person and time rows.
        if (!isTobeMentioned) {
            linearList.add("出库人员：" + data.getStorageName());
            linearList.add("出库时间：" + data.getStorageTime());

        }

        for (int i = 0; i < linearList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(0xff969696);
            textView.setTextSize(12);

            String text = linearList.get(i);


            textView.setText(text);
            // Makes the order-number row copy the number. copyOrderNo ignores the other rows.
            copyOrderNo(text, textView, data.getOrder_no());
            orderLinearGrup.addView(textView);
        }

    }

    //订单详情接口
    private void pickuporderList(int orderId, int userId) {

        BaseModule.createrRetrofit().requestGoodsOrderDetail(orderId, userId, isDefaultLayout() ? "" : "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShopOrderDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShopOrderDetailBean.DataBean> result) {
                        if (result != null) {
                            // Rendering waits for this response. The render methods return early
                            // while data is null, so calling initData earlier shows nothing. The
                            // page follows the server's status, which changes after a cancel.
                            data = result.getData();
                            if (data != null && data.getOrder_status() != null) {
                                orderStatus = data.getOrder_status();
                            }
                            initData();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is toasted. data keeps its previous
                        // value and the page is not redrawn.
                        ToastUtils.showShort(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //售后详情接口
    private void aftersaleOrderList(int orderId, int userId) {

        BaseModule.createrRetrofit().requestOrderRefundDetail(orderId, userId,isDefaultLayout() ? "" : "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RefundDetailBean.DataBean> result) {
                        if (result != null) {
                            // The field is overwritten even when getData is null, and the render
                            // methods then return early.
                            aftersaleData = result.getData();

                            initData();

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
     * 弹出框 同意申请 弹出框
     *
     * @param i 1.是同意申请   2.是拒绝申请
     */
    private void showPubDialog(int i) {
        if (i == 1) {
            Window window = DialogUtil.getInstance().showContent(mContext, R.layout.dialog_default_pup, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View sure) {
                    // The response's order id is passed in, and aftersaleAdminActSubmit uses that
                    // same id to request the refund detail again.
                    aftersaleAdminActSubmit(aftersaleData.getOrder_id(), i); //同意申请
                }
            });
            TextView title = (TextView) window.findViewById(R.id.title);
            title.setText("是否同意该订单售后申请？");

        } else {
            Window window = DialogUtil.getInstance().showContent(mContext, R.layout.dialog_default_edittext_pup, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View sure) {
                    aftersaleAdminActSubmit(aftersaleData.getOrder_id(), i);

                }
            });
            TextView title = (TextView) window.findViewById(R.id.title);
            title.setText("拒绝原因");

            // Kept in the field so aftersaleAdminActSubmit can read the reason after the dialog is
            // confirmed.
            editText = (EditText) window.findViewById(R.id.editText);
            TextView numTx = (TextView) window.findViewById(R.id.numTx);

            // The reason is capped at 30 characters, and the counter follows each change. For
            // example, 12 typed characters show "12/30".
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    numTx.setText(String.valueOf(s.length() + "/30"));

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

    }

    //同意拒绝售后接口
    private void aftersaleAdminActSubmit(int orderId, int i) {

        String reson = "";
        if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
            reson = editText.getText().toString();

        }

        BaseModule.createrRetrofit().adminAct(orderId, i, reson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        if (result != null) {
                            // A response triggers a fresh refund-detail request, so the header and
                            // buttons reflect the new status.
                            aftersaleOrderList(orderId, userId);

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
     * 取消订单接口
     */
    private void cancelOrlderSubmit(int orderId, int userId) {
        BaseModule.createrRetrofit().requestGoodsOrderCancel(orderId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GoodsOrderCancelBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GoodsOrderCancelBean.DataBean> result) {
                        if (result != null) {
                            pickuporderList( orderId, userId);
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
     * 对话框只创建一次，之后再次显示时复用
     */
    public void showDiaLogCustom(Activity activity, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (alertDialog == null) {

            // The content is set on the window after show(), so it replaces the view the
            // AlertDialog installs when it is first shown.
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_refund_cancel);
                TextView tvConfirm = (TextView) window.findViewById(R.id.sure);
                TextView tvCancel = (TextView) window.findViewById(R.id.cancel);
                tvConfirm.setOnClickListener(confirmListener);
                tvCancel.setOnClickListener(cancelListener);
            }
            // Touching outside does not close it; only the two buttons act.
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();

        }
    }

    /**
     * Withdraws the refund request. On a response it toasts success and finishes the activity
     * rather than redrawing, and onError does nothing, so a failed withdraw leaves the page as it
     * was.
     */
    private void applyRefundCancel(int order_id, int userId, String s) {
        BaseModule.createrRetrofit().applyRefundCancel(order_id, userId, "40").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundSubmitBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RefundSubmitBean.DataBean> dataBeanBaseResponse) {

                        if (dataBeanBaseResponse != null) {
                            ToastUtils.showShort("撤销成功");
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds. Any
     * failure, including a null or malformed string such as "abc", is caught here and gives 0,
     * which every caller treats as an expired timeout.
     */
    public static long dateToStamp(String s) throws ParseException {
        long ts = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(s);
            ts = date.getTime();
        } catch (Exception e) {
        }
        return ts;
    }

    /**
     * Adds a click only to rows whose text contains "复制". The click copies the given order_no, not
     * the row text; for example "订单编号：A1  复制" copies "A1". The toast reports whether the copy
     * worked.
     */
    private void copyOrderNo(String text, View textView, String order_no) {
        if (text.contains("复制")) { //添加复制事件给 包含复制两个字的文字
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    boolean b = GloubleUtils.copyStr(mContext, order_no);
                    String copyStr;
                    if (b) {
                        copyStr = "已复制订单号";
                    } else {
                        copyStr = "订单号复制失败";
                    }
                    ToastUtils.showShort(copyStr);
                }
            });
        }
    }

}
