/*
 * Shows a paged list of courses for one module, with pull-to-refresh and pull-up loading. The
 * launching intent supplies the module id, the title and a type, and the type picks both the item
 * layout and the grid column count. A refresh resets the page to 1 and clears the list. A
 * load-more increments the page. In both cases initData calls the presenter, and the presenter
 * appends each returned page through getCourseListData. Tapping an item opens that course's detail
 * screen through the home provider.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.CourseListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.presenter.CoursePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
@CreatePresenterAnnotation(CoursePresenter.class)
public class CourseActivity extends BaseHomeActivity<IHomeContract.CourseView, CoursePresenter> implements IHomeContract.CourseView {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private CourseListAdapter courseListAdapter;
    private List<CourseListBean.DataBean.ListBean> courseList = new ArrayList<>();
    /**
     * The page number is 1-based and is changed only by the refresh and load-more listeners; each
     * request asks for pagesize items.
     */
    private int page = 1;
    private int pagesize = 10;
    private int moduleId;
    private GridLayoutManager gridLayoutManager;
    private int type;

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default is -1 when the extra is absent, and the value is passed unchanged to the
        // presenter as the module id.
        moduleId = getIntent().getIntExtra("course_module_id", -1);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);
        myTitleBar.setTitle(title);
        // Type 1 uses item_video_one in a single column, type 2 uses item_video_two in two
        // columns, and type 3 uses item_img_two in a single column.
        if (type == 1) {
            courseListAdapter = new CourseListAdapter(R.layout.item_video_one, courseList, type, getThis());
            gridLayoutManager = new GridLayoutManager(this, 1);
        } else if (type == 2) {
            courseListAdapter = new CourseListAdapter(R.layout.item_video_two, courseList, type, getThis());
            gridLayoutManager = new GridLayoutManager(this, 2);
        } else if (type == 3) {
            courseListAdapter = new CourseListAdapter(R.layout.item_img_two, courseList, type, getThis());
            gridLayoutManager = new GridLayoutManager(this, 1);
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(courseListAdapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);


        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        courseListAdapter.setEmptyView(empty);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more is offered only when the content overflows the screen, and with auto load-more
        // off the user has to pull the footer to fetch the next page.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset and the list cleared before initData runs, so the fresh page 1
                // replaces the old rows instead of being appended after them.
                page = 1;
                courseList.clear();
                courseListAdapter.notifyDataSetChanged();
                initData();
                // Ends the header animation after a 2000 ms delay, independent of when the request
                // actually returns.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after page 1 has loaded 10 items, this asks for page 2, and its
                // items are appended after those 10.
                page++;
                initData();
                // The footer is likewise closed on a fixed 2000 ms delay.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestCourseData(page, pagesize, moduleId);
        // This runs on every initData call, so each refresh or load-more replaces the listener
        // with an equivalent one.
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is courseList, so the position picks the tapped course bean.
                CourseListBean.DataBean.ListBean courseBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);
                int courseId = courseBean.getCourse_id();
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                // ARouter's navigation result is null-checked here, so a missing provider only
                // skips the navigation.
                if (homeService != null) {
                    homeService.goToCourseDetailActivity(getThis(), courseId);
                }
            }
        });
    }

    @Override
    public CourseActivity getThis() {
        return this;
    }

    @Override
    public void getCourseListData(CourseListBean.DataBean result) {
        if (result == null) {
            return;
        }
        // Appends rather than replaces, which is how successive pages build up one list; the
        // refresh listener does the clearing.
        courseList.addAll(result.getList());
        courseListAdapter.notifyDataSetChanged();
    }
}
