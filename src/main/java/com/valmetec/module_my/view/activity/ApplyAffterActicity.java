/*
 * Shows the refund request screen with an immersive, bold title bar whose back arrow closes the
 * activity. It runs inside BaseMyInfoActivity's view and presenter pairing, with
 * ApplyAffterInforPresenter named by the annotation and getThis handing the activity back as the
 * ApplyAffterView.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.ApplyAffterInforPresenter;

@CreatePresenterAnnotation(ApplyAffterInforPresenter.class)
public class ApplyAffterActicity extends BaseMyInfoActivity<MyInfoContract.ApplyAffterView, MyInfoContract.ApplyAffterPresenter> implements MyInfoContract.ApplyAffterView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which reads this flag while building the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with dark text once super.onCreate has run.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_affter_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("申请退款");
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


    }

    /**
     * Returns the activity itself, typed as this class, for the base activity and presenter to use
     * as the view.
     */
    @Override
    public ApplyAffterActicity getThis() {
        return this;
    }
}
