/*
 * Lets the lecturer view and change their teaching status, which is either teaching or resting. On
 * load, getStatus asks the server for the current status and checks one of two radio buttons.
 * Tapping either row checks its button and unchecks the other. Submit checks that one button is
 * on, maps it to a status code and posts it. On success it shows the server's message and closes
 * the screen. The two buttons' checked states are the only state shared between loading, tapping
 * and submitting.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.TeacherIngStatusBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.RoundLinearLayout;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * 功能：我的授课状态
 */
public class MyTeacheringStatusActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.teaching_rd)
    RadioButton teachingRd;
    @BindView(R.id.linear_teaching)
    RoundLinearLayout linearTeaching;
    @BindView(R.id.rest_rd)
    RadioButton restRd;
    @BindView(R.id.linear_rest)
    RoundLinearLayout linearRest;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_my_teachering_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置沉浸式
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("授课状态");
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
        // The only load step is fetching the current status. Until it answers, both buttons keep
        // their layout defaults.
        getStatus();
    }

    /**
     * 获取当前状态
     */
    private void getStatus() {
        NetUtilModel.getInstance().getTeacheringStatus(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T body) {
                BaseResponse baseResponse = (BaseResponse) body;
                TeacherIngStatusBean.DataBean bean = (TeacherIngStatusBean.DataBean) baseResponse.getData();
                // Only a status of 1 selects teaching, and any other value, including 2, falls
                // through to rest.
                if (bean.getCourse_status()==1) {
                    teachingRd.setChecked(true);
                    restRd.setChecked(false);
                } else {
                    restRd.setChecked(true);
                    teachingRd.setChecked(false);
                }
            }

            // A failed or errored fetch leaves the buttons as they were.
            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String error) {

            }


        }, mContext);
    }

    /**
     * 提交授课状态（1 = 授课中，2 = 休息）
     */
    private void postTeacheringStatus() {
        // Both buttons can still be off if the fetch never answered and no row was tapped.
        if (!teachingRd.isChecked() && !restRd.isChecked()) {
            ToastUtils.showShort("请选择授课状态");
            return;
        }

        int status;
        // The teaching button is tested first, so if both were somehow checked the value sent is
        // 1.
        if (teachingRd.isChecked()) status=1;
        else status=2;
        NetUtilModel.getInstance().postTeacheringStatus(status, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T body) {
                BaseResponse response = (BaseResponse) body;
                ToastUtils.showShort(response.getMsg());
                // The screen closes only after the server accepts the change. On failure it stays
                // open with the user's choice intact.
                finish();

            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String error) {

            }


        }, mContext);
    }


    @OnClick({R.id.linear_teaching, R.id.linear_rest, R.id.submit})
    public void onViewClicked(View view) {
        // Each row sets both buttons explicitly, which keeps exactly one of them checked no matter
        // which state it came from.
        switch (view.getId()) {
            case R.id.linear_teaching:
                restRd.setChecked(false);
                teachingRd.setChecked(true);
                break;
            case R.id.linear_rest:
                restRd.setChecked(true);
                teachingRd.setChecked(false);
                break;
            case R.id.submit:
                postTeacheringStatus();
                break;
        }
    }
}
