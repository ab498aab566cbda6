/*
 * Shows the sponsor's own profile page. initData fetches the sponsor detail, and on success onData
 * fills the header (name, avatar, level texts and icons), the four course-count badges and a
 * seven-row menu. The menu rows live in a list that is shared with MyAdapter. onData relies on
 * initView having already bound the RecyclerView and created the adapter. Menu clicks are
 * dispatched by row title, so the titles added in onData must match the strings compared in the
 * click listener. Header and course-stage clicks are handled by onViewClicked through Butter
 * Knife; they open course lists or start logout.
 */
package com.example.sponsor_system_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.adapter.MyAdapter;
import com.example.sponsor_system_android.bean.MyDetailBean;
import com.example.sponsor_system_android.bean.MyListBean;
import com.example.sponsor_system_android.net.BaseApi;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.EventBusUtil;
import com.example.sponsor_system_android.net.EventParameter;
import com.example.sponsor_system_android.net.MessageEvent;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseFragment;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

    @BindView(R.id.user_img)
    GlideImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_name_linear)
    LinearLayout userNameLinear;
    @BindView(R.id.xingji_icon)
    GlideImageView xingjiIcon;
    @BindView(R.id.xingji_tx)
    TextView xingjiTx;
    @BindView(R.id.wuguan_icon)
    GlideImageView wuguanIcon;
    @BindView(R.id.wuguan_tx)
    TextView wuguanTx;
    @BindView(R.id.course_list_all)
    TextView courseListAll;
    @BindView(R.id.passed_red)
    TextView passedRed;
    @BindView(R.id.failed_red)
    TextView failedRed;
    @BindView(R.id.rescinded_red)
    TextView rescindedRed;
    @BindView(R.id.canceled_red)
    TextView canceledRed;
    @BindView(R.id.line_recycle)
    RecyclerView lineRecycle;
    /**
     * Set from getActivity in initView and passed to every network and navigation call, so those
     * calls need initView to have run first.
     */
    private FragmentActivity mContext;
    private MyAdapter myAdapter;
    /**
     * The same list instance is handed to MyAdapter, so it is only cleared and refilled in place,
     * never replaced, or the adapter would keep showing the old rows.
     */
    private List<MyListBean> list = new ArrayList<>();
    // 是否可以开课（课程状态为1）
    private boolean isOpenCourse = false;

    @Override
    public int getFragmentLayout() {
        return R.layout.sponsor_fragment_my;
    }

    @Override
    public void initView(View inflate) {
        mContext = getActivity();
        // With vertical scrolling refused, the seven menu rows are laid out in full and the
        // RecyclerView itself never scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        lineRecycle.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter(list);
        lineRecycle.setAdapter(myAdapter);
    }

    @Override
    protected void initData() {
        // Only onSuccess does anything, so a failed or errored load leaves the views and
        // isOpenCourse as they were; isOpenCourse stays false until a load succeeds.
        NetUtilModel.getInstance().getDetail(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T response) {
                // Cleared before onData appends, so running initData again gives seven rows, not
                // fourteen.
                list.clear();
                // Unchecked cast; it holds only if getDetail delivers a BaseResponse whose data is
                // a MyDetailBean.DataBean.
                BaseResponse<MyDetailBean.DataBean> baseRes = (BaseResponse<MyDetailBean.DataBean>) response;
                MyDetailBean.DataBean info = baseRes.getData();
                int course_status = info.getCourse_status();
                // Only course_status 1 allows opening the course application screen; any other
                // value, including a missing one read as 0, blocks it.
                isOpenCourse = course_status == 1;
                onData(info);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String message) {

            }
        }, mContext);

    }

    private void onData(MyDetailBean.DataBean data) {
        // The sponsor id is saved to shared preferences under SP_SPONSOR_ID so it can be read back
        // later by that key.
        SPUtil.put(mContext, SPKey.SP_SPONSOR_ID, data.getSponsor_id());
        userName.setText(data.getTruename());
        userImg.loadCircle(data.getAvatar());

        MyDetailBean.DataBean.CourseCountBean course_count = data.getCourse_count();
        int passed = course_count.getPassed();
        int cancel = course_count.getCancel();
        // The checking count goes to the rescindedRed badge and the refused count to failedRed.
        int rejected = course_count.getChecking();
        int refused = course_count.getRefused();

        // A zero count hides its badge with INVISIBLE, which keeps its space so the row does not
        // shift. For example, passed 0 hides the badge, and passed 3 shows "3".
        passedRed.setVisibility(passed == 0 ? View.INVISIBLE : View.VISIBLE);
        canceledRed.setVisibility(cancel == 0 ? View.INVISIBLE : View.VISIBLE);
        rescindedRed.setVisibility(rejected == 0 ? View.INVISIBLE : View.VISIBLE);
        failedRed.setVisibility(refused == 0 ? View.INVISIBLE : View.VISIBLE);

        passedRed.setText(String.valueOf(passed));
        canceledRed.setText(String.valueOf(cancel));
        rescindedRed.setText(String.valueOf(rejected));
        failedRed.setText(String.valueOf(refused));

        MyDetailBean.DataBean.LevelTextBean level_text = data.getLevel_text();
        // Empty or null level text uses GONE, which removes the view's space. The same rule
        // applies to the two icons below.
        if (!TextUtils.isEmpty(level_text.getBase())) {
            xingjiTx.setVisibility(View.VISIBLE);
            xingjiTx.setText(level_text.getBase());
        } else {
            xingjiTx.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(level_text.getWgk())) {
            wuguanTx.setVisibility(View.VISIBLE);
            wuguanTx.setText(level_text.getWgk());
        } else {
            wuguanTx.setVisibility(View.GONE);
        }

        MyDetailBean.DataBean.IconBean icon = data.getIcon();
        if (!TextUtils.isEmpty(icon.getBase())) {
            xingjiIcon.setVisibility(View.VISIBLE);
            xingjiIcon.load(icon.getBase());
        } else {
            xingjiIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(icon.getWgk())) {
            wuguanIcon.setVisibility(View.VISIBLE);
            wuguanIcon.load(icon.getWgk());
        } else {
            wuguanIcon.setVisibility(View.GONE);
        }

        // Insertion order fixes the row positions 0 to 6. Only the application-record and
        // violation rows take a non-zero last argument, fed from apply_notice and
        // violations_notice.
        list.add(new MyListBean(R.drawable.icon_my_hexiao_ocode, "核销扫码", "点击扫描用户报名码", 0));
        // has_true_name 0 shows the not-verified label; any other value shows verified.
        list.add(new MyListBean(R.drawable.icon_my_shiming, "实名认证", data.getHas_true_name() == 0 ? "未认证" : "已认证", 0));
        list.add(new MyListBean(R.drawable.icon_my_course_shenqing, "课程申请", "", 0));
        list.add(new MyListBean(R.drawable.icon_my_sqjl, "申请记录", "", data.getApply_notice()));
        list.add(new MyListBean(R.drawable.icon_my_hxy, "核销员", "", 0));
        list.add(new MyListBean(R.drawable.icon_my_weigui, "违规信息", "", data.getViolations_notice()));
        list.add(new MyListBean(R.drawable.icon_my_kefu, "客服直呼", "点击拨打客服电话", 0, false));
        myAdapter.notifyDataSetChanged();

        // The listener is set again on every onData call, replacing the previous one. Each new
        // listener captures this call's data, so the phone dialog uses the latest loaded number.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, which matches the adapter because both use
                // the same list.
                MyListBean myListBean = list.get(position);
                if (myListBean.getTitle().equals("核销扫码")) {
                    FragmentActivity activity = getActivity();
                    // Scanning starts only when the host is MainActivity; under any other activity
                    // a tap does nothing.
                    if (activity instanceof MainActivity) {
                        MainActivity act = (MainActivity) activity;
                        act.requestPermission();
                    }
                } else if (myListBean.getTitle().equals("实名认证")) {
                    GloblaUtils.goRealNameActivity(mContext);
                } else if (myListBean.getTitle().equals("课程申请")) {
                    // When isOpenCourse is false, including before any successful load, the user
                    // gets a toast instead of the application screen.
                    if (!isOpenCourse)
                        ToastUtils.showShort("违规状态无法申请开课");
                    else
                        GloblaUtils.goCourseApplyActivity(mContext);
                } else if (myListBean.getTitle().equals("申请记录")) {
                    GloblaUtils.goApplyRecordActivity(mContext);
                } else if (myListBean.getTitle().equals("核销员")) {
                    GloblaUtils.goWriteOffClerkActivity(mContext);

                } else if (myListBean.getTitle().equals("违规信息")) {
                    GloblaUtils.goViolationListActivity(mContext);

                } else if (myListBean.getTitle().equals("客服直呼")) {
                    // The course-application dialog layout is reused, with its title replaced by
                    // the customer phone number and its button relabelled.
                    AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(getActivity(), R.layout.sponsor_dialog_course_application);
                    TextView title = alertDialog.findViewById(R.id.title);
                    TextView confirm = alertDialog.findViewById(R.id.confirm);
                    title.setText("客服电话：" + data.getCustomer_phone());
                    confirm.setText("呼叫");
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call, so no call permission is required.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data1 = Uri.parse("tel:" + data.getCustomer_phone());
                            intent.setData(data1);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

    }

    /**
     * 退出登陆
     */
    private void goUserOut() {
        // On success a BE_OVERDUE (401) state event is posted, so logout reuses
        // the expired-session handling; failure and error are ignored.
        NetUtilModel.getInstance().goUserOut(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T response) {
                EventBusUtil.sendEvent(new MessageEvent(EventParameter.EXTRA_HTTP_STATE, BaseApi.BE_OVERDUE));
            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String message) {

            }
        }, mContext);
    }


    /**
     * course_list_all passes 0 and linear_lc1 to linear_lc4 pass 1 to 4 to goMyCourseListActivity.
     * Several bound ids reach no action.
     */
    @OnClick({R.id.user_name, R.id.xingji_icon, R.id.wuguan_icon, R.id.user_name_linear, R.id.xingji_tx, R.id.user_img, R.id.course_list_all, R.id.passed_red,R.id.linear_lc1,R.id.linear_lc2,R.id.linear_lc3,R.id.linear_lc4,
            R.id.failed_red, R.id.rescinded_red,
            R.id.canceled_red, R.id.log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_img:
                GloblaUtils.goMyUserActivity(mContext);
                break;
            case R.id.course_list_all:
                GloblaUtils.goMyCourseListActivity(mContext, 0);
                break;
            case R.id.linear_lc1:
                GloblaUtils.goMyCourseListActivity(mContext, 1);
                break;
            case R.id.linear_lc2:
                GloblaUtils.goMyCourseListActivity(mContext, 2);
                break;
            case R.id.linear_lc3:
                GloblaUtils.goMyCourseListActivity(mContext, 3);
                break;
            case R.id.linear_lc4:
                GloblaUtils.goMyCourseListActivity(mContext, 4);
                break;
            // Badge taps are consumed here and do nothing.
            case R.id.passed_red:
            case R.id.failed_red:
            case R.id.rescinded_red:
            case R.id.canceled_red:
                break;
            case R.id.log_out:
                goUserOut();
                break;
            // user_name, user_name_linear, xingji_icon, wuguan_icon and xingji_tx are bound above
            // but end here with no action.
            default:
        }
    }
}
