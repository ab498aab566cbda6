/*
 * Sign-in screen offering two paths: a one-tap carrier login through the QuickLogin SDK, or a
 * hand-off to a phone-binding screen through an ARouter-provided ICoreProvider. A fast login runs
 * in this order: a READ_PHONE_STATE check, a progress indicator, the dialog UI config, number
 * prefetch, then onePass. The resulting token pair goes to LoginPresenter.loginDialog. The
 * presenter answers through login1, which either saves session values and asks for user info, or
 * opens the invite-code screen with the token pair kept in t and t2. getUserInfor stores the
 * profile and moves on to the main task screen.
 */
package com.valmetec.core.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;
import com.valmetec.core.presenter.LoginPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Implements LoginView so the presenter can report results through login1 and getUserInfor;
 * sendPhoneCodeState and wxLoginBindPhone are left empty on this screen.
 */
@CreatePresenterAnnotation(LoginPresenter.class)
public class LoginActivity extends BaseMainActivity<IMainContract.LoginView, LoginPresenter> implements IMainContract.LoginView {

    /**
     * Clicks on both buttons arrive through onViewClicked, which switches on the view id rather
     * than using these fields.
     */
    @BindView(R2.id.fast_login)
    RoundTextView faseLogin;
    @BindView(R2.id.tb_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.phone_login)
    RoundTextView phoneLogin;
    /**
     * Filled in initData with READ_PHONE_STATE only, and requested only when loginFast finds that
     * permission missing.
     */
    private String[] requestPermissions;
    private boolean isNext = true;
    /**
     * YDToken and accessCode from the last successful onePass. They are kept so that login1 can
     * forward them to the invite-code screen ("openId" and "s1").
     */
    private String t;
    private String t2;
    /**
     * Null until the first fast login that has the permission, so onResume, the title-bar back
     * button and the back key all check for null before dismissing it.
     */
    private KProgressUtil progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("注册登录");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses any progress left by an unfinished fast login before the screen
                // closes.
                if (progress!=null){
                    progress.dismissProgress();
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        requestPermissions = new String[]{
                Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    public LoginActivity getThis() {
        return this;
    }

    @Override
    public void login1(FaseLoginBean.DataBean dataBean) {
        // Status 1 means an existing account; the user id, device token, expiry, invite count and
        // shop token are written to preferences before the user-info request is made. Any other
        // status goes to the invite-code screen instead.
        if (dataBean.getStatus() == 1) {//已经注册过 直接登录
            SPUtil.put(getThis(), SPKey.SP_DEVICES_ID, dataBean.getUserinfo().getToken());
            SPUtil.put(getThis(), SPKey.SP_USER_ID, dataBean.getUserinfo().getUser_id());
            SPUtil.put(getThis(), SPKey.SP_TOKEN_TIME, dataBean.getUserinfo().getExpiretime());
            SPUtils.getInstance().put("CODE",dataBean.getUserinfo().getInvite_nums());
            SPUtil.put(getThis(), SPKey.SP_SHOP_ID, dataBean.getShop_token());//shopId
            // The answer comes back through the view callback getUserInfor below, which finishes
            // the login.
            getMvpPresenter().getUserInfor();
        } else {
            // t and t2 are still null here if onePass has not succeeded in this activity instance.
            Intent intent = new Intent(LoginActivity.this, InvadCodeSurActicity.class);
            intent.putExtra("pname",dataBean.getP_name());
            intent.putExtra("mobile",dataBean.getMobile());
            intent.putExtra("pmobile",dataBean.getP_mobile());
            intent.putExtra("invate_code",dataBean.getP_invite_nums());
            intent.putExtra("s1",t2);
            intent.putExtra("openId",t);
            intent.putExtra("captcha",dataBean.getCaptcha());
            startActivity(intent);
        }
    }

    @Override
    public void sendPhoneCodeState(List<BaseBean> result) {

    }

    @Override
    public void getUserInfor(UserInfoBean.DataBean dataBean) {
        // Saves the group id, the whole profile object and the sponsor flag, then leaves for the
        // main task screen.
        ToastUtils.showShort("登录成功");
        SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, dataBean.getGroup_id());
        SPUtil.writeObject(getThis(), SPKey.SP_PERSONAL_INFO, dataBean);
        SPUtil.put(getThis(), SPKey.SP_IS_SPONSOR, dataBean.getIs_sponsor());
        // Navigation is skipped when no provider is returned for the path, so the user then stays
        // on this screen after the success toast.
        ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
        if (loginService != null) {
            loginService.goToMainTaskActivity(getThis());
        }
    }

    @Override
    public void wxLoginBindPhone(wxLoginBindPhoneBean.DataBean dataBean) {

    }


    @OnClick({R2.id.fast_login, R2.id.phone_login})
    public void onViewClicked(View view) {
        // The ids come from R here while the annotation uses R2; both refer to the same two
        // buttons.
        if (view.getId() == R.id.fast_login) {
            loginFast();
        } else if (view.getId() == R.id.phone_login) {
            // An empty string is passed as the second argument to the binding screen.
            ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
            if (loginService != null) {
                loginService.goToBindingPhoneActivity(this, "");
            }
        }
    }

    /**
     * Fast login does not start on the same tap that asks for the permission; a grant in the
     * request callback only updates isNext, and the next tap runs the check again.
     */
    private void loginFast() {
        //第一步 判断是否有读取手机状态权限  没有需要申请
        RxPermissions rxPermissions = new RxPermissions(getThis());
        // isGranted checks the current state without prompting; the prompt happens only in the
        // else branch.
        boolean granted = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
        if (granted) {
            progress = KProgressUtil.newInstance();
            progress.showProgress(this);
            Log.i("11111111", "loginFast: 开始");
            // The SDK instance is built from the application context, so it does not hold on to
            // this activity.
            QuickLogin login = QuickLogin.getInstance(getApplicationContext(), "YOUR_QUICKLOGIN_BUSINESS_ID");
            int operatorType = login.getOperatorType(this);
            ToastUtils.showShort("运营商状态" + operatorType);
            // Type 5 only adds a toast; the prefetch still runs afterwards.
            if (operatorType == 5) {
                ToastUtils.showShort("请最少插入一张手机卡");
            }
            // Built from the current screen size on each tap, so the dialog follows the display
            // metrics at that moment.
            UnifyUiConfig dialogUiConfig = getDialogUiConfig(LoginActivity.this);
            ToastUtils.showShort("dialogUiConfig  = " + dialogUiConfig.toString());
            //设置dialog模式
            login.setUnifyUiConfig(dialogUiConfig);
            //预取号
            login.prefetchMobileNumber(new QuickLoginPreMobileListener() {
                @Override
                public void onGetMobileNumberSuccess(String s, String s1) {
                    // onePass is called only after a successful prefetch; a prefetch error only
                    // dismisses the progress.
                    login.onePass(new QuickLoginTokenListener() {
                        @Override
                        public void onGetTokenSuccess(String YDToken, String accessCode) {
                            // Stored before the presenter call so that login1 can forward them if
                            // the account is new.
                            t=YDToken ;
                            t2=accessCode;
                            progress.dismissProgress();
                            // The token pair goes last, accessCode before YDToken; the first five
                            // arguments are fixed for this path.
                            getMvpPresenter().loginDialog("","","","","2",accessCode,YDToken);
                            // Closes the SDK's authorization page once the token has been handed
                            // to the presenter.
                            login.quitActivity();
                        }

                        @Override
                        public void onGetTokenError(String YDToken, String msg) {

                            progress.dismissProgress();
                        }

                        @Override
                        public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                            super.onGetMobileNumberSuccess(YDToken, mobileNumber);
                            ToastUtils.showShort("预取号成功YDToken" + YDToken + "--手机号" + mobileNumber);
                        }

                        @Override
                        public void onGetMobileNumberError(String YDToken, String msg) {
                            super.onGetMobileNumberError(YDToken, msg);
                            ToastUtils.showShort("预取号失败YDToken" + YDToken + "--错误信息" + msg);
                        }
                    });
                }

                @Override
                public void onGetMobileNumberError(String s, String s1) {
                    // Dismissing here is the only cleanup, so the user can tap fast login again.
                    progress.dismissProgress();
                }


            });

        } else {
            //没有权限 申请
            rxPermissions.requestEach(requestPermissions).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    // requestEach emits one Permission per requested name, so the name is matched
                    // before its result is read.
                    if (permission.name.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                        if (permission.granted) {//判段是否授权成功
                            isNext = false;
                        } else if (!permission.shouldShowRequestPermissionRationale) {//判断是否提示
                            ToastUtils.showShort("请到权限设置允许本应用使用拍照 和 访问设备上的照片");
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example after the SDK page closes, hides a progress
        // indicator left over from an earlier fast login.
        if (progress ==null){
            return;
        }
        progress.dismissProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true so the back key is consumed and super is not called; finish already closes
        // the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//这个是监听默认返回按钮事件

            if (progress !=null){
                progress.dismissProgress();
            }
            finish();

            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    public UnifyUiConfig getDialogUiConfig(Activity activity) {
        // Sizes are in dp: a 1080×2160 px screen at density 3.0 gives 360×720 dp, so the dialog is
        // 306×432 and the login button 153 wide.
        int dialogWidth = (int) (getScreenDpWidth(activity) * 0.85);//弹窗宽度
        int dialogHeight = (int) (getScreenDpHeight(activity) * 0.60);//弹窗高度
        UnifyUiConfig uiConfig = new UnifyUiConfig.Builder().setHideNavigation(true)
                //设置授权页logo图片
                .setLogoIconDrawable(activity.getResources().getDrawable(R.mipmap.ic_logo_application))

                //手机号掩码颜色
                .setMaskNumberColor(Color.WHITE)
                .setSloganColor(Color.WHITE)

                //一键登录按钮
                //按钮文字
                .setLoginBtnText("本机号码登录")
                //按钮文字颜色
                .setLoginBtnTextColor(Color.WHITE)
                //按钮背景
                .setLoginBtnBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_radius_icon))
                .setLoginBtnWidth(dialogWidth / 2)
                .setLoginBtnHeight(40)
                .setLoginBtnTextSize(15)
                //按钮左右偏移量
                .setLoginBtnXOffset(0)
                //按钮上下偏移量(底部模式上下采用)
                .setLoginBtnTopYOffset(250)
                .setLoginBtnBottomYOffset(0)
                //协议
                .setPrivacyTextStart("登录即同意")
                .setPrivacyTextEnd("且授权登录")
                //协议颜色
                .setPrivacyProtocolColor(getResources().getColor(R.color.blue007))
                //弹窗背景
                .setBackgroundImageDrawable(activity.getResources().getDrawable(R.color.black))
                //mode:是否为dialog模式 width:弹窗宽度 height:弹窗高度
                .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
                .build(activity);
        return uiConfig;
    }

    /**
     * Converts the pixel width from getScreenPxWidth to dp through px2dip, truncated to int.
     */
    public static int getScreenDpWidth(Context context) {
        int width = getScreenPxWidth(context);
        return (int) px2dip(context,width);
    }

    /**
     * Adding 0.5 before the caller casts to int rounds to the nearest dp, so 1080 px at density
     * 3.0 gives 360.5, which the cast turns into 360.
     */
    public static float px2dip( Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale) + 0.5f;
    }

    public static int getScreenDpHeight(Context context) {
        int height = getScreenPxHeight(context);
        return (int) px2dip(context, height);
    }

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics on each call;
     * getScreenPxHeight does the same for height.
     */
    public static int getScreenPxWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenPxHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


}
