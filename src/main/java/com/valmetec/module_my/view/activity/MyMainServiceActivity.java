/*
 * Shows the sponsor's service page: a header with avatar, name and service type, a month calendar
 * whose days are marked with counts, and a list of entries for the selected day. Header visibility
 * comes from the cached profile and the launch intent extras, and the service type is fetched
 * separately through Retrofit and RxJava. The presenter delivers results through getData, which
 * marks calendar days, and getTeacherList, which refills the list that the adapter shares. A
 * calendar selection updates the date label and either requests that day's list or empties it, and
 * later list results then scroll the page. A scroll listener fades the title bar in as the header
 * scrolls away.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialogStartAndEnd;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.widget.ObservableScrollView;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MemberZhuListOneAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeacherDateBean;
import com.valmetec.module_my.module.TeacherDateListBean;
import com.valmetec.module_my.module.ZhuDetailBean;
import com.valmetec.module_my.presenter.MyTeacherServicePresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the presenter through the annotation, and receives calendar selection callbacks directly,
 * because initView registers this activity as the listener.
 */
@CreatePresenterAnnotation(MyTeacherServicePresenter.class)
public class MyMainServiceActivity extends BaseMyInfoActivity<MyInfoContract.MyTeacherServiceView, MyTeacherServicePresenter> implements MyInfoContract.MyTeacherServiceView, CalendarView.OnCalendarSelectListener {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.info_bg)
    ImageView info_bg;
    @BindView(R2.id.rl_zhu_empty)
    RelativeLayout rlZhuEmpty;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_zhu_name)
    TextView tvZhuName;
    @BindView(R2.id.tv_zhu_type)
    TextView tvZhuType;
    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.t)
    TextView t;
    @BindView(R2.id.rl_zhu_Content)
    RelativeLayout rlZhuContent;
    @BindView(R2.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.to_fast)
    ImageView to_fast;
    @BindView(R2.id.to_last)
    ImageView to_last;

    /**
     * Backing list handed to the adapter in initData; it is always cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the same instance.
     */
    private List<TeacherDateListBean.DataBean.ListBean> myCourseTimeList = new ArrayList<>();
    /**
     * Scroll distance in pixels over which the title bar fades in; it is set once, after the first
     * layout pass.
     */
    private int mHeight;

    private MemberZhuListOneAdapter myTeacherCourAdapter;
    /**
     * Window position of view t, captured on the first list result and reused for every later
     * scroll.
     */
    private int[] xy;
    /**
     * True until the first list result has captured xy, so the position is only ever taken once.
     */
    private boolean isscoll = true;
    /**
     * Stays false until the user selects a calendar day, so the initial list load never scrolls
     * the page.
     */
    private boolean ismObservableScrollView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the flag is already set when the base class builds the
        // screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_zhu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        myTitleBar.setTitle("主办方服务");

        myTitleBar.setImmersive(true);

        mCalendarView.setOnCalendarSelectListener(this);

        final ViewTreeObserver viewTreeObserver = info_bg.getViewTreeObserver();
        // Heights are zero before layout, so the fade distance is computed in a one-shot global
        // layout listener that removes itself on its first call.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                info_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half the header height left below the title bar. For example, a 600 px header
                // and a 120 px bar give 240 px.
                mHeight = (info_bg.getHeight() - myTitleBar.getHeight()) / 2;
                observableScrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int leftX, int topY, int oldX, int oldY) {
                        // Alpha follows the scroll offset. With mHeight 240, topY 120 gives scale
                        // 0.5 and alpha 127. At mHeight or beyond, the title drawable is set and
                        // made fully opaque. If mHeight is 0, every positive offset takes that
                        // last branch, so no division by zero occurs.
                        if (topY <= 0) {
                            myTitleBar.getBackground().mutate().setAlpha(0);
                        } else if (topY > 0 && topY < mHeight) {
                            float scale = (float) topY / mHeight;
                            float alpha = (255 * scale);
                            myTitleBar.getBackground().mutate().setAlpha((int) alpha);
                        } else {
                            myTitleBar.setBackground(getResources().getDrawable(R.drawable.my_title_icon));
                            myTitleBar.getBackground().mutate().setAlpha(255);
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        // Extras from the launching screen; isSponsor falls back to -1 when it is absent.
        final String nickname = getIntent().getStringExtra("nickname");
        final String avatar = getIntent().getStringExtra("avatar");
        int isSponsor = getIntent().getIntExtra("isSponsor", -1);
        UserInfoBean.DataBean obj = (UserInfoBean.DataBean) SPUtil.readObject(MyMainServiceActivity.this, SPKey.SP_PERSONAL_INFO);
        // A cached profile whose sponsor status is under_review shows the empty panel instead of
        // the scroll content. Otherwise the avatar is loaded, and the name is the real name unless
        // that is empty, with the nickname as fallback.
        if (obj != null && obj.getSponsor() != null && obj.getSponsor().getStatus().equals("under_review")) {
            rlZhuEmpty.setVisibility(View.VISIBLE);
            observableScrollView.setVisibility(View.GONE);
        } else {
            rlZhuEmpty.setVisibility(View.GONE);
            observableScrollView.setVisibility(View.VISIBLE);
            glideImageView.loadCircle(avatar, R.drawable.my_info_head);
            if (obj != null && !obj.getTruename().isEmpty()) {
                tvZhuName.setText(obj.getTruename());
            } else {
                tvZhuName.setText(nickname);
            }
        }


        // The extra overrides the profile check when it is 0 or 1. With the -1 default, the result
        // of the block above stands.
        if (isSponsor == 0) {
            rlZhuEmpty.setVisibility(View.VISIBLE);
            observableScrollView.setVisibility(View.GONE);
        } else if (isSponsor == 1) {
            rlZhuEmpty.setVisibility(View.GONE);
            observableScrollView.setVisibility(View.VISIBLE);
            glideImageView.loadCircle(avatar, R.drawable.my_info_head);
            if (obj != null && !obj.getTruename().isEmpty()) {
                tvZhuName.setText(obj.getTruename());
            } else {
                tvZhuName.setText(nickname);
            }
        }
        String devices_id = (String) SPUtil.get(Utils.getApp(), SPKey.SP_DEVICES_ID, "");
        // Looks up the sponsor details by the stored device id. The request runs on the IO
        // scheduler and delivers on the main thread so the label can be touched. A null response
        // or null data leaves the label unchanged, and errors only show a toast with the message.
        BaseModule.createrRetrofit().requestZhuDetail(devices_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ZhuDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ZhuDetailBean.DataBean> response) {
                        if (response != null && response.getData() != null) {
                            // Any unrecognised or missing type hides the label.
                            if ("offline".equals(response.getData().getType())) {
                                tvZhuType.setText("线下");
                            } else if ("online".equals(response.getData().getType())) {
                                tvZhuType.setText("线上");
                            } else if ("both".equals(response.getData().getType())) {
                                tvZhuType.setText("线上/线下");
                            } else {
                                tvZhuType.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The adapter wraps myCourseTimeList, and the inflated empty view shows whenever that list
        // is empty.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyMainServiceActivity.this);
        myTeacherCourAdapter = new MemberZhuListOneAdapter(myCourseTimeList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty_teacher_service, null, false);
        //初始化emptyvisw
        myTeacherCourAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myTeacherCourAdapter);
        myTeacherCourAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the apply_number child react; they open the apply list for that
                // row's id, read from the adapter's current data at the tapped position.
                if (view.getId() == R.id.apply_number) {
                    Intent intent = new Intent(MyMainServiceActivity.this, ApplyListActivity.class);
                    TeacherDateListBean.DataBean.ListBean oneBean = (TeacherDateListBean.DataBean.ListBean) adapter.getData().get(position);
                    intent.putExtra("id", oneBean.getId());
                    startActivity(intent);
                }
            }
        });
        // Both presenter requests start at page 1. The second uses today's date as the calendar
        // reports it, without zero padding, so month 3 and day 5 read as year-3-5, and the label
        // shows the same text.
        getMvpPresenter().requset(1);
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        time.setText(year + "-" + month + "-" + day);
        getMvpPresenter().requsetTeachetList(1, year + "-" + month + "-" + day);
    }

    @OnClick({R2.id.tv_btn_guan, R2.id.tv_btn_man, R2.id.tv_btn_address, R2.id.tv_zhu_type, R2.id.btn_goto_main, R2.id.time, R2.id.to_fast, R2.id.to_last})
    public void onViewClicked(View view) {
        // The four navigation buttons each look up the same routed provider and call a different
        // entry point on it. When the lookup returns null, the tap does nothing.
        if (view.getId() == R.id.tv_btn_guan) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.gotoManageActivity(this);
            }
        } else if (view.getId() == R.id.tv_btn_man) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.gotoCheckPersonalActivity(this);
            }
        } else if (view.getId() == R.id.tv_btn_address) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.gotoCheckAddressActivity(this);
            }
        } else if (view.getId() == R.id.tv_zhu_type) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyApplyZhuActivity(this);
            }
        } else if (view.getId() == R.id.btn_goto_main) {
            // Posts a main_position event carrying 0, then closes this screen.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 0));
            finish();
        } else if (view.getId() == R.id.to_fast) {
            // The arrows move the calendar one month back or forward. Its selection callback, and
            // not these handlers, then refreshes the list.
            mCalendarView.scrollToPre();
        } else if (view.getId() == R.id.to_last) {
            mCalendarView.scrollToNext();
        } else if (view.getId() == R.id.time) {
            new DateDialogStartAndEnd.Builder(MyMainServiceActivity.this)
                    // 设置忽略日期
                    .setIgnoreDay()
                    // 设置标题
                    .setTitle(getString(R.string.date_title))
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    // 设置取消按钮文本
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new DateDialogStartAndEnd.OnListener() {

                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            // Month is reduced by one because java.util.Calendar months start at
                            // 0. The pattern keeps a trailing space, so splitting on "-" yields
                            // year, a zero-padded month that Integer.valueOf reads as a number
                            // ("03" becomes 3), and a day part that is never used. The calendar
                            // then jumps to day 1 of the chosen month.
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.YEAR, year);
                            c.set(Calendar.MONTH, month - 1);
                            c.set(Calendar.DATE, day);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                            String date = format.format(c.getTime());
                            String[] strings = date.split("-");
                            mCalendarView.scrollToCalendar(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), 1);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }

    }


    @Override
    public Activity getThis() {
        return this;
    }

    @Override
    public void getData(List<TeacherDateBean.DataBean> dataBeans) {
        // A null list leaves the current marks untouched.
        if (dataBeans == null) return;
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // Only the leading yyyy-MM-dd is read when this is parsed below, so the time of day plays
        // no part in the comparison.
        String presentTime = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < dataBeans.size(); i++) {
            TeacherDateBean.DataBean dataBean = dataBeans.get(i);
            String time = dataBean.getDay();
            // Each day string is expected as year-month-day, split on "-" into three integers.
            String[] temp = time.split("-");
            int year = Integer.parseInt(temp[0]);
            int month = Integer.parseInt(temp[1]);
            int day = Integer.parseInt(temp[2]);
            // Days strictly before today get the theme colour, while today and later days get the
            // fixed red. Each entry is keyed by its calendar's toString, and key and value are
            // built from identical arguments, so they describe the same day.
            if (isDateOneBigger(presentTime, time)) {
                map.put(getSchemeCalendar(year, month, day, getResources().getColor(R.color.home_data_sharm_bg), dataBean.getNums()).toString(),
                        getSchemeCalendar(year, month, day, getResources().getColor(R.color.home_data_sharm_bg), dataBean.getNums()));
            } else {
                map.put(getSchemeCalendar(year, month, day, 0xFFdf1356, dataBean.getNums()).toString(),
                        getSchemeCalendar(year, month, day, 0xFFdf1356, dataBean.getNums()));
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void getTeacherList(TeacherDateListBean.DataBean dataBeanList) {
        // A null result keeps the current list. Otherwise the shared list is emptied and refilled,
        // and the adapter is told to redraw it.
        if (dataBeanList == null) return;
        myCourseTimeList.clear();
        List<TeacherDateListBean.DataBean.ListBean> datas = dataBeanList.getList();
        myCourseTimeList.addAll(datas);
        myTeacherCourAdapter.notifyDataSetChanged();

        if (isscoll) {
            // Records the window position of view t once, on the first result, before any user
            // scroll has moved the page.
            xy = new int[2];
            t.getLocationInWindow(xy);
            isscoll = false;
        }
        if (ismObservableScrollView) {
            // The scroll is posted 300 ms later, which lets the refreshed list lay out before
            // scrollTo runs. With a density of 2, xy[1] = 400 px becomes 200 dp, then 530 dp, then
            // 1060 px.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 滚动
                    Log.i("asdfghj.jhgf", "run: xy[0]" + xy[0]);
                    Log.i("asdfghj.jhgf", "run: xy[0]" + xy[1]);
                    // The pixel position is converted to dp, offset by 330 dp on both axes and
                    // turned back into pixels for scrollTo.
                    observableScrollView.scrollTo(DensityUtils.dp2px(MyMainServiceActivity.this, DensityUtils.px2dp(MyMainServiceActivity.this, xy[0]) + 330), DensityUtils.dp2px(MyMainServiceActivity.this, DensityUtils.px2dp(MyMainServiceActivity.this, xy[1]) + 330));
                }
            }, 300);
        }

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

        int day = calendar.getDay();
        int month = calendar.getMonth();
        int year = calendar.getYear();

        // Keeps the date label in step with the selection, using the same unpadded format as
        // initData.
        time.setText(year + "-" + month + "-" + day);
        // Any later list result now triggers the scroll. A new list is requested only for days
        // that carry a scheme; selecting an unmarked day clears the previous day's list.
        ismObservableScrollView = true;
        if (calendar.hasScheme()) {
            // The leading plus on year is a unary plus and does not change the value or the text.
            getMvpPresenter().requsetTeachetList(1, +year + "-" + month + "-" + day);
        } else {
            myCourseTimeList.clear();
            // The list is emptied whether or not the adapter exists yet, and the adapter is
            // refreshed only once it has been created.
            if (myTeacherCourAdapter != null) {
                myTeacherCourAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Builds a day entry for the calendar's scheme map. The text is the day's count from the
     * server and the colour is chosen by getData. An empty Scheme object is also attached to the
     * entry.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    /**
     * 判断时间日期大小
     *
     * @param str1 时间1
     * @param str2 时间2
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        // Returns true only when the first date is strictly later than the second. Equal days keep
        // the initial false, so today compared with today is false. The parser stops after
        // yyyy-MM-dd and ignores any time text after it.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

}
