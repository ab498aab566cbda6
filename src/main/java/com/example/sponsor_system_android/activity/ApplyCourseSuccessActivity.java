/*
 * Shows a fixed layout under a title bar with the apply-record title. The back arrow closes the
 * screen, and the go_record button opens the apply-record list through the sponsor app's
 * GloblaUtils.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

public class ApplyCourseSuccessActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_apply_course_success_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the setting is already in place while the base class sets
        // up the screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("申请记录");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.go_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_record:
                // The list is started on top of this screen, which is not finished, so Back from
                // the list returns here.
                GloblaUtils.goApplyRecordActivity(mContext);
                break;
        }
    }
}
