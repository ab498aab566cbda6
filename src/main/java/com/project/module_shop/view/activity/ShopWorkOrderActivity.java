/*
 * Runs an order confirmation screen that collects applicant details and ID images, shows goods
 * price, freight and total, lets the user pick a delivery address and a payment method, and then
 * submits and pays. The presenter makes every network call and answers through the view callbacks
 * in this class, so most flows are pairs of a request and a callback: an address leads to a
 * freight quote, a submitted order leads to requestPayMethod, and a confirmed payment leads to
 * goSuccessfull. The screen has two modes. It places a new order when the goods_spec_id or
 * goods_freight extra is set, and it pays an existing order when both are empty, in which case the
 * inputs are locked and workOrderDetail refills the form. The fields payMethod and bankListBean
 * together hold the current payment choice, and the two radio groups, the pay-type callback and
 * the submit checks all rewrite them. Each onResume rebuilds the payment list, gated by
 * refreshBank.
 */
package com.project.module_shop.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.FlashPayUtils;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.UserFaceBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopWorkOrderPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter named in the annotation is reached through getMvpPresenter(). This activity is
 * also a WxPayListener and the one click listener for every tappable view registered in initView.
 */
@CreatePresenterAnnotation(ShopWorkOrderPresenter.class)
public class ShopWorkOrderActivity extends BaseShopActivity<ShopContract.ShopWorkOrderView, ShopWorkOrderPresenter> implements ShopContract.ShopWorkOrderView, WxPayListener, View.OnClickListener {
    //证件照片
    private GlideImageView mCertificateImg;
    // 证件标题
    private TextView mCertificateTitle;
    //证件金额
    private TextView mCertificateMoney;
    //商品数量
    private TextView mShopNum;
    //商品运费
    private TextView mShopYunfei;
    //金额汇总
    private TextView mMoney;
    //申请人
    private EditText mUserName;
    //身份证号码
    private EditText mEtCertNum;
    //支付方式选择
    private RadioGroup mPayWayChoose;
    //选择银行卡
    private RadioGroup mPayBankChoose;
    //收货人
    private TextView mIvOrderMan;
    //收货人手机
    private TextView mIvOrderPhone;
    //收货地址
    private TextView mTvPayAddress;
    //收货地址图标
    private ImageView mImageAddre;
    //收货地址
    private View mLlAddressContent;
    //地址选择控件
    private RoundRelativeLayout mAddressSelect;
    //标题
    private TitleBar mTitleBar;
    // 性别
    private TextView mEtCertSex;
    //证件类型
    private TextView mEtCertType;
    //确认支付
    private Button mBtSubmit;
    // 上传
    private LinearLayout mUploadUserImg;
    /**
     * Preview of the applicant photo. It replaces mUploadUserImg once an upload returns a URL, and
     * tapping it picks a new photo the same way the upload button does.
     */
    private GlideImageView mImg2Pic;
    //证件正面
    private LinearLayout mUploadUserSide;
    //证件背面
    private LinearLayout mUploadUserPositive;

    /**
     * Preview of the image picked through mSideFrem. Its uploaded URL is stored in imgCardFront.
     */
    private GlideImageView mSideImg;

    /**
     * Preview of the image picked through mPositiveFrm. Its uploaded URL is stored in imgCardBack.
     */
    private GlideImageView mPositiveImg;

    /**
     * Tap target that opens the image picker for the front image. It does nothing in re-pay mode.
     */
    private View mSideFrem;

