/*
 * Runs a phone-login screen that signs the user in by phone number plus SMS code, by carrier
 * one-tap login, or by WeChat, then stores the session and opens the main task screen. Clicks and
 * the send button call the presenter, whose replies come back through intoMainActivity,
 * getInvatePhone or wxLogin. A success status stores token, user id, expiry and shop token in
 * preferences and then requests user info, and getUserInfor saves the profile and navigates on.
 * Other statuses open an invite-code dialog whose confirmed input is sent again through
 * loginDialog. The country picker changes telCode, which is sent with every SMS code request.
 */
package com.valmetec.core.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxLoginListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.WxLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;
import com.valmetec.core.presenter.BindPhonePresenter;
import com.valmetec.router.RouterCore.ICoreProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.List;

@CreatePresenterAnnotation(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseMainActivity<IMainContract.BindPhoneView, BindPhonePresenter> implements IMainContract.BindPhoneView
{

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.sendbutton)
    SendButton  mSendButton;//验证码点击器
    @BindView(R2.id.rl_get_city)
    TextView   rl_get_city;
    @BindView(R2.id.ckeck)
    CheckBox ckeck;
    /**
     * Area code sent with the SMS request; it stays "86" until a country is picked in
     * CountryCityActivity and returned through getCityPhoneData.
     */
    private String telCode="86";
    private int loginType=1;
    @BindView(R2.id.login)
    RoundTextView  btn_login;
    @BindView(R2.id.app_name)
    TextView       app_name;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so the flag is already in place when the base activity runs
        // its creation steps.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId()
    {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {


        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        // The title is left empty, so the bar shows only the back icon over the transparent status
        // bar.
        myTitleBar.setTitle("");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Back in the title bar goes to the main task screen through the router, then
                // closes this screen; finish runs even when the provider lookup returns null.
                ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
                if (loginService != null) {
                    loginService.goToMainTaskActivity(getThis());

                }

                finish();
            }
        });


        //发送验证码时提供手机号并请求验证码
        mSendButton.setOnSendClickListener(new SendButton.SendClickListener() {
            @Override
            public String onGetVerifyPhone() {

                // The send button reads the trimmed number through this callback before it calls
                // onSendVerificationCode.
                return et_phone.getText().toString().trim();
            }
            @Override
            public void onSendVerificationCode() {
                // Sends the current telCode, so a country chosen earlier changes which area code
                // the code request uses.
                getMvpPresenter().sendPhoneCode(et_phone.getText().toString().trim(),telCode);


            }
        });

    }

    @Override
    protected void initData()
    {

    }

    @Override
    public BindPhoneActivity getThis()
    {
        return this;
    }

    /**
     * One handler serves every clickable view and dispatches on the view id; the annotation takes
     * R2 ids while the comparisons use R ids.
     */
    @OnClick({R2.id.login,R2.id.rl_get_city,R2.id.phone_login,R2.id.wx_login,R2.id.xieyi,R2.id.yinsi,R2.id.cke})
    public  void onViewClicked(View v){
        if (v.getId()==R.id.login) {
            requestLogin();
        }else if (v.getId()==R.id.phone_login){
            loginFast();
        }else if (v.getId()==R.id.wx_login){
            WxHelper.getInstance().login(new WxLoginListener() {
                @Override
                public void onSucceed(String code) {
                    Log.i("adadadad", "onSucceed");
                    // The WeChat auth code goes to the presenter with the type "wechat"; its reply
                    // arrives in wxLogin(WxLoginBean.DataBean).
                    getMvpPresenter().wxLogin("wechat",code);
                }

                @Override
                public void onFailed(int errorCode) {

                }
            });
        }else if (v.getId()==R.id.rl_get_city){
            // The presenter loads the country code list, and its reply arrives in
            // getCityPhoneData.
            getMvpPresenter().requestSelectCityPhone();

        }else if (v.getId()==R.id.xieyi){
            // The agreement and privacy buttons open the same screen and differ only in
            // xie_yi_type, 1 or 2.
            IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myService != null) {
                Bundle bundle=new Bundle();
                bundle.putInt("xie_yi_type",1);
                myService.goAgreemetActivity(this,bundle);
            }
        }else if (v.getId()==R.id.yinsi){
            IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myService != null) {
                Bundle bundle=new Bundle();
                bundle.putInt("xie_yi_type",2);
                myService.goAgreemetActivity(this,bundle);
            }

        }else if (v.getId()==R.id.cke){
            // Tapping the cke view flips the checkbox, so the label text toggles the same
            // agreement flag that requestLogin checks first.
            boolean checked = ckeck.isChecked();
            if (!checked){
                ckeck.setChecked(true);
            }else{
                ckeck.setChecked(false);
            }
        }


    }
    /**
     * Starts carrier one-tap login: prefetchMobileNumber has to succeed before onePass runs, and
     * onePass shows the carrier dialog and returns an access code. The code and the number go to
     * loginDialog, with empty strings for the other fields.
     */
    private void loginFast() {

        Log.i("11111111", "loginFast: 开始");

        final QuickLogin login = QuickLogin.getInstance(getApplicationContext(), "YOUR_QUICKLOGIN_BUSINESS_ID");
        // 5: 未识别到运营商
        if (login.getOperatorType(this) == 5) {
            ToastUtils.showShort("请最少插入一张手机卡");
        }

        // The UI config is applied before the prefetch so the carrier dialog uses this layout.
        final UnifyUiConfig uiConfig =getDialogUiConfig( this);

        login.setUnifyUiConfig(uiConfig);
        login.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                login.onePass(new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String accessCode, String number) {

                       getMvpPresenter().loginDialog("","","","","2",number,accessCode);
                      // Closes the carrier dialog once the token has been handed to the presenter.
                      login.quitActivity();

                    }

                    @Override
                    public void onGetTokenError(String accessCode, String errorMsg) {
                    }
                });

            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {

            }
        });
    }

    /**
     * Builds the carrier dialog in dialog mode: full screen width in dp and half the screen
     * height. For example, 360×800 dp gives a 360×400 dialog and a login button 360/10*8 = 288
     * wide. Integer division runs first, so a 365 width also gives 36*8 = 288.
     */
    public UnifyUiConfig getDialogUiConfig(final Activity activity) {
        int dialogWidth = LoginActivity.getScreenDpWidth(activity) ;
        int   dialogHeight = (int) (LoginActivity.getScreenDpHeight(activity) * 0.5);
        UnifyUiConfig uiConfig = new UnifyUiConfig.Builder()
                .setHideNavigation(false)
                .setLogoIconDrawable(activity.getResources().getDrawable(R.mipmap.ic_logo_application))
                .setMaskNumberColor(getResources().getColor(R.color.black))
                .setSloganColor(getResources().getColor(R.color.black))
                .setLoginBtnText("本机号码登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_radius_icon))
                .setLoginBtnWidth(dialogWidth/10*8)
                .setLoginBtnHeight(40)
                .setLoginBtnTextSize(15)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(220)
                .setLoginBtnBottomYOffset(0)
                .setNavigationBackIconHeight(DensityUtils.dp2px(this,7))
                .setNavigationBackIconWidth(DensityUtils.dp2px(this,7))
                .setPrivacyProtocolColor(getResources().getColor(R.color.colorCancel))
                .setNavigationIconDrawable(activity.getResources().getDrawable(R.drawable.ic_dialog_close))
                .setPrivacyState(false)
                .setPrivacyTextStart("我同意并遵守")
                .setBackgroundImageDrawable(activity.getResources().getDrawable(R.drawable.bg_radius_login_icon))
                .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, true)
                .build(activity);
        return uiConfig;
    }



    @Override
    public void intoMainActivity(LoginInfoBean.DataBean result) {
        // Here the status is a String compared with "1"; the one-tap path in getInvatePhone
        // compares an int instead.
        if (result.getStatus().equals("1")){
            SPUtil.put(getThis(), SPKey.SP_DEVICES_ID,result.getUserinfo().getToken());
            SPUtil.put(getThis(), SPKey.SP_USER_ID,result.getUserinfo().getUser_id());
            SPUtil.put(getThis(), SPKey.SP_TOKEN_TIME,result.getUserinfo().getExpiretime());
            SPUtils.getInstance().put("CODE",result.getUserinfo().getInvite_nums());
            SPUtil.put(getThis(), SPKey.SP_SHOP_ID,result.getShop_token());
            // Navigation does not happen here; it waits until getUserInfor has saved the profile.
            getMvpPresenter().getUserInfor();

        }else {
            // The dialog is filled with the p_name, p_mobile and p_invite_nums values from the
            // reply, and the user is asked for an invite code.
            DialogUtil.getInstance().showTypeDialogNew(BindPhoneActivity.this, result.getP_name(),result.getP_mobile(),result.getP_invite_nums(), R.layout.dialog_sure_input, new DialogUtil.ConfirmInputListener() {
                @Override
                public void getConfirm(View view, String content) {
                    // Empty input only shows a toast and sends nothing.
                    if (content.equals("") || content.isEmpty()) {

                        ToastUtils.showShort("请输入邀请码");
                    }else {

                        // Sends the login again with the typed phone number, the captcha carried
                        // in the reply and the entered invite code.
                        getMvpPresenter().loginDialog(et_phone.getText().toString().trim(),result.getCaptcha(),content,"2","1","","");

                    }
                }
            });




        }
    }

    @Override
    public void sendPhoneCodeState(List<BaseBean> result) {
         // The returned list is ignored; only a success toast is shown.
         ToastUtils.showShort("发送成功");
    }

    @Override
    public void getCityPhoneData(CityPhoneBean.DataBean result) {
        // An empty country list does nothing. Otherwise the list is posted as a sticky event
        // before the picker starts, so the picker can read it when it registers.
        if (result.getOther().size()>0){
            EventBusUtil.sendStickyEvent(new MessageEvent<List<CityPhoneBean.DataBean.OtherBean>>("country_city",result.getOther()));
           startActivityForResult(CountryCityActivity.class, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult ( int resultCode, Intent data){
                            // 取回所选国家的区号
                            if (resultCode==100&&data!=null){
                                String stringExtra = data.getStringExtra("cityName");
                                // Only result code 100 with data is accepted, which is what
                                // CountryCityActivity sets on a pick; for example, telCode "44"
                                // shows "+44".
                                telCode= data.getStringExtra("telCode");
                                rl_get_city.setText("+"+telCode);
                            }
                        }
                    });

        }
    }

    @Override
    public void getUserInfor(UserInfoBean.DataBean dataBean) {
        Log.i("adsdsd", "getUserInfor: adadadsdasdsad");
        // A null profile saves nothing and leaves the user on this screen.
        if (dataBean!=null){
            SPUtils.getInstance().put(SPKey.UERR_GROUP_ID,dataBean.getGroup_id());
            SPUtil.writeObject(this, SPKey.SP_PERSONAL_INFO,dataBean);
            SPUtil.put(getThis(), SPKey.SP_IS_SPONSOR,dataBean.getIs_sponsor());

            ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
            if (loginService != null) {
                loginService.goToMainTaskActivity(getThis());

            }




        }

    }

    @Override
    public void getInvatePhone(FaseLoginBean.DataBean dataBean) {

        // A null reply is ignored. Otherwise this follows intoMainActivity, but with an int status
        // and the phone number taken from the reply itself.
        if (dataBean==null){
            return;
        }


        if (dataBean.getStatus()==1){
            SPUtil.put(getApplicationContext(), SPKey.SP_DEVICES_ID,dataBean.getUserinfo().getToken());
            SPUtil.put(getApplicationContext(), SPKey.SP_USER_ID,dataBean.getUserinfo().getUser_id());
            SPUtil.put(getApplicationContext(), SPKey.SP_TOKEN_TIME,dataBean.getUserinfo().getExpiretime());
            SPUtils.getInstance().put("CODE",dataBean.getUserinfo().getInvite_nums());
            SPUtil.put(getThis(), SPKey.SP_SHOP_ID,dataBean.getShop_token());

            getMvpPresenter().getUserInfor();



        }else {
            DialogUtil.getInstance().showTypeDialogNew(BindPhoneActivity.this, dataBean.getP_name(),dataBean.getP_mobile(),dataBean.getP_invite_nums(), R.layout.dialog_sure_input, new DialogUtil.ConfirmInputListener() {
                @Override
                public void getConfirm(View view, String content) {
                    if (content.equals("") || content.isEmpty()) {
                       ToastUtils.showShort("请输入邀请码");

                    }else {

                        // Unlike intoMainActivity, the phone number comes from
                        // dataBean.getMobile() rather than from the input field.
                        getMvpPresenter().loginDialog(dataBean.getMobile(),dataBean.getCaptcha(),content,"2","1","","");

                    }
                }
            });
        }

    }

    @Override
    public void wxLogin(WxLoginBean.DataBean result) {

        if (result==null){
            return;
        }
        // Status 1 stores the session and requests user info, status 3 opens the invite-code
        // screen, and any other status does nothing.
        if (result.getStatus()==1){
            SPUtil.put(getThis(), SPKey.SP_DEVICES_ID,result.getUserinfo().getToken());
            // This bean returns the user id as a String, so it is parsed to an int before it is
            // stored.
            SPUtil.put(getThis(), SPKey.SP_USER_ID,Integer.parseInt(result.getUserinfo().getUser_id()));
            SPUtil.put(getThis(), SPKey.SP_TOKEN_TIME,result.getUserinfo().getExpiretime());
            SPUtil.put(getThis(), SPKey.SP_SHOP_ID,result.getShop_token());

            getMvpPresenter().getUserInfor();
        }else if (result.getStatus()==3){
            Intent intent = new Intent(this,InvadCodeSurActicity.class);

            // The WeChat openid is passed on together with an empty invite code for the invite
            // screen to fill in.
            intent.putExtra("openId",result.getThirdinfo().getOpenid());
            intent.putExtra("invate_code","");
            startActivity(intent);


        }
    }

    @Override
    public void wxLoginBindPhone(wxLoginBindPhoneBean.DataBean dataBean) {

    }


    /**
     * Checks run in order (agreement box, phone number, code), and each failure shows a toast and
     * returns before any request is made.
     */
    private void requestLogin()
    {
        if (!ckeck.isChecked()){
            ToastUtils.showShort("请查看并勾选协议");
            return;
        }
        if (et_phone.getText().toString().trim()==null|| et_phone.getText().toString().trim().equals("")){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (etCode.getText().toString().trim()==null|| etCode.getText().toString().trim().equals("")){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        RequestParam requestParam=new RequestParam();
        requestParam.addParameter("mobile",et_phone.getText().toString().trim());
        requestParam.addParameter("captcha",etCode.getText().toString().trim());
        requestParam.addParameter("auth","0");
        requestParam.addParameter("openId","");
        requestParam.addParameter("email","");
        requestParam.addParameter("avatarUrl","");
        requestParam.addParameter("nickname","");
        requestParam.addParameter("gender","");
        // Taken from the launching intent's "isActivation" extra, which is null if the caller did
        // not set it.
        requestParam.addParameter("code",getIntent().getStringExtra("isActivation"));
        requestParam.addParameter("checkFlag","2");
        getMvpPresenter().requestPhoneLogin(requestParam);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default finish never runs; instead
        // the router opens the main task screen. All other keys go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
            if (loginService != null) {
                loginService.goToMainTaskActivity(getThis());

            }

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


}
