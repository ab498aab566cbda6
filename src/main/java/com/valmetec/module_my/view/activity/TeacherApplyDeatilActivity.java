/*
 * Shows the detail of one sign-up order, fetched by the order_sn extra that the list screen
 * passes. initData hands order_sn to the presenter, which calls back TeacherApplyDeatilshow. That
 * method sets the status label, hides the rows that do not apply to that state, then fills in the
 * name, times, round avatar and member-level label. The title bar's back action and the bottom
 * button both close the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplyDeatilBean;
import com.valmetec.module_my.presenter.TeacherApplyDeatilPresenter;

/*
 * 教师报名订单详情
 *
 * */
@CreatePresenterAnnotation(TeacherApplyDeatilPresenter.class)
public class TeacherApplyDeatilActivity extends BaseMyInfoActivity<MyInfoContract.TeacherApplyDeatilView, TeacherApplyDeatilPresenter>
        implements MyInfoContract.TeacherApplyDeatilView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.head)
    GlideImageView head;
    @BindView(R2.id.apply_name)
    TextView applyName;

    @BindView(R2.id.student_)
    TextView student_;
    @BindView(R2.id.ok_)
    TextView ok_;
    @BindView(R2.id.ok_name)
    TextView okName;
    @BindView(R2.id.ok_name_group)
    LinearLayout okNameGroup;
    @BindView(R2.id.ok_time)
    TextView okTime;
    @BindView(R2.id.ok_time_group)
    LinearLayout okTimeGroup;
    @BindView(R2.id.cancle_time)
    TextView cancleTime;
    @BindView(R2.id.cancle_time_group)
    LinearLayout cancleTimeGroup;
    @BindView(R2.id.btn_conmit)
    Button btnConmit;


    /**
     * Order number read from the intent in initData. It is null if the extra is absent, and is
     * still passed to the presenter.
     */
    private String order_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set while the base class's onCreate
        // runs. The layout provides its own TitleBar.
        super.setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The transparent status bar goes together with setImmersive(true) on the title bar in
        // initView.
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_apply_deatil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("报名详情");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        order_sn = getIntent().getStringExtra("order_sn");
        getMvpPresenter().getApplyDeatilData(order_sn);
    }

    @Override
    public TeacherApplyDeatilActivity getThis() {
        return this;
    }

    /**
     * 显示详情数据
     *
     * @param dataBeanx
     */
    @Override
    public void TeacherApplyDeatilshow(ApplyDeatilBean.DataBean dataBeanx) {
        if (dataBeanx == null) {
            return;
        }
        // The states match the list screen's tab filters. For 14 (verified), the verifier name and
        // time stay and the cancel time is hidden. For 12 (unverified), all three rows are hidden.
        // For 11 (cancelled), only the cancel time stays. Any other state leaves every row visible
        // and the status label as the layout set it.
        if (dataBeanx.getOrderData().getOrder_state() == 14) {
            ok_.setText("已核销");
            cancleTimeGroup.setVisibility(View.GONE);
        } else if (dataBeanx.getOrderData().getOrder_state() == 12) {
            ok_.setText("未核销");
            cancleTimeGroup.setVisibility(View.GONE);
            okNameGroup.setVisibility(View.GONE);
            okTimeGroup.setVisibility(View.GONE);
        } else if (dataBeanx.getOrderData().getOrder_state() == 11) {
            ok_.setText("已取消");
            okTimeGroup.setVisibility(View.GONE);
            okNameGroup.setVisibility(View.GONE);
        }
        // All text fields are filled whatever the state; rows hidden above just get text that is
        // not shown.
        applyName.setText(dataBeanx.getUser_data().getTruename());
        okName.setText(dataBeanx.getOrderData().getCharge_off_name());
        okTime.setText(dataBeanx.getOrderData().getCharge_off_time());
        // updated_at is shown as the cancel time, which stays visible only for state 11.
        cancleTime.setText(dataBeanx.getOrderData().getUpdated_at());
        head.loadCircle(dataBeanx.getUser_data().getAvatar());
        setStudentJ(dataBeanx);
    }

    /**
     * Maps group_id 1 to 5 onto member labels: regular, junior and senior student, inheritor, and
     * branch head. Any other value leaves the layout's text.
     */
    private void setStudentJ(ApplyDeatilBean.DataBean dataBeanx) {
        int group_id = dataBeanx.getUser_data().getGroup_id();
        if (group_id == 1) {
            student_.setText("普通学员");
        } else if (group_id == 2) {
            student_.setText("初级学员");
        } else if (group_id == 3) {
            student_.setText("高级学员");
        } else if (group_id == 4) {
            student_.setText("传承人");
        } else if (group_id == 5) {
            student_.setText("分院长");
        }

    }

    @OnClick(R2.id.btn_conmit)
    public void onViewClicked(View view) {
        // The id check matches the single click target bound for this method.
        if (view.getId() == R.id.btn_conmit) {
            finish();
        }
    }
}
