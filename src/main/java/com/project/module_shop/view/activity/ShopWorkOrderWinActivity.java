/*
 * Shows the detail of one shop order and lets the user act on it. initData reads the order id from
 * the launching intent and the user id from SPUtil, then asks the presenter for the detail. The
 * result arrives in refreshCertOrderDetail, which keeps it in data and fills the screen.
 * Certificate orders (order_type "3") are drawn by onCertificate with a different set of rows;
 * other orders use the general goods layout. Click handlers read the stored data to confirm
 * receipt, cancel, delete, open logistics or payment screens, contact service or open the course
 * pages.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CertOrderDetailPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * Implements CertOrderDetailView, so the presenter delivers results back through
 * refreshCertOrderDetail and refreshCertOrderAccept.
 */
@CreatePresenterAnnotation(CertOrderDetailPresenter.class)
public class ShopWorkOrderWinActivity extends BaseShopActivity<ShopContract.CertOrderDetailView,CertOrderDetailPresenter>implements ShopContract.CertOrderDetailView {

    /**
     * Header block that is made visible only when onCertificate renders a certificate order.
     */
    @BindView(R.id.title_zhengshu)
    LinearLayout title_zhengshu;

    @BindView(R.id.relation_service)
    RoundTextView relationService;
    @BindView(R.id.relation_service1)
    RoundTextView relationService1;
    @BindView(R.id.delect)
    RoundTextView delect;
    @BindView(R.id.order_detail_sure)
    RoundTextView orderDetailSure;
    @BindView(R.id.order_cancel)
    RoundTextView orderCancel;
    @BindView(R.id.order_detail_look_car)
    RoundTextView orderDetailLookCar;
    @BindView(R.id.order_pay)
    RoundTextView orderPay;
    /**
     * Bottom action bars for the general order flow. The order status picks which one shows: 10
     * shows below_one, 20 and 30 show below_two, 40 shows below_san, and 50 shows rlBottomBtn.
     * This code only ever sets them to VISIBLE.
     */
    @BindView(R.id.below_one)
    RelativeLayout below_one;
    @BindView(R.id.below_two)
    RelativeLayout below_two;
    @BindView(R.id.below_san)
    RelativeLayout below_san;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;

