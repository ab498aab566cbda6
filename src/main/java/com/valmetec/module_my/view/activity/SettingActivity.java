/*
 * Runs the settings screen, whose rows open screens in other modules through providers found with
 * ARouter. A title-bar text action opens a confirm dialog that asks the presenter to cancel the
 * account, and the exit button asks it to log out. MyInfoPresenter is created through the class
 * annotation, and it reports back through the MyView callbacks. Both the logout and the
 * cancellation callbacks post the same "http_state" event with BE_OVERDUE and then close the
 * screen. The exit button is shown only when a non-empty value is stored under SP_DEVICES_ID.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.AppUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.LogOffDialog;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyInfoPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.libBaseCommon.base.BaseApi;

@CreatePresenterAnnotation(MyInfoPresenter.class)
public class SettingActivity extends BaseMyInfoActivity<MyInfoContract.MyView, MyInfoPresenter> implements MyInfoContract.MyView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.persion_tv)
    TextView persionTv;
    @BindView(R2.id.address_tv)
    TextView addressTv;
    @BindView(R2.id.shiming_tv)
    TextView shimingTv;
    @BindView(R2.id.version_tv)
    TextView versionTv;
    @BindView(R2.id.about_us_tv)
    TextView aboutUsTv;
    @BindView(R2.id.exit_btn)
    RoundTextView exit_btn;
    /**
     * Read once in initView and used only to decide whether the exit button is shown.
     */
    private String token;
    /**
     * Needed because inside the anonymous TextAction, this refers to the action and not the
     * activity. The dialog builder reads the field only when the action is tapped, which happens
     * after onCreate has set it.
     */
    private SettingActivity mContext ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        mContext = this;
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The stored value is cast to String, and "" is the default when the key is absent.
        token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitle("设置");
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setActionTextColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog is built again on every tap of the action, so no dialog instance is kept
        // between taps.
        myTitleBar.addAction(new TitleBar.TextAction("注销") {
            @Override
            public void performAction(View view) {
                new LogOffDialog.Builder(mContext)
                        .setListener(new LogOffDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The request is sent before the dialog is dismissed by hand,
                                // since auto-dismiss is turned off for this dialog.
                                getMvpPresenter().logOff();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).setAutoDismiss(false)
                        .show();
            }
        });

        // An empty or absent stored value hides the exit button, and any other value shows it.
        exit_btn.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Filled in initData and not in initView, and left unchanged after that.
        versionTv.setText(AppUtils.getAppVersionName());
    }

    @Override
    public void getUserInfoData(UserInfoBean.DataBean result) {

    }

    @Override
    public void getUserILogoutState(BaseBean.DataBean result) {
        // Code that subscribes elsewhere to this event reacts to it; this screen only posts it and
        // closes.
        EventBusUtil.sendEvent(new MessageEvent("http_state", BaseApi.BE_OVERDUE));
        finish();
    }

    @Override
    public void getUserLogOffState(BaseBean.DataBean result) {
        // Produces the same effect as a logout, so both paths leave the app in the same state.
        EventBusUtil.sendEvent(new MessageEvent("http_state", BaseApi.BE_OVERDUE));
        finish();
    }

    /**
     * This no-argument overload handles only the exit button, and the View overload below handles
     * the other rows.
     */
    @OnClick(R2.id.exit_btn)
    public void onClick() {
        getMvpPresenter().getUserLogout();
    }

    /**
     * Branches on the clicked view's id and resolves a provider by ARouter path on every click. If
     * navigation returns null, the click does nothing.
     */
    @OnClick({R2.id.persion_tv, R2.id.address_tv, R2.id.shiming_tv, R2.id.version_tv, R2.id.about_us_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.persion_tv) {
            IMyProvider commProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (commProvider != null) {
                commProvider.goToMyInfoActivity(this);
            }
        } else if (id == R.id.address_tv) {
            IMyProvider commProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (commProvider != null) {
                commProvider.goMyAddressListActivity(this, false);
            }
        } else if (id == R.id.shiming_tv) {
            // Real-name verification comes from the shop module's provider, not the one used for
            // the other rows.
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (provider != null) {
                provider.goPayRealNameActivity(this);
            }
        } else if (id == R.id.version_tv) {
        } else if (id == R.id.about_us_tv) {
            IMyProvider commProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (commProvider != null) {
                commProvider.goAboutMyActivity(this);
            }
        }
    }

}
