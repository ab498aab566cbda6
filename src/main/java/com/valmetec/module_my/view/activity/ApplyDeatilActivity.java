/*
 * Shows the details of one registration order, named by the "order_sn" intent extra, and lets the
 * user cancel it. initData passes the order number to the presenter, and the view methods
 * ApplyDeatilshow and CancleApply receive the loaded data and the cancel result. ApplyDeatilshow
 * switches the verifier rows, the cancel-time row and the cancel button by order state, then fills
 * the user and order fields. The cancel button opens a confirmation dialog whose confirm action
 * asks the presenter to cancel the same order.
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
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplyDeatilBean;
import com.valmetec.module_my.module.CancleApplyBean;
import com.valmetec.module_my.presenter.ApplyDeatilPresenter;

@CreatePresenterAnnotation(ApplyDeatilPresenter.class)

public class ApplyDeatilActivity extends BaseMyInfoActivity<MyInfoContract.AplyDeatilView, ApplyDeatilPresenter>
        implements MyInfoContract.AplyDeatilView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.ok_)
    TextView ok_;
    @BindView(R2.id.ok_name_group)
    LinearLayout okNameGroup;
    @BindView(R2.id.ok_time_group)
    LinearLayout okTimeGroup;
    @BindView(R2.id.ok_phone_group)
    LinearLayout okPhoneGroup;
    @BindView(R2.id.cancle_time_group)
    LinearLayout cancleTimeGroup;
    @BindView(R2.id.btn_conmit)
    Button btnConmit;
    @BindView(R2.id.student_)
    TextView student_;
    @BindView(R2.id.apply_name)
    TextView applyName;
    @BindView(R2.id.apply_phone)
    TextView applyPhone;
    @BindView(R2.id.apply_time)
    TextView applyTime;
    @BindView(R2.id.ok_time)
    TextView okTime;
    @BindView(R2.id.ok_phone)
    TextView okPhone;
    @BindView(R2.id.ok_name)
    TextView okName;
    @BindView(R2.id.cancle_time)
    TextView cancleTime;
    @BindView(R2.id.isFrist)
    TextView isFrist;
    @BindView(R2.id.head)
    GlideImageView head;
    @BindView(R2.id.cancle__)
    Button cancle__;


    /**
     * Read in initData and reused by the cancel dialog; null when the extra is missing.
     */
    private String order_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_deatil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("报名详情");

        myTitleBar.setImmersive(true);

    }

    @Override
    protected void initData() {
         order_sn = getIntent().getStringExtra("order_sn");
         // Without an order number nothing is fetched and the cancel button is disabled, so its
         // dialog cannot open and the fields keep their layout defaults.
         if (order_sn==null){
             ToastUtils.showLong("订单编号异常");
             cancle__.setEnabled(false);
             return;
         }

            getMvpPresenter().getApplyDeatilData(order_sn);

    }

    @Override
    public ApplyDeatilActivity getThis() {
        return this;
    }


    @Override
    public void ApplyDeatilshow(ApplyDeatilBean.DataBean data) {
        if (data==null){
            return;
        }else {
            // State 14 shows the verifier name, time and phone rows and hides the cancel button;
            // 12 hides those rows but leaves the button as laid out; 11 shows only the cancel-time
            // row and hides the button. Any other state changes none of these views, but the
            // fields below are still filled.
            if (data.getOrderData().getOrder_state()==14){
                ok_.setText("已核销");
                okNameGroup.setVisibility(View.VISIBLE);
                okTimeGroup.setVisibility(View.VISIBLE);
                okPhoneGroup.setVisibility(View.VISIBLE);
                cancleTimeGroup.setVisibility(View.GONE);
                cancle__.setVisibility(View.GONE);
            }else if (data.getOrderData().getOrder_state()==12){//未核销
                ok_.setText("未核销");
                okNameGroup.setVisibility(View.GONE);
                okTimeGroup.setVisibility(View.GONE);
                okPhoneGroup.setVisibility(View.GONE);
                cancleTimeGroup.setVisibility(View.GONE);
            }else if (data.getOrderData().getOrder_state()==11){
                ok_.setText("已取消");
                okNameGroup.setVisibility(View.GONE);
                okTimeGroup.setVisibility(View.GONE);
                okPhoneGroup.setVisibility(View.GONE);
                cancleTimeGroup.setVisibility(View.VISIBLE);
                cancle__.setVisibility(View.GONE);

            }
            // getOrderData and getUser_data are used without null checks, so both must be present
            // whenever data itself is non-null.
            head.loadCircle(data.getUser_data().getAvatar());

            applyName.setText(data.getUser_data().getTruename());
            setStudentJ(data);
            applyPhone.setText(data.getUser_data().getMobile());
            applyTime.setText(data.getOrderData().getCreated_at());
            // The verifier and cancel-time texts are set for every state; the row visibility
            // chosen above decides which of them the user sees.
            okName.setText(data.getOrderData().getCharge_off_name());
            okPhone.setText(data.getOrderData().getCharge_off_phone());
            okTime.setText(data.getOrderData().getCharge_off_time());
            cancleTime.setText(data.getOrderData().getUpdated_at());
            // Only the value 1 shows "是"; 0, 2 or any other value shows "否".
            if (data.getOrderData().getFirst_train()==1){
                isFrist.setText("是");
            }else {
                isFrist.setText("否");
            }

        }
    }

    @Override
    public void CancleApply(CancleApplyBean.DataBean bean) {
        // The toast is the only reaction: the status label and the buttons stay as they were until
        // the data is loaded again.
        ToastUtils.showLong("取消成功");
    }

    /**
     * Group ids 1 to 5 map to five fixed labels; any other id leaves student_ with the text it
     * already had.
     */
    private void setStudentJ(ApplyDeatilBean.DataBean data) {
       int group= data.getUser_data().getGroup_id();
       if (group==1){
           student_.setText("普通学员");
       }else  if (group==2){
           student_.setText("初级学员");
       }else if (group==3){
           student_.setText("高级学员");
       }else if (group==4){
           student_.setText("传承人");
       }else if (group==5){
           student_.setText("分院长");
       }
    }

    @OnClick({R2.id.btn_conmit,
            R2.id.cancle__
    })
    public void onViewClicked(View view) {
        // The confirm button only closes the screen.
        if (view.getId()==R.id.btn_conmit){
            finish();

        }else if (view.getId()==R.id.cancle__){
            DialogUtil.getInstance().showContent(this, R.layout.dialog_member_apply_cancel, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View view) {
                    // Runs only when the dialog's confirm view is tapped, and cancels the same
                    // order_sn that initData read.
                    getMvpPresenter().cancleApply(order_sn);


                }
            });

        }
    }

}
