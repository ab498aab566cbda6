/*
 * Runs a payment page for an order whose title, intro, image, price, order number and item id
 * arrive as intent extras. initData asks the presenter for payment options, and the answer comes
 * back in requestPayTypeData, which builds two radio groups: payWayChoose for payment types and
 * payBankChoose for saved bank cards. The two groups act as one selection through the shared
 * fields payMethod and bankListBean, and a click in one clears the other. The commit button reads
 * those fields in requestPayMethod to start a card payment with an SMS code, a WeChat mini-program
 * payment or a WeChat app payment, and presenter replies lead to the success screen with type 0.
 */
package com.valmetec.module_my.view.activity;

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
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.PayOrderBean;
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
import com.valmetec.module_my.base.InputDialog;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AuthenticationPayPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@CreatePresenterAnnotation(AuthenticationPayPresenter.class)
public class AythenticationPayActivity extends BaseMyInfoActivity<MyInfoContract.MyAuthenticationPayView, AuthenticationPayPresenter> implements MyInfoContract.MyAuthenticationPayView, WxPayListener {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * Price text from the intent; it is shown twice, sent with the order calls, and parsed with
     * Double.parseDouble on both WeChat paths, so it must be numeric there.
     */
    private String pirce;
    private String title;
    @BindView(R2.id.pay_price)
    TextView pay_price;
    @BindView(R2.id.payBankChoose)
    RadioGroup payBankChoose;
    @BindView(R2.id.payWayChoose)
    RadioGroup payWayChoose;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.status)
    TextView status;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.jianjie)
    TextView jianjie;
    /**
     * Selected payment type as text, matching PayWayBean type values; it stays "1" until the
     * option lists arrive and change it.
     */
    private String payMethod = "1";
    /**
     * Holds the open code dialog; it is cleared when the dialog is confirmed with a code or
     * cancelled.
     */
    private BaseDialog inputDialog;
    /**
     * Item id from the "id" extra, passed to the success screen.
     */
    private String id_2;
    private String isTrueNameAuth; //是否实名认证
    private String signContractUrl;//电子签名地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_aythentication_pay;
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
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        String intro1 = getIntent().getStringExtra("intro1");
        String bg_img = getIntent().getStringExtra("bg_img");
        pirce = getIntent().getStringExtra("pirce");
        order_sn = getIntent().getStringExtra("order_sn");
        id_2 = getIntent().getStringExtra("id");

        // Extras are shown as they arrive; the price fills both status and pay_price.
        glideImageView.load(bg_img);
        name.setText(title);
        jianjie.setText(intro1);
        status.setText(pirce);
        pay_price.setText(pirce);

        //请求支付方式和银行卡信息
        getMvpPresenter().requestPayTypeData();


    }


    /**
     * commit starts payment for order_sn with the current selection; rl_bind_card opens the card
     * binding screen through the shop module provider, if it resolves.
     */
    @OnClick({R2.id.commit, R2.id.rl_bind_card})
    public void onClickView(View view) {
        if (view.getId() == R.id.commit) {//确定支付

            requestPayMethod(order_sn);

        } else if (view.getId() == R.id.rl_bind_card) {
            IShopProvider mService = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (mService != null) {
                mService.goPayBindBankActivity(this);
            }
        }
    }

    /*
     * 动态生成支付类型
     * */
    private List<String> payList;

    /**
     * Adds one button per offered pay way, with dex counting only the buttons actually added. dex
     * is both the button's view id and its index into payList, so every skipped entry is also
     * removed from payList at dex. Example: types [1, 3] with saved cards gives payList ["1",
     * "3"]; type 1 is hidden, so payList.remove(0) leaves ["3"]; type 3 then arrives with dex
     * still 0, takes the first-button branch, gets id 0, and a click reads payList.get(0) = "3".
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        // Cleared first so that a repeated response does not stack duplicate buttons.
        payWayChoose.removeAllViews();
        int dex = 0;
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            // Only the first added button gets checked and sets payMethod; because dex counts
            // added buttons, a skipped first entry lets the next one take this branch.
            if (dex == 0) {
                payMethod = bean.getType() + "";//  1银行卡支付 2微信小程序支付 3微信APP支付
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
                if (bean.getType() == 1) {//银行卡支付方式
                    if (payTypeBankIsShow) {//是否显示银行卡支付方式
                        payMethod = "1";
                        radioButton.setChecked(true);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    } else {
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
                if (bean.getType() == 1) {//银行卡支付方式
                    if (payTypeBankIsShow) {
                        radioButton.setChecked(false);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    } else {
                        // Removing at dex rather than at the loop position keeps payList indexed
                        // by button id.
                        payList.remove(dex);
                        continue;
                    }
                }


            }

            // Only types 1, 2 and 3 get a button; any other type is dropped from payList and
            // skipped.
            if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3) {
                Drawable drawableRight = getResources().getDrawable(R.drawable.selector_pay_type);
                drawableRight.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
                drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
                radioButton.setCompoundDrawables(drawableLft, null, drawableRight, null);
                radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
                radioButton.setText(bean.getName());
                radioButton.setId(dex);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
                layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
                payWayChoose.addView(radioButton, layoutParams);
                dex++;

            } else {
                payList.remove(dex);
                continue;
            }

            // Picks this pay way, clears any card in the other group, and drops the chosen card
            // for WeChat types so that requestPayMethod's check for no selected card passes.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payWayChoose.check(v.getId());
                    payMethod = payList.get(v.getId());
                    payBankChoose.clearCheck();
                    if (payMethod.equals("2") || payMethod.equals("3"))//微信支付参数传null
                        bankListBean = null;
                }
            });

        }
        // Runs before the change listener is attached, so this initial check does not fire it; id
        // 0 is the first added button.
        payWayChoose.check(0);//默认选中第一个支付方式
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //checkedId 为当前单选按钮的ID
                if (checkedId != -1) {
                    if (payMethod.equals("2") || payMethod.equals("3"))//微信支付参数传null
                        bankListBean = null;
                }
            }
        });

    }

    /**
     * Fills payBankChoose with one button per saved card, using the card's index in bankList as
     * its view id so the handlers can look the card up. When isXuan is true, the first card is
     * checked and becomes the selection with payMethod "1"; otherwise no card in the group is
     * checked.
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean isXuan) {
        payBankChoose.removeAllViews();
        int dex = 0;
        for (PayOrderWayBean.DataBean.BankListBean bean : bankList) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setChecked(isXuan);

            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawableRight = getResources().getDrawable(R.drawable.selector_pay_type);
            drawableRight.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLft, null, drawableRight, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));

            // The label shows the bank name and the last four characters of the card number, so a
            // number ending in 6789 gives "(尾号6789)"; the number needs at least four characters.
            String strNum = bean.getBank_card_num().substring(bean.getBank_card_num().length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");
            // The first card is chosen by default only when cards are preselected.
            if (isXuan)
                bankListBean = bankList.get(0);//初始化数据
            radioButton.setId(dex);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, layoutParams);
            dex++;


            // A long press asks for confirmation before deleting; returning true consumes the long
            // press so that no click follows it.
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int id = v.getId();
                    new MessageDialog.Builder(getThis())
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {//删除银行卡
                                    // Removes the pressed row itself; its id stays the index
                                    // into bankList for the server call.
                                    payBankChoose.removeView(v);
                                    // If the deleted card was the selected one, the selection is
                                    // dropped so that commit will not pay with it.
                                    if (bankListBean == bankList.get(id))
                                        bankListBean = null;
                                    // The delete request identifies the card by its number; the
                                    // requestBankDelete view callback does nothing with the reply.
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
            // Tapping a card switches to card payment and clears the pay-way group.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payBankChoose.check(v.getId());
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    Log.i("调试", "银行卡当前类型" + payMethod);
                    bankListBean = bankList.get(v.getId());
                }
            });
        }

        // This overrides any pay-way default, because this method runs after addRadioButtonViewWay
        // in requestPayTypeData.
        if (isXuan) {
            payBankChoose.check(0);//第一次默认选中银行卡支付
            payMethod = "1";
            bankListBean = bankList.get(0);
        } else
            payBankChoose.check(-1);//不选中银行卡

        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

    }

    /**
     * Returns the activity itself, used as the Context for dialogs and navigation.
     */
    @Override
    public AythenticationPayActivity getThis() {
        return this;
    }


    /*
     * 支付订单号
     * */
    @Override
    public void requestProduceOrder(PayOrderBean.DataBean result) {
    }


    private String order_sn;//订单编号


    /**
     * Seconds left in the code resend countdown.
     */
    private int min;
    /**
     * Latest countdown timer, kept so that a new countdown can cancel it.
     */
    private Timer codeTimer;
    /**
     * Selected saved card, or null; card payment needs it set and both WeChat paths need it null.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;
    /*
     * 获取支付类型和银行卡列表
     * */

    @Override
    public void requestPayTypeData(PayOrderWayBean.DataBean result) {
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();

        // A fresh payList is built for each response, filled in payWay order with each type as
        // text; for example, types 3 and 1 give ["3", "1"].
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();


        if (payWay != null && payWay.size() > 0) {
            for (PayOrderWayBean.DataBean.PayWayBean bean : payWay) {
                payList.add(bean.getType() + "");
            }
            // The card pay-way button is shown only when there are no saved cards; when cards
            // exist, the card buttons stand in for it.
            boolean payTypeBankIsShow = bankList != null && bankList.size() > 0 ? false : true;//是否显示银行卡支付方式
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }

        if (bankList != null && bankList.size() > 0) {
            boolean isXuan = false;
            // Cards start preselected only when card payment is the single pay way offered.
            if (payWay != null && payWay.size() == 1 && payWay.get(0).getType() == 1)//动态显示是否选中
                isXuan = true;
            addRadioButtonViewBank(bankList, isXuan);
        }
    }


    /**
     * Reply to the code confirmation; it opens the success screen with id_2 and type 0.
     */
    @Override
    public void requestPayConfirm(PayOrderStateBean.DataBean result) {

        IMyProvider mService = (IMyProvider) ARouter.getInstance().build(
                "/module_my/view/activity").navigation();
        if (mService != null) {
            mService.goAuthenticationPaySuccessActivity(getThis(), id_2, 0);//0代表证书详情

        }
    }

    @Override
    public void requestBankDelete(String bankCardNum) {
    }

    /**
     * Copies the presenter's WeChat order parameters into a WechatPayBean and starts the app
     * payment. On success it shows a toast, opens the success screen with type 0 and finishes; the
     * failure callback does nothing.
     */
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
                ToastUtils.showLong("支付成功");
                IMyProvider mService = (IMyProvider) ARouter.getInstance().build(
                        "/module_my/view/activity").navigation();
                if (mService != null) {
                    mService.goAuthenticationPaySuccessActivity(getThis(), id_2, 0);//0代表证书详情
                }
                finish();
            }

            @Override
            public void onFailed(int errorCode, String extData) {

            }
        });
    }

    /**
     * Starts a 60-second resend countdown on the send-code button and keeps the button disabled
     * until it ends.
     */
    private void showTimer(View view) {
        min = 60;
        final Button button = (Button) view;
        button.setEnabled(false);
        // Stops any earlier countdown before a new one starts ticking the same field.
        if (codeTimer != null)
            codeTimer.cancel();
        final Timer timer = new Timer();
        codeTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Timer ticks run on a background thread, so min and the button text are changed
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        min--;
                        // Ticks start immediately at a fixed one-second period, so the first tick
                        // shows 59 and the 60th, about 59 seconds later, reaches 0, re-enables the
                        // button and stops the timer.
                        if (min <= 0) {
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


    /*
     * 发起支付
     * */
    private void requestPayMethod(String orderNo) {
        // Every branch needs a non-empty order number, and the card branch also needs a selected
        // card.
        if (payMethod.equals("1") && !orderNo.isEmpty()) {//银行卡支付
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            String beanId = bankListBean.getId() + "";
            inputDialog = new InputDialog.Builder(this)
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
                            // Only a non-empty code is sent, with the order number; because auto
                            // dismiss is off, an empty code leaves the dialog open.
                            getMvpPresenter().requestPayConfirm(order_sn, content);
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
                            // Sending the code asks the presenter to create the order with the
                            // price, the fixed values "1" and "5" and the selected card's id, then
                            // starts the countdown on the send button.
                            getMvpPresenter().requestProduceOrder(order_sn, pirce, "1", "5", beanId);
                            showTimer(view);
                        }
                    })
                    .show();

        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {//微信支付小程序支付

            // Both WeChat branches refuse to run while a card is still selected.
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // The mini-program path carries the user id (-1 when none is stored), product_type 5,
            // the order number, the amount and the stored device token as query parameters.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            String path = "/pages/appPay/main?user_id=" + userId + "&product_type=5&order_sn=" + order_sn + "&amount=" + pirce + "&token=" + token;

            // Amounts up to 1000 go straight to the mini program; larger amounts only show the
            // dialog_pay dialog, whose confirm handler does nothing.
            if (Double.parseDouble(pirce) <= 1000)
                WxHelper.getInstance().gotoMiniAppPay("gh_fa888af39425", path, "wxe075251f8866e7c6", 0,this);
            else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {
                    }
                });
            }


        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {//微信支付APP支付

            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }

            // App payment first asks the presenter for WeChat order parameters, and the reply
            // arrives in getWXPayInFor.
            getMvpPresenter().WXPayInFor(Double.parseDouble(pirce), "Android", "5", "APP", "wxpay", orderNo, title);
        }
    }


    /*
     * 微信支付成功
     * */
    @Override
    public void onSucceed(String extData) {

    }

    /**
     * The activity-level WxPayListener callbacks are empty; the app payment uses its own listener
     * in getWXPayInFor.
     */
    @Override
    public void onFailed(int errorCode, String extData) {

    }
}
