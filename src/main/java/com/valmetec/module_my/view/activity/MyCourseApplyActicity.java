/*
 * Shows the user's course applications as a paged list filtered by tab, and lets each row be paid,
 * cancelled, opened for unlocking or deleted. The presenter fetches pages using the current type,
 * page and page_size. Replies come back through getCourseListData, which appends to the list that
 * the adapter renders directly. Tab changes and pull-to-refresh clear that list and restart at
 * page 1, while load-more advances page and appends. Pay and unlock hand off to the home module's
 * provider, found through ARouter; cancel and delete go through the presenter, and the delete
 * reply arrives at getDelectApply.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.view.SlideRecyclerView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyCourseApplyAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.CourseApplyListBean;
import com.valmetec.module_my.presenter.MyCourseApplyPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyCourseApplyPresenter.class)
public class MyCourseApplyActicity extends BaseMyInfoActivity<MyInfoContract.MyCourseApplyView, MyCourseApplyPresenter> implements MyInfoContract.MyCourseApplyView {
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.recycler_view)
    SlideRecyclerView recyclerView;
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    private MyCourseApplyAdapter myCourseApplyAdapter;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Filter sent with every list request. Only tab selection sets it, to 0, 10 or 30; it starts
     * at 0, the value tab position 0 maps to, so the first load in initData uses the same filter
     * as the first tab.
     */
    private int type = 0;

    /**
     * One-based page of the next request; tab change and refresh reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;

    private int page_size = 10;

    /**
     * Row whose delete was last requested, kept so getDelectApply can remove it with
     * list.remove(Object) instead of relying on a position that may have shifted.
     */
    private CourseApplyListBean.DataBean.ListBean deletingBean;

    /**
     * Backing list owned by this activity and handed to the adapter, so every change here must be
     * followed by notifyDataSetChanged for the rows on screen to update.
     */
    private ArrayList<CourseApplyListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so it is already in place during the base class's setup;
        // this screen shows its own myTitleBar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark text, matching the black title and back icon set in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_course_apply_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("我的学习营");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTabLayout();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // First page for the default tab; all later loads come from the tab, refresh and load-more
        // listeners.
        getMvpPresenter().getCourseApplyList(type,page,page_size);
    }

    @Override
    public MyCourseApplyActicity getThis() {
        return this;
    }


    //获取课程申请列表
    @Override
    public void getCourseListData(CourseApplyListBean.DataBean result) {
        // A null reply leaves the list and the refresh and load-more indicators as they are.
        if (result == null) {
            return;
        }
        // Ends whichever of refresh or load-more started this request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        List<CourseApplyListBean.DataBean.ListBean> beans = result.getList();
        // Pages are appended, so a page-1 reply relies on the caller having cleared list first, as
        // the tab and refresh listeners do; e.g. three loaded pages of 10 show 30 rows.
        list.addAll(beans);
        myCourseApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDelectApply() {
        // deletingBean is set only by the delete click, so this removes the row whose delete
        // request was sent, if it is still listed; another delete tapped before the reply arrives
        // overwrites it.
        list.remove(deletingBean);
        myCourseApplyAdapter.notifyDataSetChanged();
    }

    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to type as 0 to 0, 1 to 10 and 2 to 30; any other position keeps
                // the previous type.
                int position = tab.getPosition();
                if (position == 0) {
                    type = 0;
                } else if (position == 1) {
                    type = 10;
                } else if (position == 2) {
                    type = 30;
                }
                // The adapter is notified right after clearing so no stale rows stay bound until
                // the new page arrives.
                list.clear();
                myCourseApplyAdapter.notifyDataSetChanged();
                page = 1;
                getMvpPresenter().getCourseApplyList(type, page, page_size);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page for the current type; e.g. after pages 1 and 2 a pull-up
                // requests page 3, whose rows getCourseListData appends.
                page++;
                getMvpPresenter().getCourseApplyList(type, page, page_size);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as a tab change but keeping type, so the current filter reloads from
                // page 1.
                page = 1;
                list.clear();
                myCourseApplyAdapter.notifyDataSetChanged();
                getMvpPresenter().getCourseApplyList(type, page, page_size);
            }
        });

        myCourseApplyAdapter = new MyCourseApplyAdapter(list);
        myCourseApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which holds because the adapter renders this
                // same list.
                CourseApplyListBean.DataBean.ListBean listBean = list.get(position);
                if (view.getId() == R.id.pay) {  //支付
                    // The home module's provider is looked up by route; when navigation returns
                    // null, the tap does nothing.
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance()
                            .build("/module_home/view/activity")
                            .navigation();
                    if (homeService != null) {
                        homeService.goStudyCourseOrdersn(getThis(),listBean.getOrderno(),
                                listBean.getStudy_img(),
                                listBean.getStudy_name(),
                                listBean.getPrice(),
                                listBean.getRecommend(),
                                listBean.getId());
                    }
                } else if (view.getId() == R.id.cancle) {  //取消
                    // The row is dropped from the list before the cancel request is sent; a failed
                    // cancel does not restore it.
                    list.remove(position);
                    myCourseApplyAdapter.notifyDataSetChanged();
                    getMvpPresenter().getCourseCancle(listBean.getOrderno());
                }
                else if(view.getId() == R.id.study_now)  //去解锁课程
                {
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance()
                            .build("/module_home/view/activity")
                            .navigation();
                    if (homeService != null) {
                        homeService.goStudyLock(getThis(),listBean.getStudy_id());
                    }
                }else if(view.getId() == R.id.txt_delete){
                    // Delete leaves list untouched for now; the row goes only when getDelectApply
                    // receives the reply.
                    deletingBean = listBean;
                    getMvpPresenter().delectCourseApply(listBean.getOrderno());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter shows this view while list has no rows, including between a clear and the
        // arrival of the next page.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myCourseApplyAdapter.setEmptyView(empty);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCourseApplyAdapter);
    }

}
