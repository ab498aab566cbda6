/*
 * Drives the checkout screen for a single product line, from the extras it receives through to a
 * paid order. When the extras carry a spec and freight payload, the screen builds a new order: it
 * loads the default or chosen address or a pick-up point, then fetches freight and payment options
 * from the presenter. When both are empty, it only shows and pays an order that already exists.
 * Submitting creates the order through the presenter, and the create callbacks hand the order
 * number to requestPayMethod, which dispatches on payMethod to a bank SMS-code flow, WeChat flows
 * or FlashPayUtils. Every success path stores the order id and type in SPUtil, routes to the
 * pay-success screen and finishes. Most methods share the mutable fields payMethod, bankListBean,
 * isshow, isPickUp, format and orderTotalAmount, so the order in which clicks and callbacks arrive
 * decides what is charged.
 */
package com.project.module_shop.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.FlashPayUtils;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.AddressDialogAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.base.GsonModule;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.TheaterAgreementBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.OrderConfirmPresenter;
import com.project.module_shop.utils.GlobalUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.AddressCityBean;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.AddressRecyclBean;
import com.valmetec.common.bean.AddressScrollBeam;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DefAddressBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation names the presenter class the MVP base creates, and every getMvpPresenter() call
 * below goes to that instance; its results come back through the ShopContract.OrderConfirmView
 * callbacks this class implements.
 */
