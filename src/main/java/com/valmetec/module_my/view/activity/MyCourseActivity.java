/*
 * Lists the user's courses in three tabs (all courses, unpaid orders and bought orders), with
 * pull-to-refresh and paged loading into one shared list. Tab switches, refresh, load-more and
 * onResume each clear or extend myCourseList and ask the presenter for a page. They use the
 * course-list request for tag 0 and the pay-list request with the tag otherwise. The presenter
 * answers through getMyCourseData or getMyCoursePayData, which wrap the rows and append them. Item
 * and child clicks read the row that matches the current tag and navigate through ARouter
 * providers.
 */
package com.valmetec.module_my.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyCourseAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.CourseDeatilBean;
import com.valmetec.module_my.module.CoursePayBean;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyCourseMuliteBean;
import com.valmetec.module_my.presenter.MyCoursePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
@CreatePresenterAnnotation(MyCoursePresenter.class)
public class MyCourseActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseView, MyCoursePresenter> implements MyInfoContract.MyCourseView {

    /**
     * 我的课程标题栏
     */
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * 我的课程刷新中
     */
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 我的课程列表
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 选择状态tab
     */
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    /**
     * 我的课程适配器
     */
    private MyCourseAdapter myCourseAdapter;

    /**
     * page starts at 1 and is shared by all tabs. It is reset to 1 whenever the list is cleared
     * and raised only by load-more, so after the first page, three load-more pulls ask for page 4
     * with pagesize 10.
     */
    int page = 1;
    int pagesize = 10;

    /**
     * tag 状态 0:我的课程 1:已支付 2:待支付
     */
    private int tag;
    /**
     * 我的课程列表信息
     */
    private List<MyCourseMuliteBean> myCourseList = new ArrayList<>();

