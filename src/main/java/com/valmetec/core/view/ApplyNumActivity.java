/*
 * Screen where the user enters an invite code. The submit button trims the input, rejects an empty
 * value with a toast, and otherwise sends it to ApplyNumPresenter. When the presenter reports
 * success through checkState, the activity looks up the core provider through ARouter and opens
 * the phone-binding screen with the code. Views are injected into the @BindView fields, and the
 * presenter class is named by the class-level annotation.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.presenter.ApplyNumPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.List;

/**
 * 申请邀请码
 */
@CreatePresenterAnnotation(ApplyNumPresenter.class)
public class ApplyNumActivity extends BaseMainActivity<IMainContract.ApplyNumView, ApplyNumPresenter>
        implements IMainContract.ApplyNumView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_invite_code)
    EditText etInviteCode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_num;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("输入邀请码");
        // The title bar's left button only closes this screen.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Starts with an empty field; the user types the invite code before submitting.
        etInviteCode.setText("");
    }

    @Override
    public ApplyNumActivity getThis() {
        return ApplyNumActivity.this;
    }

    @Override
    public void checkState(List<BaseBean> list) {
        //邀请码校验通过后跳转绑定手机号页面
        ICoreProvider loginService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
        // If navigation returns null, the success response is ignored and the user sees nothing.
        if (loginService != null) {
            // The code is read from the field again at response time, so text edited after
            // submitting is what gets forwarded.
            String inviteCode = etInviteCode.getText().toString().trim();
            loginService.goToBindingPhoneActivity(this,inviteCode);
        }

    }

    @OnClick({R2.id.tv_submit_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit_code) {
            // Whitespace-only input counts as empty, so no request is sent for it.
            if (etInviteCode.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入邀请码");
                return;
            }
            RequestParam param = new RequestParam();
            param.addParameter("code", etInviteCode.getText().toString().trim());
            getMvpPresenter().requestCheckInviteCode(param);
        }
    }
}
