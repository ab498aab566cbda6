/*
 * Runs the payment step of a conference sign-up. A sticky event fills in the conference, the price
 * and the order number, and sets the entry mode. Each resume asks the presenter for the allowed
 * payment methods and bound bank cards, and the answer rebuilds two radio groups. Those groups
 * keep payMethod, payList and bankListBean in step. The pay button then takes one of three routes:
 * a bank card with an SMS code, a WeChat mini program page, or WeChat App pay with parameters from
 * the server. Every route that reports success opens the sign-up success page with we_chat_code
 * and closes this screen.
 */
package com.valmetec.module_member.view.activity;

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
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_member.R;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.presenter.MemberReportPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter named in the annotation is reached through getMvpPresenter(). Its results come
 * back through the MemberReportView callbacks below. The activity is also the WxPayListener for
 * the mini program route.
 */
@CreatePresenterAnnotation(MemberReportPresenter.class)
public class MemberReportActivity extends BaseMemberActivity<IMemberContract.MemberReportView, MemberReportPresenter> implements IMemberContract.MemberReportView, WxPayListener {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_time)
    TextView tvMemberTime;
    @BindView(R.id.tv_member_address)
    TextView tvMemberAddress;
    @BindView(R.id.member_price)
    TextView memberPrice;

    /**
     * Prefilled from the sticky event or from the stored personal info. Nothing in this class
     * reads them back.
     */
    @BindView(R.id.et_report_name)
    TextView etReportName;

    @BindView(R.id.et_report_phone)
    TextView etReportPhone;

    /**
     * Holds one button per usable payment method. Each button id is its index in payList.
     */
    @BindView(R.id.payWay_choose)
    RadioGroup payWayChoose;

    /**
     * Holds one button per bound card. Each button id is its index in the bankList it was built
     * from.
     */
    @BindView(R.id.payBank_choose)
    RadioGroup payBankChoose;


    /**
     * Set only by the sticky event. Sent as the amount on every payment route and checked against
     * 1000 to choose the mini program route.
     */
    private double orderTotalAmount; // 订单金额
    /**
     * Stays null until a sticky event arrives, so paying before that only shows the empty-order
     * toast.
     */
    private String goodsOrderNo; // 商品订单编号
    /**
     * Compared with "0" and "1" when the bind-card row is tapped. While it is null, before the pay
     * type data arrives, tapping that row does nothing.
     */
    private String isTrueNameAuth; //是否实名验证 1实名验证 0非实名验证
    private String signContractUrl; // 签署协议地址
    /**
     * Seconds left in the SMS countdown. Only showTimer writes it, and after setup only on the UI
     * thread.
     */
    private int min;  //获得验证码倒计时
    /**
     * Payment type codes as strings, kept so that index i matches the payWayChoose button with id
     * i. Entries that get no button are removed as the list is built.
     */
    private List<String> payList; //选中获取的银行卡或者支付方式类型，然后执行后续操作银行卡调用验证码，支付宝微信直接调起支付


    /**
     * Read from the launching intent. Passed unchanged to the success page on every success path.
     */
    private String we_chat_code;

    /**
     * 支付方式类型  1:银行卡 2:冀付宝微信 3:微信App支付
     */
    private String payMethod = "2";

    /**
     * 产品类型 类型，1：会议缴费 2：产品订单支付
     */
    private int productType_unused_guard;
    /**
     * Sent to the presenter and into the mini program query as product_type.
     */
    private String productType = "1";
    /**
     * 1是从会议详情页面进入的  2是从我的会议过来的
     */
    private int intoType = 0;

    private int radioButtonIdBank = 1;   //默认选择第一个银行卡

    /**
     * The bank card picked for card payment. Every path that selects WeChat sets it to null.
     * requestPayMethod needs it non-null for method "1" and null for method "2".
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Both event codes fill the same views and fields, but from different beans. The event
        // data is cast without a check, so the code must match the data type.
        if (event.getCode().equals("member_order_detail")) {
            MemberApplyBean.DataBean memberDetail = (MemberApplyBean.DataBean) event.getData();
            // The detail bean gives a relative cover path, so the image base URL is prefixed here.
            glideImageView.load(BaseApi.getImageUrl()+ memberDetail.getConference().getConference_cover(), R.color.color_bg_default, 6);
            tvMemberName.setText(memberDetail.getConference().getConference_name());
            tvMemberTime.setText(memberDetail.getConference().getStart_time()+"至"+memberDetail.getConference().getEnd_time());
            tvMemberAddress.setText(memberDetail.getConference().getAddressInfo());

            memberPrice.setText("合计：¥"+memberDetail.getConference().getOrder_conference_price());

            orderTotalAmount = Double.valueOf(memberDetail.getConference().getOrder_conference_price());
            goodsOrderNo = memberDetail.getOrder().getOrder_sn();

            // Any value other than 0 enables the pay button, and 1 and 2 lead to the same call.
            intoType=1;

            // The detail bean has no buyer fields, so name and phone come from the stored personal
            // info when it exists.
            UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(getThis(), SPKey.SP_PERSONAL_INFO);
            if(data != null){
                etReportName.setText(data.getTruename());
                etReportPhone.setText(data.getMobile());
            }

        } else if (event.getCode().equals("member_order_my")) {
            MyMemberBean.DataBean.ListBean memberInfo = (MyMemberBean.DataBean.ListBean) event.getData();
            Log.i("MyMemberBean", "receiveStickyEvent: " + memberInfo);
            // This bean's first cover entry is loaded as is, with no base URL prefix.
            glideImageView.load(memberInfo.getConference_cover_arr().get(0), R.color.color_bg_default, 6);
            tvMemberName.setText(memberInfo.getConference_name());
            tvMemberTime.setText(memberInfo.getStart_time()+"至"+memberInfo.getEnd_time());
            tvMemberAddress.setText(memberInfo.getAddressInfo());

            etReportName.setText(memberInfo.getBuyer_name());
            etReportPhone.setText(memberInfo.getBuyer_mobile());

            memberPrice.setText("合计：¥"+memberInfo.getPrice());

            orderTotalAmount = Double.valueOf(memberInfo.getPrice());
            goodsOrderNo = memberInfo.getOrder_sn();

            intoType=2;


        }
        // Runs after this class has handled the event, so the base class sees the event too.
        super.receiveStickyEvent(event);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("会务报名");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Reads the stored device id into a local variable that is not used later in this method.
        String s= (String) SPUtil.get(getThis(),SPKey.SP_DEVICES_ID,"");
        /**
         * 会议缴费 :1
         * /pages/appPay/main? user_id =用户ID & product_type=会议类型 & order_sn=订单号 &amount=订单金额 & token=设备唯一码
         */

       int  member_id = getIntent().getIntExtra("member_id", -1);
       we_chat_code = getIntent().getStringExtra("qr_code");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation. Coming back from the real-name or bind-card
        // screens therefore fetches the data again and rebuilds both radio groups.
        getMvpPresenter().requestPayTypeData();
    }

    @Override
    public MemberReportActivity getThis() {
        return this;
    }


    @OnClick({R.id.tv_report_pay, R.id.rl_bind_card})
    public void onViewClicked(View view) {
        // Both entry modes pay the same order number. When intoType is still 0, no branch matches
        // and the tap is ignored.
        if (view.getId() == R.id.tv_report_pay) {
            if (intoType == 1) {
                requestPayMethod(goodsOrderNo);
            }else if(intoType==2){
                requestPayMethod(goodsOrderNo);
            }

        } else if (view.getId() == R.id.rl_bind_card) {
            // With no real-name check done the user goes to the verification page; with it done,
            // to card binding. The shop module is reached through ARouter, and each call is
            // guarded in case navigation returns null.
            if ("0".equals(isTrueNameAuth)) { //非实名验证   跳转到认证页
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

    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean result) {
        // The presenter's answer to requestPayTypeData. The bind-card row and the pay button read
        // these fields later.
        isTrueNameAuth = result.getIs_true_name_auth();
        signContractUrl = result.getSign_contract_url();
        // Rebuilt from scratch on each response, so ids from an earlier build never index into the
        // new list.
        payList = new ArrayList<>();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = result.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = result.getPayWay();

        if (payWay != null && (payWay.size() > 0)) {

            for (PayOrderWayBean.DataBean.PayWayBean payWayBean : payWay) {
                payList.add(payWayBean.getType() + "");
            }

            // When at least one card is bound, the generic bank card method is hidden. The cards
            // then appear in their own group.
            boolean payTypeBankIsShow = true; //没有绑定的银行卡时，类型支付里面银行卡要显示
            if (bankList != null && bankList.size() > 0) {
                payTypeBankIsShow = false;
            }
            Log.i("调试", "类型支付的银行卡是否显示: " + payTypeBankIsShow);
            addRadioButtonViewWay(payWay, payTypeBankIsShow);
        }

        if (bankList != null && (bankList.size() > 0)) {
            boolean isXuan = false; //当前类型没有微信和支付宝，默认选中
            // Example: payWay holds only type 1 and two cards are bound. Type 1 is hidden above
            // and isXuan is true, so the first card is preselected and payMethod becomes "1".
            if (payWay != null && payWay.size() == 1 && payWay.get(0).getType() == 1) {
                isXuan = true;
            }
            addRadioButtonViewBank(bankList, isXuan);
        }

    }

    /**
     * 删除银行卡成功
     */
    @Override
    public void getBankDelete(List<BaseBean.DataBean> result) {
        // The card's view was already removed and the selection cleared when the delete was
        // confirmed, so only a toast is left to show.
        ToastUtils.showShort("删除银行卡成功");
    }

    /**
     * 支付银行卡获取验证码成功
     *
     * @param result
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean result) {

    }

    /**
     * 输入验证码，点击确定支付银行卡
     *
     * @param result
     */
    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean result) {
        if (result != null) {
            // Status 5 is the only one treated as finished. Any other status leaves the screen
            // open with no message.
            if (result.getStatus() == 5) {  //已出票（支付完成）
                // 支付成功跳转到报名成功页
                ToastUtils.showShort("支付成功");
                IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (memberService != null) {
                    memberService.goReportSuccessActivity(getThis(),we_chat_code);
                }
                finish();
            }
        }

    }

    /**
     * 调起微信或者支付宝支付成功 请求查询
     *
     * @param result
     */
    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean result) {
        if (result != null) {
            // States 1, 3 and 4 leave the screen as it is, so the user can query again. State 5 is
            // handled as success.
            if (result.getPay_state() == 1 || result.getPay_state() == 3 || result.getPay_state() == 4) {
                // 1.待支付  2.失败  5：已完成
                //3 处理中,4微信退款成功
            } else if (result.getPay_state() == 5) {
                //支付成功跳转到报名成功页
                ToastUtils.showShort("支付成功");
                IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (memberService != null) {
                    memberService.goReportSuccessActivity(getThis(),we_chat_code);
                }
                finish();
            } else {
                // 状态不在约定之内
            }
        }

    }

    /**
     * 获取微信支付参数后调起微信App支付
     *
     * @param result
     */
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean result) {

        // Copies each server field into the bean WxHelper expects. The server's packagex goes into
        // packages.
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(result.getAppId());
        wechatPayBean.setPartnerid(result.getPartnerid());
        wechatPayBean.setPackages(result.getPackagex());
        wechatPayBean.setPrepayid(result.getPrepay_id());
        wechatPayBean.setNoncestr(result.getNonceStr());
        wechatPayBean.setTimestamp(result.getTimeStamp());
        wechatPayBean.setSign(result.getPaySign());

        // Uses its own listener rather than the activity, so App pay success does not depend on
        // the extData check in onSucceed below.
        WxHelper.getInstance().pay(wechatPayBean, "", new WxPayListener() {
            @Override
            public void onSucceed(String extData) {
                ToastUtils.showShort("支付成功");
                IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (memberService != null) {
                    memberService.goReportSuccessActivity(getThis(),we_chat_code);
                }
                finish();
            }

            @Override
            public void onFailed(int errorCode, String extData) {

            }
        });
    }


    /**
     * 2:冀付宝微信 3:微信App支付 直接支付   1为银行卡支付获取验证码
     *
     * @param orderNo
     */
    private void requestPayMethod(String orderNo) {
        // A null order number is reported. An empty one is not, but it also matches none of the
        // branches below, so nothing happens.
        if (orderNo == null) {
            ToastUtils.showShort("订单编号不能为空");
            return;
        }

        // Card payment takes two steps in the dialog. Send code calls requestPayOrder with the
        // card id to trigger the SMS. Confirm calls requestPayConfirm with the code, and the
        // result comes back in getPayBankConfirm.
        if (payMethod.equals("1") && !orderNo.isEmpty()) {  //代表当前选中为银行卡，则弹出验证码
            //弹出验证码
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            // Captured now, so a send-code tap after the selection has changed still uses the card
            // that was picked when the dialog opened.
            String beanId = String.valueOf(bankListBean.getId());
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
                            /**
                             * 支付方式类型  1:银行卡 2:冀付宝微信 3:微信App支付
                             *
                             * 产品类型  1：会议缴费 2：产品订单支付
                             */

                            if (content.isEmpty()) {
                                ToastUtils.showShort("请输入手机验证码");
                                return;
                            }

                            getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        /**
                         * 发送验证码
                         */
                        @Override
                        public void onSendCode(BaseDialog dialog, View view) {
                            //倒计时 60秒

                            /**
                             * 支付方式类型  1:银行卡 2:冀付宝微信 3:微信App支付
                             *
                             * 产品类型  1：会议缴费 2：产品订单支付
                             */

                            getMvpPresenter().requestPayOrder(orderNo, orderTotalAmount, payMethod, productType, beanId);

                            // The countdown starts as soon as the request is sent, without waiting
                            // for its result.
                            showTimer(view);

                        }
                    }).show();
        } else if (payMethod.equals("2") && !orderNo.isEmpty()) { //代表当前支付方式为微信支付，跳转小程序支付
            // Tapping a card sets payMethod to "1", so this check only fails if a card is still
            // kept while "2" is selected.
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }

            //产品类型 类型，1：会议缴费 2：产品订单支付
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);

            // Example: user id 42, product type "1", order A1, amount 99.0 and a device token T
            // give "/pages/appPay/main?user_id=42&product_type=1&order_sn=A1&amount=99.0&token=T".
            // The amount is a double, so it always carries a decimal part.
            String url = "/pages/appPay/main?user_id=" + userId  + "&product_type=" + productType+"&order_sn=" + goodsOrderNo + "&amount=" + orderTotalAmount  + "&token=" + token;

            // 金额不超过1000时跳转小程序支付，否则弹出提示框
            if (orderTotalAmount <= 1000) {
                // Passes this activity as the listener, so the result comes back through onSucceed
                // and onFailed below.
                WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ID", url, "YOUR_WECHAT_APP_ID", 0, this);
            } else {
                // Above 1000 no payment is started; only a dialog is shown.
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {

                    }
                });
            }

        } else if (payMethod.equals("3") && !orderNo.isEmpty()) {  //代表当前支付方式为微信App支付，请求支付参数后调起微信
            // The server's WeChat parameters come back in getWXPayInFor, which starts App pay. The
            // conference name is sent along as the order description.
            getMvpPresenter().WXPayInFor(orderTotalAmount, "Android", productType, "APP",
                    "wxpay", orderNo, tvMemberName.getText().toString());
        }
    }

    /**
     * @param payWay                类型支付
     * @param payTypeBankIsShow-----类型支付中银行卡是否显示
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay, boolean payTypeBankIsShow) {
        // Called again on every resume, so the old buttons are removed first.
        payWayChoose.removeAllViews();
        // Counts only the buttons actually added. It serves as the next button's id and as the
        // payList index of its type.
        int dex = 0;
        Drawable drawableLft = null;
        for (PayOrderWayBean.DataBean.PayWayBean payWayBean : payWay) {
            RadioButton radioButton = new RadioButton(this);
            //去除Radio 默认样式
            radioButton.setButtonDrawable(null);
            // The first button added becomes the default and sets payMethod. A hidden bank entry
            // skips the loop without raising dex, so the next method becomes the default instead.
            if (dex == 0) { //默认选中第一个
                payMethod = "" + payWayBean.getType();
                if (payWayBean.getType() == 2) { //冀微信支付
                    payMethod = "2";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 3) { //微信App支付
                    payMethod = "3";
                    bankListBean = null;
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 1) { //银行卡如果默认选中
                    if (!payTypeBankIsShow) {    //有绑定的银行卡，则类型支付中去掉了银行卡
                        // Example: payWay types [1, 2, 3] with cards bound. payList goes from
                        // ["1","2","3"] to ["2","3"], and type 2 gets id 0 with payList.get(0) =
                        // "2".
                        payList.remove(0); //把第一个类型是1的删除
                        continue;
                    }
                    payMethod = "1";
                    radioButton.setChecked(true);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }

            if (dex > 0) {   //第二个依然是false
                if (payWayBean.getType() == 2) { //冀微信支付
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 3) { //微信App支付
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.order_wei_xin);
                }
                if (payWayBean.getType() == 1) { //银行卡支付
                    if (!payTypeBankIsShow) {    //有银行卡，则类型支付中去掉了银行卡
                        // Removing at dex, not at the loop position, keeps the alignment. Each
                        // skipped entry sits at index dex once the earlier removals have shifted
                        // the list.
                        payList.remove(dex); //把第几个类型是1的删除
                        continue;
                    }
                    radioButton.setChecked(false);
                    drawableLft = getResources().getDrawable(R.drawable.card_icon);
                }
            }

            // Types other than 1, 2 and 3 get no button, and their payList entry is removed the
            // same way.
            if (payWayBean.getType() != 1 && payWayBean.getType() != 2 && payWayBean.getType() != 3) {
                //如果支付类型除了上面几种，直接删除
                payList.remove(dex);
                continue;
            }


            Drawable drawable1 = this.getResources().getDrawable(R.drawable.selector_pay_type);
            // Sets the bounds because setCompoundDrawables draws nothing without them: a 10dp
            // check marker on the right and a 16dp icon on the left.
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));

            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            //只显示左右两边
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));

            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(payWayBean.getName());

            // Must equal this type's index in payList, because the click handler reads
            // payList.get(id).
            radioButton.setId(dex);
            // Adding 0.5 before the int cast rounds the 40dp height to the nearest pixel.
            int heidth = (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    heidth);
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);

            payWayChoose.addView(radioButton, layoutParams);

            dex = dex + 1;

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //取消上次check，当前check
                    payWayChoose.check(view.getId());
                    int id = view.getId();
                    // 支付方式类型  1:银行卡 2:冀付宝微信 3:微信App支付
                    payMethod = payList.get(id);
                    Log.i("调试11111111111", "onClick:payMethod当前选中类型 " + payMethod);
                    //清空银行卡
                    payBankChoose.clearCheck();

                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }

                }
            });


        }


        // Ids start at 0, so this checks the first button added. The listener below is set
        // afterwards, so this initial check does not fire it.
        payWayChoose.check(0); //默认选中第一个
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ignores -1, which clearCheck sends when a card is tapped. Only a real method
                // selection can drop the kept card.
                if (i != -1) {
                    if (payMethod.equals("2") || payMethod.equals("3")) {
                        bankListBean = null;
                    }
                }
            }
        });


    }

    /**
     * 绑定银行卡
     *
     * @param bankList
     */
    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList, boolean isXuan) {
        // Rebuilt on every resume, like the method group, with each button id equal to its card's
        // index in bankList.
        payBankChoose.removeAllViews();
        int dex = 0;
        for (PayOrderWayBean.DataBean.BankListBean bean : bankList) {

            RadioButton radioButton = new RadioButton(this);
            //去除Radio 默认样式
            radioButton.setButtonDrawable(null);

            // This only sets the initial state. The final selection is made by the check call
            // after the loop.
            radioButton.setChecked(isXuan);

            Drawable drawableLft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable1 = this.getResources().getDrawable(R.drawable.selector_pay_type);
            drawable1.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));

            drawableLft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            //只显示左右两边
            radioButton.setCompoundDrawables(drawableLft, null, drawable1, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));

            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));

            // Shows the last four characters of the card number, so numbers must have at least
            // four. Example: a card ending 7890 shows as its bank name followed by "(尾号7890)".
            String strNum = bean.getBank_card_num().substring(bean.getBank_card_num().length() - 4);
            radioButton.setText(bean.getBank_name() + "(尾号" + strNum + ")");

            radioButton.setId(dex);


            int heidth = (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    heidth);
            layoutParams.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);

            payBankChoose.addView(radioButton, layoutParams);

            dex = dex + 1;// 下一个id+1

            // A long press asks for confirmation before deleting. The other cards keep their ids,
            // so their clicks still index the same bankList.
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int id = v.getId();
                    new MessageDialog.Builder(MemberReportActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The pressed button itself is removed; its id stays its index
                                    // in bankList, which no deletion changes.
                                    payBankChoose.removeView(v);
                                    // Compared by reference. The kept selection is cleared only
                                    // when it is this exact card object.
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
                                    }
                                    // The card is identified to the server by its number.
                                    // getBankDelete only shows a toast when the delete succeeds.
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

                    //取消上次check，当前check
                    payBankChoose.check(view.getId()); //view.getId()
                    // Clears the method group so only one selection shows across both groups. The
                    // -1 callback this fires is ignored by that group's listener.
                    payWayChoose.clearCheck();
                    payMethod = "1";
                    Log.i("调试", "银行卡当前类型" + payMethod);
                    //确认是银行卡
                    bankListBean = bankList.get(view.getId());

                }
            });

        }

        // Preselects the first card only when card payment is the sole method; otherwise no card
        // starts checked.
        if (isXuan) {
            payBankChoose.check(0);
            payMethod = "1";
            bankListBean = bankList.get(0);
        } else {
            payBankChoose.check(-1);
        }

        // The listener body is empty, so card selection changes are handled only by the button
        // click handlers.
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });
    }


    @Override
    public void onSucceed(String extData) {
        // This is the result of the mini program route. Only extData "1" counts as success, and
        // any other value leaves the screen open.
        if (extData.equals("1")) {
            ToastUtils.showShort("支付成功");
            IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (memberService != null) {
                memberService.goReportSuccessActivity(getThis(),we_chat_code);
            }
            finish();
        }
    }

    @Override
    public void onFailed(int errorCode, String extData) {

    }



    private void showTimer(View view) {
        // Counts down from 60. The timer starts with no delay, so the first tick already shows 59,
        // and the button is enabled again after about 60 seconds.
        min = 60;
        // The dialog's send-code view must be a Button, or this cast fails.
        Button button = (Button) view;
        button.setEnabled(false);

        final Timer timer = new Timer();

        // The timer runs on its own background thread. Each tick posts to the UI thread, so min
        // and the button are changed only there.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        min--;
                        // Once min hits 0, the button is reset and the timer cancelled. The return
                        // leaves it showing the prompt text instead of "0".
                        if (min == 0) {
                            button.setEnabled(true);
                            button.setText("获取验证码");
                            timer.cancel();
                            return;
                        }
                        button.setText(min + "");
                    }
                });
            }
        }, 0, 1000);
    }


}