@CreatePresenterAnnotation(OrderConfirmPresenter.class)
public class OrderConfirmActivity extends BaseShopActivity<ShopContract.OrderConfirmView, OrderConfirmPresenter>
        implements ShopContract.OrderConfirmView, WxPayListener {

    @BindView(2131427896)
    TitleBar mTitleBar;
    /**
     * Bottom-bar total, rewritten as "合计：¥ " plus format whenever a total is recomputed (extras,
     * freight, delivery/pick-up switch).
     */
    @BindView(R2.id.tv_total_num)
    TextView tTotalNum;
    @BindView(R.id.ll_address_content)
    LinearLayout llAddressContent;
    @BindView(R.id.defaultAddress)
    View defaultAddress;
    /**
     * Pick-up point row, visible only after ziti_bt is tapped; tapping it opens the bottom sheet
     * built in onViewClicked.
     */
    @BindView(R.id.zitiAddress)
    LinearLayout zitiAddress;
    @BindView(R.id.iv_order_img)
    GlideImageView ivOrderImg;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * Filled by addRadioButtonViewWay; each child's id is its position in payList, which is how a
     * click maps back to a payMethod code.
     */
    @BindView(R2.id.payWay_choose)
    RadioGroup payWayChoose;
    /**
     * Filled by addRadioButtonViewBank; each child's id is its index in the bank list passed in,
     * used to pick bankListBean.
     */
    @BindView(R.id.rg_pay_bank_choose)
    RadioGroup payBankChoose;
    @BindView(R2.id.iv_order_man)
    TextView ivOrderMan;
    @BindView(R.id.tv_pay_address)
    TextView tvPayAddress;
    @BindView(R.id.tv_order_yun)
    TextView tvOrderYun;
    @BindView(R.id.type_name)
    TextView type_name;
    @BindView(R.id.num_xiaoji)
    TextView num_xiaoji;
    @BindView(R2.id.price_zong)
    TextView priceZong;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    /**
     * The offline-shop payment row (rlout); tapping it toggles isshow, and it is hidden for order
     * type 1.
     */
    @BindView(R2.id.rlout)
    RoundLinearLayout out;
    @BindView(R2.id.rl_address_content)
    RelativeLayout relativeLayout;
    @BindView(R2.id.line_rl)
    View lineRl;
    @BindView(R.id.line_ll_address_content)
    View linell;
    /**
     * Delivery/pick-up switch area, shown only for order type 1 when a new order is being built
     * and hidden for an existing order.
     */
    @BindView(2131428416)
    RelativeLayout zitiRelative;
    @BindView(R.id.distribution)
    TextView distribution;
    @BindView(R.id.ziti_bt)
    TextView zitiBt;
    @BindView(R2.id.peisongtx)
    TextView peisongtx;
    @BindView(R.id.zitiaddress_name)
    TextView zitiIvOrderMan;
    @BindView(R2.id.ziti_tv_pay_address)
    TextView zitiTvPayAddress;
    @BindView(2131428424)
    RelativeLayout zitiRlAddressContent;
    @BindView(R2.id.ziti_ll_address_content)
    LinearLayout zitiLlAddressContent;
    /**
     * Kept so onGiftBagSign can refuse to open a second agreement dialog while one is still
     * showing.
     */
    private AlertDialog alertDialog;
    /**
     * Registration is needed so the address picked on the address list reaches receiveStickyEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // An "address_detail" event carries the row chosen on the address list opened from the
        // defaultAddress click; its id becomes address_id, which commitPay also accepts.
        if (event.getCode().equals("address_detail")) {//地址选择过来
            addressBean = (AddressListBean.DataBean.RowsBean) event.getData();
            address_id=((AddressListBean.DataBean.RowsBean) event.getData()).getAddress_id();
            if (addressBean != null) {
                relativeLayout.setVisibility(View.GONE);
                lineRl.setVisibility(View.GONE);
                llAddressContent.setVisibility(View.VISIBLE);
                linell.setVisibility(View.VISIBLE);
                ivOrderMan.setText(addressBean.getName() + "：" + addressBean.getPhone());
                tvPayAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getDetail());
                // The freight payload is wrapped in brackets to send it as a one-element JSON
                // array together with the new city id; the answer arrives in getFreightData, which
                // adds freight to the total.
                getMvpPresenter().requestFreightData("[" + freightJson + "]", addressBean.getCity_id() + "");
            }
        }
        super.receiveStickyEvent(event);
    }

    private String productType;//商品类型 2-商城类商品3-礼包商品
    private String goodsOrderNo;//商品订单编号
    private String goodsOrderType;//商品订单类型 1-商城类商品 2-礼包商品
    private String goodsPrice;//商品单价
    /**
     * Payment code: 1 bank card, 2 and 3 WeChat routes, 9 and 10 FlashPayUtils routes, 5 forced
     * for the offline shop. The first usable pay-way radio overwrites the default, as do radio
     * clicks and card clicks.
     */
    private String payMethod = "1"; //1,'银行卡', 2,'微信', 9,'闪电云' ；10,'银联'
    private AddressListBean.DataBean.RowsBean addressBean;//地址
    /**
     * onResume refetches pay types only while this is true. It is set false before opening the
     * address list so coming back doesn't rebuild the radios and lose the choice, and true before
     * the bind-card flow so a new card shows up.
     */
    private boolean refreshBank = true;// 再次进入刷新银行列表
    private int goodsNumber;//商品数量
    /**
     * Raw goods_spec_id extra; empty together with freightJson means an existing order. Mall goods
     * parse it as a JSON object holding goods_id, while gift-bag orders pass it to
     * Integer.parseInt in commitPay.
     */
    private String goodsJson;//商品规格集合
    private String freightJson;//运费
    private int goodsID;
    /**
     * Sent to requestPayTypeData: 6 for order type 1, 10 for order type 2, and 0 when the type is
     * neither.
     */
    private int payway_type;//支付类型
    private int goodsGiftbagId;//礼包id
    private String goodsName;// 商品名称
    private PayOrderWayBean.DataBean.BankListBean bankListBean;// 选择的银行卡
    private int radioButtonIdBank = 1;
    /**
     * Held so onResume can show the SMS-code dialog again; it is set to null on confirm and
     * cancel, so it stops reappearing.
     */
    private BaseDialog inputDialog;
    /**
     * True while the offline-shop option is selected; any pay-way or card click sets it back to
     * false, so only one choice is active.
     */
    private boolean isshow = false;
    /**
     * The first shop submit only shows an explanation dialog whose confirm clears this flag; the
     * next submit actually places the gift-bag order.
     */
    private boolean outLineIsShow = true;//第一次使用线下小铺
    /**
     * Two-decimal total string; requestPayMethod parses it back with Double.parseDouble as the
     * amount sent for payment.
     */
    private String format = "";
    /**
     * Compared against the 1000 and 4000 limits in requestPayMethod to choose between in-app
     * payment and the dialog_pay dialog.
     */
    private double orderTotalAmount; //订单金额
    private String signContractUrl;
    private String isTrueNameAuth;
    private ImageView viewById;
    /**
     * Last freight from getFreightData, added back into the total when the user switches from
     * pick-up to delivery.
     */
    private double freight_fee = 0;

    //自提
    private String space_value;
    /**
     * Comes from the isPickUpOrderId extra for existing orders or from the create-order callbacks.
     * It is stored for the success screen, and a non-zero value together with pick-up triggers
     * checkNum before paying.
     */
    private int orderId;
    private boolean showZitiBt;
    /**
     * Set from the chosen delivery address or the chosen pick-up point; pick-up orders send it in
     * requestProduceOrder.
     */
    private int address_id;
    /**
     * 1 means pick-up; every change is mirrored into the static GlobalUtils.isPickUp.
     */
    private int isPickUp;//是否自提：1、自提

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back arrow only finishes, so leaving here abandons checkout without touching the
        // order.
        mTitleBar.setTitle("结算");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Check icon of the offline-shop row; click handlers swap it between the pay_select and
        // pay_select_no drawables.
        viewById = findViewById(R.id.select);
    }


    @Override
    protected void initData() {
        // Without extras nothing is loaded and every field keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // initorderInfor runs first in both modes, so quantity, image and order type are
            // always set from the extras before either branch.
            initorderInfor(bundle);
            // Both payloads empty means an order already exists, so address, prices and order
            // number are shown as passed in and no address or freight request is made.
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {
                //接收前一个页面传递过来的已有订单信息
                String expressPrice = bundle.getString("express_price", "");//快递费用
                String express_region = bundle.getString("express_region", "");//快递配送地址
                String express_detail = bundle.getString("express_detail", "");//快递配送详细地址
                String express_phone = bundle.getString("express_phone", "");//快递配送电话
                String expressName = bundle.getString("express_name", "");//快递姓名
                String goods_price = bundle.getString("goods_price_dan", "");//商品单价
                String goods_spade_name = bundle.getString("goods_spade_name", "");//商品单位
                goodsOrderNo = bundle.getString("goods_order_no", "");//订单编号
                // Defaults to 0, in which case the pick-up stock check in onViewClicked is
                // skipped.
                orderId = bundle.getInt("isPickUpOrderId", 0);//订单id

                initData(expressName, express_phone, express_region, express_detail, expressPrice, goods_price, goods_spade_name);
            } else {
                // New order: order type 1 gets the delivery/pick-up switch, and the default
                // address request leads to getDefAddress and then to freight.
                if (goodsOrderType.equals("1")) {
                    zitiRelative.setVisibility(View.VISIBLE);
                }
                getMvpPresenter().reqDefAddress();
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initorderInfor(Bundle bundle) {
        //接收前一个界面传递过来的订单信息
        space_value = bundle.getString("space_value", "");//规格名称
        goodsJson = bundle.getString("goods_spec_id", "");//商品规格id
        try {
            // goods_id feeds the pick-up point queries; if the payload isn't a JSON object the
            // exception is only printed and goodsID stays 0.
            JSONObject jsonObject = new JSONObject(goodsJson);
            goodsID = jsonObject.getInt("goods_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        freightJson = bundle.getString("goods_freight", "");//运费
        goodsNumber = bundle.getInt("goods_num", 0);//商品数量
        String goodsImgUrl = bundle.getString("goods_img", "");//商品图片
        goodsName = bundle.getString("goods_name", "");
        goodsPrice = bundle.getString("goods_price", "");//商品单价
        goodsOrderType = bundle.getString("goods_order_type", "");//订单商品类型
        goodsGiftbagId = bundle.getInt("goods_giftbag_id", -1);//礼包id
        int isShowZiti = bundle.getInt("isShowZiti", 0);//是否显示自提
        isPickUp = bundle.getInt("isPickUp", 0);//是否自提
        // The static copy is updated here and on every later switch, which keeps GlobalUtils in
        // step with this screen.
        GlobalUtils.isPickUp = isPickUp;
        if (isShowZiti == 1) {
            zitiBt.setVisibility(View.VISIBLE);
        }
        //如果是自提状态，就直接修改文本
        if (isPickUp == 1) {
            peisongtx.setText("线下自提");
        }

        if (goodsOrderType.equals("1")) {
            zitiRelative.setVisibility(View.VISIBLE);
        }
        ivOrderImg.load(goodsImgUrl, R.color.color_bg_default, 6);
        tvOrderName.setText(goodsName);
        tvOrderPrice.setText("¥ " + goodsPrice);
        DecimalFormat decimal = new DecimalFormat("0.00");
        // Subtotal before freight: goods_price "12.50" and goods_num 3 give 37.5, formatted as
        // "37.50", which both total labels show.
        format = decimal.format(Double.valueOf(goodsPrice) * goodsNumber);
        type_name.setText(space_value);
        tvOrderTotal.setText("x " + goodsNumber);
        num_xiaoji.setText("共" + goodsNumber + "件  小计：");
        tTotalNum.setText("合计：¥ " + format);
        priceZong.setText("¥" + format);
        // Maps the order type to the product type and pay-way type used by later requests: "1"
        // gives "2" and 6 with the shop row hidden, and "2" gives "3" and 10.
        if (goodsOrderType.equals("1")) {
            productType = "2";
            payway_type = 6;
            out.setVisibility(View.GONE);
        } else if (goodsOrderType.equals("2")) {
            productType = "3";
            payway_type = 10;
        }
    }

    private void initData(String expressName, String express_phone, String express_region, String express_detail, String expressPrice, String goods_price, String goods_spade_name) {
        // Shows the passed-in express address instead of the "no address" placeholder row, the
        // same way the address callbacks do.
        relativeLayout.setVisibility(View.GONE);
        lineRl.setVisibility(View.GONE);
        llAddressContent.setVisibility(View.VISIBLE);
        linell.setVisibility(View.VISIBLE);
        ivOrderMan.setText(expressName + "：" + express_phone);
        tvPayAddress.setText(express_region + express_detail);
        tvOrderYun.setText("快递：¥ " + expressPrice);

        // Total is unit price plus express fee: "99.00" and "10" give 109.0, shown as "109.00".
        // With an empty price, format keeps the subtotal from initorderInfor and orderTotalAmount
        // keeps its previous value.
        if (!TextUtils.isEmpty(goods_price)) {
            DecimalFormat decimal = new DecimalFormat("0.00");
            orderTotalAmount = Double.valueOf(goods_price) + Double.valueOf(expressPrice);
            format = decimal.format(orderTotalAmount);
        }
        type_name.setText(goods_spade_name);
        tvOrderTotal.setText("x " + goodsNumber);
        num_xiaoji.setText("共" + goodsNumber + "件  小计：");
        tTotalNum.setText("合计：¥ " + format);
        priceZong.setText("¥" + format);
        // An existing order has its delivery fixed, so the delivery/pick-up switch is hidden.
        zitiRelative.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the pay radios resets payMethod and the selected card, which is why
        // refreshBank gates this call.
        if (refreshBank) {
            getMvpPresenter().requestPayTypeData(payway_type);
        }
        // A pending SMS-code dialog is shown again when the screen returns to the foreground.
        if (inputDialog != null) {
            inputDialog.show();
        }
    }

    @OnClick({R.id.defaultAddress, R.id.order_sure_pay, R.id.rl_bind_card, R.id.rlout, R.id.zitiAddress, R.id.distribution, R.id.ziti_bt})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlout) {
            // Selecting the shop clears both radio groups so no other payment stays visibly
            // chosen; deselecting only swaps the icon and leaves both groups empty.
            if (isshow) {
                isshow = !isshow;
                viewById.setImageDrawable(getResources().getDrawable(R.drawable.pay_select_no));
            } else {
                isshow = !isshow;
                viewById.setImageDrawable(getResources().getDrawable(R.drawable.pay_select));
                payBankChoose.clearCheck();
                payWayChoose.clearCheck();
            }
        } else if (view.getId() == R.id.defaultAddress) {//地址列表跳转
            refreshBank = false;
            // The address list can only be opened while building a new order; the chosen row comes
            // back through receiveStickyEvent.
            if (!goodsJson.isEmpty() && !freightJson.isEmpty()) {
                IMyProvider myProvider = (IMyProvider) ARouter.getInstance()
                        .build("/module_my/view/activity").navigation();
                if (myProvider != null) {
                    myProvider.goMyAddressListActivity(this, true);
                }
            }
        } else if (view.getId() == R.id.order_sure_pay) {//点击支付
            //线下自提点击提交订单，调用接口
            if (isPickUp == 1 && orderId != 0) {
                checkNum(orderId, () -> commitPay());
                return;
            }
            // Gift-bag orders first fetch the area agreement; onGiftBagSign then either submits or
            // asks the user to sign.
            if (goodsOrderType.equals("2")) {
                //判断是否签署协议
                GlobalUtils.getAreaAgreement(goodsGiftbagId, new GlobalUtils.CallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            BaseResponse<TheaterAgreementBean.DataBean> baseResponse = (BaseResponse) object;
                            TheaterAgreementBean.DataBean data = baseResponse.getData();
                            onGiftBagSign(data);
                        }
                    }
                });
            } else {
                commitPay();
            }

        } else if (view.getId() == R.id.rl_bind_card) {//进入绑卡及验证流程
            refreshBank = true;
            // "0" leads to real-name verification and "1" to binding a card; any other value,
            // including null before pay types load, does nothing.
            if ("0".equals(isTrueNameAuth)) {//未实名认证
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity").navigation();
                if (shopProvider != null) {
                    shopProvider.goPayRealNameActivity(this);
                }
            } else if ("1".equals(isTrueNameAuth)) {//未绑卡
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity").navigation();
                if (shopProvider != null) {
                    shopProvider.goPayBindBankActivity(this);
                }
            }
        } else if (view.getId() == R.id.distribution) {//点击配送
            // Switching to delivery adds back the stored freight: price 20 times 2 plus freight 8
            // gives 48.0, shown as "48.00", while the freight label shows the raw double, for
            // example "¥ 8.0".
            defaultAddress.setVisibility(View.VISIBLE);
            zitiAddress.setVisibility(View.GONE);
            isPickUp = 0;
            GlobalUtils.isPickUp = isPickUp;
            distribution.setBackground(getResources().getDrawable(R.drawable.shape_selete_wuilubg));
            distribution.setTextColor(0xffffffff);
            zitiBt.setTextColor(0xffcc331f);
            zitiBt.setBackgroundResource(0);
            peisongtx.setText("普通配送");
            tvOrderYun.setText("¥ " + freight_fee);
            DecimalFormat decimal = new DecimalFormat("0.00");
            orderTotalAmount = Double.valueOf(goodsPrice) * goodsNumber + freight_fee;
            format = decimal.format(orderTotalAmount);
            tvOrderTotal.setText("x " + goodsNumber);
            num_xiaoji.setText("共" + goodsNumber + "件  小计：");
            tTotalNum.setText("合计：¥ " + format);
        } else if (view.getId() == R.id.ziti_bt) {//点击自提
            // Switching to pick-up drops freight from the total, so the same goods give "40.00".
            isPickUp = 1;
            GlobalUtils.isPickUp = isPickUp;
            defaultAddress.setVisibility(View.GONE);
            zitiAddress.setVisibility(View.VISIBLE);
            peisongtx.setText("线下自提");
            zitiBt.setBackground(getResources().getDrawable(R.drawable.shape_selete_wuilubg));
            zitiBt.setTextColor(0xffffffff);
            distribution.setTextColor(0xffcc331f);
            distribution.setBackgroundResource(0);
            tvOrderYun.setText("¥ 0");
            DecimalFormat decimal = new DecimalFormat("0.00");
            orderTotalAmount = Double.valueOf(goodsPrice) * goodsNumber;
            format = decimal.format(orderTotalAmount);
            tvOrderTotal.setText("x " + goodsNumber);
            num_xiaoji.setText("共" + goodsNumber + "件  小计：");
            tTotalNum.setText("合计：¥ " + format);
        } else if (view.getId() == R.id.zitiAddress) {
            // Bottom sheet for pick-up points, with a province list on the left and points on the
            // right. Its two adapters wrap the long-lived list fields, and error_linear and
            // addressRecycle are stored so getAddressList can reach this sheet's views later.
            Dialog dialog = DialogUtil.getInstance().showBottomAddressRecycle(OrderConfirmActivity.this, R.layout.dialog_ziti_address_bottom);
            Window window = dialog.getWindow();
            addressRecycle = window.findViewById(R.id.addressRecycle);
            RecyclerView recycleLeft = window.findViewById(R.id.recycleLeft);
            LinearLayout addressSelect = window.findViewById(R.id.addressSelect);
            TextView select_tx = window.findViewById(R.id.select_tx);
            LinearLayout cityLinear = window.findViewById(R.id.cityLinear);
            error_linear = window.findViewById(R.id.error_linear);
            addressRecycle.setLayoutManager(new LinearLayoutManager(this));
            recycleLeft.setLayoutManager(new LinearLayoutManager(this));
            adapterContent = new AddressDialogAdapter(zitiAddressList);
            addressRecycle.setAdapter(adapterContent);
            adapterLeft = new AddressDialogAdapter(zitiAddressLeftList);
            recycleLeft.setAdapter(adapterLeft);

            adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The result of getItemType is discarded; only the tapped position is used.
                    List<AddressRecyclBean> data = adapter.getData();
                    data.get(position).getItemType();
                    cityLinear.setVisibility(View.GONE);
                    AddressRecyclBean addressRecyclBean = data.get(position);
                    int provinceId = addressRecyclBean.getCitybean().getProvinceId();
                    // The province list is rebuilt so only the tapped entry is checked, then
                    // written back into the same list object the adapter holds.
                    List<AddressRecyclBean> zitiAddressLeftList1 = new ArrayList<>();
                    for (int i = 0; i < zitiAddressLeftList.size(); i++) {
                        if (position == i) {
                            addressRecyclBean.getCitybean().setCheck(true);
                            zitiAddressLeftList1.add(addressRecyclBean);
                        } else {
                            AddressRecyclBean addressRecyclBean1 = zitiAddressLeftList.get(i);
                            addressRecyclBean1.getCitybean().setCheck(false);
                            zitiAddressLeftList1.add(addressRecyclBean1);
                        }
                    }
                    AddressCityBean.DataBean citybean = addressRecyclBean.getCitybean();
                    select_tx.setText(citybean.getName());
                    zitiAddressLeftList.clear();
                    zitiAddressLeftList.addAll(zitiAddressLeftList1);
                    adapterLeft.notifyDataSetChanged();
                    // Points are refetched for this goods id and province, and getAddressList
                    // replaces the right-hand list.
                    getMvpPresenter().getAddressList(String.valueOf(goodsID), String.valueOf(provinceId));
                }
            });

            adapterContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a point closes the sheet, shows its contact and address in the
                    // pick-up block, and makes its id the address_id that commitPay uses for
                    // pick-up.
                    dialog.dismiss();
                    AddressRecyclBean addressRecyclBean = zitiAddressList.get(position);
                    zitiRlAddressContent.setVisibility(View.GONE);
                    zitiLlAddressContent.setVisibility(View.VISIBLE);
                    AddressScrollBeam.DataBean dataBeans = addressRecyclBean.getDataBeans();
                    zitiIvOrderMan.setText(dataBeans.getName() + "   "+ addressRecyclBean.getDataBeans().getPhone());
                    zitiTvPayAddress.setText(dataBeans.getProvinceName() + dataBeans.getCityName() + dataBeans.getAddress());
                    address_id=addressRecyclBean.getDataBeans().getAddressId();
                    dataBeans.setCheckbox(true);
                    // Same rebuild as for provinces: only the chosen point keeps its checkbox set.
                    List<AddressRecyclBean> zitiAddressList1 = new ArrayList<>();
                    for (int i = 0; i < zitiAddressList.size(); i++) {
                        if (position == i) {
                            addressRecyclBean.setDataBeans(dataBeans);
                            zitiAddressList1.add(addressRecyclBean);
                        } else {
                            AddressRecyclBean addressRecyclBean1 = zitiAddressList.get(i);
                            AddressScrollBeam.DataBean dataBeans1 = addressRecyclBean1.getDataBeans();
                            dataBeans1.setCheckbox(false);
                            addressRecyclBean1.setDataBeans(dataBeans1);
                            zitiAddressList1.add(addressRecyclBean1);
                        }
                    }
                    zitiAddressList.clear();
                    zitiAddressList.addAll(zitiAddressList1);
                    adapterContent.notifyDataSetChanged();
                }
            });

            addressSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The province panel toggles open and closed, and provinces are fetched only
                    // the first time, while the list is still empty.
                    if (cityLinear.getVisibility() == View.VISIBLE) {
                        cityLinear.setVisibility(View.GONE);
                    } else {
                        cityLinear.setVisibility(View.VISIBLE);
                        if (zitiAddressLeftList.size() == 0) {
                            getMvpPresenter().getAddressCityBean();//左边城市列表
                        }
                    }
                }
            });

            // The first load asks for every point of this goods with an empty province filter.
            getMvpPresenter().getAddressList(String.valueOf(goodsID), "");
        }
    }

    /**
     * These point at views of the most recently opened pick-up sheet; getAddressList uses
     * error_linear and addressRecycle, so a points response is only handled after a sheet has been
     * opened.
     */
    private LinearLayout error_linear;
    private RecyclerView addressRecycle;
    private AddressDialogAdapter adapterLeft;
    private AddressDialogAdapter adapterContent;

    private void commitPay() {
        //提交订单
        if (goodsJson.isEmpty() && freightJson.isEmpty()) {//从前一个页面传递过来的数据
            requestPayMethod(goodsOrderNo);
        } else {//从自己页面创建的数据
            // A new order needs either a delivery address bean or a pick-up address id before
            // anything is sent.
            if (addressBean == null && address_id==0) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            //选择线下小铺
            if (isshow && goodsOrderType.equals("2")) {
                if (outLineIsShow) {
                    DialogUtil.getInstance().outLinPaiDialog(this, R.layout.dailog_out_line_pay, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View sure) {
                            outLineIsShow = false;
                        }
                    });
                } else {
                    productType = "3";
                    int goodsSpecId = Integer.parseInt(goodsJson);
                    getMvpPresenter().requestGiftBagOrder(goodsGiftbagId, addressBean.getAddress_id(), goodsSpecId);
                }
                return;
            }
            // Bank payment needs a selected card, while the WeChat codes 2 and 3 refuse to run
            // with a card still selected.
            if (payMethod.equals("1")) {//银行卡
                if (bankListBean == null) {
                    ToastUtils.showShort("请选择或者添加银行卡");
                    return;
                }
            } else if (payMethod.equals("2") || payMethod.equals("3")) {
                if (bankListBean != null) {
                    ToastUtils.showShort("请选择银行卡支付方式");
                    return;
                }
            }
            if (goodsOrderType.equals("1")) {// 商城类商品
                productType = "2";
                // User id defaults to -1 when none is stored.
                int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
                //2自提 1快递
                if (isPickUp == 1) {
                    getMvpPresenter().requestProduceOrder("[" + goodsJson + "]", address_id, userId, 2);
                } else {
                    if (addressBean == null) {
                        ToastUtils.showShort("请选择地址");
                        return;
                    }
                    getMvpPresenter().requestProduceOrder("[" + goodsJson + "]", addressBean.getAddress_id(), userId, 1);
                }
            } else if (goodsOrderType.equals("2")) {// 礼包商品
                productType = "3";
                int goodsSpecId = Integer.parseInt(goodsJson);
                // The spec payload is a plain integer for gift bags; the created order arrives in
                // getGoodsGiftBagOrderData.
                getMvpPresenter().requestGiftBagOrder(goodsGiftbagId, addressBean.getAddress_id(), goodsSpecId);//地址
            }
        }
    }

    //签约区域协议
    private void onGiftBagSign(TheaterAgreementBean.DataBean data) {

        // is_sign 1 goes straight to commitPay; otherwise at most one agreement dialog is shown.
        if (data.getIs_sign() == 1) {//已签署
            commitPay();
        } else {
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            //未签署，弹窗提示
            alertDialog = DialogUtil.getInstance().showSignDialog(this, data.getContent());
            TextView title = alertDialog.findViewById(R.id.title);
            title.setText(data.getTitle());
            View cancel = alertDialog.findViewById(R.id.cancel);
            View confirm = alertDialog.findViewById(R.id.confirm);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().cancelSureDialog();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm only proceeds while the confirm view is activated; otherwise it asks
                    // the user to finish reading. After the server records the signature,
                    // commitPay runs directly without fetching the agreement again.
                    if (v.isActivated()) {
                        GlobalUtils.signAreaAgreement(data.getPay_area_id(), data.getGroup_id(), 0, new GlobalUtils.CallBack() {
                            @Override
                            public void onSuccess(Object object) {
                                DialogUtil.getInstance().cancelSureDialog();
                                commitPay();
                            }
                        });
                    } else {
                        ToastUtils.showShort("请阅读完协议后再点击签约");
                    }
                }
            });
        }
    }

    /**
     * @param result 运费信息
     */
    @Override
    public void getFreightData(FreightBean.DataBean result) {
        // Freight is ignored in pick-up mode so a late response can't add freight to a pick-up
        // total; otherwise 30 times 1 plus freight 6 gives "36.00".
        if (result == null || isPickUp == 1) {
            return;
        }
        freight_fee = result.getFreight_fee();
        tvOrderYun.setText("¥ " + result.getFreight_fee());
        DecimalFormat decimal = new DecimalFormat("0.00");
        orderTotalAmount = Double.valueOf(goodsPrice) * goodsNumber + result.getFreight_fee();
        format = decimal.format(orderTotalAmount);
        tvOrderTotal.setText("x " + goodsNumber);
        num_xiaoji.setText("共" + goodsNumber + "件  小计：");
        tTotalNum.setText("合计：¥ " + format);

    }

    /**
     * @param result 商城类订单
     */
    @Override
    public void getGoodsOrderData(GoodsOrderBean.DataBean result) {
        // Keeps the new order's number and id, so later payment confirmation and the success
        // screen refer to this order.
        if (result == null) {
            return;
        }
        goodsOrderNo = result.getOrder_no();
        orderId = result.getOrder_id();
        requestPayMethod(goodsOrderNo);
    }

    /**
     * @param result 礼包订单
     */
    @Override
    public void getGoodsGiftBagOrderData(GoodsGiftBagOrderBean.DataBean result) {
        // Gift-bag orders carry their number and id inside getOrder(); both then go to payment the
        // same way as mall orders.
        if (result == null) {
            return;
        }
        goodsOrderNo = result.getOrder().getOrder_sn();
        orderId = result.getOrder().getGoods_order_id();
        requestPayMethod(goodsOrderNo);
    }

    /**
     * 支付方式
     * 1,'银行卡',
     * 2,'微信',
     * 9,'闪电云' ;
     * 10,'银联'
     */
    private List<String> payList;

    private void requestPayMethod(String orderNo) {
        // The shop case is checked before the empty-number tests, so an empty order number still
        // pays in shop mode, while every other branch needs a non-empty number.
        Log.i("requestPayMethod", "requestPayMethod: " + orderNo);
        Log.i("payMethod", "requestPayMethod: " + payMethod);
        if (orderNo == null) {
            ToastUtils.showShort("订单编号不能为空");
            return;
        }
        // Shop payment sends code "5" with no card id, and getPayOrderSuccess treats any non-null
        // result as paid.
        if (isshow && goodsOrderType.equals("2")) {//点击的是小铺支付
            payMethod = "5";
            getMvpPresenter().requestPayOrder(orderNo, Double.parseDouble(format), payMethod, productType, "");
        } else if (payMethod.equals("1") && !orderNo.isEmpty()) {
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            String beanId = bankListBean.getId() + "";
            // Bank flow: "send code" requests the pay order with the card id and starts the
            // 60-second countdown, and confirm sends the code to requestPayConfirm, whose result
            // arrives in getPayBankConfirm. Because auto-dismiss is off, an empty code leaves the
            // dialog open.
            inputDialog = new InputDialog.Builder(this)
                    .setTitle("支付验证码")
                    .setHint("请填写支付验证码")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    // 设置点击按钮后不关闭对话框
                    .setAutoDismiss(false)
                    .setSendCode(true)
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            if (content.isEmpty()) {
                                ToastUtils.showShort("请输入手机验证码");
                            } else {
                                getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                                dialog.dismiss();
                                inputDialog = null;
                            }
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            inputDialog = null;
                        }

                        @Override
                        public void onSendCode(BaseDialog dialog, View view) {
                            getMvpPresenter().requestPayOrder(orderNo, Double.parseDouble(format), payMethod, productType, beanId);
                            showTimer(view);
                        }
                    })
                    .show();
        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // The stored device id is passed as the token query parameter, next to user id,
            // product type, order number and amount.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String path = "/pages/appPay/main?user_id=" + userId + "&product_type="
                    + productType + "&order_sn=" + goodsOrderNo + "&amount=" + Double.parseDouble(format) + "&token=" + token;
            // Totals up to 1000 open the mini-program, with this activity as listener so the
            // outcome reaches onSucceed/onFailed below; larger totals show dialog_pay, whose
            // confirm does nothing.
            if (orderTotalAmount <= 1000) {//调用小程序支付
                WxHelper.getInstance().gotoMiniAppPay(
                        "YOUR_MINI_PROGRAM_ID",
                        path,
                        "YOUR_WECHAT_APP_ID",
                        0,
                        this
                );
            } else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, sure -> {

                });
            }
        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // Totals up to 4000 request in-app pay parameters, which arrive in getWXPayInFor;
            // larger ones get the same dialog.
            if (orderTotalAmount <= 4000) {
                getMvpPresenter().WXPayInFor(Double.parseDouble(format), "Android", productType, "APP",
                        "wxpay", orderNo, goodsName);
            } else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, sure -> {

                });
            }
        } else if ((payMethod.equals("9") || payMethod.equals("10")) && !orderNo.isEmpty()) {
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String payType;
            // Code 9 maps to "ylapp_wx" and 10 to "ylapp_ysf"; the presenter answers in
            // getToOrder.
            if (payMethod.equals("9")) {
                payType = "ylapp_wx";
            } else {
                payType = "ylapp_ysf";
            }
            getMvpPresenter().getToOrder(Double.parseDouble(format), "Android", productType, "APP", payType, orderNo, goodsName, userId);
        }
    }

    /**
     * @param result 支付方式选择
     */
    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean result) {
        // Rebuilds both payment groups from the server answer. payList is filled in server order
        // so that, once addRadioButtonViewWay removes skipped entries, each remaining index equals
        // its radio id.
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();
        if (payWay != null && payWay.size() > 0) {
            for (PayOrderWayBean.DataBean.PayWayBean payWayBean : payWay) {
                payList.add(payWayBean.getType() + "");
            }
            // 没有银行卡时才显示银行卡支付方式
            boolean payTypeBankIsShow;
            if (bankList != null && bankList.size() > 0) {
                payTypeBankIsShow = false;
            } else {
                payTypeBankIsShow = true;
            }
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }
        if (bankList != null && bankList.size() > 0) {
            // "BANK" is stored as 5 when cards exist and 1 otherwise.
            SPUtils.getInstance().put("BANK", 5);
            boolean isXuan;
            // The first card is preselected only when the sole pay way is type 1.
            if (payWay != null && payWay.size() == 1 && payWay.get(0).getType() == 1) {
                isXuan = true;
            } else {
                isXuan = false;
            }
            addRadioButtonViewBank(bankList, isXuan);
        } else {
            SPUtils.getInstance().put("BANK", 1);
        }
    }

    /**
     * @param result 支付订单
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean result) {
        if (result == null) {
            return;
        }

        //小铺直接支付成功
        if (isshow && goodsOrderType.equals("2")) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
                    /*
                    前往支付成功界面
                     */
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goOrderPaySuccessActivity(this);
            }
            finish();
            return;
        }
        if (payMethod.equals("1")) {//银行卡

        } else if (payMethod.equals("2")) {//微信支付
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String path = "/pages/appPay/main?user_id=" + userId + "&product_type="
                    + productType + "&order_sn=" + goodsOrderNo + "&amount=" + orderTotalAmount;
        }
    }

    /**
     * @param result 银行支付成功
     */
    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean result) {
        if (result == null) {
            return;
        }

        // Only status 5 counts as paid; any other status leaves the screen as it is.
        if (result.getStatus() == 5) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
                    /*
                    前往支付成功界面
                     */
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goOrderPaySuccessActivity(this);
            }
            finish();

        }

    }

    /**
     * 微信支付结果
     */
    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean result) {
        if (result == null) {
            return;
        }
        // States 1, 3 and 4 are deliberately ignored, and only 5 leads to the success screen.
        if (result.getPay_state() == 1 || result.getPay_state() == 3 || result.getPay_state() == 4) {

        } else if (result.getPay_state() == 5) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
                    /*
                    前往支付成功界面
                     */
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    /**
     * @param result 删除银行卡
     */
    @Override
    public void getBankDelete(List<BaseBean.DataBean> result) {
        // The radio was already removed and the selection cleared in the delete dialog, so this
        // only confirms.
        ToastUtils.showShort("删除银行卡成功");
    }

    /**
     * @param result 微信支付
     */
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean result) {
        // Copies the server's signed parameters into WechatPayBean; success goes through
        // goSuccessfull, error 1 and cancel 2 show toasts, and other codes are silent.
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(result.getAppId());
        wechatPayBean.setPartnerid(result.getPartnerid());
        wechatPayBean.setPackages(result.getPackagex());
        wechatPayBean.setPrepayid(result.getPrepay_id());
        wechatPayBean.setNoncestr(result.getNonceStr());
        wechatPayBean.setTimestamp(result.getTimeStamp());
        wechatPayBean.setSign(result.getPaySign());

        //微信支付
        WxHelper.getInstance().pay(wechatPayBean, "", new WxPayListener() {
            @Override
            public void onSucceed(String extData) {
                goSuccessfull();
            }

            @Override
            public void onFailed(int errorCode, String extData) {
                if (errorCode == 1) {
                    ToastUtils.showShort("支付错误");
                } else if (errorCode == 2) {
                    ToastUtils.showShort("支付取消");
                }
            }
        });
    }

    /**
     * @param result 默认地址
     */
    @Override
    public void getDefAddress(DefAddressBean.DataBean result) {
        if (result == null) {
            return;
        }
        // Only id, city and name are copied, which is enough for commitPay to send the address id;
        // phone and full address are shown directly from the response.
        addressBean = new AddressListBean.DataBean.RowsBean();
        addressBean.setAddress_id(result.getAddress_id());
        addressBean.setCity(result.getCity());
        addressBean.setName(result.getName());
        relativeLayout.setVisibility(View.GONE);
        lineRl.setVisibility(View.GONE);
        llAddressContent.setVisibility(View.VISIBLE);
        linell.setVisibility(View.VISIBLE);
        ivOrderMan.setText(result.getName() + "：" + result.getPhone());
        tvPayAddress.setText(result.getProvince() + result.getCity() + result.getRegion() + result.getDetail());
        getMvpPresenter().requestFreightData("[" + freightJson + "]", result.getCity_id() + "");
    }

    /**
     * Remaining countdown seconds, shared with the timer's UI-thread runnable.
     */
    private int min;

    private void showTimer(View view) {
        // Ticks start at once and repeat every 1000 ms, posted to the UI thread; the first shows
        // 59, and after 60 ticks min reaches 0, so the button is re-enabled and the timer
        // cancelled.
        min = 60;
        final Button button = (Button) view;
        button.setEnabled(false);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        min--;
                        if (min == 0) {
                            button.setEnabled(true);
                            button.setText("获取验证码");
                            timer.cancel();
                        } else {
                            button.setText("" + min);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        // dex counts only buttons actually added, so ids stay contiguous and match the trimmed
        // payList indices.
        payWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean payWayBean : payWay) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // The first kept entry becomes the default payMethod and is checked; codes 2, 3 and 9
            // also clear any selected card.
            if (dex == 0) {
                payMethod = payWayBean.getType() + "";
                if (payWayBean.getType() == 9) {
                    payMethod = "9";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 2) {
                    payMethod = "2";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);

                }
                if (payWayBean.getType() == 3) {
                    payMethod = "3";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);

                }
                if (payWayBean.getType() == 10) {
                    payMethod = "10";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);

                }
                if (payWayBean.getType() == 1) {
                    // With saved cards the generic bank option is dropped from payList and gets no
                    // button.
                    if (!payTypeBankIsShow) {
                        payList.remove(0);
                        continue;
                    }
                    payMethod = "1";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }
            if (dex > 0) {
                if (payWayBean.getType() == 9) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 2) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 3) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 10) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                if (payWayBean.getType() == 1) {
                    if (!payTypeBankIsShow) {
                        payList.remove(dex);
                        continue;
                    }
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }

            // Only codes 1, 2, 3, 9 and 10 get a button; any other type is removed from payList so
            // indices stay aligned.
            if (payWayBean.getType() == 1 || payWayBean.getType() == 2 || payWayBean.getType() == 3 || payWayBean.getType() == 9 || payWayBean.getType() == 10) {

            } else {
                payList.remove(dex);
                continue;

            }
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            // The right-hand selector icon is 10dp and the left type icon 16dp, and each row is
            // dp_40 tall, rounded with +0.5f.
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(payWayBean.getName());
            radioButton.setId(dex);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(radioButton, layoutParams);
            dex++;

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click maps the radio id back through payList, clears the card group, drops
                    // a card for the WeChat codes and deselects the shop row.
                    payWayChoose.check(view.getId());
                    int id = view.getId();
                    payMethod = payList.get(id);
                    payBankChoose.clearCheck();
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                    viewById.setImageDrawable(getResources().getDrawable(R.drawable.pay_select_no));
                    isshow = false;
                }
            });
        }
        // Id 0 is the first added button, so the default payMethod set above is also the visibly
        // checked one.
        payWayChoose.check(0);
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i != -1) {
                    // This listener reads payMethod, which the click handler sets, not the checked
                    // id it receives.
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            }
        });
    }

    /*
     * 添加银行卡
     * */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean isXuan) {
        // Each card row shows the bank name and the last four digits, so "6222001234567890"
        // appears as "(尾号7890)"; row ids index bankList.
        payBankChoose.removeAllViews();
        int dex = 0;
        for (PayOrderWayBean.DataBean.BankListBean bankListBean : bankList) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setChecked(isXuan);
            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            String strNum = bankListBean.getBank_card_num().substring(bankListBean.getBank_card_num().length() - 4);
            radioButton.setText(bankListBean.getBank_name() + "(尾号" + strNum + ")");
            radioButton.setId(dex);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, layoutParams);
            dex++;

            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final int id = view.getId();
                    new MessageDialog.Builder(OrderConfirmActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            // 设置点击按钮后不关闭对话框
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The row is removed at once, a matching selection is cleared,
                                    // and the card number is sent for deletion, which
                                    // getBankDelete acknowledges.
                                    payBankChoose.removeView(view);
                                    if (OrderConfirmActivity.this.bankListBean == bankList.get(id)) {
                                        OrderConfirmActivity.this.bankListBean = null;
                                    }
                                    getMvpPresenter().requestBankDelete(bankList.get(id).getBank_card_num());
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return true;
                }
            });

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing a card switches to bank payment, clears the pay-way group and
                    // deselects the shop row.
                    payBankChoose.check(view.getId());
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    Log.i("调试", "银行卡当前类型" + payMethod);
                    OrderConfirmActivity.this.bankListBean = bankList.get(view.getId());
                    viewById.setImageDrawable(getResources().getDrawable(R.drawable.pay_select_no));
                    isshow = false;
                }
            });
        }
        // Preselection also sets bank payment and the first card; otherwise nothing in the group
        // is checked.
        if (isXuan) {
            payBankChoose.check(0);
            payMethod = "1";
            bankListBean = bankList.get(0);
        } else {
            payBankChoose.check(-1);
        }
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any agreement dialog still open through DialogUtil so it doesn't outlive the
        // screen.
        DialogUtil.getInstance().cancelSureDialog();
    }

    @Override
    public void getAddressList(List<AddressScrollBeam.DataBean> result) {
        // Point rows are rebuilt in place, because adapterContent was created on this same list;
        // an empty answer shows the error view instead.
        zitiAddressList.clear();
        for (int i = 0; i < result.size(); i++) {
            AddressScrollBeam.DataBean address = result.get(i);
            AddressRecyclBean addressRecycl = new AddressRecyclBean(address, AddressRecyclBean.content);
            zitiAddressList.add(addressRecycl);
        }
        if (result.size() == 0) {
            error_linear.setVisibility(View.VISIBLE);
            addressRecycle.setVisibility(View.GONE);
        } else {
            if (adapterContent != null) {
                error_linear.setVisibility(View.GONE);
                addressRecycle.setVisibility(View.VISIBLE);
                adapterContent.notifyDataSetChanged();
            }
        }
    }

    /**
     * The adapters are built on these two lists, and the code always changes them in place with
     * clear and addAll before notifying, so the sheet keeps the last results between openings.
     */
    private List<AddressRecyclBean> zitiAddressList = new ArrayList<>();
    private List<AddressRecyclBean> zitiAddressLeftList = new ArrayList<>();

    @Override
    public void getAddressCityBean(List<AddressCityBean.DataBean> result) {
        // The first province comes back checked, which marks it in the left list.
        zitiAddressLeftList.clear();
        for (int i = 0; i < result.size(); i++) {
            AddressCityBean.DataBean address = result.get(i);
            if (i == 0) {
                address.setCheck(true);
            } else {
                address.setCheck(false);
            }
            AddressRecyclBean addressRecycl = new AddressRecyclBean(AddressRecyclBean.leftitem, address);
            zitiAddressLeftList.add(addressRecycl);
        }
        if (adapterLeft != null) {
            adapterLeft.notifyDataSetChanged();
        }
    }

    @Override
    public void getToOrder(FlashOrderBean result) {
        FlashOrderBean.AppPayRequestBean appPayRequest = result.getAppPayRequest();
        // Code 9 starts the WeChat handler with the JSON request: errCode "0000" is success, and
        // every other code only shows errStr. Code 10 passes the tn value to payCloud.
        if (payMethod.equals("9")) {
            //微信支付
            FlashPayUtils.getInstance().payWx(this, appPayRequest.toJson());

            WxHelper.getInstance().payWxCallback(new WxPayListener() {
                @Override
                public void onSucceed(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String errCode = jsonObject.getString("errCode");
                        if (errCode.equals("1000")) {
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        } else if (errCode.equals("0000")) {
                            goSuccessfull();
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        } else {
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                    }
                }

                @Override
                public void onFailed(int code, String errStr) {
                    if (code == 1) {
                        ToastUtils.showShort("支付错误");
                    } else if (code == 2) {
                        ToastUtils.showShort("支付取消");
                    }
                }
            });
        } else if (payMethod.equals("10")) {
            FlashPayUtils.getInstance().payCloud(this, appPayRequest.tn);
        }
    }

    /**
     * Shared success path: the order id and type are stored for the success screen, which is
     * opened through the router before this screen finishes.
     */
    private void goSuccessfull() {
        ToastUtils.showLong("支付成功");
        SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
        SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
                    /*
                    前往支付成功界面
                     */
        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                .build("/module_shop/view/activity").navigation();
        if (shopProvider != null) {
            shopProvider.goOrderPaySuccessActivity(this);
        }
        finish();
    }

    @Override
    public void onSucceed(String extData) {
        // Listener for the mini-program launch in requestPayMethod; only extData "1" counts as
        // paid.
        if (extData.equals("1")) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
                    /*
                    前往支付成功界面
                     */
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    @Override
    public void onFailed(int code, String errStr) {
        // Error 1 and cancel 2 get toasts, and other codes are ignored.
        if (code == 1) {
            ToastUtils.showShort("支付错误");
        } else if (code == 2) {
            ToastUtils.showShort("支付取消");
        }
    }

    /**
     * Continuation used by checkNum, run only when the server accepts the check.
     */
    public interface CallBack {
        void onSuccess();
    }

    public void checkNum(int id, CallBack callBack) {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        // Code 1 runs the callback, any other code shows the server message, and a transport error
        // shows the exception message.
        GsonModule.createrRetrofit().checkNum(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse != null && objectBaseResponse.getCode() == 1) {
                            callBack.onSuccess();
                        } else {
                            ToastUtils.showShort(objectBaseResponse.getMsg());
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
     * 处理交易结果
     * 结果包括:
     * success 支付成功;fail 支付失败;cancel 用户取消
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; otherwise pay_result is compared case-insensitively,
        // success goes through goSuccessfull, fail shows a toast and cancel does nothing.
        if (data == null) {
            return;
        }
        final String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            ToastUtils.showShort("支付成功");
            goSuccessfull();
        } else if (str.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("支付错误！");
        } else if (str.equalsIgnoreCase("cancel")) {

        }
    }
}
