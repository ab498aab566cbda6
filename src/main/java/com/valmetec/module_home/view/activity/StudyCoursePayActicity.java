/*
 * Drives a course payment screen. It shows the course passed in the launching Intent, then asks
 * the presenter for the allowed pay ways and saved bank cards and turns them into two radio
 * groups; the current choice is kept in payMethod and bankListBean. Pressing commit branches on
 * payMethod into one of four flows: a card payment confirmed by SMS code, a WeChat mini program
 * jump, in-app WeChat pay, or a FlashPayUtils order for types 9 and 10. Each flow sends a request
 * here and gets its presenter result later through a view callback such as requestPayTypeData,
 * getWXPayInFor, getToOrder or requestPayConfirm. A successful payment either opens
 * StudyCoursePaySuccessActicity with study_id or finishes this screen.
 */
package com.valmetec.module_home.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.welberix.android.libBaseCommon.utils.FlashPayUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.presenter.StudyCoursePayPresenter;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation names StudyCoursePayPresenter, the presenter reached through getMvpPresenter()
 * below; the activity serves as its view and also implements WxPayListener.
 */
@CreatePresenterAnnotation(StudyCoursePayPresenter.class)
public class StudyCoursePayActicity extends BaseHomeActivity<IHomeContract.MyAuthenticationPayView, StudyCoursePayPresenter> implements IHomeContract.MyAuthenticationPayView, WxPayListener {

    @BindView(R2.id.title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.pay_price)
    TextView pay_price;

