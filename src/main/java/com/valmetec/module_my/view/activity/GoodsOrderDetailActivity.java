/*
 * Shows one order's details and offers only the actions that fit its current state. In initView
 * the order id comes from the launching intent and the user id from stored preferences; the detail
 * is fetched over Retrofit on an IO thread and delivered on the main thread, where it is kept in
 * the data field and drawn by initData. The order status, order type, comment flag and refund
 * status decide the status text and which bottom button bar is shown. A single click handler
 * serves every button: each branch reads the stored order and either packs its fields into a
 * Bundle or bean and routes to another screen through ARouter providers, or asks the presenter or
 * the API to cancel, delete or confirm receipt. The presenter's result callbacks only show a
 * toast.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.GoodsOrderDetailPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 商城订单详情
 */
@CreatePresenterAnnotation(GoodsOrderDetailPresenter.class)
public class GoodsOrderDetailActivity extends BaseMyInfoActivity<MyInfoContract.GoodsOrderDetailView,MyInfoContract.GoodsOrderPresenter> implements MyInfoContract.GoodsOrderDetailView {

    /**
     * After-sale buttons. The click handler sends detail, detail2 and detail3 to the after-sale
     * detail screen, while detail5 opens the after-sale application together with apply_aftter.
     */
    @BindView(R.id.order_offter_detail)
    RoundTextView order_offter_detail;
    @BindView(R.id.order_offter_detail2)
    RoundTextView order_offter_detail2;
    @BindView(R.id.order_offter_detail3)
    RoundTextView order_offter_detail3;
    @BindView(R.id.order_offter_detail5)
    RoundTextView order_offter_detail5;
    /**
     * Bottom button bars. initData turns at most one of them visible, chosen from the order status
     * and type; any bar it does not touch keeps the visibility set in the layout.
     */
    @BindView(R.id.below_one)
    RelativeLayout below_one;
    @BindView(R.id.below_two)
    RelativeLayout below_two;
    @BindView(R.id.below_san)
    RelativeLayout below_san;
    @BindView(R.id.below_for)
    RelativeLayout below_for;
    @BindView(R.id.below_six)
    RelativeLayout below_six;
    @BindView(R.id.below_seen)
    RelativeLayout below_seen;
    @BindView(R.id.below_ba)
    RelativeLayout below_ba;
    @BindView(R.id.below_jiu)
    RelativeLayout below_jiu;
    @BindView(R.id.order_ping_jia)
    RoundTextView order_ping_jia;
    @BindView(R.id.order_apply_tui)
    RoundTextView order_apply_tui;
    /**
     * All four contact buttons share one click branch, which opens the same customer service web
     * page.
     */
    @BindView(R.id.relation_service)
    RoundTextView relation_service;//联系商家
    @BindView(R.id.relation_service2)
    RoundTextView relation_service2;//联系商家
    @BindView(R.id.relation_service3)
    RoundTextView relation_service3;//联系商家
    @BindView(R.id.relation_service5)
    RoundTextView relation_service5;//联系商家
    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.apply_num)
    TextView apply_num;
    /**
     * Hidden by initData when the order's commission split has already been settled (flag equal to
     * 1).
     */
    @BindView(R.id.apply_aftter)
    RoundTextView apply_aftter;//申请售后
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//商品名
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;//商品图片
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;//商品总价格
    @BindView(R.id.tv_type)
    TextView tv_type;//商品规格 类型
    /**
     * Hidden in initView; the order number is shown through order_detail_no instead.
     */
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.order_pay_type)
    TextView order_pay_type;
    @BindView(R.id.delect)
    RoundTextView delect;//删除订单
    /**
     * Order detail from the server, null until the request's onNext runs. Every click branch reads
     * it, so those actions depend on the detail having loaded first.
     */
    private ShopOrderDetailBean.DataBean data;
    @BindView(R.id.order_detail_price)
    TextView order_detail_price;//总金额
    @BindView(R.id.order_detail_no)
    TextView order_detail_no;//订单编号
    @BindView(R.id.order_create_time)
    TextView order_create_time;//创建时间
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;//支付时间
    @BindView(R.id.order_detail_state)
    TextView order_detail_state;//交易状态
    @BindView(R.id.order_cancel)
    RoundTextView order_cancel;//取消订单
    @BindView(R.id.order_pay)
    RoundTextView order_pay;//去支付
    @BindView(R.id.order_sure_shou)
    RoundTextView order_sure_shou;//确认收货
    @BindView(R.id.order_look_car)
    RoundTextView order_look_car;//查看物流
    private String orderType;
    /**
     * These two rows are hidden for unpaid orders (status "10") in initData.
     */
    @BindView(R.id.pay_way)
    TextView pay_way;
    @BindView(R.id.pay_time_t)
    TextView pay_time_t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title flag is set before super.onCreate, so it is in place before the base
        // activity's creation logic runs; the screen draws its own TitleBar in initView instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Pairs with setTextDark in onResume, which is applied again each time the screen returns
        // to the foreground.
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化控件
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow simply closes this screen; it sends no result back.
                finish();
            }
        });
        myTitleBar.setTitle("订单详情");
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        //隐藏订单编号
        orderNumber.setVisibility(View.GONE);
        //拿到订单id
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when "order_id" is absent, so a missing id still triggers a
            // request with 0. When there are no extras at all, no request is made and data stays
            // null, leaving the layout as inflated.
            int orderId = getIntent().getExtras().getInt("order_id");
            orderType = getIntent().getExtras().getString("order_type");
            // -1 is the fallback handed to SPUtil.get; the cast requires the stored value to be an
            // Integer.
            int userid = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            //获取我的 订单 详情数据
            BaseModule.createrRetrofit().requestGoodsOrderDetail(orderId,userid,"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<ShopOrderDetailBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<ShopOrderDetailBean.DataBean> dataBeanBaseResponse) {
                            // A null response is ignored. Otherwise its payload replaces data and
                            // initData redraws; a null payload reaches initData and is treated
                            // there as nothing to show.
                            if (dataBeanBaseResponse != null) {
                                data = dataBeanBaseResponse.getData();
                                initData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the error message is shown; data stays null and the
                            // views keep their layout state.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // As an override, initData may also be invoked by the base activity before the response
        // arrives; returning on null makes such a call do nothing.
        if (data == null) return;
        // Only the first goods item is displayed, so the list must be non-empty and its images
        // must be non-null.
        ShopOrderDetailBean.DataBean.GoodsListBean goodsBean = data.getGoods_list().get(0);
        String images = goodsBean.getImages();
        //转换图片
        String[] split = images.split(",");
        glideImageView.load(split[0]);
        tv_order_name.setText(goodsBean.getGoods_name());
        // The goods line shows total_price, while order_detail_price further down shows pay_price.
        tv_order_price.setText(data.getTotal_price());
        tv_type.setText(goodsBean.getGoods_attr());
        // Prefixes the quantity with "x"; a total_num of 3 is shown as "x3".
        apply_num.setText("x"+goodsBean.getTotal_num());
        // Name and phone are joined with no separator between them.
        orderName.setText(data.getAddress_tetail().getName() + data.getAddress_tetail().getPhone());
        // Only province, city and region are shown, separated by single spaces. The street detail
        // is used only in the payment Bundle.
        orderAddress.setText(data.getAddress_tetail().getArea().getProvince() + " " + data.getAddress_tetail().getArea().getCity() + " "
                + data.getAddress_tetail().getArea().getRegion());

        // Each comparison checks the payment code for null before comparing it. A null or unknown
        // code leaves order_pay_type with its layout text.
        if (data.getPayment_code() != null && data.getPayment_code().equals("bank_pay")) {
            //银行卡支付
            order_pay_type.setText("银行卡");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("wechat_pay")) {
            //微信支付
            order_pay_type.setText("微信");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("pos_pay")) {
            //POS支付
            order_pay_type.setText("POS");
        } else if (data.getPayment_code() != null && data.getPayment_code().equals("off_pay")) {
            //线下支付
            order_pay_type.setText("线下支付");
        }
        order_detail_no.setText(data.getOrder_no());  //订单编号
        // A switch on a String throws NullPointerException on null, so the order status must be
        // present. A status not listed here changes neither the status text nor any bar.
        switch (data.getOrder_status()){
            // Unpaid: shows the first bar and hides the payment-method and payment-time rows,
            // since there is no payment yet.
            case "10":
                order_detail_state.setText("待付款");//交易状态
                below_one.setVisibility(View.VISIBLE);
                pay_way.setVisibility(View.GONE);
                pay_time_t.setVisibility(View.GONE);
                break;
            // Cancelled: only the status text changes; no action bar is shown.
            case "20":
                order_detail_state.setText("已取消");//交易状态
                break;
            // Completed: order types "3" and "2" show a plain completed text with no bar. Every
            // other type shows the comment state and bar san, which holds the evaluate and
            // after-sale buttons.
            case "30":
                //订单评论这块只有 商城需要显示   出行  到提货考不需要评论
                if(data.getOrder_type().equals("3")){
                    order_detail_state.setText("已完成");//交易状态
                }else if(data.getOrder_type().equals("2")){
                    order_detail_state.setText("已完成");//交易状态
                }else {
                    // is_commented "1" hides the evaluate button. Any other non-null value shows
                    // it and marks the order as not yet commented.
                    if(data.getIs_commented().equals("1")){
                        order_ping_jia.setVisibility(View.GONE);
                        order_detail_state.setText("已评论");//交易状态
                    }else {
                        order_ping_jia.setVisibility(View.VISIBLE);
                        order_detail_state.setText("未评论");//交易状态
                    }
                    if(data.getIs_split_commission_settlement()==1){
                        apply_aftter.setVisibility(View.GONE);
                    }else {
                        apply_aftter.setVisibility(View.VISIBLE);
                    }
                    below_san.setVisibility(View.VISIBLE);
                }
                break;
            // Awaiting shipment: gift-bag orders (type "2") get bar jiu, and all other types get
            // bar two.
            case "40":
                order_detail_state.setText("待发货");//交易状态
                if(data.getOrder_type().equals("2")){
                    below_jiu.setVisibility(View.VISIBLE);
                }else {
                    below_two.setVisibility(View.VISIBLE);
                }
                break;
            // Shipped: shows bar for, which holds the confirm-receipt and logistics buttons.
            case "50":
                order_detail_state.setText("已发货");//交易状态
                below_for.setVisibility(View.VISIBLE);
                break;
            case "60":
                //售后
                if(data.getOrder_type().equals("2")&&data.getOrder_type()!=null&&
                        data.getPayment_code().equals("off_pay")&&data.getOrder_status().equals("40")){
                    order_detail_state.setText("已完成");//交易状态
                }else if(data.getOrder_type().equals("3")){
                    order_detail_state.setText("已完成");//交易状态
                }else {
                    if(data.getRefund_status()==10||data.getRefund_status()==20||data.getRefund_status()==30){
                        order_detail_state.setText("售后中");//交易状态
                        below_six.setVisibility(View.VISIBLE);
                    }else if(data.getRefund_status() == 60){
                        order_detail_state.setText("售后完成");//交易状态
                        below_seen.setVisibility(View.VISIBLE);
                    }else if(data.getRefund_status() == 50){
                        order_detail_state.setText("售后拒绝");//交易状态
                        below_ba.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

        // Total amount shows pay_price, the amount actually paid, rather than total_price.
        order_detail_price.setText(data.getPay_price());//总金额
        order_create_time.setText(data.getCreatetime());
        order_pay_time.setText(data.getPay_time_text());
    }

    /**
     * One handler is bound to every listed id and dispatches on view.getId(). Several ids here,
     * such as order_detail_apply and cancel_order, have no bound field and are reached only
     * through the layout.
     */
    @OnClick({R.id.order_detail_apply, R.id.order_detail_sure_accept, R.id.order_detail_look_car, R.id.order_cancel,
            R.id.order_pay,R.id.order_sure_shou, R.id.order_offter_detail3,R.id.order_offter_detail2,
                R.id.order_offter_detail,R.id.order_ping_jia,R.id.order_apply_tui,R.id.delect,
                R.id.relation_service,R.id.relation_service2,R.id.relation_service3,R.id.relation_service5,
            R.id.apply_aftter,R.id.cancel_order,R.id.order_offter_detail5,R.id.order_look_car})
    public void onViewClicked(View view) {
        // Refund branch: an empty or null pay_status only shows an error toast. "10" means not
        // paid yet, and "20" routes to the refund form. Any other value does nothing.
        if (view.getId() == R.id.order_detail_apply) {
            //申请退款
            if(data.getPay_status()==null||data.getPay_status().isEmpty()){
                ToastUtils.showShort("支付异常");
                return;
            }
            if(data.getPay_status().equals("10")){
                ToastUtils.showShort("亲，该订单还未付款");
            }else if(data.getPay_status().equals("20")){
                // If navigation yields no provider for this path, the click does nothing.
                IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if(navigation!=null){
                    if(data!=null){
                        Bundle bundle=new Bundle();
                        bundle.putString("goods_price",data.getTotal_price());
                        bundle.putString("pay_price",data.getPay_price());
                        bundle.putInt("goods_num",data.getGoods_list().get(0).getTotal_num());
                        bundle.putString("goods_name",data.getGoods_list().get(0).getGoods_name());
                        // goods_img carries the first path from the comma list exactly as stored
                        // in the order. getImages must be non-null here because isEmpty is called
                        // on it directly.
                        if(!data.getGoods_list().get(0).getImages().isEmpty()){
                            String[] split = data.getGoods_list().get(0).getImages().split(",");
                            String s = split[0];
                            String imageUrl = BaseApi.getImageUrl();//api 存到本地的地址
                            String s1 = imageUrl+s;
                            bundle.putString("goods_img",s);

                        }
                        bundle.putInt("goods_order_id",data.getOrder_id());
                        bundle.putString("type1","1");//退款
                        navigation.goOrderApplyRefundActivity(this,bundle);
                    }
                }
            }
        }else if (view.getId() == R.id.order_detail_sure_accept) {
                // Confirm receipt needs freight_status "20" and receipt_status "10"; only then
                // does it call requestAcceptState. Both fields must be non-null because equals is
                // called on them directly.
                if(data.getFreight_status().equals("20")){
                    //确认收货  直接收货成功
                    if(data.getReceipt_status().equals("10")){
                        requestAcceptState();
                    }else {
                        ToastUtils.showShort("亲，该订单已签收");
                    }
                }else {
                    ToastUtils.showShort("亲，该订单还未发货");
                }
        }else if(view.getId()==R.id.order_detail_look_car){
            // Only freight_status "10" blocks the logistics screen; a null or any other status
            // lets it open.
            if(data.getFreight_status()!=null && data.getFreight_status().equals("10")){
                ToastUtils.showShort("亲，该订单还未发货");
            }else {
                //查看物流
                //直接跳转到物流页面
                //查看物流
                //IMyProvider  路由跳转接口
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if(iMyProvider!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_price",data.getTotal_price());
                    bundle.putInt("goods_num",data.getGoods_list().get(0).getTotal_num());
                    bundle.putString("goods_name",data.getGoods_list().get(0).getGoods_name());
                    if(!data.getGoods_list().get(0).getImages().isEmpty()){
                        String[] split = data.getGoods_list().get(0).getImages().split(",");
                        String s = split[0];
                        String imageUrl = BaseApi.getImageUrl();//api 存到本地的地址
                        String s1 = imageUrl+s;
                        bundle.putString("goods_img",s);

                    }
                    bundle.putInt("goods_order_id",data.getOrder_id());
                    // Despite the key name, goods_orderType carries the order status, not the
                    // order type.
                    bundle.putString("goods_orderType",data.getOrder_status());
                    iMyProvider.goGoodsTransportActivity(this,bundle);
                }
            }
        }else if(view.getId()==R.id.order_cancel || view.getId() == R.id.cancel_order ){
                //取消订单
            int userid = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Gift-bag orders (type "2") are cancelled by order_sn, and all others by order id
            // plus user id. The result arrives in getGoodsOrderCancelData.
            if (data.getOrder_type().equals("2")) {
                //礼包单  取消订单
                getMvpPresenter()
                        .getMyOrderCancelGiftBag(data.getOrder_sn());
            }else {
                //其他类型单  取消订单
                getMvpPresenter()
                        .getMyOrderCancel(data.getOrder_id(),userid);
            }
        }else if(view.getId()==R.id.order_pay){
            //去支付
            Bundle bundle=new Bundle();
            // goods_img is put only when the first goods item has a non-empty image list, so the
            // pay screen may receive no image key at all.
            String imgurL="";
            if(data.getGoods_list().get(0).getImages()!=null&&(!data.getGoods_list().get(0).getImages().isEmpty())){
                String[] split = data.getGoods_list().get(0).getImages().split(",");
                String s = split[0];
                imgurL= s;
                bundle.putString("goods_img",imgurL);
            }
            bundle.putInt("goods_num",data.getGoods_list().get(0).getTotal_num());
            bundle.putString("express_price",data.getExpress_price());
            bundle.putString("express_region",data.getAddress_tetail().getArea().getProvince() + " " +
                    data.getAddress_tetail().getArea().getCity() + " " +
                    data.getAddress_tetail().getArea().getRegion());
            bundle.putString("express_detail",data.getAddress_tetail().getDetail());
            bundle.putString("express_phone",data.getAddress_tetail().getPhone());
            bundle.putString("express_name",data.getAddress_tetail().getName());
            bundle.putString("goods_name",data.getGoods_list().get(0).getGoods_name());
            //订单类型
            bundle.putString("goods_order_type",data.getOrder_type());
            // Freight and spec id are always sent as empty strings from this screen.
            bundle.putString("goods_freight","");//运费
            bundle.putString("goods_spec_id","");//规格ID
            // Routing depends on order type. "1" sends order_no together with goods_price_dan. "2"
            // sends order_sn as the order number. "3" passes order_id to goCertOrderActivity
            // instead of the pay screen. Any other type builds the Bundle but navigates nowhere.
            if (data.getOrder_type().equals("1")) {
                //商城单  去支付
                bundle.putString("goods_price_dan",data.getTotal_price());
                bundle.putString("goods_order_no",data.getOrder_no());//订单号
                bundle.putString("goods_price",data.getTotal_price());
                IShopProvider iMyProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if(iMyProvider!=null){
                    iMyProvider.goGoodsPayActivity(this,bundle);
                }
            }else if (data.getOrder_type().equals("2")) {
                bundle.putString("goods_order_no",data.getOrder_sn());//订单号
                bundle.putString("goods_price",data.getTotal_price());//订单金额
                //礼包单  去支付
                IShopProvider iMyProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if(iMyProvider!=null){
                    iMyProvider.goGoodsPayActivity(this,bundle);
                }
            }else if(data.getOrder_type().equals("3")){
                //到店提货    去付款
                bundle.putInt("order_id",data.getOrder_id());//订单id
                bundle.putString("goods_price",data.getTotal_price());
                IShopProvider iMyProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if(iMyProvider!=null){
                    iMyProvider.goCertOrderActivity(this,bundle);
                }
            }
        }else if(view.getId()==R.id.order_look_car){
            //查看物流
            //IMyProvider  路由跳转接口
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            // This logistics button skips the freight check used by order_detail_look_car. It also
            // sends the goods spec, the order number and an extra "order_" copy of the order id.
            if(iMyProvider!=null){
                Bundle bundle=new Bundle();
                bundle.putString("goods_price",data.getTotal_price());
                bundle.putInt("goods_num",data.getGoods_list().get(0).getTotal_num());
                bundle.putString("goods_name",data.getGoods_list().get(0).getGoods_name());
                bundle.putString("goods_orderType",data.getOrder_status());
                bundle.putString("goods_leixing",data.getGoods_list().get(0).getGoods_attr());
                bundle.putInt("order_",data.getOrder_id());
                bundle.putString("order_no",data.getOrder_no());
                if(data.getGoods_list().get(0).getImages()!=null&&(!data.getGoods_list().get(0).getImages().isEmpty())){
                    String[] split = data.getGoods_list().get(0).getImages().split(",");
                    String s = split[0];
                    bundle.putString("goods_img",s);
                }
                bundle.putInt("goods_order_id",data.getOrder_id());
                iMyProvider.goGoodsTransportActivity(this,bundle);
            }
        }else if(view.getId()==R.id.order_sure_shou){
            //确认收货
            int userid = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Unlike requestAcceptState, this goes through the presenter. On success only a toast
            // appears and the screen stays open.
            getMvpPresenter()
                    .getMyOrderAccept(data.getOrder_id(),userid);
        }else if(view.getId()==R.id.order_offter_detail3
                ||view.getId()==R.id.order_offter_detail2
                ||view.getId()==R.id.order_offter_detail){
            //售后详情
            IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(navigation!=null){
                // The after-sale detail screen is opened with the order id and order number.
                navigation.goOrderRefundDetailActivity(this,data.getOrder_id(),data.getOrder_no());
            }
        }else if(view.getId()==R.id.order_ping_jia){
            //评价
            IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(navigation!=null){
                // The evaluate screen takes its input from a list-item bean built from the first
                // goods item. It is posted as a sticky event under "good_order_detail" before
                // navigating, so it is still there when the new screen subscribes.
                MyOrderBean.DataBean.ListBean dataBean=new MyOrderBean.DataBean.ListBean();
                MyOrderBean.DataBean.ListBean.GoodsBean goodsBean=new MyOrderBean.DataBean.ListBean.GoodsBean();
                dataBean.setOrder_id(data.getOrder_id());
                goodsBean.setSpec_name(data.getGoods_list().get(0).getGoods_attr());
                goodsBean.setImages(data.getGoods_list().get(0).getImages());
                goodsBean.setGoods_price(data.getGoods_list().get(0).getGoods_price());
                goodsBean.setTotal_num(data.getGoods_list().get(0).getTotal_num());
                goodsBean.setGoods_name(data.getGoods_list().get(0).getGoods_name());
                goodsBean.setTotal_price(data.getTotal_price());
                dataBean.setGoods(goodsBean);
                //这块将跳转到评论界面  评论界面需要接受这些参数
                EventBusUtil.sendStickyEvent(new MessageEvent<>("good_order_detail", dataBean));
                navigation.goGoodsEvaluateActivity(this);
            }
        }else if(view.getId()==R.id.order_apply_tui){
            //申请退款
            IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            // Refund request: goods_sn carries the order number, and type carries the order
            // status. type1 "1" is the same marker the refund branch above sends.
            if(navigation!=null){
                Bundle bundle=new Bundle();
                bundle.putString("pay_price",data.getPay_price());
                bundle.putString("goods_price",data.getTotal_price());
                bundle.putInt("goods_num",data.getGoods_list().get(0).getTotal_num());
                bundle.putString("goods_name",data.getGoods_list().get(0).getGoods_name());
                bundle.putString("type1","1");//退款
                if(!data.getGoods_list().get(0).getImages().isEmpty()){
                    String[] split = data.getGoods_list().get(0).getImages().split(",");
                    String s = split[0];
                    String imageUrl = BaseApi.getImageUrl();//api 存到本地的地址
                    String s1 = imageUrl+s;
                    bundle.putString("goods_img",s);

                }
                bundle.putInt("goods_order_id",data.getOrder_id());
                bundle.putString("goods_sn",data.getOrder_no());
                bundle.putString("goods_type",data.getGoods_list().get(0).getGoods_attr());
                bundle.putString("type",data.getOrder_status());
                navigation.goOrderApplyRefundActivity(this,bundle);
            }
        }else if(view.getId()==R.id.delect){
            //删除订单
            int userid = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
            // Deletes the order by id and user id, with 0 as the third argument; the result
            // arrives in getGoodsOrderDeleteData.
            getMvpPresenter()
                    .getMyOrderDelete(data.getOrder_id(),userid,0);
        }else if(view.getId()==R.id.relation_service||view.getId()==R.id.relation_service2||view.getId()==R.id.relation_service3||view.getId()==R.id.relation_service5){
            //跳转到系统客服页面
            IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(navigation!=null){
                // Opens the web page selected by 1.
                navigation.goWebViewActivity(this,1);
            }

        }else if(view.getId()==R.id.apply_aftter||view.getId()==R.id.order_offter_detail5){
             //申请售后
            IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(navigation!=null){
                // After-sale application: builds a list-item bean with both prices, the order id,
                // number and status, and the first goods item. That item's full comma-separated
                // image list is passed unsplit.
                MyOrderBean.DataBean.ListBean dataBean = new MyOrderBean.DataBean.ListBean();
                dataBean.setPay_price(data.getPay_price());
                dataBean.setTotal_price(data.getTotal_price());
                MyOrderBean.DataBean.ListBean.GoodsBean goodsBean=new MyOrderBean.DataBean.ListBean.GoodsBean();
                goodsBean.setTotal_num(data.getGoods_list().get(0).getTotal_num());
                goodsBean.setGoods_name(data.getGoods_list().get(0).getGoods_name());
                goodsBean.setImages(data.getGoods_list().get(0).getImages());
                dataBean.setOrder_id(data.getOrder_id());
                dataBean.setOrder_no(data.getOrder_no());
                goodsBean.setSpec_name(data.getGoods_list().get(0).getGoods_attr());
                dataBean.setOrder_status(data.getOrder_status());
                dataBean.setGoods(goodsBean);
                navigation.goGoodsApplyRefultActivity(this,dataBean);
            }
        }
    }

    //确认收货的接口请求
    private void requestAcceptState(){
        //获取这个订单的 id  确认收货
        int orderId=data.getOrder_id();
        // Same stored user id and -1 fallback as in initView.
        int userid = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        // Calls the API directly instead of the presenter; it is reached only from the
        // order_detail_sure_accept branch once the freight and receipt checks have passed.
        BaseModule.createrRetrofit().requestGoodsOrderAccept(orderId,userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GoodsOrderCancelBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GoodsOrderCancelBean.DataBean> goodsOrderCancelBeanDataBeanBaseResponse) {
                        // Any delivered response closes the screen without reading its body; a
                        // failure shows a toast and keeps the screen open.
                        finish();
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

    @Override
    public GoodsOrderDetailActivity getThis() {
        return this;
    }

    @Override
    public void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean dataBean) {
        // Only a toast appears; data is not reloaded, so the status text and bars keep showing the
        // old state.
        ToastUtils.showShort("取消成功");
    }

    @Override
    public void getGoodsOrderDeleteData(BaseBean.DataBean dataBean, int order_type) {
        // Only a toast appears; the screen stays open showing the deleted order.
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean dataBean) {
        // Only a toast appears; the shipped-state bar remains until the screen is opened again.
        ToastUtils.showShort("收货成功");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so status bar text stays dark over the
        // transparent bar set in onCreate.
        StatusBar.setTextDark(this,true);
    }
}