    /**
     * Tap target that opens the image picker for the back image. It does nothing in re-pay mode.
     */
    private View mPositiveFrm;
    /**
     * Placeholder shown until an address is known. Every address callback hides it and shows
     * mLlAddressContent instead.
     */
    private TextView mAddressTitle;
    /**
     * Tap target for adding a bank card. The screen it opens depends on isTrueNameAuth.
     */
    private View mBinkCard;
    private LinearLayout mLinearCard;
    /**
     * ID type entries from getCertificateType. The list is only appended to, never cleared, and
     * onSelectCertificates shows no picker while it is empty.
     */
    private List<CertficateTypeBean.DataBean> typeBeanList = new ArrayList<>();
    /**
     * Seconds left on the verification-code countdown. showTimer resets it to 60 and the timer
     * ticks count it down.
     */
    private int min;
    /**
     * Order number. It comes from the intent extra in re-pay mode, from getGoodsOrderData after a
     * submit, or from refreshCertOrderDetail. The card pay confirmation and the mini-program path
     * send it.
     */
    private String goodsOrderNo;
    /**
     * Current payment type, held as the string form of a PayWayBean type. "1" needs a selected
     * bankListBean, "2" and "3" need bankListBean to be null, and "9" and "10" go through
     * getToOrder. It stays "1" until the pay-type list arrives.
     */
    private String payMethod = "1"; //支付方式
    /**
     * Sent unchanged with every pay request and in the mini-program path.
     */
    private String productType = "2";  //商品类型
    /**
     * Spec JSON taken from the extras and wrapped in brackets on submit. When it and freightJson
     * are both empty, the class treats the screen as re-pay mode.
     */
    private String goodsJson;
    /**
     * Freight JSON from the extras. It is wrapped in brackets for every freight quote request.
     */
    private String freightJson;
    private int goodsNumber;
    private String goodsName;
    private String goodsPrice;
    private Button bt_submit;
    /**
     * Applicant photo URL returned by requestJdtPicSendCommit. The submit sends it as id_img.
     */
    private String imgUrlPath;
    /**
     * Order id from the extras, from getGoodsOrderData or left at its default. goSuccessfull
     * stores it in preferences.
     */
    private int orderId;  //订单ID
    /**
     * Goods price times quantity plus freight. Only a freight quote or an order detail sets it, so
     * it stays 0 until one of them arrives, and every pay request sends it.
     */
    private double orderTotalAmount;
    /**
     * Set only when the front upload callback returns, so until then the card_front entry of the
     * submit map is null.
     */
    private String imgCardFront;
    /**
     * Set only when the back upload callback returns, so until then the card_back entry of the
     * submit map is null.
     */
    private String imgCardBack;
    /**
     * The chosen delivery address. It comes from the default-list callback or from the address
     * screen's sticky event, and a new order cannot be submitted while it is null.
     */
    private AddressListBean.DataBean.RowsBean addressBean;
    /**
     * Taken from the pay-type data. "0" and "1" pick which provider screen the add-card tap opens,
     * and any other value opens nothing.
     */
    private String isTrueNameAuth;
    private String signContractUrl;
    /**
     * Gates the pay-type reload in onResume. openAddress clears it so that coming back from the
     * address list keeps the current payment choice. The add-card tap sets it again so that a
     * newly bound card shows up on return.
     */
    private boolean refreshBank = true;

