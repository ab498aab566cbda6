/*
 * Shows a lecturer's service page: a profile header, a month calendar with marked days and the
 * course list for one chosen day. Views are bound from the layout and wired in initView, then
 * initData reads intent extras and stored profile data and asks the presenter for data. The view
 * callbacks getData and getTeacherList fill the calendar marks and the shared course list.
 * Choosing a day in the calendar updates the date text and either requests that day's list or
 * clears it. A fading title bar follows the scroll position, and a later list result can scroll
 * the page toward the list.
 */
package com.valmetec.module_my.view.activity;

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
import com.welberix.android.baseUtils.widget.TitleBar;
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
import com.valmetec.module_my.adapter.MyTeacherCourAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeacherDateBean;
import com.valmetec.module_my.module.TeacherDateListBean;
import com.valmetec.module_my.presenter.MyTeacherServicePresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Names the presenter type paired with this view; the getMvpPresenter() calls below go to that
 * presenter.
 */
@CreatePresenterAnnotation(MyTeacherServicePresenter.class)
public class MyTeacherServiceActivity extends BaseMyInfoActivity<MyInfoContract.MyTeacherServiceView, MyTeacherServicePresenter> implements MyInfoContract.MyTeacherServiceView, CalendarView.OnCalendarSelectListener {

    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R2.id.glide_image_view)
    GlideImageView glideImageView;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.ivInfoLevel)
    ImageView ivInfoLevel;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.to_fast)
    ImageView to_fast;
    @BindView(R2.id.to_last)
    ImageView to_last;
    @BindView(R2.id.infor_bg)
    ImageView infor_bg;
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.mObservableScrollView)
    ObservableScrollView mObservableScrollView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.t)
    TextView t;
    @BindView(R2.id.rl_teacher_empty)
    RelativeLayout rlTeacherEmpty;
    @BindView(R2.id.rl_teacher_content)
    RelativeLayout rlTeacherContent;
    @BindView(R2.id.view_status_bar)
    View mViewStatusBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place during the base class's
        // creation steps.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    /**
     * Scroll distance in pixels over which the title bar fades in; it stays 0 until the header has
     * been laid out.
     */
    private int mHeight;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_teacher;
    }
    /**
     * True until the first list result has recorded the anchor view's window position into xy.
     */
    private boolean isscoll=true;
    private boolean ismObservableScrollView=false;//用于标记选择日期后是否滚动到列表位置
    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("讲师服务");

        //沉浸状态栏
        myTitleBar.setImmersive(true);

        // Heights are 0 before layout, so the fade distance is computed in a one-shot global
        // layout listener that removes itself on its first call.
        ViewTreeObserver vto = infor_bg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                infor_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half of the header height left below the title bar, e.g. header 600 px and title
                // 200 px give mHeight 200.
                mHeight = (infor_bg.getHeight() - myTitleBar.getHeight()) / 2;
                mObservableScrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                        if (t <= 0) {  //滑到顶部
                            // mutate() gives this view its own drawable state, so the alpha change
                            // does not reach other users of the same resource.
                            myTitleBar.getBackground().mutate().setAlpha(0);
                        } else if (t > 0 && t < mHeight) { //滑动中
                            // With mHeight 200 and t 100, scale is 0.5 and alpha 127.5, which the
                            // cast truncates to 127.
                            float scale = (float) t / mHeight;
                            float alpha = (255 * scale);
                            myTitleBar.getBackground().mutate().setAlpha((int) alpha);
                        } else { //过顶部后
                            // Past the fade distance the background is swapped for a drawable
                            // resource at full opacity; later fades act on whatever background is
                            // current.
                            myTitleBar.setBackground(getResources().getDrawable(R.drawable.my_title_icon));
                            myTitleBar.getBackground().mutate().setAlpha(255);
                        }
                    }
                });
            }
        });




        /**
         * 审核中的讲师看到讲师服务为空的页面，这里控制显示不同的页面
         */
        UserInfoBean.DataBean userInfoBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        // Only a stored lecturer whose status text is "under_review" sees the empty page; a
        // missing profile or lecturer shows the content page.
        if (userInfoBean==null || userInfoBean.getLecturer()==null || !userInfoBean.getLecturer().getStatus_text().equals("under_review")){
            rlTeacherEmpty.setVisibility(View.GONE);
            rlTeacherContent.setVisibility(View.VISIBLE);
        }else {
            rlTeacherEmpty.setVisibility(View.VISIBLE);
            rlTeacherContent.setVisibility(View.GONE);

        }

        mCalendarView.setOnCalendarSelectListener(this);

    }

    @Override
    protected void initData() {
        String nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("avatar");
        // Defaults to -1, and for that value neither branch runs, so the visibility chosen in
        // initView stays.
        int isTeacher = getIntent().getIntExtra("isTeacher", -1);
        if (isTeacher==0){//非讲师，显示讲师服务为空的页面
            rlTeacherEmpty.setVisibility(View.VISIBLE);
            mObservableScrollView.setVisibility(View.GONE);
            myTitleBar.getBackground().mutate().setAlpha(255);

        }else if (isTeacher==1){//讲师
            rlTeacherEmpty.setVisibility(View.GONE);
            mObservableScrollView.setVisibility(View.VISIBLE);
            myTitleBar.getBackground().mutate().setAlpha(0);

        }

        // Fires a presenter request with argument 2; the same value is passed to
        // requsetTeachetList below.
        getMvpPresenter().requset(2);
        glideImageView.loadCircle(avatar, R.drawable.my_info_head);
        tvName.setText(nickname);
        // Levels 1 to 4 pick a star image; any other level or a missing record leaves the image as
        // it is in the layout.
        UserInfoBean.DataBean.LecturerBean lecturer = (UserInfoBean.DataBean.LecturerBean) SPUtil.readObject(this, SPKey.SP_LECTURER_LEVEL);
        if (lecturer != null) {
            int level = lecturer.getLevel();
            switch (level) {
                case 1:
                    ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_yi));
                    break;
                case 2:
                    ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_er));
                    break;
                case 3:
                    ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_san));
                    break;
                case 4:
                    ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_si));
                    break;
            }
        }
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        // The adapter is built over myCourseTimeList itself, so getTeacherList refreshes the list
        // by changing that list in place and notifying.
        myTeacherCourAdapter = new MyTeacherCourAdapter(myCourseTimeList);
        // The adapter shows this view whenever the course list is empty.
        View emptyView = LayoutInflater.from(getThis()).inflate(R.layout.status_view_empty_teacher_service, null, false);//讲师服务课程为空时的页面
        myTeacherCourAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myTeacherCourAdapter);
        /*设置申请人数点击事件*/
        myTeacherCourAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the apply_number child open the applicant list, passing the tapped
                // item's id as the "id" extra.
                if (view.getId()==R.id.apply_number){
                    Intent intent=new Intent(getThis(),TeacherAppliListActicity.class);
                    TeacherDateListBean.DataBean.ListBean pager = (TeacherDateListBean.DataBean.ListBean) adapter.getData().get(position);
                    intent.putExtra("id",pager.getId());
                    startActivity(intent);

                }
            }
        });

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        // The date text has no zero padding, e.g. month 3 and day 5 end in "-3-5"; the same string
        // is sent as the day to load.
        time.setText(year + "-" + month + "-" + day);
        getMvpPresenter().requsetTeachetList(2, year + "-" + month + "-" + day);/*获取某一天的课程列表*/

    }



    @OnClick({R2.id.rl_btn_course, R2.id.btn_goto_main, R2.id.to_fast, R2.id.to_last, R2.id.time})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_btn_course) {
            // ARouter resolves the path to a provider; navigation is skipped when it returns null.
            IMyProvider goSetActivityService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (goSetActivityService != null)
                goSetActivityService.goToMyCourseTimeActivity(this);//申请课程页面

        }else if (view.getId() == R.id.btn_goto_main) {//去首页
            // Posts a "main_position" event with 0 to switch to the first tab, then closes this
            // page.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position",0));//发送事件，切换为首页

            finish();

        } else if (view.getId() == R.id.to_fast) {
            //点击上一个月
            mCalendarView.scrollToPre();
        } else if (view.getId() == R.id.to_last) {
            //点击下一个月
            mCalendarView.scrollToNext();
        } else if (view.getId() == R.id.time) {

            //选择日期
            new DateDialogStartAndEnd.Builder(this)
                    // 不选择日
                    .setIgnoreDay()
                    //设置标题
                    .setTitle(getString(R.string.date_title))
                    //确定
                    .setConfirm(getString(R.string.common_confirm))
                    //取消
                    .setCancel(getString(R.string.common_cancel))
                    //设置监听
                    .setListener(new DateDialogStartAndEnd.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            // java.util.Calendar months start at 0, so the dialog's 1-based month
                            // is reduced by one.
                            calendar.set(Calendar.MONTH, month - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, day);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                            String date = sdf.format(calendar.getTime());
                            // The formatted date is split on "-", so arr[0] is the year and arr[1]
                            // the zero-padded month; Integer.valueOf("03") gives 3.
                            String[] arr = date.split("-");
                            // The dialog ignores the day, so the calendar scrolls to day 1 of the
                            // chosen month.
                            mCalendarView.scrollToCalendar(Integer.valueOf(arr[0]), Integer.valueOf(arr[1]), 1);

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }

                    })
                    .show();
        }
    }


    /**
     * Builds a marked calendar day whose scheme text and color the calendar view draws for that
     * date.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }


    /**
     * Out-of-range selections are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        int day = calendar.getDay();
        int month = calendar.getMonth();
        int year = calendar.getYear();
        time.setText(year + "-" + month + "-" + day);
        // Once set, the flag is never cleared in this class, so every later list result also
        // scrolls the page.
        ismObservableScrollView=true;
        // Selecting a day without a scheme updates the date text and sets the scroll flag, and
        // clears the previous day's list.
        if (calendar.hasScheme()){
            // Only days that carry a scheme, i.e. days marked by getData, trigger a request for
            // that day's course list.
            getMvpPresenter().requsetTeachetList(2, year + "-" + month + "-" + day);/*获取某一天的课程列表*/
        } else {
            myCourseTimeList.clear();
            if (myTeacherCourAdapter != null) {
                myTeacherCourAdapter.notifyDataSetChanged();
            }
        }



    }

    @Override
    public MyTeacherServiceActivity getThis() {
        return this;
    }

    @Override
    public void getData(List<TeacherDateBean.DataBean> data) {
        // A null result leaves the calendar marks untouched.
        if (data == null) {
            return;
        }
        // Marks are keyed by the Calendar's toString(); key and value come from two separate calls
        // with the same arguments.
        HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // The time part of this string is ignored by isDateOneBigger, which parses only the
        // leading date.
        String todayDate = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");

        for (int i = 0; i < data.size(); i++) {
            TeacherDateBean.DataBean dataBean = data.get(i);
            String time = dataBean.getDay();

            // Each day string must hold year, month and day separated by "-", or the index or
            // parse steps throw.
            String[] arr = time.split("-");
            int year = Integer.parseInt(arr[0]);
            int month = Integer.parseInt(arr[1]);
            int day = Integer.parseInt(arr[2]);

            // Days before today get the resource color; today and later days get the fixed ARGB
            // literal below, which has full alpha.
            if (isDateOneBigger(todayDate, time)) {
                //已经过去的时间
                map.put(getSchemeCalendar(year, month, day, getResources().getColor(R.color.home_data_sharm_bg), dataBean.getNums()).toString(),
                        getSchemeCalendar(year, month, day, getResources().getColor(R.color.home_data_sharm_bg), dataBean.getNums()));

            } else {
                //未来的时间
                int color = 0XFFDF1356;
                map.put(getSchemeCalendar(year, month, day, color, dataBean.getNums()).toString(),
                        getSchemeCalendar(year, month, day, color, dataBean.getNums()));
            }

        }
        // Hands the whole map to the calendar as its set of marked days.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * List shared with the adapter; it is cleared and refilled in place, never replaced.
     */
    private List<TeacherDateListBean.DataBean.ListBean> myCourseTimeList = new ArrayList<>();
    private MyTeacherCourAdapter myTeacherCourAdapter;
    @Override
    public void getTeacherList(TeacherDateListBean.DataBean data) {
        // A null result keeps the current list; otherwise the list is cleared and replaced with
        // the new items.
        if (data==null)return;
        myCourseTimeList.clear();
        List<TeacherDateListBean.DataBean.ListBean> list= data.getList();
        myCourseTimeList.addAll(list);
        myTeacherCourAdapter.notifyDataSetChanged();
        if (isscoll){
            // On the first result only, the window position of view t is saved, and every later
            // scroll reuses that first position.
            xy = new int[2];
            t.getLocationInWindow(xy);
            isscoll=false;
        }
        if (ismObservableScrollView){
            // Posted 300 ms later, after the data change has had a chance to lay out the list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("asdfghj.jhgf", "run: xy[0]"+xy[0]);
                    Log.i("asdfghj.jhgf", "run: xy[0]"+xy[1]);
                    // The stored pixel position is converted to dp, offset by 330 dp and turned
                    // back into pixels for scrollTo.
                    mObservableScrollView.scrollTo(DensityUtils.dp2px(getThis(), DensityUtils.px2dp(getThis(),xy[0])+330), DensityUtils.dp2px(getThis(), DensityUtils.px2dp(getThis(),xy[1])+330));
                }
            },300);

        }
    }


    /**
     * Window x and y in pixels of view t, filled once in getTeacherList.
     */
    private int[] xy;
    /**
     * Returns true only when the first date falls on a later day than the second; equal days
     * return false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // DateFormat.parse reads from the start of the string and stops after the pattern, so
        // "yyyy-MM-dd HH:mm:ss" compares by date alone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When the two times are equal, neither branch runs and the result stays false.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }


}