    @BindView(R.id.order_detail_no)
    TextView orderDetailNo;
    @BindView(R.id.order_detail_state)
    TextView orderDetailState;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.order_delivery_state)
    TextView orderDeliveryState;
    @BindView(R.id.order_fa_time)
    TextView orderFaTime;
    @BindView(R.id.order_finish_time)
    TextView orderFinishTime;
    @BindView(R.id.order_car_info)
    TextView orderCarInfo;
    /**
     * Goods order card, hidden by onCertificate, which shows newGrup in its place.
     */
    @BindView(R.id.orderGrup)
    RoundRelativeLayout orderGrup;

    @BindView(R.id.new_grup)
    LinearLayout newGrup;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.order_pay_price)
    TextView orderPayPrice;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.icon)
    ImageView icon;

    /**
     * Labelled rows used only by onCertificate. Each row's child at index 1 is cast to TextView
     * and filled with the value, so the layout must keep the value view second in every row, or
     * the cast fails.
     */
    @BindView(R.id.linear_bh)
    LinearLayout linearBh;
    @BindView(R.id.linear_ddzt)
    LinearLayout linearDdzt;
    @BindView(R.id.linear_fs)
    LinearLayout linearFs;
    @BindView(R.id.linear_je)
    LinearLayout linearJe;
    @BindView(R.id.linear_sj)
    LinearLayout linearSj;
    @BindView(R.id.linear_zfsj)
    LinearLayout linearZfsj;
    @BindView(R.id.linear_zt)
    LinearLayout linearZt;

    /**
     * Latest order detail, set by refreshCertOrderDetail. It stays null until that result arrives,
     * and every click branch reads it without a null check.
     */
    private GoodsOrderDetailBean.DataBean data;
    @BindView(R.id.certificateXuexiBt)
    Button certificateXuexiBt;
    /**
     * 标题栏
     */
    @BindView(R.id.my_title_bar)
    TitleBar myTitleBar;

    @BindView(R.id.tv_order_man)
    TextView tvOrderMan;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    @BindView(R.id.gliode_view_img)
    GlideImageView glideImageViewImg;
    @BindView(R.id.glide_view)
    GlideImageView glideImageView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_sex)
    TextView tvCertSex;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_cert_num)
    TextView tvCertNum;

    @Override
    public int setLayoutId() {
        return R.layout.activity_cert_detail;
    }
    /**
     * User id used by the cancel and delete requests. It is read once in initView, with -1 when
     * nothing is stored.
     */
    private int userId;

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("订单详情");
        //沉浸式状态栏
        myTitleBar.setImmersive(true);

        // SPUtil.get returns an Object here, which is cast to int. The stored value must therefore
        // be an Integer.
        userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
    }

    @Override
    protected void initData() {

        // A missing "order_id" extra sends -1 to the presenter.
        int orderId = getIntent().getIntExtra("order_id", -1);
        // This local reads the user id again from SPUtil and shadows the field of the same name;
        // the field itself is not used here.
        int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
        getMvpPresenter().workOrderDetail(orderId, userId);
    }

    @Override
    public ShopWorkOrderWinActivity getThis() {
        return this;
    }

    @Override
    public void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean result) {

        // A null result leaves the screen and data as they were.
        if(result == null){
            return;
        }

        // Stored before any rendering, so the click handlers see the latest order for both
        // certificate and goods orders.
        data = result;

        //证书
        if(result.getCert_detail() != null){

            // Applicant name, sex, ID type and ID number come from the certificate detail; the ID
            // image loads below.
            tvCertName.setText(result.getCert_detail().getApplier());
            tvCertSex.setText(result.getCert_detail().getSex());
            tvCertType.setText(result.getCert_detail().getId_type());
            tvCertNum.setText(result.getCert_detail().getId_num());

            //加载图片
            glideImageViewImg.load(result.getCert_detail().getId_img());
        }

        //商品信息，只显示第一件商品
        if(result.getGoods_list() != null
                && result.getGoods_list().size() > 0){
            //加载第一张图片
            String images = result.getGoods_list().get(0).getImages();
            // Images is a comma-separated list and only the first entry is loaded, for example
            // "a.jpg,b.jpg" loads "a.jpg". Nothing is loaded when the images string is null.
            if (images != null) {
                glideImageView.load(images.split(",")[0],R.drawable.shop_main_bg,4);
            }

            // Only the first goods entry is shown. A total_price of "99" shows as "¥99", and a
            // total_num of 2 shows as "共2件".
            tvGoodsName.setText(result.getGoods_list().get(0).getGoods_name());
            tvGoodsPrice.setText("¥" + result.getGoods_list().get(0).getTotal_price());
            tvGoodNum.setText("共" + result.getGoods_list().get(0).getTotal_num() + "件");

        }

        // Address is skipped when absent. Province, city, region and detail are joined with no
        // separator between them.
        if(result.getAddress_tetail() != null){
            //地址
            tvOrderMan.setText("收货人：" + result.getAddress_tetail().getName() + "   电话：" + result.getAddress_tetail().getPhone());
            // getArea() is dereferenced with no null check, so any address detail that is present
            // must carry an area.
            tvOrderAddress.setText(result.getAddress_tetail().getArea().getProvince() + result.getAddress_tetail().getArea().getCity() + result.getAddress_tetail().getArea().getRegion() + result.getAddress_tetail().getDetail());
        }

        // Certificate orders take the onCertificate path and return. The status bars, the price
        // and the time fields below are then not filled for them.
        if(result.getOrder_type().equals("3")){
            //证书和课程

            onCertificate(result);
            return;
        }


        //快递公司
        if (result.getExpress_company().isEmpty()) {
            // An empty express company shows the no-logistics text; any other value is wrapped in
            // brackets before the delivery text.
            tvOrderCompany.setText("暂无物流信息");
        } else {
            tvOrderCompany.setText("[" + result.getExpress_company() + "]" + "安排投递，快递员电话：无");
        }

        //物流状态
        if (result.getFreight_status().equals("10")) {
            // Only freight status "10" and "20" are mapped; any other value leaves the delivery
            // text untouched.
            orderDeliveryState.setText("未发货");
        } else if (result.getFreight_status().equals("20")) {
            orderDeliveryState.setText("已发货");
        }

        //支付方式
        if (result.getPayment_code() != null && result.getPayment_code().equals("bank_pay")) {
            // The payment codes bank_pay, wechat_pay and pos_pay map to display names. A null or
            // other code leaves the field as it was.
            orderPayType.setText("银行卡");
        } else if (result.getPayment_code() != null && result.getPayment_code().equals("wechat_pay")) {
            orderPayType.setText("微信");
        } else if (result.getPayment_code() != null && result.getPayment_code().equals("pos_pay")) {
            orderPayType.setText("POS");
        }

        //支付金额

        orderPayPrice.setText(result.getTotal_price());
        //订单编号
        orderDetailNo.setText(result.getOrder_no());
        //订单状态
        if (result.getOrder_status().equals("10")) {
            // Each order status sets its label and reveals the matching bottom bar. A status
            // outside 10–50 changes neither.
            orderDetailState.setText("待付款");
            below_one.setVisibility(View.VISIBLE);
        } else if (result.getOrder_status().equals("20")) {
            orderDetailState.setText("已取消");
            below_two.setVisibility(View.VISIBLE);
        } else if (result.getOrder_status().equals("30")) {
            orderDetailState.setText("已完成");
            below_two.setVisibility(View.VISIBLE);
        } else if (result.getOrder_status().equals("40")) {
            orderDetailState.setText("待发货");
            below_san.setVisibility(View.VISIBLE);
        } else if (result.getOrder_status().equals("50")) {
            orderDetailState.setText("已发货");
            rlBottomBtn.setVisibility(View.VISIBLE);
        }

        //订单生成时间
        orderCreateTime.setText(result.getCreatetime());

        //支付时间
        orderPayTime.setText(result.getPay_time_text());

        //发货时间
        orderFaTime.setText(result.getFreight_time_text());

        //完成时间
        orderFinishTime.setText(result.getReceipt_time_text());

    }

    /**
     * Fills the certificate layout. It swaps the goods card for the certificate group, hides the
     * cancel button and writes each value into the second child of its labelled row. It repeats
     * the logistics and payment mapping of the general path against different views.
     */
    private void onCertificate(GoodsOrderDetailBean.DataBean result) {
        //顶部图片显示和隐藏
        title_zhengshu.setVisibility(View.VISIBLE);

        orderCancel.setVisibility(View.GONE);
        orderGrup.setVisibility(View.GONE);
        newGrup.setVisibility(View.VISIBLE);

        //快递公司
        if (result.getExpress_company().isEmpty()) {
            tvOrderCompany.setText("暂无物流信息");
        } else {
            tvOrderCompany.setText("[" + result.getExpress_company() + "]" + "安排投递，快递员电话：无");
        }

        //物流状态
        if (result.getFreight_status().equals("10")) {
            orderDeliveryState.setText("未发货");
        } else if (result.getFreight_status().equals("20")) {
            orderDeliveryState.setText("已发货");
        }
//            每行的第二个子控件显示对应的值
        TextView tx = (TextView) linearFs.getChildAt(1);
//            支付方式
        if (result.getPayment_code() != null && result.getPayment_code().equals("bank_pay")) {
            tx.setText("银行卡");
        } else if (result.getPayment_code() != null && result.getPayment_code().equals("wechat_pay")) {
            tx.setText("微信");
        } else if (result.getPayment_code() != null && result.getPayment_code().equals("pos_pay")) {
            tx.setText("POS");
        }
//            考试状态
        tx = (TextView) linearZt.getChildAt(1);
        // When is_study is 0, the row shows 未考试 whatever is_through holds. Otherwise is_through 1
        // shows 已通过 and any other value shows 未通过.
        int isstudy = result.getIs_study();
        String isstudyStr;
        if (isstudy == 0) {
            isstudyStr = "未考试";
        } else {
            if (result.getIs_through() == 1)
                isstudyStr = "已通过";
            else
                isstudyStr = "未通过";
        }
        tx.setText(isstudyStr);

        //金额

        tx = (TextView) linearJe.getChildAt(1);
        String order_status = result.getOrder_status();
        // The amount row is kept only for status 40 or 45, drawn in the opaque ARGB color
        // 0xffcc331f. For any other status the whole row is hidden.
        if(order_status.equals("40") || order_status.equals("45")){
            tx.setText(result.getTotal_price());
            tx.setTextColor(0xffcc331f);
        }else{
            linearJe.setVisibility(View.GONE);
        }

//            订单编号
        tx = (TextView) linearBh.getChildAt(1);
        tx.setText(result.getOrder_no());
//            订单状态
        tx = (TextView) linearDdzt.getChildAt(1);
        // Statuses 45 and 40 both reveal the study button, with 待发货 and 已付款 as their labels. Other
        // statuses leave the label blank and the button as the layout set it.
        if (result.getOrder_status().equals("45")) {
            tx.setText("待发货");
            certificateXuexiBt.setVisibility(View.VISIBLE);
        } else if (result.getOrder_status().equals("40")) {
            tx.setText("已付款");
            certificateXuexiBt.setVisibility(View.VISIBLE);
        }
//            申请时间
        tx = (TextView) linearSj.getChildAt(1);
        tx.setText(result.getCreatetime());
//            支付时间
        tx = (TextView) linearZfsj.getChildAt(1);
        tx.setText(result.getPay_time_text());
    }

    /**
     * Called with the receipt-confirmation result; the screen closes whatever the contents.
     */
    @Override
    public void refreshCertOrderAccept(BaseBean.DataBean result) {
        finish();
    }

    /**
     * A single handler for all bottom buttons, dispatched by view id. Every branch except
     * contact-service and study reads data.
     */
    @OnClick({R.id.delect, R.id.relation_service, R.id.relation_service1,
    R.id.certificateXuexiBt,
            R.id.order_detail_sure,
            R.id.order_detail_look_car,R.id.order_pay,R.id.order_cancel})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.order_detail_sure) {

            // A receipt_status of "10" sends the confirm-receipt request; any other value only
            // shows the already-signed toast.
            if (data.getReceipt_status().equals("10")) {

                //确认收货
                requestAcceptState();
            } else {
                ToastUtils.showShort("亲，该订单已签收");
            }

        } else if (view.getId() == R.id.order_detail_look_car) {

            // ARouter resolves the provider by path. When navigation returns null, the click does
            // nothing.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(iMyProvider != null){
                //去物流订单
                Bundle bundle = new Bundle();
                bundle.putString("goods_price", data.getTotal_price());
                // Reads the first goods entry, so goods_list must be non-null and non-empty here.
                bundle.putInt("goods_num", data.getGoods_list().get(0).getTotal_num());
                bundle.putString("goods_name", data.getGoods_list().get(0).getGoods_name());
                bundle.putString("goods_orderType", data.getOrder_status());
                bundle.putString("goods_leixing", data.getGoods_list().get(0).getGoods_attr());
                // The order id goes into the bundle twice, under "order_" and under
                // "goods_order_id".
                bundle.putInt("order_",data.getOrder_id());
                bundle.putString("order_no",data.getOrder_no());

                // Only the first comma-separated image is passed, for example "a.jpg" from
                // "a.jpg,b.jpg". The key is omitted when images is null or empty.
                if (data.getGoods_list().get(0).getImages() != null && !data.getGoods_list().get(0).getImages().isEmpty()) {
                    String imageSplit = data.getGoods_list().get(0).getImages().split(",")[0];
                    bundle.putString("goods_img", imageSplit);
                }
                bundle.putInt("goods_order_id", data.getOrder_id());
                iMyProvider.goGoodsTransportActivity(this,bundle);
            }
        }else if(view.getId() == R.id.order_pay){

            // Builds the bundle for the payment screen from the stored order; like the logistics
            // branch, it needs at least one goods entry.
            Bundle bundle = new Bundle();

            //去支付
            if (data.getGoods_list().get(0).getImages() != null && !data.getGoods_list().get(0).getImages().isEmpty()) {
                String imageSplit = data.getGoods_list().get(0).getImages().split(",")[0];
                bundle.putString("goods_img", imageSplit);
            }

            bundle.putInt("goods_num", data.getGoods_list().get(0).getTotal_num());
            bundle.putString("express_price", data.getExpress_price());
            // Address keys are added only when an address detail exists; the region is whatever
            // the area object's toString produces.
            if (data.getAddress_tetail() != null) {
                bundle.putString("express_region", data.getAddress_tetail().getArea().toString());
                bundle.putString("express_detail", data.getAddress_tetail().getDetail());
                bundle.putString("express_phone", data.getAddress_tetail().getPhone());
                bundle.putString("express_name", data.getAddress_tetail().getName());
            }
            bundle.putString("goods_name", data.getGoods_list().get(0).getGoods_name());
            bundle.putString("goods_order_type", data.getOrder_type());
            // Freight and spec id are passed as empty strings, not taken from the order.
            bundle.putString("goods_freight", "");
            bundle.putString("goods_spec_id", "");
            bundle.putInt("order_id", data.getOrder_id());
            bundle.putString("goods_price", data.getTotal_price());

            //去证书订单页
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if(iShopProvider != null){
                iShopProvider.goCertOrderActivity(getThis(),bundle);
            }

        }else if(view.getId() == R.id.order_cancel){

            //取消
            getMvpPresenter().getMyOrderCancel(data.getOrder_id(),userId);

        }else if(view.getId() == R.id.delect){

            //删除
            getMvpPresenter().getMyOrderDelete(data.getOrder_id(),userId,0);
        }else if(view.getId() == R.id.relation_service1
                || view.getId() == R.id.relation_service){

            // Both contact-service buttons open the web view through the my-module provider, with
            // 1 as its argument.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(iMyProvider != null){
                iMyProvider.goWebViewActivity(getThis(), 1);
            }
        }else if (view.getId() == R.id.certificateXuexiBt){
            //去学习
            Intent intent = new Intent(getThis(), CoursePagesActivity.class);
            // Opens CoursePagesActivity with no extras.
            startActivity(intent);
        }
    }


    /**
     * 请求商城订单确认收货
     */
    private void requestAcceptState(){

        // Uses the order id from the stored detail and a user id read again from SPUtil, falling
        // back to -1.
        int orderId = data.getOrder_id();
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        getMvpPresenter().requestGoodsOrderAccept(orderId,userId);
    }
}
