/*
 * Shows the detail of one application record and lets the user act on it. Each time the activity
 * resumes, it cancels the step adapter's countdown timers, clears the step rows, hides every
 * action view and requests the record by apply_id. The success callback stores the conference id,
 * class type and number in fields, fills a label/value list, then picks a layout by class type and
 * status: "wgk" records get a single status banner, while "junior" and "study" records get up to
 * three step rows. Buttons are labelled during that pass, and onViewClicked chooses its action
 * from those labels, so the label text is state shared between rendering and clicks. The withdraw
 * and shelf requests reload the page on success.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.R2;
import com.example.sponsor_system_android.adapter.ApplyDetailTxAdapter;
import com.example.sponsor_system_android.adapter.RecordDetailTypeAdapter;
import com.example.sponsor_system_android.bean.ApplyRecordDetailBean;
import com.example.sponsor_system_android.bean.DetsailTextBean;
import com.example.sponsor_system_android.bean.RecordDetailStatusBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * BindView fields are filled by ButterKnife from the layout returned by setLayoutId. The
 * annotations take R2 ids because annotation arguments must be compile-time constants, while
 * onViewClicked compares against R ids at run time.
 */
public class ApplyRecordDetailActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.title_status)
    TextView titleStatus;
    @BindView(R2.id.conference_name)
    TextView conferenceName;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.type_recycle)
    RecyclerView type_recycle;

    /**
     * Banner used only by "wgk" records; wgk_text inside it carries the status sentence chosen in
     * onSelectPage.
     */
    @BindView(R2.id.wgk_relative)
    RelativeLayout wgk_relative;
    @BindView(R2.id.wgk_text)
    TextView wgk_text;
    /**
     * Top action buttons. Each render shows at most one of them, and its current text decides what
     * onViewClicked does.
     */
    @BindView(R2.id.black_bt)
    RoundTextView black_bt;
    @BindView(R2.id.blue_bt)
    RoundTextView blue_bt;

    /**
     * The bottom pair is shown or hidden as a unit through bottom_bt_linear. Only the junior/study
     * branch turns it on, for statuses 3, 5, 8 and 10.
     */
    @BindView(R2.id.bottom_black_bt)
    RoundTextView bottom_black_bt;
    @BindView(R2.id.bottom_blue_bt)
    RoundTextView bottom_blue_bt;
    @BindView(R2.id.bottom_bt_linear)
    LinearLayout bottom_bt_linear;


    /**
     * Backing list for txAdapter. The adapter wraps this same list object, so onTxAdapterData must
     * mutate it in place rather than replace it.
     */
    private List<DetsailTextBean> textList = new ArrayList<>();
    /**
     * Last detail returned by the server; null until the first successful load.
     */
    private ApplyRecordDetailBean.DataBean data;
    /**
     * Read from the "apply_id" extra. It feeds the detail request, the modify and cancel/withdraw
     * screens, and the shelf request.
     */
    private String apply_id;
    /**
     * Set from the record on each load. onSelectPage and onViewClicked branch on it, and the
     * values the code tests are "wgk", "junior" and "study".
     */
    private String classType;
    /**
     * Record number, set on each load. It is shown as the first detail row for non-wgk records and
     * is the id sent by onRecinded.
     */
    private String numberId;
    /**
     * These label strings serve both as button text and as match keys in onViewClicked, so editing
     * one changes the behaviour as well as the display. reApplyStr and restartConference hold
     * identical text, so equals treats them as the same label.
     */
    private String rescindedStr = "撤销申请";
    private String reApplyStr = "重新申请";

    private String seeConference = "查看会务";
    private String restartConference = "重新申请";
    private String cancel = "取消会务";
    private String selectTeacher = "更换讲师";
    private String reApply = "再次申请";
    private String modifyInformation = "修改信息";
    private String shelvesConference = "上架会务";

    /**
     * Filled from the record on each load and passed to the member detail screen by the
     * see-conference buttons.
     */
    private String conferenceId = "";

    private ApplyDetailTxAdapter txAdapter;
    private RecordDetailTypeAdapter typeAdapter;
    /**
     * Backing list for typeAdapter, holding the step rows in pt, lc1, lc2 order; rebuilt from
     * empty on every load.
     */
    private List<RecordDetailStatusBean> typeList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_application_record_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the base activity's title; the layout's own TitleBar is configured in initView
        // instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons; titleBar.setImmersive(true) in initView is the
        // matching setting on the title bar.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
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
        // The id is only read here; the actual request waits for onResume, which also covers the
        // first display.
        Intent intent = getIntent();
        if (intent.getExtras()!=null){
            apply_id = intent.getStringExtra("apply_id");
        }
        // Both adapters wrap the field lists directly, so later clear/add followed by
        // notifyDataSetChanged refreshes the lists without creating new adapters.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        txAdapter = new ApplyDetailTxAdapter(textList);
        recycleView.setAdapter(txAdapter);

        type_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        typeAdapter = new RecordDetailTypeAdapter(typeList);
        type_recycle.setAdapter(typeAdapter);

    }

    @Override
    protected void initData() {

    }


    /**
     * Reloading on every resume makes the page show the current status after returning from the
     * modify, withdraw, cancel or apply screens it opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onData();
    }

    /**
     * Resets the screen to an empty state and starts a fresh detail request. It is called from
     * onResume and after a successful withdraw or shelf request.
     */
    private void onData(){
        // 重新加载前停止上一次的倒计时
        if (typeAdapter!=null){
            List<CountDownTimer> timerList = typeAdapter.getTimerList();
            // The adapter may return null or an empty list before any timed row exists, so both
            // cases are skipped.
            if (timerList!=null&&!timerList.isEmpty()){
                for (int i=0;i<timerList.size();i++){
                    timerList.get(i).cancel();
                }
            }
        }
        // Old step rows are dropped before the request goes out, so they are not shown while the
        // new data is loading.
        typeList.clear();
        typeAdapter.notifyDataSetChanged();

        // Every optional view is hidden first because onSelectPage only turns views on. Without
        // this reset, a button from the previous status would stay visible after a reload that no
        // longer needs it.
        wgk_relative.setVisibility(View.GONE);
        type_recycle.setVisibility(View.GONE);
        blue_bt.setVisibility(View.GONE);
        black_bt.setVisibility(View.GONE);
        bottom_bt_linear.setVisibility(View.GONE);
        getApplyRecordDetail();
    }

    private void getApplyRecordDetail() {
        // The callback runs the whole rendering pass. Once the response's data is cast to
        // DataBean, its fields drive everything that follows.
        NetUtilModel.getInstance().getApplyRecordDetail(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse response = (BaseResponse) t;
                data = (ApplyRecordDetailBean.DataBean) response.getData();
                // These fields must be assigned before onTxAdapterData and onSelectPage run,
                // because both read classType, and onTxAdapterData also reads numberId, from the
                // fields rather than from data.
                conferenceId = data.getConference_id();
                classType = data.getClass_type();
                conferenceName.setText(data.getConference_name());
                numberId = data.getNumber();
                onTxAdapterData(data);
                onSelectPage(data);
            }

            // Failure and error callbacks do nothing, so the page stays in the hidden state that
            // onData set up.
            @Override
            public <T> void onFiled(BaseResponse<T> t) {

            }

            @Override
            public void onError(String err) {

            }
        }, mContext);
    }


    /**
     * Builds the status area from classType and status. "wgk" uses the banner plus one top button;
     * "junior" and "study" fill typeList with step rows and may use either button set.
     */
    private void onSelectPage(ApplyRecordDetailBean.DataBean data){
        if (classType.equals("wgk")){
            wgk_relative.setVisibility(View.VISIBLE);
            int icon = 0;
            String wgtText = "";
            // For example, status 4 gives the rejected icon, the rejection sentence and a blue
            // reapply button. Statuses 7 to 11 all share the cancelled icon, sentence and reapply
            // button.
            switch (data.getStatus()){
                case 1:
                    icon = R.drawable.icon_apply_detail_applying;
                    wgtText = "等待讲师同意参加会务";
                    black_bt.setVisibility(View.VISIBLE);
                    black_bt.setText(rescindedStr);
                    break;
                case 4:
                    icon = R.drawable.icon_apply_detail_rejected;
                    wgtText = "讲师已拒绝会务申请";
                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(reApplyStr);
                    break;
                case 5:
                    icon = R.drawable.icon_apply_detail_passed;
                    wgtText = "讲师已同意会务申请";
                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(seeConference);
                    break;
                case 6:
                    icon = R.drawable.icon_apply_detail_rescinded;
                    wgtText = "已主动撤销此会务申请";
                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(reApplyStr);
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    icon = R.drawable.icon_apply_detail_rejected;
                    wgtText = "此会务申请已取消";
                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(reApplyStr);
                    break;
            }
            // In this branch titleStatus only receives the icon; its text is not set here.
            wgk_text.setText(wgtText);
            // icon stays 0 when the status matches no case, and then the left drawable is cleared
            // instead of loading resource 0.
            titleStatus.setCompoundDrawablesWithIntrinsicBounds(icon != 0 ? getResources().getDrawable(icon) : null,null,null,null);
        }else if (classType.equals("junior")||classType.equals("study")){
            type_recycle.setVisibility(View.VISIBLE);


            // Step rows are built in display order: pt first, then lc1, then lc2. Any row a case
            // leaves null is skipped when the list is filled.
            RecordDetailStatusBean pt = null;
            RecordDetailStatusBean lc1 = null;
            RecordDetailStatusBean lc2 = null;
            int icon = 0;
            // Opaque ARGB colours used for row titles and connecting lines.
            int unselected = 0xff969696;
            int black_text = 0xff242424;
            int blue_text = 0xff3183f5;
            int gray = 0xffa6c7f5;
            switch (data.getStatus()){
                // Status 0 highlights the platform step in blue, greys out the lecturer and shelf
                // steps, and offers the withdraw button.
                case 0:
                    icon = R.drawable.icon_apply_detail_applying;
                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setTitleColor(blue_text);
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认");
                    lc1.setTitleColor(unselected);
                    lc1.setShowLine(true);
                    lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_false);

                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(unselected);
                    lc2.setShowLine(false);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_false);

                    black_bt.setVisibility(View.VISIBLE);
                    black_bt.setText(rescindedStr);
                    break;
                // Status 1 marks the platform step passed and highlights the lecturer step. That
                // row carries the lecturer_status text as its lecturer_time.
                case 1:
                    icon = R.drawable.icon_to_be_confirm;

                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setTitleColor(black_text);
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);
                    pt.setRightText("已通过");
                    pt.setRightTextColor(0xff24b651);
                    pt.setRightTextIconId(R.drawable.icon_true);


                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认");
                    lc1.setTitleColor(blue_text);
                    lc1.setLecturer_time(data.getLecturer_status().getText());
                    lc1.setShowLine(true);
                    lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);

                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(unselected);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_false);

                    black_bt.setVisibility(View.VISIBLE);
                    black_bt.setText(rescindedStr);
                    break;

                // Statuses 8 and 10 produce two rows: the applicant row (10 for the sponsor, 8 for
                // the lecturer) and a passed platform row. They use the bottom pair to restart or
                // change the lecturer.
                case 8:
                case 10:
                    icon = R.drawable.icon_apply_detail_rejected;

                    pt = new RecordDetailStatusBean();
                    if (data.getStatus()==10){
                        pt.setTitle("主办方申请");
                        pt.setTitleIconId(R.drawable.icon_sponsor_true);
                    }else if (data.getStatus()==8){
                        pt.setTitle("讲师申请");
                        pt.setTitleIconId(R.drawable.icon_teacher_true);
                    }
                    pt.setRightText("已完成");
                    pt.setRightTextColor(0xff24b651);
                    pt.setRightTextIconId(R.drawable.icon_true);
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleColor(black_text);


                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("平台审核");
                    lc1.setTitleColor(black_text);
                    lc1.setLineColor(gray);
                    lc1.setTitleIconId(R.drawable.icon_platform_audit_true);
                    lc1.setRightText("已通过");
                    lc1.setRightTextColor(0xff24b651);
                    lc1.setRightTextIconId(R.drawable.icon_true);
                    bottom_bt_linear.setVisibility(View.VISIBLE);
                    bottom_black_bt.setText(restartConference);
                    bottom_blue_bt.setText(selectTeacher);
                    break;
                // Status 11 produces only one row, the platform step with the server's reason as
                // content, plus a blue button labelled restartConference. Because that text equals
                // reApplyStr, a click on it follows the reapply branch. Statuses 7 and 9 produce
                // an applicant row followed by the platform row, with no button.
                case 7:
                case 9:
                case 11:
                    icon = R.drawable.icon_apply_detail_rejected;

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("平台审核");
                    lc1.setTitleColor(blue_text);
                    lc1.setTitleIconId(R.drawable.icon_platform_audit_true);
                    if (data.getStatus()==11) {
                        lc1.setContent(data.getReason());
                        blue_bt.setVisibility(View.VISIBLE);
                        blue_bt.setText(restartConference);
                    }else {
                        lc1.setTitle("平台审核 ");
                        lc1.setLineColor(gray);
                        pt = new RecordDetailStatusBean();
                        if (data.getStatus()==9){
                            pt.setTitle("主办方申请");
                            pt.setTitleIconId(R.drawable.icon_sponsor_true);
                        }else if (data.getStatus()==7){
                            pt.setTitle("讲师申请");
                            pt.setTitleIconId(R.drawable.icon_teacher_true);
                        }
                        pt.setRightText("已完成");
                        pt.setRightTextColor(0xff24b651);
                        pt.setRightTextIconId(R.drawable.icon_true);
                        pt.setShowLine(true);
                        pt.setLineColor(gray);
                        pt.setTitleColor(black_text);
                    }
                    break;
                // Status 2 shows the platform step rejected with admin_status text as subtitle,
                // leaves the later steps grey, and offers modify.
                case 2:
                    icon = R.drawable.icon_apply_detail_rejected;
                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setTitleColor(blue_text);
                    pt.setSubtitle(data.getAdmin_status().getText());
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);
                    pt.setRightText("已拒绝");
                    pt.setRightTextColor(0xffff5050);
                    pt.setRightTextIconId(R.drawable.icon_false);

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认");
                    lc1.setTitleColor(unselected);
                    lc1.setShowLine(true);
                    lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_false);

                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(unselected);
                    lc2.setShowLine(false);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_false);


                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(modifyInformation);
                    break;
                // Status 5 marks all three steps complete and offers cancel and see-conference in
                // the bottom pair.
                case 5:
                    icon = R.drawable.icon_apply_detail_passed;
                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setTitleColor(black_text);
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);
                    pt.setRightText("已通过");
                    pt.setRightTextColor(0xff24b651);
                    pt.setRightTextIconId(R.drawable.icon_true);

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认 ");
                    lc1.setTitleColor(black_text);
                    lc1.setShowLine(true);
                    lc1.setLineColor(gray);
                    lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                    lc1.setRightText("已同意");
                    lc1.setRightTextColor(0xff24b651);
                    lc1.setRightTextIconId(R.drawable.icon_true);

                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(black_text);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_true);
                    lc2.setRightText("已同意");
                    lc2.setRightTextColor(0xff24b651);
                    lc2.setRightTextIconId(R.drawable.icon_true);
                    bottom_bt_linear.setVisibility(View.VISIBLE);
                    bottom_black_bt.setText(cancel);
                    bottom_blue_bt.setText(seeConference);
                    break;
                // Status 3 marks the platform and lecturer steps complete, highlights the shelf
                // step, and offers cancel and list-on-shelf.
                case 3:
                    icon = R.drawable.icon_apply_detail_passed;
                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setTitleColor(black_text);
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);
                    pt.setRightText("已通过");
                    pt.setRightTextColor(0xff24b651);
                    pt.setRightTextIconId(R.drawable.icon_true);

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认");
                    lc1.setTitleColor(black_text);
                    lc1.setShowLine(true);
                    lc1.setLineColor(gray);
                    lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                    lc1.setRightText("已同意");
                    lc1.setRightTextColor(0xff24b651);
                    lc1.setRightTextIconId(R.drawable.icon_true);

                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(blue_text);
                    lc2.setShowLine(false);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_true);
                    bottom_bt_linear.setVisibility(View.VISIBLE);
                    bottom_black_bt.setText(cancel);
                    bottom_blue_bt.setText(shelvesConference);
                    break;
                // Status 4 shows the platform step passed and the lecturer step rejected with
                // lecturer_status text as subtitle, and offers modify.
                case 4:
                    icon = R.drawable.icon_apply_detail_rejected;
                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setTitleColor(black_text);
                    pt.setSubtitle(data.getAdmin_status().getText());
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);
                    pt.setRightText("已通过");
                    pt.setRightTextColor(0xff24b651);
                    pt.setRightTextIconId(R.drawable.icon_true);

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认");
                    lc1.setTitleColor(blue_text);
                    lc1.setShowLine(true);
                    lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                    lc1.setRightText("已拒绝");
                    lc1.setRightTextColor(0xffff5050);
                    lc1.setRightTextIconId(R.drawable.icon_false);
                    lc1.setSubtitle(data.getLecturer_status().getText());
                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(unselected);
                    lc2.setShowLine(false);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_false);
                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(modifyInformation);
                    break;
                // undo_status decides which step shows the withdrawal. With 0, the platform row is
                // marked withdrawn and the lecturer row is grey. With 1, the platform row is
                // passed and the lecturer row is withdrawn. Any other value gives a passed
                // platform row and a grey lecturer row.
                case 6:
                    int undo_status = data.getUndo_status();
                    icon = R.drawable.icon_apply_detail_rescinded;
                    pt = new RecordDetailStatusBean();
                    pt.setTitle("平台审核 ");
                    pt.setShowLine(true);
                    pt.setLineColor(gray);
                    pt.setTitleIconId(R.drawable.icon_platform_audit_true);
                    if (undo_status==0){
                        pt.setTitleColor(blue_text);
                        pt.setRightText("已撤销");
                        pt.setRightTextColor(0xffff5050);
                        pt.setRightTextIconId(R.drawable.icon_chexiao);
                        pt.setSubtitle(data.getAdmin_status().getText());
                    }else {
                        pt.setTitleColor(black_text);
                        pt.setRightText("已通过");
                        pt.setRightTextColor(0xff24b651);
                        pt.setRightTextIconId(R.drawable.icon_true);
                    }

                    lc1 = new RecordDetailStatusBean();
                    lc1.setTitle("讲师确认 ");
                    if (undo_status==1){
                        lc1.setTitleColor(blue_text);
                        lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                        lc1.setRightText("已撤销");
                        lc1.setShowLine(true);
                        lc1.setRightTextColor(0xffff5050);
                        lc1.setRightTextIconId(R.drawable.icon_chexiao);
                        lc1.setSubtitle(data.getLecturer_status().getText());
                    }else {
                        lc1.setTitleColor(unselected);
                        lc1.setShowLine(false);
                        lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_false);
                    }
                    lc2 = new RecordDetailStatusBean();
                    lc2.setTitle("主办方上架确认");
                    lc2.setTitleColor(unselected);
                    lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_false);
                    blue_bt.setVisibility(View.VISIBLE);
                    blue_bt.setText(reApply);
                    break;
            }
            // Rows are appended in fixed order, so status 7 lists the applicant row before the
            // platform row, even though lc1 was built first.
            if (pt!=null){
                typeList.add(pt);
            }
            if (lc1!=null){
                typeList.add(lc1);
            }
            if (lc2!=null){
                typeList.add(lc2);
            }
            typeAdapter.notifyDataSetChanged();

            // Unlike the wgk branch, the title here shows the server's status_text next to the
            // chosen icon.
            titleStatus.setText(data.getStatus_text());
            titleStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon),null,null,null);

        }
    }



    /**
     * Rebuilds the label/value detail rows from the record. If data is null, the list is cleared
     * and the method returns without notifying the adapter.
     */
    private void onTxAdapterData(ApplyRecordDetailBean.DataBean data) {
        textList.clear();
        if (data==null)return;
        // The number row appears only for non-wgk records, so a wgk record gives eight rows and
        // the others give nine.
        if (!classType.equals("wgk")){
            textList.add(new DetsailTextBean("会务编号：",numberId));
        }

        textList.add(new DetsailTextBean("开始时间：",data.getStart_time()));
        textList.add(new DetsailTextBean("结束时间：",data.getEnd_time()));
        // This label contains HTML em-space entities; they only display as spaces if the adapter
        // renders labels as HTML.
        textList.add(new DetsailTextBean("区&emsp;&emsp;域：",data.getCourse_area()));
        textList.add(new DetsailTextBean("详细地址：",data.getAddress()));
        textList.add(new DetsailTextBean("选择讲师：",data.getLecturer_name()));
        textList.add(new DetsailTextBean("参与人数：",data.getConference_total_num()));
        textList.add(new DetsailTextBean("课程类型：",data.getClass_type_name()));
        // The estimate is shown with a yen sign prefixed to the server value.
        textList.add(new DetsailTextBean("预估费用：","￥"+data.getForecast_money()));
        txAdapter.notifyDataSetChanged();
    }


    /**
     * Dispatches on the view id, then on the clicked button's current label, because the same
     * button performs different actions depending on which status rendered it.
     */
    @OnClick({R2.id.blue_bt, R2.id.black_bt, R2.id.bottom_black_bt, R2.id.bottom_blue_bt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.blue_bt) {
            // For example, a status 5 wgk record labels this button seeConference, so the click
            // opens the member detail screen for conferenceId.
            String str = blue_bt.getText().toString();
            if (str.equals(seeConference)){
                GloblaUtils.goMemberDetailActivity(mContext,conferenceId);
            }else if (str.equals(reApplyStr)||str.equals(reApply)){
                // wgk records open a different apply screen from junior and study; the latter two
                // make the same call.
                if (classType.equals("wgk")){
                    GloblaUtils.goCourseApplWuganyDetailsActivity(mContext,classType);
                }else if (classType.equals("junior")){
                    GloblaUtils.goCourseApplyDetailsActivity(mContext,classType);
                }else if (classType.equals("study")){
                    GloblaUtils.goCourseApplyDetailsActivity(mContext,classType);
                }
            }else if (str.equals(modifyInformation)){
                // Modify passes apply_id along with the class type, unlike the other apply-screen
                // calls.
                GloblaUtils.goCourseApplyDetailsActivity(mContext,classType,apply_id);
            }
        } else if (id == R.id.black_bt) {
            String str = black_bt.getText().toString();
            // wgk withdrawals are sent straight away through onRecinded. Other types open a screen
            // titled "撤销会务" with apply_id and handle it there.
            if (str.equals(rescindedStr)){
                if (classType.equals("wgk")){
                    onRecinded();
                }else {
                    GloblaUtils.goRecordDetailChActivity(mContext,"撤销会务",apply_id);
                }
            }
        } else if (id == R.id.bottom_black_bt) {
            String str = bottom_black_bt.getText().toString();
            // restartConference reopens the apply screen for the class type; cancel opens the same
            // screen used for withdrawal, titled "取消会务".
            if (str.equals(restartConference)){
                GloblaUtils.goCourseApplyDetailsActivity(this,classType);
            }else if (str.equals(cancel)){
                GloblaUtils.goRecordDetailChActivity(mContext,"取消会务",apply_id);
            }
        } else if (id == R.id.bottom_blue_bt) {
            String str = bottom_blue_bt.getText().toString();
            // selectTeacher makes the same apply-screen call as restartConference;
            // shelvesConference sends the shelf request in place.
            if (str.equals(selectTeacher)){
                GloblaUtils.goCourseApplyDetailsActivity(this,classType);
            }else if (str.equals(seeConference)){
                GloblaUtils.goMemberDetailActivity(mContext,conferenceId);
            }else if (str.equals(shelvesConference)){
                goPutConference();
            }
        }
    }

    /**
     * Sends the wgk withdrawal request keyed by numberId rather than apply_id.
     */
    private void onRecinded(){

        NetUtilModel.getInstance().doApplySponsor(numberId, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse response = (BaseResponse) t;
                // Shows the server's message, then reloads so the status, rows and buttons reflect
                // the withdrawal.
                ToastUtils.showShort(response.getMsg());
                onData();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> t) {

            }

            @Override
            public void onError(String err) {

            }
        },mContext);
    }

    /**
     * Sends the list-on-shelf request for apply_id and, on success, shows the server message and
     * reloads the page.
     */
    private void goPutConference(){

        NetUtilModel.getInstance().conferenceUp(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse response = (BaseResponse) t;
                ToastUtils.showShort(response.getMsg());
                onData();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> t) {

            }

            @Override
            public void onError(String err) {

            }
        },mContext);
    }
}