    /**
     * Opts in to event delivery, so receiveStickyEvent can receive the address chosen on the
     * address screen.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only the address_detail code is handled here. It fills the same fields as AddressList
        // and asks for a new freight quote for the chosen city. Other codes go straight to the
        // base class.
        if (event.getCode().equals("address_detail")) {
            addressBean = (AddressListBean.DataBean.RowsBean) event.getData();
            if (addressBean != null) {
                mAddressTitle.setVisibility(View.GONE);
                mLlAddressContent.setVisibility(View.VISIBLE);
                mImageAddre.setVisibility(View.VISIBLE);
                mIvOrderMan.setText(addressBean.getName());
                mIvOrderPhone.setText(addressBean.getPhone());
                mTvPayAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getDetail());
                // Wraps the freight JSON into a one-item array and sends the city id as a string,
                // so {…} becomes [{…}]. The reply arrives in getFreightData, which then updates
                // orderTotalAmount.
                getMvpPresenter().requestFreightData("[" + freightJson + "]", addressBean.getCity_id() + "");
            }
        }
        super.receiveStickyEvent(event);
    }

    private int radioButtonIdBank = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_cert_order;
    }

    /**
     * Binds every view from activity_cert_order and sends taps on the tappable ones to onClick.
     * The title bar's left button closes the screen.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar = findViewById(R.id.myTitleBar);
        mAddressSelect = findViewById(R.id.address_select);
        mCertificateImg = findViewById(R.id.certificate_img);
        mCertificateTitle = findViewById(R.id.certificate_title);
        mCertificateMoney = findViewById(R.id.certificate_money);
        mShopNum = findViewById(R.id.shop_num);
        mShopYunfei = findViewById(R.id.shop_yunfei);
        mMoney = findViewById(R.id.money);
        mUserName = findViewById(R.id.user_name);
        mEtCertNum = findViewById(R.id.et_cert_num);
        mPayWayChoose = findViewById(R.id.payWay_choose);
        mPayBankChoose = findViewById(R.id.payBank_choose);
        mIvOrderMan = findViewById(R.id.iv_order_man);
        mIvOrderPhone = findViewById(R.id.iv_order_phone);
        mTvPayAddress = findViewById(R.id.tv_pay_address);
        mImageAddre = findViewById(R.id.image_addre);
        mLlAddressContent = findViewById(R.id.ll_address_content);
        mImageAddre = findViewById(R.id.image_addre);
        mAddressTitle = findViewById(R.id.address_title);
        mEtCertSex = findViewById(R.id.et_cert_sex);
        mEtCertType = findViewById(R.id.et_cert_type);
        mBtSubmit = findViewById(R.id.bt_submit);
        mUploadUserImg = findViewById(R.id.upload_user_img);
        mImg2Pic = findViewById(R.id.img_2_pic);
        mUploadUserSide = findViewById(R.id.upload_user_side);
        mUploadUserPositive = findViewById(R.id.upload_user_positive);
        mSideImg = findViewById(R.id.side_img);
        mPositiveImg = findViewById(R.id.positive_img);
        mSideFrem = findViewById(R.id.side_frem);
        mPositiveFrm = findViewById(R.id.positive_frm);
        mBinkCard = findViewById(R.id.bink_card);

        mAddressSelect.setOnClickListener(this);
        mUploadUserImg.setOnClickListener(this);
        mImg2Pic.setOnClickListener(this);
        mEtCertSex.setOnClickListener(this);
        mEtCertType.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);
        mSideFrem.setOnClickListener(this);
        mPositiveFrm.setOnClickListener(this);
        mBinkCard.setOnClickListener(this);

        mTitleBar.setTitle("确认订单");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first show and after returning from any screen. The pay-type request rebuilds
        // both radio groups and resets payMethod, so it is skipped while refreshBank is false.
        super.onResume();
        if (refreshBank) {
            getMvpPresenter().requestPayTypeData();
        }
    }

    @Override
    protected void initData() {
        // Reads the goods and the preset delivery address from the extras. The total shown here is
        // price times quantity without freight.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsJson = bundle.getString("goods_spec_id", "");
            freightJson = bundle.getString("goods_freight", "");
            goodsNumber = bundle.getInt("goods_num");
            String goodsImgUrl = bundle.getString("goods_img", "");
            goodsName = bundle.getString("goods_name", "");
            goodsPrice = bundle.getString("goods_price", "");

            mCertificateImg.load(goodsImgUrl, R.color.color_bg_default, 6);
            mCertificateTitle.setText(goodsName);
            mCertificateMoney.setText("¥ " + goodsPrice);
            mShopNum.setText("x" + goodsNumber);
            // With price "12.5" and 2 items this shows ¥ 25.0. orderTotalAmount is not set here,
            // so it stays 0 until freight or the order detail arrives.
            mMoney.setText("¥ " + (Double.valueOf(goodsPrice) * goodsNumber));
            mBtSubmit.setText("确认支付¥" + (Double.valueOf(goodsPrice) * goodsNumber));
            String express_region = bundle.getString("express_region", "");
            String express_detail = bundle.getString("express_detail", "");
            String express_phone = bundle.getString("express_phone", "");
            String expressName = bundle.getString("express_name", "");
            mIvOrderMan.setText(expressName);
            mIvOrderPhone.setText(express_phone);
            mTvPayAddress.setText(express_region + express_detail);
            // Both JSON extras empty means an existing order is being paid. The applicant inputs
            // are disabled, the order number and id come from the extras, and workOrderDetail
            // reloads the stored details into refreshCertOrderDetail.
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {
                mUserName.setEnabled(false);
                mEtCertNum.setEnabled(false);
                mPositiveFrm.setEnabled(false);
                mPositiveFrm.setEnabled(false);
                goodsOrderNo = bundle.getString("goods_order_no", "");
                orderId = bundle.getInt("order_id", -1);
                // User id comes from preferences, with -1 when none is stored.
                int userId = (Integer) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                getMvpPresenter().workOrderDetail(orderId, userId);
            }
        }
        // ID types are fetched in both modes, but only the new-order type picker uses them.
        getMvpPresenter().getCertificateType();
        // A re-paid order keeps its own address; only a new order takes the default one.
        if (!TextUtils.isEmpty(goodsJson) || !TextUtils.isEmpty(freightJson)) {
            // Only a new order asks for page 1 of up to 10 addresses. The reply goes to
            // AddressList.
            getMvpPresenter().getAddressList("", "", 1, 10);
        }
    }

    @Override
    public ShopWorkOrderActivity getThis() {
        // Gives the presenter and the preference reads this activity as the view and context.
        return ShopWorkOrderActivity.this;
    }

    @Override
    public void getFreightData(FreightBean.DataBean result) {
        if (result != null) {
            double expressPriceDouble = Double.valueOf((result.getFreight_fee()));
            showFreight(expressPriceDouble);
            double goodspriceDouble = Double.valueOf(goodsPrice);
            orderTotalAmount = goodspriceDouble * goodsNumber + expressPriceDouble;
            mMoney.setText("¥" + orderTotalAmount);
            mBtSubmit.setText("确认支付¥" + orderTotalAmount);
        }
    }

    /**
     * The freight line: 免运费 in grey when there is none, else its amount in red.
     */
    private void showFreight(double expressPriceDouble) {
        // Exact comparison with 0, so only a freight of exactly zero shows 免运费 in grey.
        if (expressPriceDouble == 0) {
            mShopYunfei.setTextColor(0xFF999999);
            mShopYunfei.setText("免运费");
        } else {
            mShopYunfei.setTextColor(0xFFCC331F);
            mShopYunfei.setText("¥" + expressPriceDouble);
        }
    }

    @Override
    public void getGoodsOrderData(GoodsOrderBean.DataBean result) {
        if (result != null) {
            goodsOrderNo = result.getOrder_no();
            orderId = result.getOrder_id();
            requestPayMethod(goodsOrderNo);
        }
    }

    /**
     * Type strings kept parallel to the pay-way radio buttons. A button's id is used as an index
     * into this list to recover payMethod, so each way left out of the group must also be removed
     * here.
     */
    private List<String> payList;

