/*
 * Runs a search screen that queries either courses or lecturers for the text typed into the search
 * box and lists the matches in a pull-to-refresh list. The keyboard's search action stores the
 * query in s, resets page to 1 and asks the presenter for course or lecturer results, depending on
 * searchType, which the type label toggles. The presenter answers through getByCourseDate or
 * getByTeacherDate. A first-page answer builds a new adapter over the returned list and installs
 * refresh, load-more and item-click handlers, while later pages are appended to that list. Tapping
 * a row routes through the home provider to the course or lecturer detail screen.
 */
package com.valmetec.module_home.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.HomeSearchCourseListAdapter;
import com.valmetec.module_home.adapter.HomeSearchTeacherAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.HomeSearchPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenterAnnotation(HomeSearchPresenter.class)
public class HomeSearchActvity extends BaseHomeActivity<IHomeContract.HomeSearchView, HomeSearchPresenter> implements IHomeContract.HomeSearchView {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last submitted query text, trimmed; the refresh and load-more handlers reuse it instead of
     * re-reading the search box, so edits made after submitting have no effect until the next
     * search action.
     */
    private String s;
    /**
     * Lecturer rows shown by the lecturer adapter; the adapter is built on this list, so clearing
     * or extending it changes what is displayed once the adapter is notified.
     */
    private List<TeacherListBean.DataBean.RowsBean> rows;
    /**
     * One-based page number for course searches; every new search and every refresh sets it back
     * to 1, and the response handlers treat page 1 as a fresh result set.
     */
    private int page = 1;
    /**
     * 1 searches courses and 2 searches lecturers; only the type label's click handler changes it,
     * and the change takes effect at the next search action.
     */
    private int searchType = 1;//默认搜索课程
    /**
     * Course rows backing the course adapter, replaced by each first-page answer and extended by
     * later pages.
     */
    private List<CourseListBean.DataBean.ListBean> list;
    private HomeSearchTeacherAdapter moodListMuitemAdapter;
    private HomeSearchCourseListAdapter homeSearchCourseListAdapter;
    /**
     * Filter value map and matching operator map for the lecturer search, keyed by the same field
     * name; both are recreated on each search action and reused by the lecturer refresh handler.
     */
    private Map<String, String> map1;
    private Map<String, String> map2;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_search_actvity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows a search key on the soft keyboard so that onEditorAction receives
        // IME_ACTION_SEARCH; a plain text input type is set alongside it.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected void initData() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a query; other editor actions fall through, and
                // returning false lets the default editor handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting the page here makes the coming response take the first-page
                    // branch, which rebuilds the list instead of appending to old results.
                    page = 1;
                    s = etSearch.getText().toString().trim();
                    map1 = new HashMap<>();
                    map2 = new HashMap<>();
                    if (searchType == 1) {
                        getMvpPresenter().eearchCurseByCourseName(page, s);
                    } else if (searchType == 2) {
                        // The lecturer query is sent as two JSON objects: for the text Li, Gson
                        // yields {"user.truename":"Li"} as the value filter and
                        // {"user.truename":"LIKE"} as the operator for that same field.
                        map1.put("user.truename", s);
                        map2.put("user.truename", "LIKE");
                        Gson gson1 = new Gson();
                        String toJsonTeacher1 = gson1.toJson(map1);
                        String toJsonTeacher2 = gson1.toJson(map2);
                        getMvpPresenter().eearchCurseByTeacherName(toJsonTeacher1, toJsonTeacher2);
                    }
                    // Toggles the soft keyboard after the query is sent, which normally closes the
                    // keyboard that was open for typing.
                    InputMethodManager imm = (InputMethodManager) HomeSearchActvity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    @Override
    public HomeSearchActvity getThis() {
        return this;
    }

