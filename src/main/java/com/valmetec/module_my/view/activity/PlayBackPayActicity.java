/*
 * Shows a paid item from the launching intent's extras (image, title, subtitle, price) and lets
 * the user pick how to pay. It asks the presenter for payment ways and saved bank cards, then
 * builds two radio groups from them. The fields payMethod and bankListBean hold the current
 * choice; a click in either group updates them and clears the other group. Pressing pay submits a
 * new order when no order number was passed, with the new number coming back through
 * getGoodsOrderData, or otherwise uses the existing one. Either way requestPayMethod then branches
 * on payMethod, and getPayBankConfirm and a successful WxHelper callback both open the success
 * screen through IMyProvider.
 */
package com.valmetec.module_my.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.PlayBackPayPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Ties this view to PlayBackPayPresenter, which is reached through getMvpPresenter(); the activity
 * also serves as the WxPayListener that finishes an app payment.
 */
@CreatePresenterAnnotation(PlayBackPayPresenter.class)
public class PlayBackPayActicity extends BaseMyInfoActivity<MyInfoContract.PlayBackPayView, PlayBackPayPresenter> implements MyInfoContract.PlayBackPayView, WxPayListener {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.img)
    GlideImageView imgView;
    @BindView(R2.id.payWay_choose)
    RadioGroup payWayChoose;
    @BindView(R2.id.payBank_choose)
    RadioGroup payBankChoose;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.title_fu)
    TextView title_sub;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.price_down)
    TextView price_down;

    /**
     * Item id from the "id" extra, sent with certOrderSubmit and passed on to the success screen.
     */
    private String id_2;
    /**
     * Payment code compared as a string: "1" bank card, "2" mini program through WxHelper, "3" app
     * payment through WxHelper; addRadioButtonViewWay overwrites the default.
     */
    private String payMethod = "1";
    /**
     * Fixed product type sent with every payment request and put into the mini program path.
     */
    private String productType = "6";
    /**
     * Price text from the extras; payment code runs it through Double.parseDouble, so it must be
     * numeric.
     */
    private String myPrice;
    /**
     * Order number from the extras; an empty value makes the pay button submit a new order first.
     */
    private String orderNo;
    private BaseDialog inputDialog;
    private String title;
    /**
     * Seconds left in the verification-code countdown, reset to 60 by each showTimer call.
     */
    private int min;
    private Timer codeTimer;
    /**
     * Payment-way codes indexed by radio button id, so the way-button click handler can map a view
     * id straight to a code.
     */
    private ArrayList<String> payList;
    private String isTrueNameAuth;
    private String signContractUrl;

    /**
     * Selected saved card, or null when none is chosen; code "1" needs it set, while codes "2" and
     * "3" need it null.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own onCreate.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so no more ticks are posted to a destroyed activity.
        cancelCodeTimer();
        super.onDestroy();
    }

    /**
     * Can be called any number of times; nulling the field turns later calls into no-ops.
     */
    private void cancelCodeTimer() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_play_back_pay_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化头
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("支付");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //接受
        Bundle extras = getIntent().getExtras();
        // Expects the intent to carry string extras; getExtras returns null when there are none,
        // and a non-string value fails the cast.
        id_2 = (String) extras.get("id");
        String img = (String) extras.get("img");
        title = (String) extras.get("title");
        String title_fu = (String) extras.get("title_fu");
        myPrice = (String) extras.get("price");
        orderNo=(String)extras.get("order");
        price_down.setText(myPrice);
        imgView.load(img);
        name.setText(title);
        title_sub.setText(title_fu);
        price.setText(myPrice);
    }

    @Override
    protected void initData() {
        // The loaded ways and cards come back in getPayTypeData.
        getMvpPresenter().requestPayTypeData();
    }


    /**
     * Checks the selection first: code "1" needs a card and code "2" needs none, while code "3" is
     * checked later in requestPayMethod.
     */
    @OnClick(R2.id.pay)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.pay) {
            //银行卡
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
            // With no order number yet, certOrderSubmit creates one; otherwise the existing number
            // goes straight to payment.
            if(orderNo.equals(""))
            {
                getMvpPresenter().certOrderSubmit(id_2);
            }else {
                requestPayMethod(orderNo);
            }
        }
    }

    @Override
    public PlayBackPayActicity getThis() {
        return this;
    }


    @Override
    public void getGoodsOrderData(String order_sn) {
       // Takes the new order number down the same path as an existing one.
       requestPayMethod(order_sn);
    }


    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean result) {
        // These two values are stored but nothing in this class reads them.
        isTrueNameAuth=result.getIs_true_name_auth();
        signContractUrl=result.getSign_contract_url();
        payList=new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();
        if (payWay != null && payWay.size() > 0) {
            for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
                // Stores the integer type as text so it compares equal to payMethod codes such as
                // "1".
                payList.add(bean.getType()+"");
            }
            // The bank-card way button is shown only when the user has no saved cards; when cards
            // exist, they stand in for it in the bank group.
            boolean payTypeBankIsShow;
            if (bankList != null && bankList.size() > 0) {
                payTypeBankIsShow = false;
            }else {
                payTypeBankIsShow=true;
            }
            //添加单选框
            addRadioButtonViewWay(payWay,payTypeBankIsShow);
        }
        if (bankList != null && bankList.size() > 0) {
            boolean isXuan;
            // A card is preselected only when type 1 is the sole payment way; for example, ways
            // [1] with two cards give payMethod "1" and the first card checked.
            if (payWay != null && payWay.size()==1&&payWay.get(0).getType()==1) {
                isXuan = true;
            }else {
                isXuan=false;
            }
            addRadioButtonViewBank(bankList,isXuan);
        }

    }


    @Override
    public void getBankDelete(List<BaseBean.DataBean> result) {
        // The card's button was already removed in the delete dialog, so only the toast remains to
        // do.
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean result) {
        // The provider is looked up by route path; when navigation returns null, nothing happens.
        IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (iMyProvider != null) {
            iMyProvider.goAuthenticationPaySuccessActivity(getThis(), id_2, 2);
        }
    }

    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean result) {
        // Copies each server field one to one onto the bean; the "1" passed to pay is the value
        // onSucceed compares extData against.
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(result.getAppId());
        wechatPayBean.setPartnerid(result.getPartnerid());
        wechatPayBean.setPackages(result.getPackagex());
        wechatPayBean.setPrepayid(result.getPrepay_id());
        wechatPayBean.setNoncestr(result.getNonceStr());
        wechatPayBean.setTimestamp(result.getTimeStamp());
        wechatPayBean.setSign(result.getPaySign());
        // The listener passed here hands completion on to this activity's own WxPayListener
        // methods.
        WxHelper.getInstance().pay(wechatPayBean, "1", new WxPayListener() {
            @Override
            public void onSucceed(String extData) {
                PlayBackPayActicity.this.onSucceed(extData);
            }

            @Override
            public void onFailed(int errorCode, String extData) {
                PlayBackPayActicity.this.onFailed(errorCode, extData);
            }
        });
    }
    @Override
    public void onSucceed(String extData) {
        // Only extData "1" leads to the success screen; any other value leaves the page as it is.
        if (extData.equals("1")) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goAuthenticationPaySuccessActivity(getThis(), id_2, 2);
            }
        }
    }

    /**
     * A failed payment leaves the screen unchanged.
     */
    @Override
    public void onFailed(int errorCode, String extData) {

    }

    /**
     * 动态添加银行卡单选框
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean isXuan) {
        // Clearing first keeps a rebuild from adding duplicate buttons.
        payBankChoose.removeAllViews();
        int dex = 0;
        for (final PayOrderWayBean.DataBean.BankListBean bean : bankList) {
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // Every button gets the same flag; the check(0) or check(-1) after the loop settles
            // which one the group shows.
            radioButton.setChecked(isXuan);
            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            // Shows the last four characters of the card number, for example a number ending in
            // 6789 shows "(尾号6789)"; numbers shorter than four characters make substring throw.
            String strNum = bean.getBank_card_num().substring(bean.getBank_card_num().length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");
            // The id equals the card's index in bankList, and the click and long-click handlers
            // rely on this to find the card.
            radioButton.setId(dex);
            // Rounds the dimension to the nearest pixel: 53.2 px plus 0.5 gives 53.7, which casts
            // to 53.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5F));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, layoutParams);
            dex++;
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The view id is read here as the card's index for the bankList lookup.
                    final int id = view.getId();
                    new MessageDialog.Builder(getThis())
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    payBankChoose.removeView(view);
                                    // Both values come from the same list, so a reference
                                    // comparison finds out whether the deleted card was the
                                    // selected one, and the selection is then dropped.
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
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
                    payBankChoose.check(view.getId());
                    // Choosing a card deselects any payment-way button and forces code "1".
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    Log.i("调试","银行卡当前类型"+payMethod);
                    bankListBean = bankList.get(view.getId());
                }
            });
        }

        // With isXuan set, the first card is selected, overriding the payMethod that
        // addRadioButtonViewWay chose.
        if (isXuan) {
            payBankChoose.check(0);
            payMethod="1";
            bankListBean = bankList.get(0);
        }else {
            payBankChoose.check(-1);
        }
        // The listener does nothing; selection state is kept by each button's click handler
        // instead.
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
    }

    /**
     * 动态添加支付方式单选框
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        // Clearing first keeps a rebuild from adding duplicate buttons.
        payWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft=null;
        for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // Only the entry that lands at position 0 sets payMethod and starts checked; entries
            // after it start unchecked.
            if (dex == 0) {
                payMethod=bean.getType()+"";
                if (bean.getType() == 2) {
                    payMethod="2";
                    bankListBean=null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3) {
                    payMethod="3";
                    bankListBean=null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 1) {
                    if (payTypeBankIsShow) {
                        payMethod="1";
                        radioButton.setChecked(true);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    }else {
                          // A skipped entry never becomes a button, so its code is removed to keep
                          // payList aligned with button ids; for example, ways [1,3] with saved
                          // cards leave payList ["3"] and the type-3 button at id 0, preselected.
                          payList.remove(0);
                        continue;
                    }

                }
            }

            if (dex > 0) {
                if (bean.getType() == 2) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3) {
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 1) {
                    if (payTypeBankIsShow) {
                        radioButton.setChecked(false);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    }else {
                        // Same alignment step for a skipped bank way at a later position.
                        payList.remove(dex);
                        continue;
                    }

                }
            }
            // Types other than 1, 2 and 3 get no button and lose their payList slot, and dex is
            // not advanced.
            if (bean.getType() != 1 && bean.getType() != 2 && bean.getType() != 3) {
                payList.remove(dex);
                continue;
            }

            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(bean.getName());
            // The id matches both the button's position in the group and its index in payList.
            radioButton.setId(dex);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5F));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(radioButton, layoutParams);
            dex++;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payWayChoose.check(view.getId());
                    int id = view.getId();
                    // Looks up the code through the button id; codes "2" and "3" then drop any
                    // selected card.
                    payMethod = payList.get(id);
                    payBankChoose.clearCheck();
                    if (payMethod.equals("2")||payMethod.equals("3")) {
                        bankListBean=null;
                    }
                }
            });

        }
                // Selects the first button; the listener is attached afterwards, so this call does
                // not trigger it.
                payWayChoose.check(0);
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A value of -1 comes from clearCheck when a card is clicked, and it is ignored.
                if (i != -1) {
                    if (payMethod.equals("2")||payMethod.equals("3")) {
                        bankListBean=null;
                    }
                }
            }
        });
    }

    /**
     * 请求支付方式
     *
     * @param order_sn
     */
    private void requestPayMethod(final String order_sn) {
        // Every branch needs a non-empty order number; any code other than "1", "2" or "3" does
        // nothing.
        if (payMethod.equals("1")&&!order_sn.isEmpty()) {
            if (bankListBean==null) {
                ToastUtils.showShort("请选择或者添加银行卡");
            }else {
                // The card id is captured now, so later changes to the selection do not affect
                // this dialog.
                final String beanId = String.valueOf(bankListBean.getId());
                inputDialog = new InputDialog.Builder(getThis())
                        .setTitle("支付验证码")
                        .setHint("请填写支付验证码")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setAutoDismiss(false)
                        .setSendCode(true)
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog baseDialog, String content) {
                                // Auto-dismiss is off, so an empty code keeps the dialog open with
                                // a prompt.
                                if (content.isEmpty()) {
                                    ToastUtils.showShort("请输入手机验证码");
                                } else {
                                    getMvpPresenter().requestPayConfirm(order_sn, content);
                                    baseDialog.dismiss();
                                    inputDialog = null;
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog baseDialog) {
                                cancelCodeTimer();
                                baseDialog.dismiss();
                                inputDialog = null;
                            }

                            @Override
                            public void onSendCode(BaseDialog baseDialog, View view) {

                                // Creating the card payment is tied to the send-code button; the
                                // code typed afterwards goes to requestPayConfirm in onConfirm.
                                getMvpPresenter().requestPayOrder(order_sn, Double.parseDouble(myPrice), payMethod, productType, beanId);
                                //启动倒计时
                                showTimer(view);
                            }
                        })
                        .show();
            }
        }else if (payMethod.equals("2")&&!order_sn.isEmpty()) {
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
            }else {
                String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
                // Falls back to -1 when no user id is stored.
                int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
                // For example, user 12, order A1 and price 99 give
                // "/pages/appPay/main?user_id=12&product_type=6&order_sn=A1&amount=99&token="
                // followed by the stored device id.
                String path = "/pages/appPay/main?user_id=" + userId + "&product_type=" + productType + "&order_sn=" + order_sn + "&amount=" + myPrice + "&token=" + token;
                // Amounts up to and including 1000 open the mini program; for example, "1000"
                // opens it while "1000.01" shows the dialog_pay dialog.
                if (Double.parseDouble(myPrice)<=1000) {
                    WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ID", path, "YOUR_WECHAT_APP_ID", 0,this);
                }else {
                    DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View sure) {

                        }

                    });
                }
            }
        }else if (payMethod.equals("3")&&!order_sn.isEmpty()) {
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
            } else {
                // Sends the price, platform strings, product type, order number and title for an
                // app payment.
                getMvpPresenter().WXPayInFor(Double.parseDouble(myPrice),"Android",productType,"APP","wxpay",order_sn,title);
            }
        }
    }

    /**
     * The view must be a Button, because it is cast and used as the countdown display.
     */
    private void showTimer(final View view) {
        min = 60;
        final Button button = (Button) view;
        button.setEnabled(false);
        // Cancelling any earlier timer first means only one countdown runs at a time.
        cancelCodeTimer();
        final Timer timer = new Timer();
        // Stored so that onDestroy and the dialog's cancel can stop it.
        codeTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the button is only touched on the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first tick happens right away and shows 59; the 60th tick reaches 0,
                        // restores the button and cancels the timer.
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
}
