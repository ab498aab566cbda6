/*
 * Runs the payment screen for a course enrolment. It takes the course details from the launching
 * Intent and asks the presenter for the available pay ways and an order number. It then builds
 * radio rows for the pay ways and saved bank cards, and on commit takes one of five routes chosen
 * by payMethod: a bank-card code dialog, a mini-program jump, in-app Wx payment, or one of two
 * FlashPayUtils flows. Presenter results come back through the MyCoursePayView callbacks and fill
 * in fields such as order_sn1, bankListBean and payMethod, which commitPay reads later. A points
 * deduction rewrites tvprice, every charge reads its amount back from that text, and each success
 * route ends on the pay-success screen through IMyProvider.
 */
package com.valmetec.module_home.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.FlashPayUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.bean.jifenBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.JIfenBottomDialoUtils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.presenter.CoursePayPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements WxPayListener because the mini-program route passes this activity to
 * gotoMiniAppPay as its result listener, so the onSucceed and onFailed below belong to that route
 * only.
 */
@CreatePresenterAnnotation(CoursePayPresenter.class)
public class CoursePayActivity extends BaseHomeActivity<IHomeContract.MyCoursePayView, CoursePayPresenter> implements IHomeContract.MyCoursePayView, WxPayListener {
    @BindView(R2.id.my_titleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.jianjie)
    TextView jianjie;
    @BindView(R2.id.status)
    TextView status;
    @BindView(R2.id.tvprice)
    TextView tvprice;
    @BindView(R2.id.payBankChoose)
    RadioGroup payBankChoose;
    @BindView(R2.id.payWayChoose)
    RadioGroup payWayChoose;
    @BindView(R2.id.jifen_select)
    CheckBox jifen_select;
    @BindView(R2.id.jifen_number)
    TextView jifen_number;
    @BindView(R2.id.jifen_ll)
    LinearLayout jifen_ll;

    /**
     * Code of the selected pay route: "1" bank card with SMS code, "2" mini-program, "3" in-app Wx
     * pay, "9" and "10" the FlashPayUtils routes. The default "1" is overwritten by
     * addRadioButtonViewWay with the first pay way's type.
     */
    private String payMethod = "1";//支付方式
    /**
     * Card used by route "1". Null means no card is chosen, and requestPayMethod then refuses the
     * card route with a toast.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;
    /**
     * Sent as the product type on most pay calls, although route "3" passes the literal "9"
     * instead of reading this field.
     */
    private String productType = "9";//来源  课程报名
    private String lession_id;
    private String img_url;
    private String price;
    private String name_lession;
    /**
     * Seconds left on the send-code countdown, decremented by showTimer's task on the UI thread.
     */
    private int min;
    /**
     * The open code dialog, reset to null on confirm or cancel.
     */
    private BaseDialog inputDialog;
    private String jianjie1;
    /**
     * Pay-way type strings indexed by radio button id. The pay-way click handler reads from it, so
     * its order must match the ids assigned to the rows.
     */
    private List<String> payList;
    /**
     * Order number from getOrdern. It stays null until the presenter answers, and commitPay does
     * nothing before then.
     */
    private String order_sn1;
    private String signContractUrl;//去签约链接
    private String isTrueNameAuth;//是否去了实名认证了：0：未实名，1：实名
    /**
     * Intent flag read in initView; 0 hides the points row entirely.
     */
    private int is_use_scorce;
    /**
     * Points spent by the chosen deduction rule. It is sent with all-points confirmations and
     * reset to 0 when the box is unchecked.
     */
    private int score;
    private String use_score_max;
    /**
     * Price left after the deduction, kept as a double only to test for zero.
     */
    private Double price_jifen;
    /**
     * True when the deduction covers the whole price. Every route then calls
     * requestPayConfirmJiFen instead of starting a real charge.
     */
    private boolean is_all_jifen = false;

