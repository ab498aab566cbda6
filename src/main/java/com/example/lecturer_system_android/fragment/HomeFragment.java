/*
 * Drives the lecturer home screen: a per-month course count table, a calendar, a list of
 * invitations awaiting confirmation and a list of confirmed meetings. initData clears all lists
 * and starts two independent requests: courseNum for the month in courseMonth, and homeMain for
 * the message banner and both meeting lists. Their callbacks refill the shared lists in place and
 * notify the adapters. The month arrows and the today button change year, month and courseMonth,
 * move the calendar view to match, then call initData again; pull-to-refresh calls it too.
 * Countdown timers held by ToBeConfirmedAdapter are cancelled each time that list is reloaded and
 * when the view is destroyed.
 */
package com.example.lecturer_system_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.R2;
import com.example.lecturer_system_android.adapter.ConfirmedAdapter;
import com.example.lecturer_system_android.adapter.HomeCourseDateAdapter;
import com.example.lecturer_system_android.adapter.ToBeConfirmedAdapter;
import com.example.lecturer_system_android.bean.CourseNumBean;
import com.example.lecturer_system_android.bean.HomeMainBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.CalendarLinearView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.GoMapBottemDialogUtils;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;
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
    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.mouth_left)
    ImageView mouthLeft;
    @BindView(R2.id.mouth_tx)
    TextView mouthTx;
    @BindView(R2.id.mouth_right)
    ImageView mouthRight;
    @BindView(R2.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R2.id.course_mouth_tv)
    TextView courseMouthTv;
    @BindView(R2.id.course_num_tv)
    TextView courseNumTv;

    @BindView(R2.id.msg_tv)
    TextView msgTv;
    @BindView(R2.id.to_be_confirmed_recycle)
    RecyclerView to_be_confirmed_recycle;
    @BindView(R2.id.confirmed_recycle)
    RecyclerView confirmed_recycle;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.calenderLinear)
    CalendarLinearView calenderLinear;
    /**
     * The displayed month is year plus a 1-based month from 1 to 12. courseMonth is built from
     * them as year-month with no zero padding, so month 3 gives a string ending in -3, and it is
     * the key sent to courseNum.
     */
    private int year;
    private int month;
    /**
     * Rows for HomeCourseDateAdapter: row 0 is the header (月份 followed by each class name) and
     * each later row is a row title followed by its values. The adapter holds this same list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    private List<List<String>> homeCourseList = new ArrayList<>();
    private String courseMonth;
    private HomeCourseDateAdapter homeCourseDateAdapter;
    private List<HomeMainBean.DataBeanX.CourseTypeBean.DataBean> applyCourseList = new ArrayList<>();

    private ToBeConfirmedAdapter toBeConfirmedAdapter;
    private List<HomeMainBean.DataBeanX.ToBeConfirmedDataBean> toBeConfirmedData = new ArrayList<>();//待审核的会议邀请
    private ConfirmedAdapter confirmedAdapter;
    private List<HomeMainBean.DataBeanX.HaveConfirmedDataBean> haveConfirmedData = new ArrayList<>();
    /**
     * Class types from the last successful courseNum response. It stays null until one arrives and
     * is not cleared by initData; the table row click matches header names against it.
     */
    private List<CourseNumBean.DataBean.TeachingDataBean.ClassTypeBean> classType;
    /**
     * Last homeMain payload, read later by the message click, which ignores taps while this is
     * still null.
     */
    private HomeMainBean.DataBeanX homeMain;

    @Override
    public int getFragmentLayout() {
        return R.layout.lecturer_fragment_home;
    }

    @Override
    protected void initView(View inflate) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("讲师首页");
        titleBar.setLeftImageResource(R.color.transparent);
        // The adapters are created here, before any reload, because initData notifies all three of
        // them.
        initRecycle();
        initSmart();

        // Calendar.MONTH is zero-based, so one is added to get the 1-to-12 month used everywhere
        // else in this class.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        courseMonth = year + "-" + month;
        mouthTx.setText(courseMonth);
        courseMouthTv.setText(month + "月开课：");
    }

    /**
     * Only pull-to-refresh is active; load-more is switched off, so the footer never triggers. A
     * refresh reruns initData, and the spinner is stopped by homeMain's callbacks, not by
     * courseNum's.
     */
    private void initSmart() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    /**
     * Creates the adapters for the three lists over the shared list fields and wires their click
     * handlers. Each handler reads the backing list by adapter position, so those lists must stay
     * in step with what the adapters show.
     */
    private void initRecycle() {
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeCourseDateAdapter = new HomeCourseDateAdapter(homeCourseList);
        recycle_view.setAdapter(homeCourseDateAdapter);
        homeCourseDateAdapter.setOnClickLic(new HomeCourseDateAdapter.OnClickLic() {
            @Override
            public void onClickListenerLc(View view, int postion) {
                // Row 0 of homeCourseList is the header row built in courseNum, with "月份" at index
                // 0, so adapter position p maps to header index p + 1. Taps while the list is
                // empty or classType is still null are ignored.
                if (homeCourseList.isEmpty() || classType == null) {
                    return;
                }
                List<String> strings = homeCourseList.get(0);
                String s = strings.get(postion + 1);
                for (int i = 0; i < classType.size(); i++) {
                    if (s.equals(classType.get(i).getClass_name())) {
                        GloblaUtils.goOpeningDetailActivity(getActivity(), year, month, classType.get(i).getClass_type());
                        break;
                    }
                }
            }
        });
        to_be_confirmed_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        toBeConfirmedAdapter = new ToBeConfirmedAdapter(toBeConfirmedData);
        to_be_confirmed_recycle.setAdapter(toBeConfirmedAdapter);
        toBeConfirmedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                // see_all_tv opens the full invitation list whichever row it sits in; go_detail
                // opens the clicked invitation by its id.
                if (view.getId() == R.id.see_all_tv) {
                    GloblaUtils.goInvitationRecordActivity(getActivity());
                } else if (view.getId() == R.id.go_detail) {
                    GloblaUtils.goApplyRecordDetailActivity(getActivity(), toBeConfirmedData.get(postion).getId());

                }
            }
        });

        confirmed_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        confirmedAdapter = new ConfirmedAdapter(haveConfirmedData);
        confirmed_recycle.setAdapter(confirmedAdapter);
        confirmedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                // The row is read once and shared by every branch. play_phone_tv dials the
                // sponsor, and go_navigation passes the coordinates plus one address string joined
                // as province + city + address with no separator. The other three ids open screens
                // keyed by the conference id or the row id.
                HomeMainBean.DataBeanX.HaveConfirmedDataBean haveConfirmedDataBean = haveConfirmedData.get(postion);
                int i = view.getId();
                if (i == R.id.play_phone_tv) {
                    String lecturer_mobile = haveConfirmedDataBean.getSponsor_mobile();
                    playPhone(lecturer_mobile);

                } else if (i == R.id.go_navigation) {
                    GoMapBottemDialogUtils.showShareBottomDialog(getActivity(), haveConfirmedDataBean.getLatitude(),
                            haveConfirmedDataBean.getLongitude(), haveConfirmedDataBean.getProvince_name()+haveConfirmedDataBean.getCity_name()+haveConfirmedDataBean.getAddress());

                } else if (i == R.id.enrollment_tv) {
                    GloblaUtils.goMyEnrollmentListActivity(getActivity(), haveConfirmedDataBean.getConference_id());

                } else if (i == R.id.share_tv) {
                    GloblaUtils.goMemberDetailActivity(getActivity(), haveConfirmedDataBean.getConference_id());

                } else if (i == R.id.apply_cancel_tv) {
                    GloblaUtils.goRecordDetailChActivity(getActivity(), "取消会务", haveConfirmedData.get(postion).getId());

                }
            }
        });


        // Shown by the confirmed list whenever haveConfirmedData is empty, including the gap after
        // initData clears it; the to-be-confirmed list has no such view.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.lecturer_emtry_confirmed_layout, null, false);
        confirmedAdapter.setEmptyView(inflate);

    }

    /**
     * Shows a dialog with the sponsor's number in its title; the dialer is opened only when the
     * confirm button is pressed.
     */
    private void playPhone(final String lecturer_mobile) {
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(getActivity(), R.layout.lecturer_dialog_course_application);
        TextView title = alertDialog.findViewById(R.id.title);
        TextView confirm = alertDialog.findViewById(R.id.confirm);

        title.setText("主办方电话：" + lecturer_mobile);
        confirm.setText("呼叫");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 系统规定了打电话权限，如果想要打开打电话功能，只需要添加Intent.ACTION_DIAL
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // 需要在data()中设置一个电话，tel:设置的电话
                intent.setData(Uri.parse("tel:" + lecturer_mobile));
                startActivity(intent);
            }
        });

    }

    /**
     * Clears every list and notifies the adapters first, so the previous month's rows disappear at
     * once, then starts both requests. They run independently and may answer in either order; each
     * refills only its own lists.
     */
    @Override
    protected void initData() {
        homeCourseList.clear();
        applyCourseList.clear();
        toBeConfirmedData.clear();
        haveConfirmedData.clear();
        homeCourseDateAdapter.notifyDataSetChanged();
        toBeConfirmedAdapter.notifyDataSetChanged();
        confirmedAdapter.notifyDataSetChanged();
        courseNum();
        homeMain();
    }

    private void courseNum() {
        // Captures the month this request is for. An arrow or today tap while the request is
        // pending changes courseMonth, and the callbacks then drop the stale answer instead of
        // drawing another month's table under the new label.
        final String requestMonth = courseMonth;
        NetUtilModel.getInstance().courseNum(courseMonth, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                if (!requestMonth.equals(courseMonth)) {
                    return;
                }
                BaseResponse<T> tBaseResponse = (BaseResponse<T>) t;
                CourseNumBean.DataBean courseNumBean = (CourseNumBean.DataBean) tBaseResponse.getData();
                // A null payload leaves the table empty, as initData left it, and does not touch
                // the calendar.
                if (courseNumBean == null) {
                    return;
                }
                courseNumTv.setText(courseNumBean.getTeachingData().getSumNum() + "");
                classType = courseNumBean.getTeachingData().getClassType();

                // The header is 月份 followed by each class name in classType order, so header index
                // i + 1 matches classType index i, which the table row click relies on.
                List<String> title = new ArrayList<>();
                title.add("月份");
                for (int i = 0; i < classType.size(); i++) {
                    title.add(classType.get(i).getClass_name());
                }

                homeCourseList.clear();
                homeCourseList.add(title);

                List<CourseNumBean.DataBean.TeachingDataBean.RowBean> row = courseNumBean.getTeachingData().getRow();
                for (int i = 0; i < row.size(); i++) {
                    CourseNumBean.DataBean.TeachingDataBean.RowBean rowBean = row.get(i);
                    List<String> data = rowBean.getData();
                    // Inserts the row title at index 0 of the response's own data list, so each
                    // row lines up with the header's 月份 column.
                    data.add(0, rowBean.getTitle());
                    homeCourseList.add(data);
                }
                homeCourseDateAdapter.notifyDataSetChanged();
                List<CourseNumBean.DataBean.CalendarDataBean> calendarData = courseNumBean.getCalendarData();

                onCalendar(calendarData);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                // On failure for the still-current month, the table stays as initData cleared it
                // and the calendar view is reset with an empty list.
                if (requestMonth.equals(courseMonth)) {
                    homeCourseDateAdapter.notifyDataSetChanged();
                    onCalendar(new ArrayList<CourseNumBean.DataBean.CalendarDataBean>());
                }
            }

            @Override
            public void onError(String s) {
                if (requestMonth.equals(courseMonth)) {
                    homeCourseDateAdapter.notifyDataSetChanged();
                    onCalendar(new ArrayList<CourseNumBean.DataBean.CalendarDataBean>());
                }
            }
        }, getActivity());

    }

    private void onCalendar(List<CourseNumBean.DataBean.CalendarDataBean> calendarData) {
        calenderLinear.setData(calendarData);

    }

    private void homeMain() {
        NetUtilModel.getInstance().homeMain(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Every outcome of this request calls finishRefresh, which is what ends the
                // pull-to-refresh spinner.
                smartRefreshLayout.finishRefresh();
                BaseResponse<T> tBaseResponse = (BaseResponse<T>) t;
                homeMain = (HomeMainBean.DataBeanX) tBaseResponse.getData();

                // The banner is shown only when a message object exists and its text is non-empty;
                // otherwise it is hidden, so an earlier message does not stay on screen.
                if (homeMain.getMessage() != null && !TextUtils.isEmpty(homeMain.getMessage().getMessage())) {
                    msgTv.setVisibility(View.VISIBLE);
                    String message = homeMain.getMessage().getMessage();
                    msgTv.setText(message);
                } else {
                    msgTv.setVisibility(View.GONE);
                }

                // Cleared again so that both lists hold only this response's rows, whatever was
                // added after initData ran.
                toBeConfirmedData.clear();
                haveConfirmedData.clear();
                if (homeMain.getToBeConfirmedData() != null) {
                    toBeConfirmedData.addAll(homeMain.getToBeConfirmedData());
                }

                // Timers for the previous invitation rows are cancelled before the list is rebound
                // with the new rows.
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
            public void onError(String s) {
                smartRefreshLayout.finishRefresh();

            }
        }, getActivity());
    }

    /**
     * Cancels each timer in the adapter's list. The list itself is left as it is, and a null or
     * empty list is skipped.
     */
    private void cancelToBeConfirmed() {
        if (toBeConfirmedAdapter != null) {
            List<CountDownTimer> timerList = toBeConfirmedAdapter.getTimerList();
            if (timerList != null && !timerList.isEmpty()) {
                for (int i = 0; i < timerList.size(); i++) {
                    CountDownTimer countDownTimer = timerList.get(i);
                    countDownTimer.cancel();
                }
            }
        }
    }

    /**
     * One handler for the four bound views, dispatched on view id.
     */
    @OnClick({R2.id.mouth_left, R2.id.mouth_right, R2.id.msg_tv, R2.id.today_linear})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.mouth_left) {
            // Month 1 wraps back to month 12 of the previous year; any other month just decreases
            // by one.
            if (month == 1) {
                year = year - 1;
                month = 12;
            } else {
                --month;
            }
            courseMonth = year + "-" + month;
            mouthTx.setText(courseMonth);
            courseMouthTv.setText(month + "月开课：");
            // Moves the calendar view's own month back in step with year and month before the
            // reload.
            calenderLinear.lastMonth();

            initData();

        } else if (i == R.id.mouth_right) {
            // Month 12 wraps forward to month 1 of the next year; any other month just increases
            // by one.
            if (month == 12) {
                year = year + 1;
                month = 1;
            } else {
                ++month;
            }
            courseMonth = year + "-" + month;
            mouthTx.setText(courseMonth);
            courseMouthTv.setText(month + "月开课：");
            calenderLinear.nextMonth();
            initData();

        } else if (i == R.id.msg_tv) {
            // Ignored until homeMain has answered once. Type "1" opens the invitation list, type
            // "2" the violation list, and any other type does nothing.
            if (homeMain == null) {
                return;
            }
            HomeMainBean.DataBeanX.MessageBean message = homeMain.getMessage();
            if (message.getType().equals("1")) {
                GloblaUtils.goInvitationRecordActivity(getActivity());

            } else if (message.getType().equals("2")) {
                GloblaUtils.goViolationListActivity(getActivity());

            }

        } else if (i == R.id.today_linear) {
            // Resets to the device's current month, as initView does.
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            courseMonth = year + "-" + month;
            mouthTx.setText(courseMonth);
            courseMouthTv.setText(month + "月开课：");
            calenderLinear.currentMonth();
            initData();

        }

    }

    /**
     * Stops the adapter's countdown timers so none keep running once the fragment's views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (toBeConfirmedAdapter != null) {
            List<CountDownTimer> timerList = toBeConfirmedAdapter.getTimerList();
            if (timerList != null && !timerList.isEmpty()) {
                for (int i = 0; i < timerList.size(); i++) {
                    CountDownTimer countDownTimer = timerList.get(i);
                    countDownTimer.cancel();
                }
            }
        }
    }
}
