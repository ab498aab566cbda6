/*
 * Keeps the paid camp's study_id from the intent. When the study_now button is tapped, it opens
 * the camp's lesson list through IHomeProvider and closes itself, so pressing back from the
 * lessons does not return to the success page.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.router.RouterCore.IHomeProvider;

/**
 * 学习营--支付成功页: shown by StudyCoursePayActicity once a study camp is paid (int extra
 * "study_id"); its button opens the camp's lessons, as "立即学习" does on the camp page.
 */
public class StudyCoursePaySuccessActicity extends BaseActivity {

    @BindView(R2.id.my_title_bar)
    TitleBar mTitleBar;

    /**
     * Read in initData and 0 when the extra is missing; that 0 is still passed on to goStudyLock.
     */
    private int study_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_study_course_pay_success_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("支付成功");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        study_id = getIntent().getIntExtra("study_id", 0);
    }

    @OnClick(R2.id.study_now)
    public void onViewClicked(View view) {
        // The check uses R because ButterKnife annotations in a library module need R2 ids, while
        // runtime ids come from R.
        if (view.getId() == R.id.study_now) {
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                homeService.goStudyLock(this, study_id);
            }
            // Finishes even when the provider lookup returns null, so the tap always closes this
            // page.
            finish();
        }
    }
}