    public int setLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.getmCenterText().setTextColor(Color.parseColor("#000000"));
        myTitleBar.setmTextTypyToBold();
        // Tabs are added with tags in the order 0, 2, 1, so the second tab (pending payment)
        // carries tag 2 and the third (bought) carries tag 1. The tag, not the position, decides
        // the request.
        TabLayout.Tab tab1  = tabLayout.newTab();
        tab1.setTag(0);
        tabLayout.addTab(tab1.setText("我的课程"));
        TabLayout.Tab tab2  = tabLayout.newTab();
        tab2.setTag(2);
        tabLayout.addTab(tab2.setText("待支付"));

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setTag(1);
        tabLayout.addTab(tab3.setText("已购买"));
        // The listener is added after the tabs, so the automatic selection of the first tab
        // triggers no request; the first load comes from onResume instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tapping the second tab sets tag 2, empties the list and calls
                // requestCoursePayList(2, 1, 10).
                tag = (int) tab.getTag();
                // Clearing before the request keeps every row the kind that the current tag
                // expects, which the click handlers rely on when they call getDataBean or
                // getListBean.
                myCourseList.clear();
                myCourseAdapter.notifyDataSetChanged();
                page=1;
                if(tag == 0){
                    // The user id comes from shared preferences with -1 as the default, so a
                    // missing id is still sent, as -1.
                    int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    getMvpPresenter().requestCourseList(userId, page, pagesize);
                }else{
                    getMvpPresenter().requestCoursePayList(tag, page, pagesize);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        myTitleBar.setTitle("我的课程");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header moves with the content while pulling down; the footer serves the load-more
        // gesture.
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        //设置刷新样式
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));

         // Load-more is off while the list does not fill the screen, and auto load-more is off, so
         // a new page is fetched only when the user pulls up at the end of a full list.
         smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
         smartRefreshLayout.setEnableRefresh(true);
         smartRefreshLayout.setEnableLoadMore(true);
         smartRefreshLayout.setEnableAutoLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is given myCourseList itself; the handlers below change that same list and
        // call notifyDataSetChanged rather than passing a new list.
        myCourseAdapter = new MyCourseAdapter(myCourseList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCourseAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                myCourseList.clear();
                myCourseAdapter.notifyDataSetChanged();
                if(tag == 0){
                    int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    getMvpPresenter().requestCourseList(userId, page, pagesize);
                }else{
                    getMvpPresenter().requestCoursePayList(tag, page, pagesize);
                }
                // The spinner closes after 2000 ms, whenever the presenter answers; the rows
                // arrive later through getMyCourseData or getMyCoursePayData.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the current rows and only advances page, so the response is
                // appended after them.
                page++;
                if(tag == 0){
                    int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    getMvpPresenter().requestCourseList(userId, page, pagesize);
                }else{
                    getMvpPresenter().requestCoursePayList(tag, page, pagesize);
                }
                refreshlayout.finishLoadMore(2000);
            }
        });
        myCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id, and each branch reads the row at
                // position from myCourseList.
                if (view.getId() == R.id.iv_btn_ping) {
                    MyCourseBean.DataBean dataBean = myCourseList.get(position).getDataBean();
                    IMyProvider myService = (IMyProvider) ARouter.getInstance().build(
                            "/module_my/view/activity").navigation();
                    if (myService != null) {
                        // The course is sent as a sticky event before navigation, so the
                        // evaluation screen can still receive it after it registers for events.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>("course_detail", dataBean));
                        myService.gotoMyEvaluationActivity(getThis());
                    }
                }else if(view.getId() == R.id.cancle){
                    // Reads the order id from the row's ListBean, the row kind that the pay tabs
                    // hold.
                    getMvpPresenter().requestCoursePayCancle(myCourseList.get(position).getListBean().getCourse_order_id());

                }else if(view.getId() == R.id.pay){
                    CoursePayBean.DataBean.ListBean listBean = myCourseList.get(position).getListBean();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();

                    if(homeService!= null){
                        // A positive score passes 1 as the flag argument and otherwise 0; both
                        // calls pass the same course fields and score_money.
                        if(listBean.getScore()>0){
                            homeService.goCoursePayActivity(getThis(), listBean.getCourse_id()+"",listBean.getCourse_price(),listBean.getCourse_img(),listBean.getCourse_name(),listBean.getCourse_desc(),1,listBean.getScore_money());
                        }else{
                            homeService.goCoursePayActivity(getThis(), listBean.getCourse_id()+"",listBean.getCourse_price(),listBean.getCourse_img(),listBean.getCourse_name(),listBean.getCourse_desc(),0,listBean.getScore_money());
                        }
                    }

                }else if(view.getId() == R.id.look_lession){
                    CoursePayBean.DataBean.ListBean listBean = myCourseList.get(position).getListBean();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if(homeService!= null){
                        homeService.goToCourseDetailActivity(getThis(),listBean.getCourse_id());
                    }
                }
            }
        });

        myCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row kind follows tag. For tag 0 the row holds a course DataBean and the
                // click opens the course detail; for tags 1 and 2 it holds an order ListBean and
                // opens the order detail by course_order_id.
                if(tag == 0){
                    MyCourseBean.DataBean dataBean = myCourseList.get(position).getDataBean();
                    int courseId = dataBean.getCourse_id();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if(homeService!= null){
                        homeService.goToCourseDetailActivity(getThis(),courseId);
                    }
                }else if (tag ==1 || tag ==2){
                    CoursePayBean.DataBean.ListBean listBean = myCourseList.get(position).getListBean();
                    IMyProvider homeService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if(homeService != null){
                        homeService.goCourseApplyDeatilActivity(MyCourseActivity.this,listBean.getCourse_order_id());
                    }
                }else if(tag == 2){
                    CoursePayBean.DataBean.ListBean listBean = myCourseList.get(position).getListBean();
                    IMyProvider homeService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if(homeService != null){
                        homeService.goCourseApplyDeatilActivity(MyCourseActivity.this,listBean.getCourse_order_id());
                    }

                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts again from page 1, since the list is cleared.
        page = 1;
        myCourseList.clear();
        myCourseAdapter.notifyDataSetChanged();
        // onResume also runs on first start, so this is the initial load; later it reloads
        // whichever tab was selected when the screen was left.
        if(tag == 0){
            int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
            getMvpPresenter().requestCourseList(userId, page, pagesize);
        }else{
            getMvpPresenter().requestCoursePayList(tag, page, pagesize);
        }
        StatusBar.setTextDark(this, true);
    }

    /**
     * 本实例
     */
    @Override
    public MyCourseActivity getThis() {
        return this;
    }

    /**
     * 加载数据/刷新数据
     * <p>
     * 实现类使用本方法进行ui的数据加载和刷新
     */
    @Override
    public void getMyCourseData(List<MyCourseBean.DataBean> result) {
        // An empty page returns without notifying, so a load-more past the last page leaves the
        // list unchanged while page stays advanced.
        if (result == null || result.size()==0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            // Each course is wrapped with 0 as the first argument and appended, so successive
            // pages build up in the order their responses arrive.
            MyCourseMuliteBean myCourseMuliteBean = new MyCourseMuliteBean(0,result.get(i));
            myCourseList.add(myCourseMuliteBean);
        }
        myCourseAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据/刷新数据
     * <p>
     * 实现类使用本方法进行ui的数据加载和刷新
     */
    @Override
    public void getMyCoursePayData(CoursePayBean.DataBean result) {
        if (result== null){
            return;
        }
        // Order rows are wrapped with 1 as the first argument and appended after the existing
        // rows, just as course rows are.
        List<CoursePayBean.DataBean.ListBean> list = result.getList();
        for (int i = 0; i < list.size(); i++) {
            MyCourseMuliteBean myCourseMuliteBean = new MyCourseMuliteBean(1,list.get(i));
            myCourseList.add(myCourseMuliteBean);
        }
        myCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCoursePayDeatil(CourseDeatilBean.DataBean result) {

    }

    @Override
    public void getMyCoursePayCancle(Object result) {
        // Only the toast is shown; the cancelled row stays in myCourseList until the next reload
        // clears the list.
        ToastUtils.showShort("取消成功");
    }
}
