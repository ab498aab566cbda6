package com.valmetec.core.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.presenter.LaunchPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import butterknife.BindView;

/**
 * 启动页: shows the splash image, then opens the first-run guide, or the main screen once the
 * guide has been seen (the login_state flag that SplashActivity writes).
 */
@CreatePresenterAnnotation(LaunchPresenter.class)
public class LaunchActivity extends BaseMainActivity<IMainContract.LaunchView, LaunchPresenter> implements IMainContract.LaunchView {

    /**
     * How long the splash image stays before the next screen opens.
     */
    static final long SPLASH_MILLIS = 1500;

    @BindView(R2.id.iv_splash)
    ImageView splash;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int setLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        splash.setImageResource(R.drawable.bg_launch);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getImage();
        handler.postDelayed(this::next, SPLASH_MILLIS);
    }

    private void next() {
        ICoreProvider coreService = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
        if (coreService != null) {
            if ((boolean) SPUtil.get(this, SPKey.SP_LOGIN_STATE, false)) {
                coreService.goToMainTaskActivity(this);
            } else {
                coreService.goToSplashActivity(this);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public LaunchActivity getThis() {
        return this;
    }
}
