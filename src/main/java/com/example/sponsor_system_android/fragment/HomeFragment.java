/*
 * Drives the sponsor home screen: a month selector, a course-count table for that month, a
 * three-column grid of course types to apply for, and lists of pending and confirmed applications.
 * initView picks the current year and month and builds each adapter over a field list that is
 * later cleared and refilled in place, so notifying the adapter is enough to redraw. initData
 * empties those lists and starts two requests whose replies can come back in either order:
 * courseNum fills the table for courseMonth, and homeMain fills the banner, the course status, the
 * grid and both application lists. The month arrows and pull-to-refresh both reload through
 * initData. The click handlers read the same lists and the classType and homeMain fields that the
 * replies set.
 */
package com.example.sponsor_system_android.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.adapter.ConfirmedAdapter;
import com.example.sponsor_system_android.adapter.HomeApplyCourseAdapter;
import com.example.sponsor_system_android.adapter.HomeCourseDateAdapter;
import com.example.sponsor_system_android.adapter.ToBeConfirmedAdapter;
import com.example.sponsor_system_android.bean.CourseNumBean;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.uitls.GoMapBottemDialogUtils;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.mouth_left)
    ImageView mouthLeft;
    @BindView(R.id.mouth_tx)
    TextView mouthTx;
    @BindView(R.id.mouth_right)
    ImageView mouthRight;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.course_mouth_tv)
    TextView courseMouthTv;
    @BindView(R.id.course_num_tv)
    TextView courseNumTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.course_status)
    TextView courseStatus;
    @BindView(R.id.apply_course_recycle)
    RecyclerView applyCourseRecycle;
    @BindView(R.id.to_be_confirmed_recycle)
    RecyclerView to_be_confirmed_recycle;
    @BindView(R.id.confirmed_recycle)
    RecyclerView confirmed_recycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ToBeConfirmedAdapter toBeConfirmedAdapter;
    private ConfirmedAdapter confirmedAdapter;
    private HomeCourseDateAdapter homeCourseDateAdapter;
    private HomeApplyCourseAdapter homeApplyCourseAdapter;
    /**
     * Row 0 is the header: the month label, then one class name per classType entry. Each later
     * row holds that row's title, then its values. The adapter keeps this same list instance.
     */
    private List<List<String>> homeCourseList = new ArrayList<>();
    private List<HomeMainBean.DataBeanX.CourseTypeBean.DataBean> applyCourseList = new ArrayList<>();
    private List<HomeMainBean.DataBeanX.ToBeConfirmedDataBean> toBeConfirmedData = new ArrayList<>();
    private List<HomeMainBean.DataBeanX.HaveConfirmedDataBean> haveConfirmedData = new ArrayList<>();
    /**
     * year and month (1 to 12) are always changed together with courseMonth, which joins them with
     * a dash and no zero padding, so March gives "-3" and not "-03".
     */
    private int year;
    private int month;
    private String courseMonth;
    /**
     * False until a homeMain reply reports course status "1". While false, taps on the apply grid
     * only show a toast.
     */
    private boolean isOpenCourse = false;
    /**
     * Data from the last successful homeMain reply. It is null until one arrives, which is why the
     * msg_tv click checks it.
     */
    private HomeMainBean.DataBeanX homeMain;
    /**
     * Set by each successful courseNum reply. The header's columns 1 to n are built from it in the
     * same order, and the table click handler relies on that order.
     */
    private List<CourseNumBean.DataBean.ClassTypeBean> classType;

    @Override
    public int getFragmentLayout() {
        return R.layout.sponsor_fragment_home;
    }

    @Override
    protected void initView(View inflate) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("主办方首页");
        titleBar.setLeftImageResource(R.color.transparent);
        initRecycle();
        initSmart();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that the arrow
        // wrap-around checks assume.
        month = calendar.get(Calendar.MONTH) + 1;
        courseMonth = year + "-" + month;
        mouthTx.setText(courseMonth);
        courseMouthTv.setText(month + "月开课：");
    }

    private void initSmart() {
        ClassicsHeader ch = new ClassicsHeader(getActivity());
        ch.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(ch);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Only pull-to-refresh is enabled. All load-more behaviour is turned off because the page
        // has no paging.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);//加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否在列表快速滑动到底部时自动加载更多
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the currently selected month. The spinner is stopped only in homeMain's
                // callbacks, so it ends when that request returns, whatever the state of
                // courseNum.
                initData();
            }
        });
    }

    private void initRecycle() {
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps the field list itself, so the later clear, add and notify calls update
        // the table without creating a new adapter.
        homeCourseDateAdapter = new HomeCourseDateAdapter(homeCourseList);
        recycle_view.setAdapter(homeCourseDateAdapter);
        //HomeCourseDateAdapter的监听
        homeCourseDateAdapter.setOnClickLic(new HomeCourseDateAdapter.OnClickLic() {
            @Override
            public void onClickListenerLc(View v, int position) {
                // Maps the clicked column to the header row. position + 1 skips the month label in
                // column 0, so position must be a zero-based column index. Taps while the list is
                // empty or classType is still null are ignored.
                if (homeCourseList.isEmpty() || classType == null) {
                    return;
                }
                List<String> strings = homeCourseList.get(0);
                String s = strings.get(position + 1);
                // The header cell is matched against class names by text, and the first match
                // wins. If no name matches, the tap does nothing. The stored year and month are
                // passed on, so the detail screen opens for the month being shown.
                for (int i = 0; i < classType.size(); i++) {
                    if (s.equals(classType.get(i).getClass_nam())) {
                        GloblaUtils.goOpeningDetailActivity(getActivity(), year, month, classType.get(i).getClass_type());
                        break;
                    }
                }
            }
        });

        // A three-column grid. SpaceItemDecoration relies on this column count when it removes the
        // left gap.
        applyCourseRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        homeApplyCourseAdapter = new HomeApplyCourseAdapter(applyCourseList);
        applyCourseRecycle.addItemDecoration(new SpaceItemDecoration());
        applyCourseRecycle.setAdapter(homeApplyCourseAdapter);
        homeApplyCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isOpenCourse) {
                    ToastUtils.showShort("违规状态无法申请开课");
                    return;
                }
                HomeMainBean.DataBeanX.CourseTypeBean.DataBean dataBean = applyCourseList.get(position);
                // A class_type containing "wgk" opens a separate application detail screen. Every
                // other type opens the standard one. Both receive the class_type string.
                if (dataBean.getClass_type().contains("wgk")) {
                    GloblaUtils.goCourseApplWuganyDetailsActivity(getActivity(), dataBean.getClass_type());
                } else {
                    GloblaUtils.goCourseApplyDetailsActivity(getActivity(), dataBean.getClass_type());
                }
            }
        });

        to_be_confirmed_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        toBeConfirmedAdapter = new ToBeConfirmedAdapter(toBeConfirmedData);
        to_be_confirmed_recycle.setAdapter(toBeConfirmedAdapter);
        toBeConfirmedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only two child ids are handled: the see-all link opens the full record list, and
                // go_detail opens the record for this row's apply_id.
                if (view.getId() == R.id.see_all_tv) {
                    GloblaUtils.goApplyRecordActivity(getActivity());
                } else if (view.getId() == R.id.go_detail) {
                    GloblaUtils.goApplyRecordDetailActivity(getActivity(), toBeConfirmedData.get(position).getApply_id());
                }
            }
        });


        confirmed_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        confirmedAdapter = new ConfirmedAdapter(haveConfirmedData);
        confirmed_recycle.setAdapter(confirmedAdapter);
        confirmedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is read once from the backing list by adapter position, and every
                // case below shares it.
                HomeMainBean.DataBeanX.HaveConfirmedDataBean bean = haveConfirmedData.get(position);
                switch (view.getId()) {
                    case R.id.play_phone_tv:
                        String lecturer_mobile = bean.getLecturer_mobile();
                        playPhone(lecturer_mobile);
                        break;
                    case R.id.go_navigation:
                        GoMapBottemDialogUtils.showShareBottomDialog(getActivity(),
                                bean.getLatitude(), bean.getLongitude(), bean.getProvince_name() + bean.getCity_name() + bean.getAddress());
                        break;
                    case R.id.enrollment_tv:
                        GloblaUtils.goMyEnrollmentListActivity(getActivity(), bean.getConference_id());
                        break;
                    case R.id.share_tv:
                        GloblaUtils.goMemberDetailActivity(getActivity(), bean.getConference_id());
                        break;
                    case R.id.registration_tv:
                        FragmentActivity activity = getActivity();
                        // The registration action only runs when the host activity is
                        // MainActivity. With any other host the tap does nothing.
                        if (activity instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.requestPermission();
                        }
                        break;
                    case R.id.apply_cancel_tv:
                        GloblaUtils.goRecordDetailChActivity(getActivity(), "取消会务", haveConfirmedData.get(position).getApply_id());
                        break;
                    default:
                        break;
                }
            }
        });
        // The view is inflated with no parent. The adapter shows it in place of rows while
        // haveConfirmedData is empty, and its go_apply button leads to the course application
        // screen.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.sponsor_emtry_confirmed_layout, null, false);
        inflate.findViewById(R.id.go_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GloblaUtils.goCourseApplyActivity(getActivity());
            }
        });
        confirmedAdapter.setEmptyView(inflate);

    }

    private void playPhone(final String lecturer_mobile) {
        // Reuses the course-application dialog layout. Its title and confirm views are looked up
        // on the dialog after it is shown, then retitled for the phone call.
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(getActivity(), R.layout.sponsor_dialog_course_application);
        TextView title = alertDialog.findViewById(R.id.title);
        TextView confirm = alertDialog.findViewById(R.id.confirm);
        title.setText("讲师电话：" + lecturer_mobile);
        confirm.setText("呼叫");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + lecturer_mobile));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // All lists are cleared before the two requests start, and each response clears its own
        // lists again before filling them, so overlapping reloads do not duplicate rows.
        homeCourseList.clear();
        applyCourseList.clear();
        toBeConfirmedData.clear();
        haveConfirmedData.clear();
        homeCourseDateAdapter.notifyDataSetChanged();
        homeApplyCourseAdapter.notifyDataSetChanged();
        toBeConfirmedAdapter.notifyDataSetChanged();
        confirmedAdapter.notifyDataSetChanged();
        // The two requests run independently. The refresh spinner is tied to homeMain only, and
        // courseNum guards itself against stale months.
        courseNum();
        homeMain();
    }

    /**
     * 首页开课数量列表
     */
    private void courseNum() {
        // Captures the month this request is for. If the user switches month before the reply
        // arrives, courseMonth will differ and the reply is dropped, so an older month cannot
        // overwrite the table.
        final String requestMonth = courseMonth;
        NetUtilModel.getInstance().courseNum(courseMonth, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                if (!requestMonth.equals(courseMonth)) {
                    return;
                }
                BaseResponse<CourseNumBean.DataBean> response = (BaseResponse) t;
                CourseNumBean.DataBean b = response.getData();
                // A reply with no data leaves the table and the total as they were. This is the
                // cleared state when it follows initData.
                if (b == null) {
                    return;
                }
                courseNumTv.setText("" + b.getSumNum());
                classType = b.getClassType();
                List<String> strings = new ArrayList<>();
                // Column 0 of the header is the month number followed by 月, which sits above the
                // row titles added below.
                strings.add(month + "月");
                for (int i = 0; i < classType.size(); i++) {
                    strings.add(classType.get(i).getClass_nam());
                }
                homeCourseList.clear();
                homeCourseList.add(strings);
                List<CourseNumBean.DataBean.RowBean> row = b.getRow();
                for (int i = 0; i < row.size(); i++) {
                    CourseNumBean.DataBean.RowBean rowBean = row.get(i);
                    List<String> data = rowBean.getData();
                    // The row title is inserted at index 0 of the reply's own data list, so each
                    // row lines up with the header: title first, then one value per class type.
                    // The reply's list is modified in place.
                    data.add(0, rowBean.getTitle());
                    homeCourseList.add(data);
                }
                homeCourseDateAdapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }

            @Override
            public void onError(String e) {
            }
        }, getActivity());
    }

    /**
     * 首页
     */
    private void homeMain() {
        NetUtilModel.getInstance().homeMain(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Every callback stops the refresh spinner first, so success, a server failure and
                // a network error all end the pull-to-refresh.
                smartRefreshLayout.finishRefresh();
                BaseResponse<HomeMainBean.DataBeanX> response = (BaseResponse) t;
                 homeMain = response.getData();

                // The banner shows only when a message object exists and its text is non-empty.
                // Otherwise it is hidden, even if an earlier reply showed it.
                if (homeMain.getMessage() != null && !TextUtils.isEmpty(homeMain.getMessage().getMessage())) {
                    msgTv.setVisibility(View.VISIBLE);
                    String message = homeMain.getMessage().getMessage();
                    msgTv.setText(message);
                } else {
                    msgTv.setVisibility(View.GONE);
                }
                applyCourseList.clear();
                toBeConfirmedData.clear();
                haveConfirmedData.clear();
                if (homeMain.getCourseType() != null) {
                    HomeMainBean.DataBeanX.CourseTypeBean courseType = homeMain.getCourseType();
                    // Only the status string "1" allows applying. Any other value marks the
                    // sponsor as in violation, shown as 违规 in red through Html.fromHtml.
                    isOpenCourse = courseType.getStatus().equals("1");
                    if (isOpenCourse) {
                        courseStatus.setText("开课状态：正常");
                    } else {
                        courseStatus.setText(Html.fromHtml("开课状态：<font color=\"#CC331F\">违规</font>"));
                    }

                    List<HomeMainBean.DataBeanX.CourseTypeBean.DataBean> b = courseType.getData();
                    applyCourseList.addAll(b);
                }
                homeApplyCourseAdapter.notifyDataSetChanged();
                if (homeMain.getToBeConfirmedData() != null) {
                    toBeConfirmedData.addAll(homeMain.getToBeConfirmedData());
                }
                // Before the pending list is rebound, the countdown timers held by the adapter are
                // cancelled, so timers started for earlier rows stop running.
                cancelToBeConfirmed();
                toBeConfirmedAdapter.notifyDataSetChanged();
                if (homeMain.getHaveConfirmedData() != null) {
                    haveConfirmedData.addAll(homeMain.getHaveConfirmedData());
                }
                confirmedAdapter.notifyDataSetChanged();

            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String e) {
                smartRefreshLayout.finishRefresh();
            }
        }, getActivity());
    }
    /**
     * Cancels every CountDownTimer the pending-list adapter exposes. It does nothing when the
     * adapter, its timer list or that list's contents are missing. onDestroyView runs the same
     * loop.
     */
    private void cancelToBeConfirmed() {
        if (toBeConfirmedAdapter != null) {
            List<CountDownTimer> timerList =toBeConfirmedAdapter.getTimerList();
            if (timerList != null && !timerList.isEmpty()) {
                for (int i = 0; i < timerList.size(); i++) {
                    timerList.get(i).cancel();
                }
            }

        }
    }

    @OnClick({R.id.mouth_left, R.id.mouth_right, R.id.msg_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mouth_left:
                // Stepping back from January wraps to December of the previous year. Otherwise
                // only the month drops by one.
                if (month == 1) {
                    year--;
                    month = 12;
                } else {
                    month--;
                }
                // Label, header text and data are all refreshed for the new month. initData clears
                // the old rows first, so stale rows never show under the new month.
                courseMonth = year + "-" + month;
                mouthTx.setText(courseMonth);
                courseMouthTv.setText(month + "月开课：");
                initData();
                break;
            case R.id.mouth_right:
                // Stepping forward from December wraps to January of the next year, mirroring the
                // left arrow.
                if (month == 12) {
                    year++;
                    month = 1;
                } else {
                    month++;
                }
                courseMonth = year + "-" + month;
                mouthTx.setText(courseMonth);
                courseMouthTv.setText(month + "月开课：");
                initData();
                break;
            case R.id.msg_tv:
                // Taps before the first homeMain reply are ignored. Afterwards, message type "1"
                // opens the application records, "2" opens the violation list, and any other type
                // does nothing.
                if (homeMain == null) {
                    return;
                }
                HomeMainBean.DataBeanX.MessageBean message = homeMain.getMessage();
                if (message.getType().equals("1")) {
                    GloblaUtils.goApplyRecordActivity(getActivity());
                } else if (message.getType().equals("2")) {
                    GloblaUtils.goViolationListActivity(getActivity());
                }
                break;
        }
    }

    /**
     * Spacing for the three-column apply grid: 12dp below every item and 10dp to the left, except
     * in the first column. For example, position 4 gives 4 % 3 = 1 and keeps 10dp, while positions
     * 0, 3 and 6 get no left gap.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = DensityUtils.dp2px(getActivity(), 12);
            outRect.left = DensityUtils.dp2px(getActivity(), 10);
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending list's countdown timers when the view goes away, so they do not keep
        // ticking against rows that no longer exist.
        if (toBeConfirmedAdapter != null) {
            List<CountDownTimer> timerList =toBeConfirmedAdapter.getTimerList();
            if (timerList != null && !timerList.isEmpty()) {
                for (int i = 0; i < timerList.size(); i++) {
                    timerList.get(i).cancel();
                }
            }

        }
    }
}
