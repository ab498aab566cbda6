/*
 * Shows one lecturing invitation and lets the lecturer act on it. Every onResume calls onData,
 * which first resets the page (stops timers, empties the step rows, hides all buttons) and then
 * fetches the detail. The success callback fills the info list and then fills exactly one of two
 * layouts, chosen by class_type. A button's text is also its action: whichever layout sets a label
 * decides what onViewClicked will do. Agree and refuse pass through a confirm dialog to onAudit,
 * which reloads through onData on success. The countdown timers live in the step adapter and are
 * cancelled before each reload and again in onDestroy.
 */
package com.example.lecturer_system_android.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.ApplyDetailTxAdapter;
import com.example.lecturer_system_android.adapter.RecordDetailTypeAdapter;
import com.example.lecturer_system_android.bean.ApplyRecordDetailBean;
import com.example.lecturer_system_android.bean.DetsailTextBean;
import com.example.lecturer_system_android.bean.RecordDetailStatusBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.RoundTextView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课邀请详情：主办方发来的一条授课邀请（extra apply_id）。讲师在待确认时同意或拒绝邀请，
 * 会务上架后可取消会务或查看会务；主办方一行可打开主办方资料。每次回到页面都重新加载。
 * wgk 类课程只显示一行状态，其余课程显示平台审核、讲师确认、主办方上架确认三步。
 */
