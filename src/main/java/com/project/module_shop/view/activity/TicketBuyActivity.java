/*
 * Lets the user buy a number of coupons, pay for them by one of several methods, and go to the
 * success screen once payment completes. initData reads the price, name and purchase limits from
 * the Intent, and the quantity watcher keeps orderTotalAmount in step with the typed count. Each
 * onResume asks the presenter for payment options, and getPayTypeData turns them into two radio
 * groups: one for pay ways, one for saved bank cards. Both groups write the shared payMethod and
 * bankListBean fields. The buy button creates an order, and refreshTicketBuyOrder passes it to
 * requestPayMethod, which branches on payMethod to a presenter request or a WeChat launch. Every
 * path that succeeds stores the order id and type in preferences before opening the success
 * screen.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.FlashPayUtils;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketBuyPresenter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券购买
 */

@CreatePresenterAnnotation(TicketBuyPresenter.class)
public class TicketBuyActivity extends BaseShopActivity<ShopContract.TicketBuyView, TicketBuyPresenter>
        implements ShopContract.TicketBuyView, WxPayListener {
    @BindView(R2.id.et_buy_num)
    EditText etBuyNum;
    @BindView(R2.id.tv_gift_price)
    TextView tvGiftPrice;
    @BindView(R2.id.mTitleBar)
    TitleBar mTitleBar;
    /**
     * Order number from refreshTicketBuyOrder; the bank-card confirm request sends it together
     * with the SMS code.
     */
    private String goodsOrderNo;
    /**
     * Amount sent with every pay request, recomputed as quantity times unit price whenever the
     * quantity text changes.
     */
    private double orderTotalAmount;
    /**
     * Last positive or zero quantity parsed from the input; it starts at 1 to match the initial
     * total set in initData.
     */
    private int num = 1;
    private int giftBagId;
    /**
     * Selected pay way code, shared by both radio groups: "1" bank card, "2" mini program, "3" app
     * pay, "9" and "10" the two requests sent through getToOrder. addRadioButtonViewWay overwrites
     * this default with the first shown option.
     */
    private String payMethod = "2";
    /**
     * Card chosen in the bank group; it must be set for code "1" and must be null for codes "2"
     * and "3", or requestPayMethod stops with a toast.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;
    /**
     * Product type code sent with each payment request and stored in preferences with the order id
     * after payment succeeds.
     */
    private String productType = "4";
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    private String signContractUrl;
    private String isTrueNameAuth;
    @BindView(R2.id.pay_bank_choose)
    RadioGroup payBankChoose;
    @BindView(R2.id.pay_way_choose)
    RadioGroup payWayChoose;
    /**
     * Pay way codes as strings, indexed by pay-way button id; addRadioButtonViewWay removes
     * entries for skipped ways so index i stays the code of the button with id i.
     */
    private List<String> payList;
    /**
     * Send-code button from the SMS dialog, kept so getPayOrderSuccess can start the countdown on
     * it.
     */
    private View viewnew;
    /**
     * Seconds left on the SMS countdown, decremented on the UI thread by showTimer.
     */
    private int min;
    private int orderId;
    /**
     * Maximum per user from the Intent; 0 turns the limit check in onViewClicked off.
     */
    private int limit_buy;
    /**
     * Number this user has already bought, added to the requested quantity before comparing with
     * limit_buy.
     */
    private int yet_buy_num;
    private String name;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Moves the cursor to the end of any preset text so typing appends digits.
        etBuyNum.setSelection(etBuyNum.getText().length());
        etBuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Updates num and the totals as the user types; empty text leaves num at its previous
            // value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Six digits at most always parse into an int, so longer text is ignored and
                    // the old total stays shown.
                    if (s.length() > 6) {
                        return;
                    }
                    num = Integer.parseInt(s.toString());
                    // A zero quantity is stored in num but leaves the total unchanged; the buy
                    // button rejects it later. Example: typing 3 with unit price "2.5" sets
                    // orderTotalAmount to 7.5 and shows "¥7.5".
                    if (num > 0) {
                        // The unit price is read back from the price TextView that initData filled
                        // from the Intent, so it must hold a plain number.
                        double price = Double.valueOf(tvGiftPrice.getText().toString().trim());
                        orderTotalAmount = num * price;
                        tvTotalPrice.setText("¥" + num * price);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, so cards bound in the real-name or bind-card screens show up when
        // the user comes back here.
        getMvpPresenter().requestPayTypeData();
    }

    /**
     * Reads the extras this screen needs; the price string is shown as both unit price and
     * starting total because num starts at 1.
     */
    @Override
    protected void initData() {
        giftBagId = getIntent().getIntExtra("giftbag_roll_id", -1);
        String giftBagPrice = getIntent().getStringExtra("giftbag_roll_price");
        name = getIntent().getStringExtra("gift_name");
        limit_buy = getIntent().getIntExtra("Limit_buy", 0);
        yet_buy_num = getIntent().getIntExtra("Yet_buy_num",0);
        mTitleBar.setTitle(name);
        tvGiftPrice.setText(giftBagPrice);
        tvTotalPrice.setText(giftBagPrice);
        // Parsing the Intent price here means a missing or non-numeric "giftbag_roll_price" throws
        // during setup.
        double price = Double.valueOf(tvGiftPrice.getText().toString().trim());
        orderTotalAmount = num * price;
    }

    @Override
    public TicketBuyActivity getThis() {
        return this;
    }

    /**
     * Handles the buy button, which checks the purchase limit before creating an order, and the
     * card row, which goes to verification or card binding.
     */
    @OnClick({R2.id.ticket_btn_buy, R2.id.rl_bind_card})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ticket_btn_buy) {
            // Zero quantity is blocked here because the text watcher does not update the total for
            // it.
            if (num < 1) {
                ToastUtils.showShort("请输入购买数量");
                return;
            }
            // Rewrites the field as "1" when num is 1, which normalises text such as "01".
            if (num == 1) {
                etBuyNum.setText(String.valueOf(num));
            }
            // Example: limit 5, already bought 3, asking for 3 gives 6 > 5, so the dialog says at
            // most 2 more can be bought; asking for 2 passes.
            if (limit_buy != 0 && yet_buy_num+num > limit_buy) {
                String msg = "【"+name+"】限购【"+limit_buy+"】张您当前已购买"+yet_buy_num+"张，" +
                        "最多还可购买" + (limit_buy-yet_buy_num) + "张";
                showErrorDialog(msg);
            } else {
                // The order response arrives in refreshTicketBuyOrder, which then starts payment.
                getMvpPresenter().TicketBuy(giftBagId, num);
            }
        } else if (view.getId() == R.id.rl_bind_card) {
            // isTrueNameAuth is set only by getPayTypeData; until that response arrives neither
            // branch runs. "0" leads to real-name verification and "1" leads to bank card
            // binding.
            if ("0".equals(isTrueNameAuth)) {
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
     * Rebuilds payment state from the server answer: the pay-way list, the verification flag used
     * by the card row, and both radio groups.
     */
    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean result) {
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();
        boolean payTypeBankIsShow;
        // With no pay ways the pay-way group is left as it was and payMethod keeps its earlier
        // value.
        if (payWay != null && payWay.size() > 0) {
            for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
                payList.add(bean.getType() + "");
            }
//        银行卡支付的是否显示
            if (bankList != null && bankList.size() > 0) {
                payTypeBankIsShow = false;
            } else {
                payTypeBankIsShow = true;
            }

            Log.i("调试", "类型支付的银行卡是否显示: " + payTypeBankIsShow);
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }


//        判断银行卡列表是否要进行显示
        if (bankList != null && bankList.size() > 0) {
            boolean isXuan;
            // The first card is preselected only when bank card (type 1) is the single pay way
            // offered, because the pay-way group then has no visible button.
            if (payWay != null && payWay.size() == 1 && payWay.get(0).getType() == 1) {
    //            选中为true
                isXuan = true;
            } else {
    //            不选中为false
                isXuan = false;
            }
            addRadioButtonViewBank(bankList, isXuan);
        }
    }

    //    微信支付请求返回的数据成功
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean result) {
//        微信支付调取
//        实现微信支付回调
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
                ToastUtils.showLong("支付成功");
                // The order id and type are saved before navigating, in the same way as every
                // other success path in this screen.
                SPUtil.put(getThis(), SPKey.SP_ORDER_ID, orderId);
                SPUtil.put(getThis(), SPKey.SP_ORDER_TYPE, productType);
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goOrderPaySuccessActivity(getThis());
                }
                finish();
            }

            @Override
            public void onFailed(int errorCode, String extData) {

            }
        });
    }

    @Override
    public void refreshTicketBuyOrder(TicketBuyBean.DataBean result) {
        goodsOrderNo = result.getOrder().getOrder_sn();
        orderId = Integer.valueOf(result.getOrder().getId());
        //        调用支付类型方法
        requestPayMethod(result.getOrder().getOrder_sn());
    }

    /**
     * Dispatches payment by payMethod. An empty order number matches no branch and does nothing,
     * and so does an unknown code.
     */
    private void requestPayMethod(final String orderNo) {
        if (orderNo == null) {
            ToastUtils.showShort("订单编号不能为空");
            return;
        }
        // Bank card payment: asks for an SMS code in a dialog. The send-code button creates the
        // pay order, and confirm submits the code.
        if (payMethod.equals("1") && !orderNo.isEmpty()) {
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            final String beanId = String.valueOf(bankListBean.getId());
            new InputDialog.Builder(this)
                    .setTitle("支付验证码")
                    .setHint("请填写短信验证码")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setAutoDismiss(false)
                    .setSendCode(true)
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            // setAutoDismiss(false) keeps the dialog open on an empty code so the
                            // user can retry.
                            if (content.isEmpty()) {
                                ToastUtils.showShort("请输入手机验证码");
                                return;
                            }
                            // Sends goodsOrderNo rather than orderNo; both hold the same value,
                            // set together in refreshTicketBuyOrder.
                            getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSendCode(BaseDialog dialog, View view) {
                            // Creates the bank pay order, which also carries the chosen card id;
                            // getPayOrderSuccess then runs the countdown on the view stored here.
                            getMvpPresenter().requestPayOrder(orderNo, orderTotalAmount, payMethod, productType, beanId);
                            viewnew = view;
                        }
                    }).show();
        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {

            // A selected bank card conflicts with the mini-program way, so the user has to pick
            // the way again.
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }

            // The device id from preferences goes into the mini-program path as the token, next to
            // user id, product type, order number and amount.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String path = "/pages/appPay/main?user_id=" + userId + "&product_type=" + productType + "&order_sn=" + (goodsOrderNo) + "&amount=" + orderTotalAmount + "&token=" + (token);
            // Amounts up to 1000 open the mini program, whose result comes back through this
            // activity's onSucceed. Example: 1000.0 opens the mini program, while 1000.01 shows
            // the pay dialog, whose confirm does nothing.
            if (orderTotalAmount <= 1000) {
                WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ID", path, "YOUR_WECHAT_APP_ID", 0, this);
            } else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {

                    }
                });
            }
        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {

            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }

            //微信app支付
            getMvpPresenter().WXPayInFor(orderTotalAmount, "Android", productType, "APP", "wxpay", orderNo, "优惠券");


        } else if ((payMethod.equals("9") || payMethod.equals("10")) && !orderNo.isEmpty()) {
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Code "9" maps to "ylapp_wx" and "10" to "ylapp_ysf"; the presenter's answer arrives
            // in getToOrder, which branches on payMethod again.
            String type = payMethod.equals("9") ? "ylapp_wx" : "ylapp_ysf";
            getMvpPresenter().getToOrder(orderTotalAmount, "Android", productType, "APP", type, orderNo, "优惠券", userId);
        }
    }

    //    删除成功
    @Override
    public void getBankDelete(List<BaseBean.DataBean> result) {
        ToastUtils.showShort("删除银行卡成功");
    }


    /**
     * Runs after the bank pay order from the SMS dialog succeeds, and starts the 60-second resend
     * countdown on the stored send-code button.
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean result) {
        if (result != null) {
            showTimer(viewnew);
            if (payMethod.equals("1")) {
                //银行卡支付

            } else if (payMethod.equals("2")) {
                //微信小程序支付

            }
        }
    }

    //    确认支付方法成功的返回方法
    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean result) {
        if (result != null) {
            if (result.getStatus() == 5) {
                ToastUtils.showShort("支付成功");
//        将订单的id存储到本地
                SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
//        将订单的类型存储到幕本地
                SPUtil.put(this, SPKey.SP_ORDER_TYPE, productType);
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goOrderPaySuccessActivity(this);
                }
                finish();
            }
        }
    }

    //    微信的接口返回确认成功
    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean result) {
        if (result != null) {
            if (result.getPay_state() == 1 || result.getPay_state() == 3 || result.getPay_state() == 4) {

            } else {
                if (result.getPay_state() == 5) {
                    ToastUtils.showShort("支付成功");
//        将订单的id存储到本地
                    SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
//        将订单的类型存储到幕本地
                    SPUtil.put(this, SPKey.SP_ORDER_TYPE, productType);
                    IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (iShopProvider != null) {
                        iShopProvider.goOrderPaySuccessActivity(this);
                    }
                    finish();
                } else {
                    if (result.getPay_state() == 6) {

                    }
                }
            }
        }
    }

    //    动态添加的RadioButton
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        payWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft = null;
//        可添加删除的添加方式
        for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // dex counts only buttons actually added, so if the first way is skipped the next way
            // also enters this branch and becomes the default.
            if (dex == 0) {
                // Sets the default code up front; an unknown type is removed below, and the next
                // shown way overwrites it.
                payMethod = bean.getType() + "";
                //银联微信支付
                if (bean.getType() == 9) {
                    payMethod = "9";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                //微信小程序支付
                if (bean.getType() == 2) {
                    payMethod = "2";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                //微信app支付
                if (bean.getType() == 3) {
                    payMethod = "3";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }

                //云闪付支付
                if (bean.getType() == 10) {
                    // Unlike types 2, 3 and 9, this case does not clear bankListBean.
                    payMethod = "10";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                //      银行卡支付
                if (bean.getType() == 1) {
                    if (payTypeBankIsShow == false) {
//                银行卡是否显示为false所以要remove选项
                        payList.remove(0);
                        continue;
                    } else {
                        payMethod = "1";
                        radioButton.setChecked(true);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    }
                }
            }
            if (dex > 0) {
                //银联微信支付
                if (bean.getType() == 9) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                //微信小程序支付
                if (bean.getType() == 2) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                //微信app支付
                if (bean.getType() == 3) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                //云闪付支付
                if (bean.getType() == 10) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                //      银行卡支付
                if (bean.getType() == 1) {
                    if (payTypeBankIsShow == false) {
//                银行卡是否显示为false所以要remove选项
                        payList.remove(dex);
                        continue;
                    } else {
                        radioButton.setChecked(false);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    }
                }
            }
            // Only the five codes handled by requestPayMethod get a button; any other type is
            // dropped from payList without using dex.
            if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3 || bean.getType() == 9 || bean.getType() == 10) {

            } else {
                payList.remove(dex);
                continue;
            }

            // The same selector serves as the check mark on the right for every way, next to the
            // type icon on the left.
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);

            //设置边界
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            //决定放置边界位置
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));

            //radioButton的文字属性设置
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(bean.getName());
            // The id is the index into payList that the click listener uses to look up the code.
            radioButton.setId(dex);

            //设置radioButton的布局参数
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(radioButton, layoutParams);
            dex++;

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a way clears the card group, so only one of the two groups shows a
                    // selection at a time.
                    payWayChoose.check(view.getId());
                    int id = view.getId();
                    payMethod = payList.get(id);
                    Log.i("调试11111111111", "onClick:payMethod当前选中类型 " + payMethod);
                    payBankChoose.clearCheck();
                    // Only WeChat mini-program and app pay drop the chosen card, since
                    // requestPayMethod rejects those codes while a card is set.
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            });
        }
        // Checks the first button, whose code was set as payMethod in the loop.
        payWayChoose.check(0);
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // -1 means the group was cleared, for example by a card click, and then the chosen
                // card must stay.
                if (i != -1) {
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            }
        });

    }

    //    动态添加的RadioButton
    private void addRadioButtonViewBank(final List<PayOrderWayBean.DataBean.BankListBean> bankList,
                                        boolean isXuan) {
        payBankChoose.removeAllViews();
        int dex = 0;
//        可添加删除的添加方式
        for (PayOrderWayBean.DataBean.BankListBean bean : bankList) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // Every button gets the same checked flag, and the group check below settles which one
            // stays selected.
            radioButton.setChecked(isXuan);
            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);

            //设置边界
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            //决定放置边界位置
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));

            //radioButton的文字属性设置
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            // Shows only the last four characters of the card number, for example "(尾号1234)"; it
            // assumes each card number has at least four characters.
            String strNum = bean.getBank_card_num().substring(bean.getBank_card_num().length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");
            radioButton.setId(dex);

            //设置radioButton的布局参数
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, layoutParams);
            dex++;

            // A long press offers to delete that card from the server and the list.
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final int id = view.getId();
                    new MessageDialog.Builder(TicketBuyActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The button's id stays its index in bankList, so the card
                                    // is looked up by id and the view removed as itself.
                                    payBankChoose.removeView(view);
                                    // Drops the current choice if it is the card being deleted, so
                                    // a later bank payment asks for a card again.
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
                                    }
                                    // The server deletes by card number, and getBankDelete only
                                    // shows a toast; the list is rebuilt on the next
                                    // getPayTypeData.
                                    getMvpPresenter().requestBankDelete(bankList.get(id).getBank_card_num());
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                    return true;
                }
            });

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing a card clears the pay-way group and switches payMethod to bank
                    // card, and the card is looked up by the button's id.
                    payBankChoose.check(view.getId());
                    payWayChoose.clearCheck();
//                    银行卡支付
                    payMethod = "1";
                    Log.i("调试", "银行卡当前类型" + payMethod);
                    bankListBean = bankList.get(view.getId());
                }
            });
        }
        // Without preselection the card group starts empty, and payMethod keeps the value from the
        // pay-way group.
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
    public void onSucceed(String extData) {
        if (extData.equals("1")) {
            ToastUtils.showShort("支付成功");
//        将订单的id存储到本地
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
//        将订单的类型存储到幕本地
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, productType);
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    @Override
    public void onFailed(int errorCode, String extData) {

    }

    /**
     * Disables the send-code button and counts down from 60, one tick per second; it throws if the
     * view is not a Button.
     */
    private void showTimer(View view) {
        min = 60;
        final Button button = (Button) view;
        button.setEnabled(false);
        final Timer timer = new Timer();

        // Ticks run on the Timer thread and post to the UI thread. With no delay, the first tick
        // shows 59 at once, and the 60th tick re-enables the button and cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        min--;
                        if (min == 0) {
                            button.setEnabled(true);
                            button.setText("获取验证码");
                            timer.cancel();//停止定时器
                        } else {
                            button.setText(min + "");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取银联支付的回调参数
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            ToastUtils.showLong("支付成功");
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("支付错误！");
        } else if (str.equalsIgnoreCase("cancel")) {

        }
    }

    @Override
    public void getToOrder(FlashOrderBean result) {
        FlashOrderBean.AppPayRequestBean appPayRequest = result.getAppPayRequest();
        if (payMethod.equals("9")) {
            // The whole request is passed as JSON, and its result is read through the callback
            // registered next.
            FlashPayUtils.getInstance().payWx(this, appPayRequest.toJson());
            WxHelper.getInstance().payWxCallback(new WxPayListener() {
                @Override
                public void onSucceed(String extData) {
                    try {
                        JSONObject jsonObject = new JSONObject(extData);
                        String errCode = jsonObject.getString("errCode");
                        // errCode "0000" closes the screen, and every code shows errStr; a missing
                        // field or malformed JSON shows the exception message.
                        if (errCode.equals("1000")) {
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        } else if (errCode.equals("0000")) {
                            finish();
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
                public void onFailed(int errorCode, String extData) {
                    // Error code 1 shows a payment error and 2 a cancellation; other codes show
                    // nothing.
                    if (errorCode == 1) {
                        ToastUtils.showShort("支付错误");
                    } else if (errorCode == 2) {
                        ToastUtils.showShort("支付取消");
                    }
                }
            });
        } else if (payMethod.equals("10")) {
            // Cloud pay needs only the transaction number tn from the request.
            FlashPayUtils.getInstance().payCloud(this, appPayRequest.tn);
        }

    }

    /**
     * Shows the purchase-limit message as the title of the shop dialog layout.
     */
    public void showErrorDialog(String msg) {
        Window window = DialogUtil.getInstance().showContent(getThis(), R.layout.dialog_shop_conpon_pup, null);
        TextView title = window.findViewById(R.id.title);
        title.setText(msg);
    }

}