    @Override
    public void getByTeacherDate(TeacherListBean.DataBean result) {
        // A null answer is ignored and leaves the current list untouched.
        if (result == null) {
            return;
        }
        // Both indicators are stopped because this one handler serves answers to a new search, a
        // pull-to-refresh and a load-more request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A first page replaces the whole list: a new layout manager and adapter are created over
        // the returned rows, which also swaps out any course results shown before.
        if (page == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
            recyclerView.setLayoutManager(linearLayoutManager);
            rows = result.getRows();
            moodListMuitemAdapter = new HomeSearchTeacherAdapter(rows);
            recyclerView.setAdapter(moodListMuitemAdapter);
            //初始化refreshlayout
            ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
            classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
            smartRefreshLayout.setRefreshHeader(classicsHeader);//设置下拉头
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));//设置上拉尾
            smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候防止加载更多，这里设置不能
            smartRefreshLayout.setEnableRefresh(true);         //是否启用下拉刷新
            smartRefreshLayout.setEnableLoadMore(true);                    //是否启用上拉加载
            smartRefreshLayout.setEnableAutoLoadMore(false);                //是否在列表滚动到底部时自动加载更多
            // Each first-page answer registers this handler again, replacing the course refresh
            // handler if a course search ran earlier, so pulling down repeats whichever kind of
            // search answered last.
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Rows are cleared and the adapter is notified before the request, so the list
                    // stays empty while the new answer loads.
                    rows.clear();
                    moodListMuitemAdapter.notifyDataSetChanged();
                    page = 1;
                    // The filter maps from the last search action are refilled with the stored
                    // query; map1 and map2 exist here because a search action created them before
                    // any answer arrived.
                    map1.put("user.truename", s);
                    map2.put("user.truename", "LIKE");
                    Gson gson1 = new Gson();
                    String toJsonTeacher1 = gson1.toJson(map1);
                    String toJsonTeacher2 = gson1.toJson(map2);
                    getMvpPresenter().eearchCurseByTeacherName(toJsonTeacher1, toJsonTeacher2);
                }
            });
            // 加载更多
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // The lecturer search is not paged: its first answer already holds every
                    // match, so there is nothing more to load.
                    refreshlayout.finishLoadMore();
                }
            });
            moodListMuitemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is read from the adapter's own data at the tapped position, and its
                    // id is passed to the lecturer detail screen through the provider found at the
                    // home route; nothing happens if the route yields no provider.
                    TeacherListBean.DataBean.RowsBean teacherBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(position);
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToTeacherDetailActivity(getThis(), teacherBean.getId());
                    }
                }
            });
        } else {
            // Later pages are appended to the rows the current adapter already holds.
            List<TeacherListBean.DataBean.RowsBean> rows1 = result.getRows();
            rows.addAll(rows1);
            moodListMuitemAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getByCourseDate(CourseListBean.DataBean result) {
        if (result == null) {
            return;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Same first-page rule as for lecturers: the course adapter is rebuilt over the returned
        // list and becomes the one the refresh and load-more handlers below act on.
        if (page == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
            recyclerView.setLayoutManager(linearLayoutManager);
            list = result.getList();
            homeSearchCourseListAdapter = new HomeSearchCourseListAdapter(list);
            recyclerView.setAdapter(homeSearchCourseListAdapter);
            homeSearchCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseListBean.DataBean.ListBean courseBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);
                    // Course rows are opened by their course id through the home provider's course
                    // detail navigation.
                    int courseId = courseBean.getCourse_id();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToCourseDetailActivity(getThis(), courseId);
                    }
                }
            });
            //初始化refreshlayout
            ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
            classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
            smartRefreshLayout.setRefreshHeader(classicsHeader);//设置下拉头
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));//设置上拉尾
            smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候防止加载更多，这里设置不能
            smartRefreshLayout.setEnableRefresh(true);         //是否启用下拉刷新
            smartRefreshLayout.setEnableLoadMore(true);                    //是否启用上拉加载
            smartRefreshLayout.setEnableAutoLoadMore(false);                //是否在列表滚动到底部时自动加载更多
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    page = 1;
                    // Emptying the shared list also empties the adapter's backing data, so the
                    // adapter is told at once.
                    list.clear();
                    homeSearchCourseListAdapter.notifyDataSetChanged();
                    getMvpPresenter().eearchCurseByCourseName(page, s);
                }
            });
            // 加载更多
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Asks for the next page with the stored query, and the answer then takes the
                    // append branch because page is above 1; after one load-more, page is 2, and
                    // the next pull requests page 3.
                    page++;
                    getMvpPresenter().eearchCurseByCourseName(page, s);
                }
            });
        } else {
            // Appended items go into the same list the adapter was built on, so one notify
            // refreshes all rows.
            List<CourseListBean.DataBean.ListBean> list2 = result.getList();
            list.addAll(list2);
            homeSearchCourseListAdapter.notifyDataSetChanged();

        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


    @OnClick({R.id.type, R.id.cancel, R.id.delect})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.type) {
            // The label text doubles as the current mode: when it reads 课程 (course), a tap
            // switches it to 讲师 (lecturer) with searchType 2, and any other text switches back to
            // course with searchType 1. Switching does not rerun the search.
            if (type.getText().toString().equals("课程")) {
                type.setText("讲师");
                searchType = 2;
            } else {
                type.setText("课程");
                searchType = 1;
            }
        } else if (view.getId() == R.id.cancel) {
            finish();
        } else if (view.getId() == R.id.delect) {
            // Clearing the box leaves the stored query s and the shown results unchanged.
            etSearch.setText("");
        }
    }
}
