/*
 * Binds a phone number for a user who arrives with an openId and an invite code, then finishes the
 * login. The send button asks the presenter for an SMS code, and the login button passes the
 * openId, phone, code and invite code to wxLoginBindPhone. The presenter replies through
 * wxLoginBindPhone or login1. A success saves the session values and asks for user info, whose
 * callback stores the profile and routes to the main task screen. Any other handled status opens
 * an invite-code dialog that retries through loginDialog, reusing the captcha saved by the last
 * login click.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;
import com.valmetec.core.presenter.LoginPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.List;

/***
 *
 * 邀请码确认页面
 */
@CreatePresenterAnnotation(LoginPresenter.class)
public class InvadCodeSurActicity extends BaseMainActivity<IMainContract.LoginView, LoginPresenter> implements
        IMainContract.LoginView {
    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.sendbutton)
    SendButton mSendButton;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btn_login)
    RoundTextView btn_login;
    @BindView(R.id.rl_get_city)
    TextView rl_get_city;
    @BindView(R.id.app_name)
    TextView app_name;
    @BindView(R.id.ckeck)
    CheckBox ckeck;
    /**
     * Sent as the dialing code with every SMS request; nothing in this class changes it, so
     * requests always use 86.
     */
    private String telCode = "86";
    private String phone;
    /**
     * Set only in onViewClicked and read later by both invite-code dialogs, so a dialog sends the
     * code from the most recent login tap.
     */
    private String captcha;
    /**
     * Both come from intent extras in initView and are null when the launching intent does not
     * carry them; they are forwarded unchanged to wxLoginBindPhone.
     */
    private String invate_code, openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and resizes the window when it appears,
        // so the inputs and button stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_invad_code_sur_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button reads the phone through onGetVerifyPhone and then calls
        // onSendVerificationCode; both read the same trimmed field.
        mSendButton.setOnSendClickListener(new SendButton.SendClickListener() {
            @Override
            public String onGetVerifyPhone() {
                return et_phone.getText().toString().trim();
            }

            @Override
            public void onSendVerificationCode() {
                //获取验证码
                getMvpPresenter().sendPhoneCode(et_phone.getText().toString().trim(), telCode);
            }
        });
        // Read here rather than in onCreate because the login click that uses them can only happen
        // after the view is set up.
        openId = getIntent().getStringExtra("openId");
        invate_code = getIntent().getStringExtra("invate_code");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void sendPhoneCodeState(List<BaseBean> result) {

    }

    @Override
    public LoginActivity getThis() {
        return null;
    }

    /**
     * On status 1 it saves the token, user id, expiry time, invite count and shop token, then
     * calls getUserInfor so the flow continues in that callback. Any other status, for example 0
     * or 2, opens the invite-code dialog instead.
     */
    @Override
    public void login1(FaseLoginBean.DataBean data) {
        if (data == null) return;
        if (data.getStatus() == 1) {//1:登录成功
            SPUtil.put(getApplicationContext(), SPKey.SP_DEVICES_ID, data.getUserinfo().getToken());
            SPUtil.put(getApplicationContext(), SPKey.SP_USER_ID, data.getUserinfo().getUser_id());
            SPUtil.put(getApplicationContext(), SPKey.SP_TOKEN_TIME, data.getUserinfo().getExpiretime());
            SPUtils.getInstance().put("CODE", data.getUserinfo().getInvite_nums());
            //店铺ID
            SPUtil.put(this, SPKey.SP_SHOP_ID, data.getShop_token());
            //请求个人信息
            getMvpPresenter().getUserInfor();
        } else {
            // The dialog shows the returned name, mobile and invite count. A non-empty entry
            // retries through loginDialog with the phone, the saved captcha, the entered code and
            // fixed "2", "1", "", "". An empty entry only shows a toast.
            DialogUtil.getInstance().showTypeDialogNew(this, data.getP_name(), data.getP_mobile(), data.getP_invite_nums(), R.layout.dialog_sure_input, new DialogUtil.ConfirmInputListener() {
                @Override
                public void getConfirm(View view, String name) {
                    if (!name.equals("") && !name.isEmpty()) {
                        getMvpPresenter().loginDialog(et_phone.getText().toString().trim(), captcha, name, "2", "1", "", "");
                    } else {
                        ToastUtils.showShort("请输入邀请码");
                    }
                }
            });
        }
    }

    /**
     * The last step of both login paths. It saves the group id, the serialized profile and the
     * sponsor flag, then resolves ICoreProvider by router path to open the main task screen. Null
     * data, or a provider that cannot be found, leaves the user on this screen.
     */
    @Override
    public void getUserInfor(UserInfoBean.DataBean data) {
        if (data != null) {
            SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, data.getGroup_id());
            SPUtil.writeObject(this, SPKey.SP_PERSONAL_INFO, data);
            SPUtil.put(this, SPKey.SP_IS_SPONSOR, data.getIs_sponsor());
            ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
            if (loginService != null) {
                loginService.goToMainTaskActivity(this);
            }
        }
    }

    /**
     * Unlike login1, only statuses 1 and 2 are handled; any other status does nothing. On success
     * the invite count stored under "CODE" is not saved.
     */
    @Override
    public void wxLoginBindPhone(wxLoginBindPhoneBean.DataBean data) {
        if (data == null) return;
        if (data.getStatus() == 1) {//1:登录成功
            SPUtil.put(this, SPKey.SP_DEVICES_ID, data.getUserinfo().getToken());
            SPUtil.put(this, SPKey.SP_USER_ID, data.getUserinfo().getUser_id());
            SPUtil.put(this, SPKey.SP_TOKEN_TIME, data.getUserinfo().getExpiretime());
            //店铺ID
            SPUtil.put(this, SPKey.SP_SHOP_ID, data.getShop_token());
            //请求个人信息
            getMvpPresenter().getUserInfor();
        } else if (data.getStatus() == 2) {//2:二次提示输入邀请码
            DialogUtil.getInstance().showTypeDialogNew(this, data.getP_name(), data.getP_mobile(), data.getP_invite_nums(), R.layout.dialog_sure_input, new DialogUtil.ConfirmInputListener() {
                @Override
                public void getConfirm(View view, String name) {
                    if (!name.equals("") && !name.isEmpty()) {
                        getMvpPresenter().loginDialog(et_phone.getText().toString().trim(), captcha, name, "2", "1", "", "");
                    } else {
                        ToastUtils.showShort("请输入邀请码");
                    }
                }
            });
        }
    }

    /**
     * A login tap captures the phone and code. The two agreement links open the same provider
     * screen with xie_yi_type 1 or 2.
     */
    @OnClick({R.id.btn_login, R.id.xieyi, R.id.yinsi})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_login) {
            phone = et_phone.getText().toString().trim();
            captcha = etCode.getText().toString().trim();
            // Only the verification code is checked here; the phone is sent as typed after
            // trimming.
            if (captcha == null || captcha.isEmpty()) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            getMvpPresenter().wxLoginBindPhone("wechat", openId, phone, captcha, "1", invate_code);
        } else if (view.getId() == R.id.xieyi) {
            // The agreement screen opens only if the router finds the provider; otherwise the tap
            // does nothing.
            IMyProvider going = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (going != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("xie_yi_type", 1);
                going.goAgreemetActivity(this, bundle);
            }
        } else if (view.getId() == R.id.yinsi) {
            IMyProvider going = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (going != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("xie_yi_type", 2);
                going.goAgreemetActivity(this, bundle);
            }
        }
    }
}