    // 支付方式
    private void requestPayMethod(String orderNo) {
        // Card payment opens a code dialog. Sending the code creates the pay order with the chosen
        // card id and starts the countdown. Confirming sends the entered code with goodsOrderNo,
        // and the reply arrives in getPayBankConfirm.
        if (payMethod.equals("1") && !orderNo.isEmpty()) {
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            String beanId = String.valueOf(bankListBean.getId());
            inputDialog = new InputDialog.Builder(this)
                    .setTitle("支付验证码")
                    .setHint("请填写支付验证码")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setAutoDismiss(false)
                    .setSendCode(true)
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            // An empty code keeps the dialog open, because auto-dismiss is off.
                            if (content.isEmpty()) {
                                ToastUtils.showShort("请输入手机验证码");
                                return;
                            }
                            getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                            dialog.dismiss();
                            inputDialog = null;
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            inputDialog = null;
                        }

                        @Override
                        public void onSendCode(BaseDialog dialog, View view) {
                            getMvpPresenter().requestPayOrder(orderNo, orderTotalAmount, payMethod, productType, beanId);
                            showTimer(view);
                        }
                    }).show();
        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // The device id stored in preferences is sent as the token query value.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int userId = (Integer) SPUtil.get(this, SPKey.SP_USER_ID, -1);

            String path;
            // The path carries the user, product type, order number, amount and token. For user 7,
            // order A1 and total 33.0 it ends in …&order_sn=A1&amount=33.0&token=….
            path = "/pages/appPay/main?user_id=" + userId + "&product_type=" + productType + "&order_sn=" + goodsOrderNo + "&amount=" + orderTotalAmount + "&token=" + token;
            // Totals up to and including 4000 launch the mini-program with this activity as its
            // listener. Larger totals show the dialog_pay layout instead.
            if (orderTotalAmount <= 4000) {
                WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ID", path, "YOUR_WECHAT_APP_ID", 0, this);
            } else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View v) {

                    }
                });
            }
        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {
            // Method "3" asks the presenter for app pay parameters. The reply arrives in
            // getWXPayInFor.
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            getMvpPresenter().WXPayInFor(orderTotalAmount, "Android", productType, "APP", "wxpay", orderNo, goodsName);
        } else if ((payMethod.equals("9") || payMethod.equals("10")) && !orderNo.isEmpty()) {
            int userId = (Integer) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String payType = payMethod.equals("9") ? "ylapp_wx" : "ylapp_ysf";
            getMvpPresenter().getToOrder(orderTotalAmount, "Android", productType, "APP", payType, orderNo, goodsName, userId);
        }
    }

    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean result) {
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(result.getAppId());
        wechatPayBean.setPartnerid(result.getPartnerid());
        wechatPayBean.setPackages(result.getPackagex());
        wechatPayBean.setPrepayid(result.getPrepay_id());
        wechatPayBean.setNoncestr(result.getNonceStr());
        wechatPayBean.setTimestamp(result.getTimeStamp());
        wechatPayBean.setSign(result.getPaySign());
        WxHelper.getInstance().pay(wechatPayBean, "", new WxPayListener() {
            @Override
            public void onSucceed(String extData) {
                goSuccessfull();
            }

            @Override
            public void onFailed(int errorCode, String extData) {

            }
        });
    }

    @Override
    public void AddressList(AddressListBean.DataBean.RowsBean addressBean) {
        if (addressBean != null) {
            this.addressBean = addressBean;
            mAddressTitle.setVisibility(View.GONE);
            mLlAddressContent.setVisibility(View.VISIBLE);
            mImageAddre.setVisibility(View.VISIBLE);
            mIvOrderMan.setText(addressBean.getName());
            mIvOrderPhone.setText(addressBean.getPhone());
            mTvPayAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getDetail());
            getMvpPresenter().requestFreightData("[" + freightJson + "]", addressBean.getCity_id() + "");
        }
    }

    @Override
    public void requestJdtPicSendCommit(UserFaceBean.DataBean result) {
        if (result != null && !TextUtils.isEmpty(result.getZ_url())) {
            mUploadUserImg.setVisibility(View.GONE);
            mImg2Pic.setVisibility(View.VISIBLE);
            mImg2Pic.load(result.getZ_url(), 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 5));
            imgUrlPath = result.getZ_url();
        }
    }

    @Override
    public void certificateTypeData(List<CertficateTypeBean.DataBean> result) {
        // A null reply leaves the list as it was, and repeated replies append again.
        if (result == null) {
            return;
        }
        typeBeanList.addAll(result);
    }

    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean result) {
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();
        if (payWay != null && payWay.size() > 0) {
            for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
                payList.add(bean.getType() + "");
            }
            boolean payTypeBankIsShow;
            // No cards means payTypeBankIsShow is true, and in that case the type 1 way is
            // dropped.
            if (bankList != null && bankList.size() > 0) {
                payTypeBankIsShow = false;
            } else {
                payTypeBankIsShow = true;
            }
            onBankIsShow(payWay, payTypeBankIsShow);
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }

        if (bankList != null && bankList.size() > 0) {
            boolean isXuan;
            // isXuan is true only when type 1 is the single way, so the first card is then checked
            // and becomes bankListBean straight away.
            if (payWay.size() == 1 && payWay.get(0).getType() == 1) {
                isXuan = true;
            } else {
                isXuan = false;
            }
            addRadioButtonViewBank(bankList, isXuan);
        }
    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> result) {
        ToastUtils.showShort("删除银行卡成功");
    }

    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean result) {
        if (result != null && !payMethod.equals("1")) {
            if (payMethod.equals("2")) {
            }
        }
    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean result) {
        if (result != null && result.getStatus() == 5) {
            goSuccessfull();
        }
    }

    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean result) {
        // Only pay_state 5 calls goSuccessfull.
        if (result != null) {
            if (result.getPay_state() == 1 || result.getPay_state() == 3 || result.getPay_state() == 4) {
            } else if (result.getPay_state() == 5) {
                goSuccessfull();
            } else if (result.getPay_state() == 2) {
            }
        }
    }

    @Override
    public void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean result) {
        if (result != null) {
            goodsOrderNo = result.getOrder_no();
            mAddressTitle.setVisibility(View.GONE);
            mLlAddressContent.setVisibility(View.VISIBLE);
            mAddressTitle.setVisibility(View.GONE);
            mLlAddressContent.setVisibility(View.VISIBLE);
            mImageAddre.setVisibility(View.VISIBLE);
            mIvOrderMan.setText(result.getAddress_tetail().getName());
            mIvOrderPhone.setText(result.getAddress_tetail().getPhone());
            String province = result.getAddress_tetail().getArea().getProvince();
            String city = result.getAddress_tetail().getArea().getCity();
            String region = result.getAddress_tetail().getArea().getRegion();
            mTvPayAddress.setText(province + city + region + result.getAddress_tetail().getDetail());

            mShopYunfei.setText("运费：¥ " + result.getExpress_price());
            double expressPriceDouble = Double.valueOf((result.getExpress_price()));
            showFreight(expressPriceDouble);
            double goodspriceDouble = Double.valueOf(goodsPrice);
            // The total uses the price and quantity from the extras plus the stored freight. For
            // example 12.5 × 2 + 0 = 25.0, with the freight line showing 免运费.
            orderTotalAmount = goodspriceDouble * goodsNumber + expressPriceDouble;
            mMoney.setText("¥ " + orderTotalAmount);
            mBtSubmit.setText("确认支付¥" + orderTotalAmount);
            // Without cert details, only the address and the amounts are shown.
            if (result.getCert_detail() != null) {
                mUserName.setText(result.getCert_detail().getApplier());
                mEtCertSex.setText(result.getCert_detail().getSex());
                mEtCertType.setText(result.getCert_detail().getId_type());
                mEtCertNum.setText(result.getCert_detail().getId_num());

                mUploadUserImg.setVisibility(View.GONE);
                mImg2Pic.setVisibility(View.VISIBLE);
                mImg2Pic.load(result.getCert_detail().getId_img());

                // card_front goes to mSideImg and card_back goes to mPositiveImg, the same pairing
                // the uploads use for imgCardFront and imgCardBack.
                String cardBack = result.getCert_detail().getCard_back();
                String cardFront = result.getCert_detail().getCard_front();

                mUploadUserSide.setVisibility(View.GONE);
                mSideImg.setVisibility(View.VISIBLE);
                mSideImg.load(cardFront, 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 5));

                mUploadUserPositive.setVisibility(View.GONE);
                mPositiveImg.setVisibility(View.VISIBLE);
                mPositiveImg.load(cardBack, 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 5));
            }
        }
    }

    /**
     * Rebuilds the way group with one RadioButton for each handled type: 1, 2, 3, 9 and 10. Each
     * button's id is a running index, dex, which also indexes payList. The first kept way is
     * checked and sets payMethod, and a click maps the id back through payList.
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        mPayWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);

            // Only the way at dex 0 is checked. Picking "2", "3" or "9" as that default also drops
            // any selected card.
            if (dex == 0) {
                payMethod = bean.getType() + "";
                if (bean.getType() == 9) {
                    payMethod = "9";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 2) {
                    payMethod = "2";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3) {
                    payMethod = "3";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 10) {
                    payMethod = "10";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                // With no card bound, a leading type 1 gets no button and its payList entry is
                // removed. Otherwise it becomes the default card method.
                if (bean.getType() == 1) {
                    if (payTypeBankIsShow) {
                        payList.remove(0);
                        continue;
                    } else {
                        //在这说明默认选择第一个支付方式
                        payMethod = "1";
                        radioButton.setChecked(true);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    }
                }
            }
            // Later ways are added unchecked. When cards are present, a later type 1 is dropped,
            // because the card group itself stands for method "1".
            if (dex > 0) {
                if (bean.getType() == 2) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 9) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 10) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                if (bean.getType() == 1) {
                    if (payTypeBankIsShow) {
                        radioButton.setChecked(false);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    } else {
                        payList.remove(dex);
                        continue;
                    }
                }
            }
            // Shared styling: pay icon on the left, selector indicator on the right, 12sp text, a
            // row 40dp high and 12dp side margins.
            if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3 || bean.getType() == 9 || bean.getType() == 10) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_bg);
                drawable1.setBounds(0, 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 10), DensityUtils.dp2px(ShopWorkOrderActivity.this, 10));
                drawableLft.setBounds(0, 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 16), DensityUtils.dp2px(ShopWorkOrderActivity.this, 16));
                radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
                radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(ShopWorkOrderActivity.this, 10));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
                radioButton.setText(bean.getName());
                radioButton.setId(dex);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
                layoutParams.setMargins(DensityUtils.dp2px(ShopWorkOrderActivity.this, 12), 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 12), 0);
                mPayWayChoose.addView(radioButton, layoutParams);
                // Adds a 5dp divider between buttons, but none after the last way in the list.
                if (dex + 1 < payWay.size()) {
                    View line = new View(this);
                    RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(ShopWorkOrderActivity.this, 5));
                    line.setBackgroundColor(0xf7f7fc);
                    line.setLayoutParams(lp);
                    mPayWayChoose.addView(line);
                }
                dex++;
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPayWayChoose.check(view.getId());
                        int id = view.getId();
                        // The button id is the payList index. For ways [2, 3] the ids are 0 and 1,
                        // so tapping id 1 sets payMethod to "3".
                        payMethod = payList.get(id);
                        // Clearing the card group keeps only one of the two groups checked at a
                        // time.
                        mPayBankChoose.clearCheck();

                        if (payMethod.equals("2") || payMethod.equals("3")) {
                            bankListBean = null;
                        }
                    }
                });
            } else {
                payList.remove(dex);
            }
        }
        // Checks id 0, the first button added.
        mPayWayChoose.check(0);
        // Registered after the initial check, so that check does not trigger it. Later changes
        // drop the card when payMethod is "2" or "3".
        mPayWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i != -1) {
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            }
        });
    }

    /**
     * The selected bound card, or null. Method "1" needs it, and the submit and requestPayMethod
     * checks refuse it for "2" and, in requestPayMethod, for "3".
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;

    /**
     * Rebuilds the card group with one button per card, labelled with the bank name and the last
     * four digits, and using list indexes as ids. A tap selects the card and switches payMethod to
     * "1". A long press offers deletion.
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean isXuan) {
        mPayBankChoose.removeAllViews();
        int dex = 0;
        for (PayOrderWayBean.DataBean.BankListBean bean : bankList) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setChecked(isXuan);

            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);

            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_bg);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 10), DensityUtils.dp2px(ShopWorkOrderActivity.this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 16), DensityUtils.dp2px(ShopWorkOrderActivity.this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(ShopWorkOrderActivity.this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            String strNum = bean.getBank_card_num();
            // Keeps the last four characters, so …12345678 shows 尾号5678.
            strNum = strNum.substring(strNum.length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");
            radioButton.setId(dex);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(ShopWorkOrderActivity.this, 10), 0, DensityUtils.dp2px(ShopWorkOrderActivity.this, 10), 0);
            mPayBankChoose.addView(radioButton, layoutParams);
            if (dex + 1 < bankList.size()) {
                View line = new View(this);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(ShopWorkOrderActivity.this, 5));
                line.setBackgroundColor(0xf7f7fc);
                line.setLayoutParams(lp);
                mPayBankChoose.addView(line);
            }
            dex++;
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The id is the index of this card in bankList, set when the button was built.
                    int id = view.getId();
                    new MessageDialog.Builder(ShopWorkOrderActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The view is removed locally before the server call. If the
                                    // deleted card was the selected one, bankListBean is cleared;
                                    // the check is by reference, because taps store the same list
                                    // object.
                                    mPayBankChoose.removeView(view);
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
                                    }
                                    getMvpPresenter().requestBankDelete(bankList.get(id).getBank_card_num()
                                    );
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
                    mPayBankChoose.check(view.getId());
                    // Clears the way group so that only the card is checked. payMethod becomes "1"
                    // whatever way was chosen before.
                    mPayWayChoose.clearCheck();
                    payMethod = "1";
                    Log.i("调试", "银行卡当前类型" + payMethod);
                    bankListBean = bankList.get(view.getId());
                }
            });
        }
        // When isXuan is set, the first card becomes the active card method. Otherwise nothing in
        // the card group is checked.
        if (isXuan) {
            mPayBankChoose.check(0);
            payMethod = "1";
            bankListBean = bankList.get(0);

        } else {
            //就是在这先解决第一次加载的时候银行卡不选中
            mPayBankChoose.check(-1);
        }
        mPayBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });
    }

    //微信支付回调
    @Override
    public void onSucceed(String extData) {
        if (extData.equals("1")) {
            goSuccessfull();
        }
    }

    @Override
    public void onFailed(int errorCode, String extData) {

    }

    /**
     * The open card-code dialog. It is reset to null when the dialog is confirmed or cancelled.
     */
    private BaseDialog inputDialog;

    /**
     * Disables the send-code button and counts down from 60 once a second. The updates run on the
     * UI thread because the Timer calls from a background thread. At zero the button is
     * re-enabled, its text is restored and the Timer is cancelled.
     */
    private void showTimer(View view) {
        min = 60;
        Button button = (Button) view;
        button.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first tick runs at once, so the button shows 59 first and is
                        // re-enabled about 59 seconds later.
                        min--;
                        if (min == 0) {
                            button.setEnabled(true);
                            button.setText("获取验证码");
                            timer.cancel();
                        } else {
                            button.setText(min + "");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.address_select) {
            openAddress();
        } else if (v.getId() == R.id.upload_user_img || v.getId() == R.id.img_2_pic) {
            if (goodsJson.isEmpty() && freightJson.isEmpty()) return;
            // Picks one image, uploads it and passes the returned URL to JdtPicSendCommit. The
            // preview only appears when requestJdtPicSendCommit gets a z_url back.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> selectList) {
                    if (selectList != null && selectList.size() > 0) {
                        ImageLoadUtil.getInstance().uploadFile(ShopWorkOrderActivity.this, selectList.get(0),
                                new ImageLoadUtil.UploadImageListener() {
                                    @Override
                                    public void getImages(String url, String imgUrl) {
                                        getMvpPresenter().JdtPicSendCommit(imgUrl);
                                    }
                                });
                    }
                }
            });
        } else if (v.getId() == R.id.side_frem) {
            if (goodsJson.isEmpty() && freightJson.isEmpty()) return;
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> selectList) {
                    if (selectList != null && selectList.size() > 0) {
                        // The front preview shows the local file at once, but imgCardFront is only
                        // set when the upload returns.
                        mUploadUserSide.setVisibility(View.GONE);
                        mSideImg.setVisibility(View.VISIBLE);
                        mSideImg.load(selectList.get(0), 0, DensityUtils.dp2px(v.getContext(), 5));
                        //上传图片
                        ImageLoadUtil.getInstance().uploadFile(ShopWorkOrderActivity.this, selectList.get(0),
                                new ImageLoadUtil.UploadImageListener() {
                                    @Override
                                    public void getImages(String url, String imgUrl) {
                                        imgCardFront = imgUrl;
                                    }
                                });
                    }
                }
            });
        } else if (v.getId() == R.id.positive_frm) {
            if (goodsJson.isEmpty() && freightJson.isEmpty()) return;
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> selectList) {
                    if (selectList != null && selectList.size() > 0) {
                        // Same pattern for the back image: the preview is immediate and
                        // imgCardBack waits for the upload.
                        mUploadUserPositive.setVisibility(View.GONE);
                        mPositiveImg.setVisibility(View.VISIBLE);
                        mPositiveImg.load(selectList.get(0), 0, DensityUtils.dp2px(v.getContext(), 5));
                        ImageLoadUtil.getInstance().uploadFile(ShopWorkOrderActivity.this, selectList.get(0),
                                new ImageLoadUtil.UploadImageListener() {
                                    @Override
                                    public void getImages(String url, String imgUrl) {
                                        imgCardBack = imgUrl;
                                    }
                                });
                    }
                }
            });
        } else if (v.getId() == R.id.et_cert_sex) {
            onSelectGender();
        } else if (v.getId() == R.id.et_cert_type) {
            onSelectCertificates();
        } else if (v.getId() == R.id.bt_submit) {
            //这里要防止未选中银行卡就提交了
            if (payMethod.equals("1")) {
                 if (bankListBean == null) {
                    ToastUtils.showShort("请选择或者添加银行卡");
                    return;
                }
            } else if (payMethod.equals("2")) {
                 if (bankListBean != null) {
                    ToastUtils.showShort("请选择银行卡支付方式");
                    return;
                }
            }
            // Re-pay mode goes straight to payment for the stored order. A new order is first
            // submitted with the address, the user id and the applicant map, and payment starts in
            // getGoodsOrderData.
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {
                requestPayMethod(goodsOrderNo);
            } else {
                if (addressBean == null) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                HashMap<String, String> hashMap = new HashMap<>();
                // Same bracket wrapping as for freight, so one spec becomes a one-item JSON array.
                hashMap.put("goods_spec_id", "[" + goodsJson + "]");
                hashMap.put("applier", mUserName.getText().toString().trim());
                hashMap.put("sex", mEtCertSex.getText().toString().trim());
                hashMap.put("id_type", mEtCertType.getText().toString().trim());
                hashMap.put("id_num", mEtCertNum.getText().toString().trim());
                // The image entries hold whatever upload URLs have arrived so far, or null when
                // none has.
                hashMap.put("id_img", imgUrlPath);
                hashMap.put("card_front", imgCardFront);
                hashMap.put("card_back", imgCardBack);
                getMvpPresenter().certOrderSubmit(addressBean.getAddress_id(), userId, hashMap);
            }
        } else if (v.getId() == R.id.bink_card) {
            // Setting this makes onResume reload the pay types, so a card bound on the next screen
            // appears.
            refreshBank = true;
            if ("0".equals(isTrueNameAuth)) {
                // The provider is looked up by path through ARouter. A null result opens nothing.
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goPayRealNameActivity(this);
                }
            } else if ("1".equals(isTrueNameAuth)) {
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goPayBindBankActivity(this);
                }
            }
        }
    }

    /**
     * Clears refreshBank so that coming back keeps the payment choice, then opens the address list
     * in selection mode. The chosen address comes back as the address_detail sticky event. This
     * only runs when both JSON extras are set.
     */
    private void openAddress() {
        refreshBank = false;
        if (!goodsJson.isEmpty() && !freightJson.isEmpty()) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyAddressListActivity(this, true);
            }
        }
    }

    private void onSelectGender() {
        // Non-cancelable picker that writes 男 or 女 into the sex field. It does nothing in re-pay
        // mode.
        if (goodsJson.isEmpty() && freightJson.isEmpty()) return;
        final String strArr[] = {"男", "女"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("性别：");
        alertBuilder.setItems(strArr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mEtCertSex.setText(strArr[i]);
            }
        });
        alertBuilder.setCancelable(false);
        alertBuilder.show();
    }

    private void onSelectCertificates() {
        // Lists the fetched ID type names and writes the chosen one. It shows nothing until
        // certificateTypeData has filled typeBeanList, and nothing in re-pay mode.
        if (goodsJson.isEmpty() && freightJson.isEmpty()) return;
        if (typeBeanList.size() > 0) {
            final String strArr[] = new String[typeBeanList.size()];
            for (int i = 0; i < typeBeanList.size(); i++) {
                strArr[i] = typeBeanList.get(i).getName();
            }
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("证件类型：");
            alertBuilder.setItems(strArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mEtCertType.setText(strArr[i]);
                }
            });
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        }
    }

    /**
     * With no bound card, removes every type 1 way from payWay in place and removes the first "1"
     * from payList, so both stay aligned for addRadioButtonViewWay. When cards exist it changes
     * neither list.
     */
    private void onBankIsShow(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        if (payTypeBankIsShow) {
            List<PayOrderWayBean.DataBean.PayWayBean> pays = new ArrayList<>();
            for (int i = 0; i < payWay.size(); i++) {
                if (payWay.get(i).getType() != 1) {
                    pays.add(payWay.get(i));
                }
            }
            payWay.clear();
            payWay.addAll(pays);
            for (int i = 0; i < payList.size(); i++) {
                if (payList.get(i).equals("1")) {
                    payList.remove(i);
                    break;
                }
            }
        }
    }

    // 聚合支付系列接口
    @Override
    public void getToOrder(FlashOrderBean result) {
        FlashOrderBean.AppPayRequestBean appPayRequest = result.getAppPayRequest();
        if (payMethod.equals("9")) { //微信支付
            FlashPayUtils.getInstance().payWx(this, appPayRequest.toJson());
            WxHelper.getInstance().payWxCallback(new WxPayListener() {
                @Override
                public void onSucceed(String extData) {
                    try {
                        // extData is parsed as JSON. errCode 0000 leads to goSuccessfull, and 1000
                        // or any other code shows errStr. A parse failure shows the exception
                        // message.
                        JSONObject jsonObject = new JSONObject(extData);
                        String errCode = jsonObject.getString("errCode");
                        if (errCode.equals("1000")) {
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        } else {
                            if (errCode.equals("0000")) {
                                goSuccessfull();
                            } else {
                                String errStr = jsonObject.getString("errStr");
                                ToastUtils.showShort(errStr);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String extData) {
                    // errorCode 1 and 2 each show a toast, and any other code is ignored.
                    if (errorCode == 1) {
                        ToastUtils.showShort("支付错误");
                    } else if (errorCode == 2) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        return;
                    }
                }
            });
        } else if (payMethod.equals("10")) { //银联支付
            FlashPayUtils.getInstance().payCloud(this, appPayRequest.tn);
        }
    }

    //支付成功
    private void goSuccessfull() {
        ToastUtils.showLong("支付成功");
        SPUtil.put(getThis(), SPKey.SP_ORDER_ID, orderId);
        SPUtil.put(getThis(), SPKey.SP_ORDER_TYPE, "3");
        IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
        if (iShopProvider != null) {
            iShopProvider.goOrderSuccessWorkActivity(getThis());
        }
        finish();
    }

    /**
     * Reads a pay_result string extra from any returning activity that sent data back. success
     * calls goSuccessfull, fail shows a toast, and cancel or any other value changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            goSuccessfull();
        } else if (str.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("支付错误！");
        } else if (str.equalsIgnoreCase("cancel")) {
        }
    }
}