    /**
     * The title flag is set before super.onCreate. The status bar is made transparent with dark
     * text afterwards to suit the immersive black-text TitleBar built in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBar.setTransparent(this);
        //将状态栏字体颜色调为深色
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_apply;
    }

    /**
     * Reads all course data from Intent extras. price must be a numeric string, because it is
     * later parsed with Double.parseDouble and BigDecimal.
     */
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
        lession_id = getIntent().getStringExtra("lession_id");
        price = getIntent().getStringExtra("price");
        img_url = getIntent().getStringExtra("img");
        name_lession = getIntent().getStringExtra("name");
        jianjie1 = getIntent().getStringExtra("jianjie");
        //积分 0不支持 1 支持
        is_use_scorce = getIntent().getIntExtra("is_use_score",0);
        use_score_max = getIntent().getStringExtra("use_score_max");
        // Checking the box only requests the deduction rules, and the discount is applied later in
        // getjiFen. Unchecking undoes it at once by restoring the full price and clearing score,
        // is_all_jifen and the deduction label.
        jifen_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //使用积分
                    getMvpPresenter().requestjiFen("1",lession_id);
                } else {
                    //不使用积分
                    tvprice.setText(" " + price);
                    is_all_jifen = false;
                    score = 0;
                    jifen_number.setText("");
                }
            }
        });
        //是否使用积分
        if (is_use_scorce==0) {
            jifen_ll.setVisibility(View.GONE);
        }
        name.setText(name_lession);
        jianjie.setText(jianjie1);
        glideImageView.load(img_url);
        // The leading space is cosmetic; every reader of tvprice calls trim() before parsing.
        tvprice.setText(" " + price);
        status.setText(" " + price);
    }

    /**
     * Tapping the points row flips the checkbox, which fires its change listener, so the row and
     * the box act alike. The bind-card target comes from an ARouter path, and a null provider
     * makes the tap do nothing.
     */
    @OnClick({R2.id.commit,R2.id.rl_bind_card,R2.id.jifen_ll})
    public void onClickView(View view) {
        if (view.getId() == R.id.commit) {
            commitPay();
        } else if (view.getId() == R.id.rl_bind_card) {
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goPayBindBankActivity(this);
            }
        } else if (view.getId() == R.id.jifen_ll) {
            boolean checked = jifen_select.isChecked();
            if (checked) {
                jifen_select.setChecked(false);
            } else {
                jifen_select.setChecked(true);
            }
        }
    }

    /**
     * The two requests run independently. Pay ways come back in requestPayTypeData and the order
     * number in getOrdern, and commit is ignored until the latter arrives.
     */
    @Override
    protected void initData() {
        getMvpPresenter().requestPayTypeData();
        getMvpPresenter().requestCreatOrdersn(lession_id);
    }

    /**
     * Silently ignores taps while the order number is still missing.
     */
    private void commitPay() {
        if (order_sn1 == null) {
            return;
        }
        requestPayMethod(order_sn1);
    }

    /**
     * Each branch also needs a non-empty orderNo. An unrecognised payMethod, or an empty order
     * number, falls through and nothing happens.
     */
    private void requestPayMethod(String orderNo) {
        //  第一步  确认支付方式 银行卡支付接口
        if (payMethod.equals("1") && !orderNo.isEmpty()) {
            // The card route cannot start without a selected card; bankListBean is set by the card
            // rows or by a pay-way click.
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            String bnkId = String.valueOf(bankListBean.getId());
            // setAutoDismiss(false) keeps the dialog open after an empty confirm, so the listener
            // must dismiss it itself on every exit path.
            inputDialog = new InputDialog.Builder(getThis())
                    .setTitle("支付验证码")
                    .setHint("请填写支付验证码")
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setSendCode(true)
                    // 设置点击按钮后不关闭对话框
                    .setAutoDismiss(false)
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            if (content.isEmpty()) {
                                ToastUtils.showShort("请输入手机验证码");
                                return;
                            }
                            // With a full points deduction the typed code is not sent. Otherwise
                            // the code confirms the order, and the answer reaches
                            // requestPayConfirm, which opens the success screen.
                            if (is_all_jifen) {
                                getMvpPresenter().requestPayConfirmJiFen(price, productType, orderNo, lession_id, "" + score);
                            } else {
                                getMvpPresenter().requestPayConfirm(orderNo, content);
                            }
                            dialog.dismiss();
                            inputDialog = null;
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            inputDialog = null;
                        }

                        @Override
                        public void onSendCode(BaseDialog dialog, View ednCode) {
                            // Sending the code is what creates the card pay order, using the
                            // current tvprice amount and the card id; the reply only toasts in
                            // requestProduceOrder. The countdown then blocks repeated sends for 60
                            // seconds.
                            getMvpPresenter().requestPayOrder(orderNo, Double.parseDouble(tvprice.getText().toString().trim()), payMethod, 9 + "", bnkId);
                            showTimer(ednCode);
                        }
                    })
                    .show();
        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {
            // An all-points order skips the mini-program and is confirmed directly.
            if (is_all_jifen) {
                getMvpPresenter().requestPayConfirmJiFen(price, productType, orderNo, lession_id, "" + score);
                return;
            }
            // The stored device id goes in as the token, and a missing user id becomes -1.
            String uuid = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            // 第二步  微信小程序支付
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // The amount comes from tvprice, so it already includes any deduction. For example,
            // price "120" with a 20 deduction shows "100", and Double concatenation writes
            // amount=100.0.
            String path = "/pages/appPay/main" + "?user_id=" + userId + "&product_type=" + productType + "&order_sn=" + orderNo + "&amount=" + Double.parseDouble(tvprice.getText().toString().trim()) + "&token=" + uuid;
            // The limit is tested on the original price, not the discounted one. Above 1000 only
            // the notice dialog appears and no payment starts.
            if (Double.parseDouble(price) <= 1000) {
                WxHelper.getInstance().gotoMiniAppPay("gh_fa888af39425", path, "wxe075251f8866e7c6", 0, this);
            } else {
                /**
                 * 金额超出时弹出提示
                 */
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, sure -> {

                });
            }
        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {
            //4000元以下使用此方法
            if (Double.parseDouble(price) <= 4000) {
                // 第二步  微信 支付
                if (is_all_jifen) {
                    //积分抵用全部时走积分确认接口
                    getMvpPresenter().requestPayConfirmJiFen(price, "9", order_sn1, lession_id, "" + score);
                } else {
                    // Asks the presenter for app-pay parameters; they arrive in getWXPayInFor,
                    // which launches the payment. As in route "2", the 4000 limit uses the
                    // undiscounted price.
                    getMvpPresenter().WXPayInFor(Double.parseDouble(tvprice.getText().toString().trim()), "Android", "9", "APP", "wxpay", orderNo, name_lession);
                }
            } else {
                /**
                 * 金额超出时弹出提示
                 */
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, sure -> {

                });
            }
        } else if ((payMethod.equals("9") || payMethod.equals("10")) && !orderNo.isEmpty()) {
            // Points-only orders bypass the FlashPayUtils flow as in the other routes.
            if (is_all_jifen) {
                getMvpPresenter().requestPayConfirmJiFen(price, productType, orderNo, lession_id, "" + score);
                return;
            }
            int userId = (int) SPUtil.get(CoursePayActivity.this, SPKey.SP_USER_ID, -1);
            //9是微信 10是银联
            String methodId = payMethod.equals("9") ? "ylapp_wx" : "ylapp_ysf";
            // The presenter's order reply arrives in getToOrder, which branches on payMethod again
            // to choose the payment app.
            getMvpPresenter().getToOrder(Double.parseDouble(tvprice.getText().toString().trim()), "Android", productType, "APP", methodId, orderNo, name_lession, userId);
        }
    }

    @Override
    public CoursePayActivity getThis() {
        return this;
    }

    /**
     * A null answer is ignored, so an order number already received is kept.
     */
    @Override
    public void getOrdern(String order_sn) {
        if (order_sn == null) {
            return;
        }
        this.order_sn1 = order_sn;
    }


    /**
     * 发送验证码接口
     */
    @Override
    public void requestProduceOrder(PayOrderBean.DataBean result) {
        // Only a toast; the countdown was already started when the code was requested.
        ToastUtils.showShort("验证码发送成功");
    }

    /**
     * 获取支付方式的
     */
    @Override
    public void requestPayTypeData(PayOrderWayBean.DataBean result) {
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();
        if (payWay != null && payWay.size() > 0) {
            for (PayOrderWayBean.DataBean.PayWayBean items : payWay) {
                payList.add(items.getType() + "");
            }
            boolean payTypeBankIsShow;
            if (bankList != null && bankList.size() > 0) {
                payTypeBankIsShow = false;
            } else {
                payTypeBankIsShow = true;
            }
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }
        if (bankList != null && bankList.size() > 0) {
            boolean isXuan;

            // The first card is preselected only when type 1 is the sole pay way. For example, pay
            // ways [1] with two cards: the type-1 row is skipped, the first card is checked and
            // payMethod stays "1".
            if (payWay != null && payWay.size() == 1 && payWay.get(0).getType() == 1) {
                isXuan = true;
            } else {
                isXuan = false;
            }
            addRadioButtonViewBank(bankList, isXuan);
        }
    }

    /**
     * 确定  去支付
     */
    @Override
    public void requestPayConfirm(PayOrderStateBean.DataBean result) {
        // Reached after the card route confirms the SMS code.
        goSuccessfull();
    }

    /**
     * 删除银行卡
     */
    @Override
    public void requestBankDelete(List<BaseBean.DataBean> result) {
        // Only reports success, because the row was already removed locally when the user
        // confirmed.
        ToastUtils.showShort("删除银行卡成功");
    }

    /**
     * 支付订单
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean data) {
    }

    /*
     *  支付确认
     */
    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean data) {
    }


    /**
     * 微信确认
     */
    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean data) {
        // Only pay state 5 counts as success; any other state, or a null body, gives no feedback.
        if (data != null && data.getPay_state() == 5) {
            goSuccessfull();
        }
    }

    /**
     * 微信支付 app 支付
     */
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean data) {
        // Copies the presenter's signed fields into a WechatPayBean for WxHelper. The local
        // listener reports success, and toasts only for error codes 1 and 2; other codes are
        // silent.
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(data.getAppId());
        wechatPayBean.setPartnerid(data.getPartnerid());
        wechatPayBean.setPackages(data.getPackagex());
        wechatPayBean.setPrepayid(data.getPrepay_id());
        wechatPayBean.setNoncestr(data.getNonceStr());
        wechatPayBean.setTimestamp(data.getTimeStamp());
        wechatPayBean.setSign(data.getPaySign());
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
     * 积分返回
     */

    @Override
    public void getjiFen(jifenBean.DataBean data) {
        // A null reply leaves the price unchanged.
        if (data == null) {
            return;
        }
       // BigDecimal keeps decimal prices exact. For example, price "99.90" minus rule money "9.90"
       // gives 90.00, shown as "90.00" with is_all_jifen false. Money "99.90" gives 0.00, whose
       // doubleValue equals 0, so the order becomes all-points.
       JIfenBottomDialoUtils.showShareBottomDialog(this, data, new JIfenBottomDialoUtils.ConfirmListener() {
            @Override
            public void getConfirm(jifenBean.DataBean.RuleBean sure) {
                BigDecimal price1 = new BigDecimal((price + "").trim());
                BigDecimal price2 = new BigDecimal(sure.getMoney().trim());
                BigDecimal diff = price1.subtract(price2);
                price_jifen = diff.doubleValue();
                if (price_jifen == 0) {
                    is_all_jifen = true;
                } else {
                    is_all_jifen = false;
                }
                tvprice.setText("" + diff.toPlainString());
                score = sure.getScore();
                jifen_number.setText("- ¥ " + sure.getMoney());
            }
        });
    }

    /**
     * 添加银行卡
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean modeBank) {
        payBankChoose.removeAllViews();
        int dex = 0;
        for (PayOrderWayBean.DataBean.BankListBean bank : bankList) {
            RadioButton rb = new RadioButton(this);
            rb.setButtonDrawable(null);
            rb.setChecked(modeBank);
            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            rb.setCompoundDrawables(drawableLft, null, drawable1, null);
            rb.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rb.setTextColor(getResources().getColor(R.color.text_light_color));
            // Takes the last four characters as the visible suffix, so each card number needs at
            // least four.
            String bankLast = bank.getBank_card_num().substring(bank.getBank_card_num().length() - 4);
            rb.setText(bank.getBank_name() + "(尾号" + bankLast + ")");
            // Runs on every pass, so after a rebuild the first card is bankListBean even when no
            // row is checked.
            bankListBean = bankList.get(0);
            rb.setId(dex);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            lp.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(rb, lp);
            dex++;
            rb.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The row id doubles as the index into bankList.
                    int id = v.getId();
                    new MessageDialog.Builder(getThis()).setTitle("删除银行卡").setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    payBankChoose.removeView(v);
                                    // Drops the selection only if the deleted card was the
                                    // selected one. The server delete is keyed by card number, not
                                    // by list position.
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
                            }).show();
                    return true;
                }
            });
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a card clears any pay-way row and forces route "1", so the two
                    // groups act as one choice.
                    payBankChoose.check(v.getId());
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    bankListBean = bankList.get(v.getId());//记录选择的银行卡
                }
            });
        }
        // With modeBank the first card is checked and route "1" selected; otherwise check(-1)
        // leaves no card checked.
        if (modeBank) {
            payBankChoose.check(0);
            payMethod = "1";
            bankListBean = bankList.get(0);
        } else {
            payBankChoose.check(-1);
        }
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
    }

    /**
     * 添加支付方式
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean modeBank) {
        payWayChoose.removeAllViews();
        int dex = 0;
        // Declared outside the loop, so each row sets its own icon before use: the card icon for
        // types 1 and 10, the order_wei_xin icon for the others.
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean pay : payWay) {
            RadioButton rb = new RadioButton(this);
            rb.setButtonDrawable(null);
            if (dex == 0) {
                // Starts from the first type as text. When that type is 1 and dropped, payMethod
                // stays "1" for the card rows.
                payMethod = pay.getType() + "";
                if (pay.getType() == 9) {
                    payMethod = "9";
                    bankListBean = null;
                    rb.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (pay.getType() == 2) {
                    payMethod = "2";
                    bankListBean = null;
                    rb.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (pay.getType() == 3) {
                    payMethod = "3";
                    bankListBean = null;
                    rb.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);

                }
                if (pay.getType() == 10) {
                    payMethod = "10";
                    rb.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);

                }
                if (pay.getType() == 1) {
                    if (modeBank) {
                        payMethod = "1";
                        rb.setChecked(true);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    } else {
                        payList.remove(0);
                        continue;
                    }
                }
            }
            if (dex > 0) {
                if (pay.getType() == 2) {
                    rb.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (pay.getType() == 3) {
                    rb.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (pay.getType() == 9) {
                    rb.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (pay.getType() == 10) {
                    rb.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
                if (pay.getType() == 1) {
                    if (modeBank) {
                        rb.setChecked(false);
                        drawableLft = getResources().getDrawable(R.drawable.card_icon);
                    } else {
                        payList.remove(dex);
                        continue;
                    }
                }
            }
            // Accepted types only; anything else is removed before a row is made.
            if (pay.getType() == 1 || pay.getType() == 2 || pay.getType() == 3 || pay.getType() == 9 || pay.getType() ==10) {
            } else {
                payList.remove(dex);
                continue;
            }
            Drawable drawable1 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            rb.setCompoundDrawables(drawableLft, null, drawable1, null);
            rb.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rb.setTextColor(getResources().getColor(R.color.text_light_color));
            rb.setText(pay.getName());
            // dex counts only rows actually added, and the click handler turns that id into a
            // payList index.
            rb.setId(dex);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            lp.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(rb, lp);
            dex++;
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payWayChoose.check(v.getId());
                    int id = v.getId();
                    // The route comes from payList, and the card group is cleared. Routes "2" and
                    // "3" also drop the chosen card, while "9" and "10" keep it.
                    payMethod = payList.get(id);
                    payBankChoose.clearCheck();
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            });
        }
        // Checks the row with id 0, which is the first row added.
        payWayChoose.check(0);
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A second guard so that any change of checked row to route "2" or "3" also clears
                // the chosen card.
                if (checkedId != -1) {
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            }
        });
    }


    /**
     * 显示计时器
     */
    private void showTimer(View view) {
        min = 60;
        Button button = (Button) view;
        // Disabled first so the code cannot be requested again during the countdown.
        button.setEnabled(false);

        final Timer timer = new Timer();
        /**
         * timer.schedule（TimerTask task，long delay，long Period）
         *              task :执行的任务
         *              delay :  延迟
         *              Period ：间隔时间
         */
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 计时任务不在主线程，UI操作需切回主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //需要做的事:更新UI
                        min--;
                        if (min == 0) {
                            // 停止 timer
                            button.setEnabled(true);
                            button.setText("获取验证码");
                            // Cancelling stops the Timer thread; the listener may send again only
                            // after this point.
                            timer.cancel();
                        } else {
                            button.setText(min + "");
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * Mini-program success callback. It opens the same screen as goSuccessfull but shows no toast.
     */
    @Override
    public void onSucceed(String extData) {
        IMyProvider Provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (Provider != null) {
            Provider.goAuthenticationPaySuccessActivity(getThis(), lession_id, 1);
        }
    }


    @Override
    public void onFailed(int errorCode, String extData) {

    }

    /**
     * 银联下单后拉起微信支付或云闪付支付
     */
    @Override
    public void getToOrder(FlashOrderBean result) {
        // Route "9" hands the order JSON to payWx and then registers payWxCallback for the result.
        // Route "10" passes only the tn field to payCloud, and its outcome comes back through
        // onActivityResult.
        FlashOrderBean.AppPayRequestBean appPayRequest = result.getAppPayRequest();
        if (payMethod.equals("9")) {
            FlashPayUtils.getInstance().payWx(this, appPayRequest.toJson());
            WxHelper.getInstance().payWxCallback(new WxPayListener() {
                @Override
                public void onSucceed(String extData) {
                    try {
                        // The callback carries JSON. errCode "0000" counts as success, while
                        // "1000" and any other code show errStr.
                        JSONObject jsonObject = new JSONObject(extData);
                        String errCode = jsonObject.getString("errCode");

                        if (errCode.equals("1000")) {
                            String errStr = jsonObject.getString("errStr");
                            ToastUtils.showShort(errStr);
                        } else if (errCode.equals("0000")) {
                            goSuccessfull();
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
                    // As in getWXPayInFor, only codes 1 and 2 give feedback.
                    if (errorCode == 1) {
                        ToastUtils.showShort("支付错误");
                    } else if (errorCode == 2) {
                        ToastUtils.showShort("支付取消");
                    }
                }
            });
        } else if (payMethod.equals("10")) {
            FlashPayUtils.getInstance().payCloud(this, appPayRequest.tn);
        }

    }


    /**
     * 支付成功
     */
    private void goSuccessfull() {
        // Toasts first, then opens the success screen with this course's lession_id. If no
        // provider is found, only the toast appears.
        ToastUtils.showShort("支付成功");
        IMyProvider Provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (Provider != null) {
            Provider.goAuthenticationPaySuccessActivity(getThis(), lession_id, 1);
        }
    }

    /**
     * 银联支付回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any result that carries data is read as a pay result;
        // getExtras() must not be null. "success" opens the success screen, "fail" toasts, and
        // "cancel" does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");

        if (payResult.equalsIgnoreCase("success")) {
            goSuccessfull();
        } else if (payResult.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("支付错误！");
        } else if (payResult.equalsIgnoreCase("cancel")) {
        }
    }


}