public class ApplyRecordDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.title_status)
    TextView titleStatus;
    @BindView(R.id.conference_name)
    TextView conferenceName;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.type_recycle)
    RecyclerView type_recycle;
    @BindView(R.id.wgk_relative)
    RelativeLayout wgk_relative;
    @BindView(R.id.wgk_text)
    TextView wgk_text;
    /**
     * Top pair of buttons. At status 1 both layouts use them for refuse and agree. At status 5 the
     * single-line layout shows blue_bt alone as the see-conference button.
     */
    @BindView(R.id.black_bt)
    RoundTextView black_bt;
    @BindView(R.id.blue_bt)
    RoundTextView blue_bt;
    /**
     * Bottom bar, shown only at status 5 of the step layout, holding cancel-conference and
     * see-conference.
     */
    @BindView(R.id.bottom_bt_linear)
    LinearLayout bottom_bt_linear;
    @BindView(R.id.bottom_black_bt)
    RoundTextView bottom_black_bt;
    @BindView(R.id.bottom_blue_bt)
    RoundTextView bottom_blue_bt;

    /**
     * 按钮上的文字也是动作的标志，onViewClicked 按文字决定做什么
     */
    private static final String AGREE = "同意邀请";
    private static final String REFUSE = "拒绝邀请";
    private static final String CANCEL = "取消会务";
    private static final String SEE_CONFERENCE = "查看会务";
    /**
     * conferenceLecturerAudit 的 audit_type：1 同意，2 拒绝
     */
    private static final String AUDIT_AGREE = "1";
    private static final String AUDIT_REFUSE = "2";

    /**
     * Invitation id. It is sent with both the detail request and the audit request, and passed on
     * to the cancel page.
     */
    private String apply_id;
    /**
     * Overwritten by each detail response and read only by the see-conference action.
     */
    private String conferenceId = "";
    /**
     * Null until the first response. It is read when the sponsor row is built, to decide whether
     * the row is clickable, and again when that row is tapped.
     */
    private String sponsorUserId;
    /**
     * These lists belong to the two adapters. They are cleared and refilled in place and followed
     * by notifyDataSetChanged, so the adapters always hold the same list instances.
     */
    private final List<DetsailTextBean> textList = new ArrayList<>();
    private final List<RecordDetailStatusBean> typeList = new ArrayList<>();
    private ApplyDetailTxAdapter txAdapter;
    private RecordDetailTypeAdapter typeAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_application_record_detail_layout;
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
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("邀请详情");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(v -> finish());
        // Read before onResume runs, so the first onData already has it. A missing extra leaves it
        // null, and that null goes to every request.
        apply_id = getIntent().getStringExtra("apply_id");

        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        txAdapter = new ApplyDetailTxAdapter(textList);
        recycleView.setAdapter(txAdapter);
        // Only the goSponr child of a row navigates. sponsorUserId is read at tap time, so it
        // reflects the latest response.
        txAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.goSponr) {
                GloblaUtils.goShowSponrActivity(mContext, sponsorUserId);
            }
        });

        type_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        typeAdapter = new RecordDetailTypeAdapter(typeList);
        type_recycle.setAdapter(typeAdapter);
    }

    /**
     * Loading is done in onResume instead, so it runs on first show as well.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从取消会务等页面回来时显示最新的状态
        onData();
    }

    @Override
    protected void onDestroy() {
        // Stops every adapter timer before the page is torn down, so none keeps running
        // afterwards.
        cancelTimers();
        super.onDestroy();
    }

    private void cancelTimers() {
        // Cancels each timer and then empties the list. A second call finds an empty list and does
        // nothing, so it can safely run in both onData and onDestroy.
        for (CountDownTimer timer : typeAdapter.getTimerList()) {
            timer.cancel();
        }
        typeAdapter.getTimerList().clear();
    }

    /**
     * 先把页面还原成空白（停掉倒计时、隐藏所有按钮），再请求详情
     */
    private void onData() {
        // Timers are stopped before typeList is cleared, so no old countdown survives into the
        // rebuilt rows.
        cancelTimers();
        typeList.clear();
        typeAdapter.notifyDataSetChanged();
        wgk_relative.setVisibility(View.GONE);
        type_recycle.setVisibility(View.GONE);
        blue_bt.setVisibility(View.GONE);
        black_bt.setVisibility(View.GONE);
        bottom_bt_linear.setVisibility(View.GONE);
        // onFiled and onError are empty, so a failed request leaves the reset page blank with
        // every button hidden.
        NetUtilModel.getInstance().getApplyRecordDetail(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse response = (BaseResponse) t;
                ApplyRecordDetailBean.DataBean data = (ApplyRecordDetailBean.DataBean) response.getData();
                // A null data also leaves the reset page as it is.
                if (data == null) {
                    return;
                }
                // Both ids are assigned before onTxAdapterData because the sponsor row's clickable
                // flag reads sponsorUserId.
                conferenceId = data.getConference_id();
                sponsorUserId = data.getSponsor_user_id();
                conferenceName.setText(data.getConference_name());
                onTxAdapterData(data);
                // Only one of the two layouts is filled per load; the other stays hidden from the
                // reset.
                if ("wgk".equals(data.getClass_type())) {
                    onWgkPage(data);
                } else {
                    onStepPage(data);
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> t) {

            }

            @Override
            public void onError(String err) {

            }
        }, mContext);
    }

    /**
     * Rebuilds nine label/value rows in a fixed order. Some labels are padded with HTML space
     * entities so that they line up.
     */
    private void onTxAdapterData(ApplyRecordDetailBean.DataBean data) {
        textList.clear();
        textList.add(new DetsailTextBean("会务编号：", data.getNumber()));
        textList.add(new DetsailTextBean("开始时间：", data.getStart_time()));
        textList.add(new DetsailTextBean("结束时间：", data.getEnd_time()));
        textList.add(new DetsailTextBean("区&emsp;&emsp;域：", data.getCourse_area()));
        textList.add(new DetsailTextBean("详细地址：", data.getAddress()));
        // The sponsor row is clickable only when sponsorUserId is non-null and non-empty. For
        // example, an empty id gives false.
        textList.add(new DetsailTextBean("主&ensp;办&ensp;方：", data.getSponsor_name(), sponsorUserId != null && !sponsorUserId.isEmpty()));
        textList.add(new DetsailTextBean("参与人数：", data.getConference_total_num()));
        textList.add(new DetsailTextBean("课程类型：", data.getClass_type_name()));
        textList.add(new DetsailTextBean("预估费用：", "￥" + data.getForecast_money()));
        txAdapter.notifyDataSetChanged();
    }

    /**
     * wgk 课程：一行状态文字，待确认时可同意或拒绝，已上架时可查看会务
     */
    private void onWgkPage(ApplyRecordDetailBean.DataBean data) {
        wgk_relative.setVisibility(View.VISIBLE);
        // Statuses outside the switch, such as 0 or 2, keep this default icon and the server's
        // status_text.
        int icon = R.drawable.icon_apply_detail_applying;
        String text = data.getStatus_text();
        switch (data.getStatus()) {
            case 1:
                icon = R.drawable.icon_to_be_confirm;
                text = "主办方邀请您参加此次会务，请确认";
                // The audit buttons sit inside wgk_relative, which was already made visible above.
                showAuditButtons();
                break;
            case 3:
                icon = R.drawable.icon_apply_detail_passed;
                text = "已同意会务邀请，等待主办方上架";
                break;
            case 4:
                icon = R.drawable.icon_apply_detail_rejected;
                text = "已拒绝会务邀请";
                break;
            case 5:
                icon = R.drawable.icon_apply_detail_passed;
                text = "会务已上架";
                // Only blue_bt is shown here, labelled SEE_CONFERENCE; black_bt stays hidden from
                // the reset.
                blue_bt.setVisibility(View.VISIBLE);
                blue_bt.setText(SEE_CONFERENCE);
                break;
            case 6:
                icon = R.drawable.icon_apply_detail_rescinded;
                text = "主办方已撤销此会务邀请";
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                icon = R.drawable.icon_apply_detail_rejected;
                text = "此会务邀请已取消";
                break;
            default:
                break;
        }
        wgk_text.setText(text);
        // The header always shows the server's status_text, even when the row above was given a
        // local phrase.
        titleStatus.setText(data.getStatus_text());
        // The icon is drawn at its intrinsic size to the left of the header text.
        titleStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon), null, null, null);
    }

    /**
     * 其余课程：平台审核、讲师确认、主办方上架确认三步，当前一步为蓝色
     */
    private void onStepPage(ApplyRecordDetailBean.DataBean data) {
        type_recycle.setVisibility(View.VISIBLE);
        // Colours for step titles and for the connecting line. The last step gets 0 instead of a
        // line colour, which tells step to draw no line.
        int unselected = 0xff969696;
        int blackText = 0xff242424;
        int blueText = 0xff3183f5;
        int line = 0xffa6c7f5;
        int icon = R.drawable.icon_apply_detail_applying;
        // Each text falls back to empty when its nested object is null. The inner text itself may
        // still be null.
        String lecturerText = data.getLecturer_status() == null ? "" : data.getLecturer_status().getText();
        String adminText = data.getAdmin_status() == null ? "" : data.getAdmin_status().getText();

        // Starting state: the platform step in black text, the two later steps unselected. lc2 is
        // last, so it has no connecting line.
        RecordDetailStatusBean pt = step("平台审核", R.drawable.icon_platform_audit_true, blackText, line);
        RecordDetailStatusBean lc1 = step("讲师确认", R.drawable.icon_teacher_confirmation_false, unselected, line);
        RecordDetailStatusBean lc2 = step("主办方上架确认", R.drawable.icon_sponsor_confirmation_false, unselected, 0);
        // Every status except 0 marks the platform step as passed. For example, status 5 ends up
        // with three passed marks.
        if (data.getStatus() != 0) {
            passed(pt, "已通过");
        }
        // Status 2 and any unlisted value fall through to default and are shown as cancelled.
        switch (data.getStatus()) {
            case 0:
                pt.setTitleColor(blueText);
                pt.setSubtitle(adminText);
                break;
            case 1:
                icon = R.drawable.icon_to_be_confirm;
                lc1.setTitleColor(blueText);
                lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                // 待确认时讲师一步显示剩余的确认时间
                lc1.setLecturer_time(lecturerText);
                // The agree and refuse buttons live in the wgk row, so showAuditButtons makes that
                // row visible here too.
                showAuditButtons();
                break;
            case 3:
                icon = R.drawable.icon_apply_detail_passed;
                lc1.setTitleColor(blackText);
                lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                passed(lc1, "已同意");
                lc2.setTitleColor(blueText);
                lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_true);
                break;
            case 4:
                icon = R.drawable.icon_apply_detail_rejected;
                lc1.setTitleColor(blueText);
                lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                refused(lc1, "已拒绝", R.drawable.icon_false);
                lc1.setSubtitle(lecturerText);
                break;
            case 5:
                icon = R.drawable.icon_apply_detail_passed;
                lc1.setTitleColor(blackText);
                lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                passed(lc1, "已同意");
                lc2.setTitleColor(blackText);
                lc2.setTitleIconId(R.drawable.icon_sponsor_confirmation_true);
                passed(lc2, "已上架");
                // The bottom bar is used here instead of the top pair. Its labels route clicks to
                // cancel-conference and see-conference.
                bottom_bt_linear.setVisibility(View.VISIBLE);
                bottom_black_bt.setText(CANCEL);
                bottom_blue_bt.setText(SEE_CONFERENCE);
                break;
            case 6:
                icon = R.drawable.icon_apply_detail_rescinded;
                lc1.setTitleColor(blueText);
                lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                refused(lc1, "已撤销", R.drawable.icon_chexiao);
                lc1.setSubtitle(lecturerText);
                break;
            default:
                // 7 - 11：会务已取消
                icon = R.drawable.icon_apply_detail_rejected;
                lc1.setTitleColor(blueText);
                lc1.setTitleIconId(R.drawable.icon_teacher_confirmation_true);
                refused(lc1, "已取消", R.drawable.icon_false);
                lc1.setSubtitle(adminText);
                break;
        }
        // typeList was emptied by onData, so after these three adds exactly three rows show.
        typeList.add(pt);
        typeList.add(lc1);
        typeList.add(lc2);
        typeAdapter.notifyDataSetChanged();
        titleStatus.setText(data.getStatus_text());
        titleStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon), null, null, null);
    }

    /**
     * Builds one step row. A lineColor of 0 hides the connector and leaves the line colour unset;
     * any other value shows the line in that colour.
     */
    private RecordDetailStatusBean step(String title, int iconId, int titleColor, int lineColor) {
        RecordDetailStatusBean bean = new RecordDetailStatusBean();
        bean.setTitle(title);
        bean.setTitleIconId(iconId);
        bean.setTitleColor(titleColor);
        bean.setShowLine(lineColor != 0);
        if (lineColor != 0) {
            bean.setLineColor(lineColor);
        }
        return bean;
    }

    /**
     * Fills the right-hand result in the passed style with icon_true.
     */
    private void passed(RecordDetailStatusBean bean, String text) {
        bean.setRightText(text);
        bean.setRightTextColor(0xff24b651);
        bean.setRightTextIconId(R.drawable.icon_true);
    }

    /**
     * Fills the right-hand result in the refused style. The caller picks the icon: icon_false for
     * refused and cancelled, icon_chexiao for rescinded.
     */
    private void refused(RecordDetailStatusBean bean, String text, int iconId) {
        bean.setRightText(text);
        bean.setRightTextColor(0xffff5050);
        bean.setRightTextIconId(iconId);
    }

    private void showAuditButtons() {
        // 两个按钮在 wgk 那一行里，课程待确认时也要显示这一行
        wgk_relative.setVisibility(View.VISIBLE);
        black_bt.setVisibility(View.VISIBLE);
        black_bt.setText(REFUSE);
        blue_bt.setVisibility(View.VISIBLE);
        blue_bt.setText(AGREE);
    }

    @OnClick({R.id.blue_bt, R.id.black_bt, R.id.bottom_black_bt, R.id.bottom_blue_bt})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's label, not its id, so one button can mean agree in one
        // state and see-conference in another. A label that matches none of the constants does
        // nothing.
        String text = ((TextView) view).getText().toString();
        if (AGREE.equals(text)) {
            showAuditDialog("是否确认同意此次授课邀请？", AUDIT_AGREE);
        } else if (REFUSE.equals(text)) {
            showAuditDialog("是否确认拒绝此次授课邀请？", AUDIT_REFUSE);
        } else if (CANCEL.equals(text)) {
            // Opens the cancel page with the CANCEL label and the invitation id. On return,
            // onResume reloads and picks up the new status.
            GloblaUtils.goRecordDetailChActivity(mContext, CANCEL, apply_id);
        } else if (SEE_CONFERENCE.equals(text)) {
            GloblaUtils.goMemberDetailActivity(mContext, conferenceId);
        }
    }

    /**
     * Reuses a shared dialog layout. Only confirm gets a listener; cancel is just relabelled.
     * Confirm closes the dialog through DialogUtil before submitting.
     */
    private void showAuditDialog(String tx, String auditType) {
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.lecturer_dialog_course_application);
        TextView title = alertDialog.findViewById(R.id.title);
        TextView confirm = alertDialog.findViewById(R.id.confirm);
        TextView cancel = alertDialog.findViewById(R.id.cancel);
        title.setText(tx);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setText("取消");
        confirm.setText("确认");
        confirm.setOnClickListener(v -> {
            DialogUtil.getInstance().cancelSureDialog();
            onAudit(auditType);
        });
    }

    /**
     * 提交同意或拒绝，成功后提示并重新加载
     */
    private void onAudit(String auditType) {
        // On success the server's message is toasted and onData reloads. The reload resets the
        // buttons, so the audit pair disappears once the status has moved past 1. The failure
        // callbacks are empty and leave the page unchanged.
        NetUtilModel.getInstance().conferenceLecturerAudit(apply_id, auditType, new RequestCallBack() {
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
        }, mContext);
    }
}