    @BindView(R2.id.glide_image)
    GlideImageView glideImageView;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.jianjie)
    TextView jianjie;
    @BindView(R2.id.status)
    TextView status;
    /**
     * Holds one button per shown pay way; button ids are positions 0..n-1 that index payList.
     */
    @BindView(R2.id.payChoose)
    RadioGroup payWayChoose;

    /**
     * Holds one button per saved card; button ids are positions in the bank list that the click
     * and delete handlers look up.
     */
    @BindView(R2.id.payBankChoose)
    RadioGroup payBankChoose;


    /**
     * Course details are copied from the Intent extras in initData; study_price is also the amount
     * sent to every pay flow and must parse as a number for types 2, 3, 9 and 10.
     */
    private String study_img;
    private String stuyd_name;
    private String study_price;
    private String study_tui;
    private String isTrueNameAuth;
    private String signContractUrl;
    /**
     * The order number from the Intent; requestPayMethod calls isEmpty() on it, so the extra must
     * be present before commit is pressed.
     */
    private String ordersn;

    /**
     * Defaults to 0 when the extra is missing; it is forwarded to the success screen.
     */
    private int study_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        // 处理状态栏
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_study_course_pay_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("支付方式");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Extra keys must match the caller's spelling exactly, including "stuyd_name".
        stuyd_name = getIntent().getStringExtra("stuyd_name");
        study_img = getIntent().getStringExtra("study_img");
        study_price = getIntent().getStringExtra("study_price");
        ordersn = getIntent().getStringExtra("ordersn");
        study_tui = getIntent().getStringExtra("study_tui");
        study_id = getIntent().getIntExtra("study_id",0);

        glideImageView.load(study_img);
        name.setText(stuyd_name);
        jianjie.setText(study_tui);
        // The same price string fills both the status label and the amount label.
        status.setText(study_price);
        pay_price.setText(study_price);
        // Only starts the load; the pay buttons appear once requestPayTypeData is called back.
        getMvpPresenter().requestPayTypeData();

    }

    @OnClick({R2.id.commit,R2.id.rl_bind_card})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.commit) {
            requestPayMethod(ordersn);
        } else if (id == R.id.rl_bind_card) {
            // The shop module is resolved through ARouter; when no provider answers this path,
            // tapping the bind-card row does nothing.
            IShopProvider service = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (service != null) {
                service.goPayBindBankActivity(this);
            }

        }

    }

    /**
     * Type codes as strings, one per shown pay-way button, so payList.get(buttonId) gives that
     * button's type; it is rebuilt in requestPayTypeData and trimmed here as entries are skipped.
     */
    private List<String> payList;
    /**
     * Builds the pay-way buttons and makes the first shown type the default payMethod. An entry is
     * skipped when its type is not 1, 2, 3, 9 or 10, or when it is type 1 and payTypeBankIsShow is
     * false; skipping removes payList[dex] without advancing dex, so ids and payList stay aligned.
     * Example: types [1,2,5,3] with saved cards give [2,5,3] after index 0 is removed, so button 0
     * is type 2; then type 5 is removed at index 1, leaving [2,3], so button 1 is type 3.
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow){
        payWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean bean: payWay){
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);

            // For the first shown button, its type becomes payMethod, and types 2 and 3 drop any
            // card choice. If the first entry is skipped, the next entry still sees dex 0 and
            // overwrites payMethod.
            if (dex == 0){
                payMethod = bean.getType()+"";
                if (bean.getType() == 2){
                    payMethod = "2";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3){
                    payMethod = "3";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 9){
                    payMethod = "9";
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 10){
                    payMethod = "10";
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                if (bean.getType() == 1){
                    // Type 1 shows as a pay-way row only when there are no saved cards; otherwise
                    // card payment is offered through the card group.
                    if (!payTypeBankIsShow){
                        payList.remove(0);
                        continue;
                    }
                    payMethod = "1";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }else if (dex > 0){
                if (bean.getType() == 2){
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 3){
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 9){
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (bean.getType() == 10){
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                if (bean.getType() == 1){
                    if (!payTypeBankIsShow){
                        payList.remove(dex);
                        continue;
                    }
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }
            // Unknown types never get an icon, so they are dropped before drawableLft is used.
            if (bean.getType() != 1 && bean.getType() != 2 && bean.getType() != 3 && bean.getType() != 9 && bean.getType() != 10){
                payList.remove(dex);
                continue;
            }
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));  //设置边界
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));  //设置边界
            radioButton.setCompoundDrawables(drawableLft,null,drawable1,null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(bean.getName());
            // The id is the position among shown buttons and matches the payList index.
            radioButton.setId(dex);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(radioButton, layoutParams);
            dex++;
            // Selects this row, maps its id to a type through payList, and clears the card group
            // so only one group shows a choice.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payWayChoose.check(view.getId());
                    int id = view.getId();
                    payMethod = payList.get(id);
                    payBankChoose.clearCheck();
                    if (payMethod.equals("2")||payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            });
        }
        // Selects button 0, the first shown pay way; the change listener is set only after this
        // line, so this initial check does not reach it.
        payWayChoose.check(0);

        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // -1 is the cleared state that payWayChoose.clearCheck produces when a card is
                // tapped; nothing is done for it.
                if (i == -1){
                    return;
                }

                if (payMethod.equals("2")||payMethod.equals("3")) {
                    bankListBean = null;
                }
            }
        });
    }
    /**
     * The current selection as a type string, compared against "1", "2", "3", "9" and "10" in
     * requestPayMethod. Handlers in both groups write it, and requestPayMethod and getToOrder read
     * it.
     */
    private String payMethod = "1";
    /**
     * The chosen saved card or null; type 1 requires a card, and types 2 and 3 refuse to proceed
     * while one is set.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;
    /**
     * The verification-code dialog while it is open; it is set back to null when the dialog closes
     * through confirm or cancel.
     */
    private BaseDialog inputDialog;
    /**
     * Adds one button per saved card, labelled with the bank name and the last four digits of the
     * card number. isXuan preselects the first card and forces payMethod to "1". Each card number
     * is expected to have at least four characters for substring(length - 4); a number ending in
     * 4321 shows as "(尾号4321)".
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean isXuan){
        payBankChoose.removeAllViews();
        int dex = 0;

        for (PayOrderWayBean.DataBean.BankListBean bean: bankList){
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setChecked(isXuan);

            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));  //设置边界
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));  //设置边界
            radioButton.setCompoundDrawables(drawableLft,null,drawable1,null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            String strNum = bean.getBank_card_num().substring(bean.getBank_card_num().length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");
            // Runs on every pass; bankListBean becomes the first card only when that card is
            // preselected, otherwise no card is chosen.
            bankListBean = isXuan ? bankList.get(0) : null;
            radioButton.setId(dex);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, layoutParams);
            dex++;
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The id is the card's position, read at long-press time and used to look up
                    // the card in bankList.
                    int id = view.getId();
                    // Deletion needs confirmation; with auto-dismiss off, each button closes the
                    // dialog itself.
                    new MessageDialog.Builder(getThis())
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            // 设置点击按钮后不关闭对话框
                             .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The pressed view itself is removed, so the other buttons keep
                                    // their ids as positions in bankList.
                                    payBankChoose.removeView(view);
                                    // The comparison is by reference, so the selection is cleared
                                    // only when the stored object is the deleted card.
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
                                    }
                                    // The presenter deletes by card number; the requestBankDelete
                                    // callback here is empty, so removing the view is the only UI
                                    // update.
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
                    // Clearing the pay-way group sends -1 to its listener, which returns at once;
                    // then payMethod becomes "1" and the tapped card is stored.
                    payBankChoose.check(view.getId());
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    Log.i("调试","银行卡当前类型"+payMethod);
                    bankListBean = bankList.get(view.getId());
                }
            });

        }
        // Needs at least one card, which requestPayTypeData checks before calling this method.
        if (isXuan){
            payBankChoose.check(0);
            payMethod = "1";
            bankListBean = bankList.get(0);
        }else {
            payBankChoose.check(-1);
        }


        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

    }
    @Override
    public StudyCoursePayActicity getThis() {
        return this;
    }

    @Override
    public void requestProduceOrder(PayOrderBean.DataBean result) {

    }

    /**
     * Callback with the pay ways and cards; payList is rebuilt from scratch on each call.
     * payTypeBankIsShow is true only when there are no cards. Pay ways are built before cards, so
     * a card preselection can override payMethod. Example: if the only pay way is type 1 and there
     * are two cards, the way row is skipped and payList ends empty; isXuan is true, so the first
     * card is checked and payMethod becomes "1".
     */
    @Override
    public void requestPayTypeData(PayOrderWayBean.DataBean result) {
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();
        boolean payTypeBankIsShow = false;
        // A null or empty payWay leaves payWayChoose untouched and payList empty.
        if (payWay != null && payWay.size() > 0){
            for (PayOrderWayBean.DataBean.PayWayBean bean: payWay){
                payList.add(bean.getType()+"");
            }
            if (bankList == null || bankList.size() <= 0){
                payTypeBankIsShow = true;
            }
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }
        // A null payWay leaves the cards shown without a preselected card.
        if (bankList != null && bankList.size() > 0){
            boolean isXuan = false;
            // isXuan is true only when type 1 is the sole pay way.
            if (payWay != null && payWay.size() == 1 && payWay.get(0).getType() == 1) {
                isXuan = true;
            }
            addRadioButtonViewBank(bankList,isXuan);
        }

    }
    /**
     * Result of the card code confirmation; it opens the success screen with study_id and does not
     * finish this activity.
     */
    @Override
    public void requestPayConfirm(PayOrderStateBean.DataBean result) {
        Intent intent = new Intent(getThis(), StudyCoursePaySuccessActicity.class);
        intent.putExtra("study_id", study_id);
        startActivity(intent);
    }
    @Override
    public void requestBankDelete(String bankCardNum) {
    }

    /**
     * Result of WXPayInFor for type 3. The server's signed fields are copied into a WechatPayBean
     * and handed to WxHelper. On success a toast shows and the success screen opens; onFailed does
     * nothing.
     */
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean dataBean) {
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(dataBean.getAppId());
        wechatPayBean.setPartnerid(dataBean.getPartnerid());
        wechatPayBean.setPackages(dataBean.getPackagex());
        wechatPayBean.setPrepayid(dataBean.getPrepay_id());
        wechatPayBean.setNoncestr(dataBean.getNonceStr());
        wechatPayBean.setTimestamp(dataBean.getTimeStamp());
        wechatPayBean.setSign(dataBean.getPaySign());
        WxHelper.getInstance().pay(wechatPayBean, "", new WxPayListener() {
            @Override
            public void onSucceed(String extData) {
                ToastUtils.showLong("支付成功");
                Intent intent = new Intent(getThis(), StudyCoursePaySuccessActicity.class);
                intent.putExtra("study_id", study_id);
                startActivity(intent);
            }

            @Override
            public void onFailed(int errorCode, String extData) {}
        });
    }
    /**
     * Seconds left on the send-code countdown; it is changed only inside runOnUiThread.
     */
    private int  min;
    /**
     * Disables the send button, and a Timer then ticks every 1000 ms starting at once, with each
     * tick posted to the UI thread. Trace: the first tick shows 59 and tick k shows 59-k, so about
     * 59 s in min reaches 0; the button is enabled again, its text restored and the timer
     * cancelled.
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
                        min = min -1;
                        if (min==0){
                            button.setEnabled(true);
                            button.setText("获取验证码");
                            timer.cancel();
                        }else {
                            button.setText(min+"");
                        }

                    }
                });
            }
        }, 0,1000);
    }

    /**
     * Commit handler that branches on payMethod. Every branch needs orderNo to be non-empty, and
     * it must be non-null since isEmpty() is called on it. A type with no branch does nothing.
     */
    private void requestPayMethod(String orderNo) {
        if (payMethod.equals("1") && !orderNo.isEmpty()){
            if (bankListBean == null){
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            // The card id is captured when the dialog is built, so the code request uses the card
            // chosen at the moment commit was pressed.
            String beanId = String.valueOf(bankListBean.getId());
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
                            // With auto-dismiss off, an empty code keeps the dialog open after the
                            // toast.
                            if (content.isEmpty()){
                                ToastUtils.showShort("请输入手机验证码");
                                return;
                            }
                            getMvpPresenter().requestPayConfirm(orderNo, content);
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
                            // Sending a code asks the presenter to produce the order with the
                            // price, fixed arguments and the chosen card id, then starts the
                            // countdown on the send button.
                            getMvpPresenter().requestProduceOrder(orderNo, study_price,"1","5",beanId);
                            showTimer(view);
                        }
                    })
                    .show();

        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {
            // WeChat types must not run with a card still selected; picking a pay way clears it.
            if (bankListBean != null){
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // The mini program path carries the value stored under SP_DEVICES_ID as token and the
            // stored user id (-1 when absent), plus the order number and amount.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String path = "/pages/appPay/main?user_id="+userId+"&product_type=5&order_sn="+orderNo+"&amount="+study_price+"&token="+token;

            // Amounts up to 1000 open the mini program; larger amounts only show dialog_pay, whose
            // confirm callback here is empty. For example, "999.5" opens the mini program and
            // "1000.01" shows the dialog.
            if (Double.parseDouble(study_price)<=1000) {
                WxHelper.getInstance().gotoMiniAppPay("gh_fa888af39425",path,"wxe075251f8866e7c6",0,this);
            }else {

                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View sure) {

                    }
                });
            }
        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {
            if (bankListBean != null){
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // Only fetches signed WeChat parameters; the payment itself starts in getWXPayInFor.
            getMvpPresenter().WXPayInFor(Double.parseDouble(study_price),"Android","5","APP","wxpay",orderNo,stuyd_name);
        } else if ((payMethod.equals("9") || payMethod.equals("10")) && !orderNo.isEmpty()) {
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Type 9 maps to "ylapp_wx" and type 10 to "ylapp_ysf"; the presenter's order result
            // arrives in getToOrder.
            String payType = payMethod.equals("9")?"ylapp_wx":"ylapp_ysf";
            getMvpPresenter().getToOrder(Double.parseDouble(study_price),"Android","5","APP",payType,orderNo,stuyd_name,userId);
        }
    }



    /**
     * The activity's own WxPayListener methods are empty; payment outcomes are handled by the
     * anonymous listeners in getWXPayInFor and getToOrder.
     */
    @Override
    public void onSucceed(String extData) {

    }

    @Override
    public void onFailed(int errorCode, String extData) {
    }


    /**
     * Any returned result with extras is read for "pay_result". On "success" a toast shows and the
     * activity finishes, on "fail" a toast shows, and "cancel" or any other value does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data){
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

    /**
     * Branches on payMethod as it stands when the response arrives, not when the request was sent.
     * Type 9 passes the request JSON to FlashPayUtils.payWx and registers a WxHelper callback;
     * type 10 passes the tn field to payCloud.
     */
    @Override
    public void getToOrder(FlashOrderBean dataBean) {
        FlashOrderBean.AppPayRequestBean appPayRequest = dataBean.getAppPayRequest();
        if (payMethod.equals("9")) {
            FlashPayUtils.getInstance().payWx(this,appPayRequest.toJson());
            WxHelper.getInstance().payWxCallback(new WxPayListener() {
                @Override
                public void onSucceed(String extData) {
                    try {
                        JSONObject jsonObject = new JSONObject(extData);
                        String errCode = jsonObject.getString("errCode");
                        // "0000" finishes the screen and shows errStr; "1000" and any other code
                        // only show errStr. A body without errCode or errStr lands in the catch,
                        // which shows the exception message.
                        if (errCode.equals("1000")){
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        }else if(errCode.equals("0000")){
                            finish();
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        }else {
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
                    // errorCode 1 shows an error toast and 2 a cancel toast; other codes show
                    // nothing.
                    if (errorCode == 1){
                        ToastUtils.showShort("支付错误");

                    }else if (errorCode == 2){
                        ToastUtils.showShort("支付取消");
                    }
                }
            });
        } else if (payMethod.equals("10")) {
            FlashPayUtils.getInstance().payCloud(this,appPayRequest.tn);
        }
    }
}
