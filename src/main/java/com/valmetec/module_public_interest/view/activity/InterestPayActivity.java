/*
 * Shows the payment screen for a charity project. The project bean and amount come from the
 * launching intent, and the presenter is asked for payment ways and saved bank cards on every
 * resume; that reply fills two radio groups. The shared fields payMethod and mBankListBean hold
 * the current choice: picking a pay way clears the card, and picking a card sets payMethod to "1".
 * Paying checks that the choice is consistent and asks the presenter to create an order. The order
 * number it returns then leads to a bank-card verification-code dialog, a WeChat mini-program jump
 * or an in-app WeChat payment.
 */
package com.valmetec.module_public_interest.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.R2;
import com.valmetec.module_public_interest.base.BasePublicInterestActivity;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.presenter.PublicInterestPayPresenter;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 项目公益--公益项目支付页
 */
@CreatePresenterAnnotation(PublicInterestPayPresenter.class)
public class InterestPayActivity extends BasePublicInterestActivity<PublicInterestContract.InterestPayView, PublicInterestPayPresenter>
        implements PublicInterestContract.InterestPayView, WxPayListener {

    /**
     * Child ids are the 0-based count of buttons actually added, so each id is also the index of
     * that button's type in payList.
     */
    @BindView(R2.id.pay_way_choose)
    RadioGroup payWayChoose;
    /**
     * Child ids are indexes into the bank list passed to addRadioButtonViewBank, and the click and
     * delete handlers use them to fetch the card.
     */
    @BindView(R2.id.pay_bank_choose)
    RadioGroup payBankChoose;
    @BindView(R2.id.my_title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.img_view)
    GlideImageView imgView;
    @BindView(R2.id.title_sub)
    TextView title_sub;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.price_down)
    TextView price_down;

    /**
     * Read from the "dataBean" extra in initView, then dereferenced in initData and commitPay, so
     * the intent must carry it.
     */
    private InterestDeatilBean.DataBean dataBean;
    /**
     * Shown as text without change and later given to Double.parseDouble, so a value that is not
     * numeric throws when paying.
     */
    private String price1;
    /**
     * Code of the chosen way, as the branches in requestPayMethod use it: "1" opens the card
     * verification dialog, "2" opens the mini-program and "3" requests in-app WeChat parameters.
     */
    private String payMethod = "1";
    /**
     * Null unless a card is chosen; commitPay requires it to be set for "1" and to be null for "2"
     * and "3".
     */
    private PayOrderWayBean.DataBean.BankListBean mBankListBean;
    /**
     * Pay way type codes as strings, kept aligned with the way buttons' ids so a click can turn an
     * id back into a type.
     */
    private List<String> payList ;
    /**
     * Seconds left on the verification-code countdown, decremented on the UI thread by the timer
     * task.
     */
    private int min;
    /**
     * 是否认证
     */
    private String isTrueNameAuth;
    /**
     * Set while the verification dialog is open, and set back to null on confirm or cancel.
     */
    private BaseDialog inputDialog;

    private String signContractUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, then the status bar is made transparent with light text
        // for the immersive title bar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_interest_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

          /*沉浸式*/
        mTitleBar.setImmersive(true);
        mTitleBar.setmTextTypyToBold();
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.setTitle("支付方式");
        mTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both extras are read here, so initData, which runs after this, can use them.
        dataBean = (InterestDeatilBean.DataBean) getIntent().getSerializableExtra("dataBean");
        price1 = getIntent().getStringExtra("price");
    }

    @Override
    protected void initData() {
        // Example: price1 "50" shows "¥ 50" as the price and "合计 ¥ 50" as the total.
        imgView.load(dataBean.getCover_img());
        name.setText(dataBean.getTitle());
        title_sub.setText(dataBean.getDesc());
        price.setText("¥ "+price1);
        price_down.setText("合计 ¥ "+price1);

    }

    /**
     * 获取支付方式
     */
    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean PayWayData) {
        // Until this field has arrived, the bind-card click does nothing.
        isTrueNameAuth = PayWayData.getIs_true_name_auth();
        signContractUrl = PayWayData.getSign_contract_url();
        // payList is rebuilt on every reply, because onResume asks again each time the screen
        // returns.
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankListData = PayWayData.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWayData = PayWayData.getPayWay();
        //是否支持微信支付
        if(payWayData!=null&&payWayData.size()>0) {
            for (PayOrderWayBean.DataBean.PayWayBean bean : payWayData) {
                payList.add("" + bean.getType());
            }
            // True only when there are no cards, so a type-1 way button is shown only then; when
            // cards exist, the card buttons stand in for type 1.
            boolean payTypeBankIsShow = bankListData!=null&&bankListData.size()>0?false:true;
            addRadioButtonViewWay(payWayData,payTypeBankIsShow);
        }

        //是否支持银行
        if(bankListData!=null&&bankListData.size()>0) {

            // Stores 5 under "BANK" when cards exist, and 1 otherwise.
            SPUtils.getInstance().put("BANK",5);
            // True when type 1 is the only way offered, which makes the first card selected at
            // once; example: ways [1] and two cards check the first card and set payMethod to "1".
            // Cards are built after ways, so this overrides the payMethod the way loop set.
            boolean isXuan = payWayData!=null&&payWayData.size()==1&&payWayData.get(0).getType()==1?true:false;
            addRadioButtonViewBank(bankListData,isXuan);
        }else{
            SPUtils.getInstance().put("BANK",1);
        }

    }

    /**
     * Reached after requestCreatOrder succeeds; the number is passed on to start the chosen
     * payment.
     */
    @Override
    public void getOrder_no(String order_no) {
        //发起支付
        requestPayMethod(order_no);
    }

    /**
     * 支付下单的回调
     * @param PayOrderData
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean PayOrderData) {

    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean PayBankData) {

    }

    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean PayBankData) {

    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> deleteData) {
        // The list is not rebuilt here; the next onResume request rebuilds it.
        ToastUtils.showShort("删除银行卡成功");
    }

    //获取微信支付参数后调起微信支付
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean WXPayData) {

        // Copies the server's WeChat pay parameters one by one into the bean WxHelper expects.
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(WXPayData.getAppId());
        wechatPayBean.setPartnerid(WXPayData.getPartnerid());
        wechatPayBean.setPackages(WXPayData.getPackagex());
        wechatPayBean.setPrepayid(WXPayData.getPrepay_id());
        wechatPayBean.setNoncestr(WXPayData.getNonceStr());
        wechatPayBean.setTimestamp(WXPayData.getTimeStamp());
        wechatPayBean.setSign(WXPayData.getPaySign());


        // Sent with empty ext data and an inline listener; the callbacks here take no action on
        // success or failure.
        WxHelper.getInstance().pay(wechatPayBean, "", new WxPayListener() {
            @Override
            public void onSucceed(String extData) {
            }

            @Override
            public void onFailed(int errorCode, String extData) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from the real-name or bind-card screens refreshes
        // both groups.
        super.onResume();
        //获取支付方式
        getMvpPresenter().requestPayTypeData();
    }

    @Override
    public void onSucceed(String extData) {

    }

    @Override
    public void onFailed(int errorCode, String extData) {

    }

    @OnClick({R2.id.pay, R2.id.rl_bind_card})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.pay){
            commitPay();
        }else if(view.getId() == R.id.rl_bind_card){
            // isTrueNameAuth "0" opens the real-name screen and "1" opens the bind-card screen,
            // both through the shop module provider found by route.
            if ("0".equals(isTrueNameAuth)) {
                // The result of navigation() is cast and checked for null before use.
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (shopProvider != null) shopProvider.goPayRealNameActivity(this);
            } else if ("1".equals(isTrueNameAuth)) {
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (shopProvider != null) shopProvider.goPayBindBankActivity(this);
            }
        }
    }



    /**
     * 去支付
     */
    private void commitPay() {

        // Checks that payMethod and mBankListBean agree before any order is made, then creates the
        // order from pw_id, price1 and slogan; the order number comes back through getOrder_no.
        if (payMethod.equals("1")) {
            if (mBankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
        } else if (payMethod.equals("2") || payMethod.equals("3")) {
            if (mBankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
        }
        getMvpPresenter().requestCreatOrder(dataBean.getPw_id()+"",price1,dataBean.getSlogan());

    }
    /**
     * 发起支付
     */
    private void requestPayMethod(String order_no) {
        // A null number shows a toast; an empty string matches none of the branches below, so
        // nothing happens.
        if (order_no == null) {
            ToastUtils.showShort("订单编号不能为空");
            return;
        }
        if (payMethod.equals("1") && !order_no.isEmpty()) {
            if (mBankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            // The card id is captured now, so a later change of selection does not affect this
            // dialog.
            String bankId = String.valueOf(mBankListBean.getId());
            // Auto-dismiss is off so that an empty code can show a toast while the dialog stays
            // open; each button handler closes it itself.
            inputDialog = new InputDialog.Builder(InterestPayActivity.this)
                    .setTitle("支付验证码")
                    .setHint("请填写支付验证码")
                    // 确定按钮文本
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
                                return;
                            }
                            // Confirms payment for this order with the entered code, and only then
                            // closes the dialog.
                            getMvpPresenter().requestPayConfirm(order_no, content);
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

                            // Each send-code tap places the pay order with method, product type
                            // "8" and card id, then starts the countdown that disables the button,
                            // so a second request can only come after it ends.
                            getMvpPresenter().requestPayOrder(order_no, Double.parseDouble(price1), payMethod, "8", bankId);
                            showTimer(view);

                        }
                    })
                    .show();

        } else if (payMethod.equals("2") && !order_no.isEmpty()) {
            if (mBankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }

            // The user id falls back to -1 when missing. Example: user 7, order "A1" and price
            // "10" give "/pages/appPay/main?user_id=7&product_type=8&order_sn=A1&amount=10&token="
            // followed by the stored device id.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int user_id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String path = "/pages/appPay/main?user_id=" + user_id + "&product_type=8" + "&order_sn=" + order_no + "&amount=" + price1 + "&token=" + token;
            // price1 is parsed as a decimal amount here, so values such as "10.5" are accepted.
            if (Double.parseDouble(price1) <= 1000) {
                // Amounts up to 1000 open the mini-program; larger amounts show dialog_pay, whose
                // confirm listener is empty.
                WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ID", path, "YOUR_WECHAT_APP_ID", 0, this);
            }else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View sure) {
                    }
                });
            }

        } else if (payMethod.equals("3") && !order_no.isEmpty()) {
            if (mBankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // Amounts up to 4000 ask the presenter for in-app pay parameters, which arrive in
            // getWXPayInFor; larger amounts show dialog_pay.
            if(Double.parseDouble(price1) <= 4000) {
                getMvpPresenter().WXPayInFor(Double.parseDouble(price1), "Android", "8", "APP", "wxpay", order_no,dataBean.getSlogan());
            }else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View sure) {
                    }
                });
            }
        }

    }


    /**
     * 倒计时
     *
     * @param view
     */
    private void showTimer(View view) {
        // The timer fires at once and then every 1000 ms, and each tick decrements on the UI
        // thread. The first tick shows "59"; on the sixtieth tick min reaches 0, the button is
        // enabled again, its text resets and the timer is cancelled.
        min = 60;
        Button sendBtn = (Button) view;
        sendBtn.setEnabled(false);
        // A new Timer is made on each call; the button stays disabled until this one cancels
        // itself.
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        min--;
                        if (min == 0) {
                            sendBtn.setEnabled(true);
                            sendBtn.setText("获取验证码");
                            timer.cancel();

                        } else {
                            sendBtn.setText(min + "");
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * 添加支付方式
     * @param payWayData
     * @param payTypeBankIsShow
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWayData,boolean payTypeBankIsShow) {

        // Rebuilds from scratch. dex counts only the buttons actually added and becomes their id,
        // so ids run 0..n-1.
        payWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean bean : payWayData) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // The first button added sets payMethod and is checked; ways 2 and 3 also drop any
            // card.
            if (dex == 0) {
                payMethod = bean.getType() + "";
                if (bean.getType() == 2) {
                    payMethod = "2";
                    mBankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3) {
                    payMethod = "3";
                    mBankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 1) {
                    // A type-1 way is skipped when cards exist, and its payList entry is removed
                    // so later entries still line up with button ids.
                    if(!payTypeBankIsShow) {
                        payList.remove(0);
                        continue;
                    }

                    payMethod = "1";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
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
                    if(!payTypeBankIsShow) {
                        payList.remove(dex);
                        continue;
                    }
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }

            // Only types 1, 2 and 3 get a button; any other type has its payList entry removed at
            // the current dex and is skipped.
            if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
                // The selector drawable is 10dp and sits on the right; the way icon is 16dp and
                // sits on the left.
                drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
                drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));

                radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
                radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
                radioButton.setText(bean.getName());
                radioButton.setId(dex);

                // The row height is the dp_40 dimension, rounded to the nearest pixel by adding
                // 0.5f before truncating.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
                params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
                payWayChoose.addView(radioButton, params);
                dex++;

            } else {
                payList.remove(dex);
                continue;
            }


            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks this button, turns its id back into a type code through payList, and
                    // clears the card group so only one group shows a selection.
                    payWayChoose.check(view.getId());
                    int id = view.getId();
                    payMethod = payList.get(id);
                    payBankChoose.clearCheck();

                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        mBankListBean = null;
                    }
                }
            });

        }
        // Checks id 0, which is the first button added, whatever its type.
        payWayChoose.check(0);
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i != -1) {
                    // Drops any chosen card whenever a way other than the card way is checked.
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        mBankListBean = null;
                    }
                }
            }
        });


    }

    /**
     * 添加银行卡
     * @param bankListData
     * @param isXuan
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankListData,boolean isXuan) {

        // Each card becomes a button whose id is its list index.
        payBankChoose.removeAllViews();
        int dex = 0;
        for (PayOrderWayBean.DataBean.BankListBean bean : bankListData) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);

            // The final selection is set below by check(0) or check(-1).
            radioButton.setChecked(isXuan);
            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));

            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            // Shows the last four digits; a card number shorter than four characters makes
            // substring throw. Example: "6222001234" shows as the bank name followed by
            // "(尾号1234)".
            String strNum = bean.getBank_card_num().substring(bean.getBank_card_num().length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");
            radioButton.setId(dex);

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, params);
            dex++;
            // A long press asks before deleting the card and returns true so that no click
            // follows.
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int id = view.getId();
                    new MessageDialog.Builder(InterestPayActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(InterestPayActivity.this.getString(R.string.common_confirm))
                            .setCancel(InterestPayActivity.this.getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The id is the original list index, used to find the card. The
                                    // pressed view itself is removed, since child positions shift
                                    // after a deletion until the next resume rebuilds the list.
                                    payBankChoose.removeView(view);
                                    // Compares by reference, so the selection is cleared only when
                                    // the card being deleted is the one selected.
                                    if (mBankListBean == bankListData.get(id)) {
                                        mBankListBean = null;
                                    }
                                    // Deletes by card number; the success toast comes from
                                    // getBankDelete.
                                    getMvpPresenter().requestBankDelete(bankListData.get(id).getBank_card_num());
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
                    // Choosing a card clears the way group and forces payMethod to "1" with that
                    // card.
                    payBankChoose.check(view.getId());
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    mBankListBean = bankListData.get(view.getId());
                }
            });
        }

        // With isXuan the first card is selected and payMethod set to "1"; otherwise no card is
        // checked.
        if (isXuan) {
            payBankChoose.check(0);
            payMethod = "1";
            mBankListBean = bankListData.get(0);
        } else {
            payBankChoose.check(-1);
        }
        // The listener is empty; selection state is kept by the click handlers above.
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });


    }


}
