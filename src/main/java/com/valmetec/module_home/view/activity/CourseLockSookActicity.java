/*
 * Lists a study camp's lessons in a paged, pull-to-refresh list and sends taps on unlocked lessons
 * to the lesson video page. initData reads study_id and asks the presenter for page 1. A refresh
 * resets page and clears the shared list before asking again, while load-more advances page first.
 * Every reply comes back through getCousrseTabList, which stops both spinners and appends the rows
 * to lessonList, the same list the adapter shows. Because rows are only ever appended, the order
 * in which the pages arrive is the order of the rows.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.StudyLoclAdapder;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.StudyCourseLockBean;
import com.valmetec.module_home.presenter.CourseLockSoolPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习营课程: the lessons of a study camp in order, each unlocked or locked. An unlocked lesson
 * opens its video page; a locked one only says so. Opened by goStudyLock with the int extra
 * "study_id".
 */
@CreatePresenterAnnotation(CourseLockSoolPresenter.class)
public class CourseLockSookActicity extends BaseHomeActivity<IHomeContract.CourseLockView, CourseLockSoolPresenter> implements IHomeContract.CourseLockView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private StudyLoclAdapder studyLoclAdapder;
    /**
     * The adapter holds this same list; refresh clears it and each page is appended.
     */
    private List<StudyCourseLockBean.DataBean.ListBean> lessonList = new ArrayList<>();
    /**
     * Stays 0 until initData reads the extra; if the extra is missing it stays 0 and is still sent
     * to the presenter.
     */
    private int study_id;
    /**
     * Counts from 1; for example, after two load-more pulls it is 3.
     */
    private int page = 1;
    /**
     * Fixed at 10 rows per request; nothing changes it.
     */
    private int pagesize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, the order every screen here follows; the visible title
        // comes from the bound TitleBar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_lock_sook_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("学习营课程");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is given the lessonList instance itself, so clearing or appending to the
        // field only needs a notifyDataSetChanged call to show.
        studyLoclAdapder = new StudyLoclAdapder(lessonList);
        // Shown by the adapter while the list has no rows, for example before the first reply or
        // after a reply with no lessons.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        studyLoclAdapder.setEmptyView(empty);
        recyclerView.setAdapter(studyLoclAdapder);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is disabled while the rows don't fill the screen, and auto load-more is
        // disabled, so a further page loads only when the user pulls up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page is reset before the request, so the reply is page 1; clearing and notifying
                // first means no stale rows stay on screen while it loads.
                page = 1;
                lessonList.clear();
                studyLoclAdapder.notifyDataSetChanged();
                getMvpPresenter().getCourseLock(study_id, page, pagesize);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page advances before the request; for example, from page 1 the pull asks for
                // page 2, which holds rows 11 to 20 at pagesize 10.
                page++;
                getMvpPresenter().getCourseLock(study_id, page, pagesize);
            }
        });

        studyLoclAdapder.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes lessonList directly, which holds because the adapter shows
                // this same list and has no header rows.
                StudyCourseLockBean.DataBean.ListBean lesson = lessonList.get(position);
                // Only is_done 1 counts as unlocked, as in StudyLoclAdapder.
                if (lesson.getIs_done() != 1) {
                    ToastUtils.showShort("该课程尚未解锁");
                    return;
                }
                // The provider is looked up by its ARouter path; if the lookup returns null, the
                // tap does nothing.
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goStudyCourseVideoActivity(getThis(), lesson.getCourse_id(), lesson.getLesson_id());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Read here, before the first request, so that request and every later one carry the camp
        // id.
        study_id = getIntent().getIntExtra("study_id", 0);
        getMvpPresenter().getCourseLock(study_id, page, pagesize);
    }

    @Override
    public CourseLockSookActicity getThis() {
        return this;
    }

    @Override
    public void getCousrseTabList(StudyCourseLockBean.DataBean data) {
        // Both spinners are stopped because this one callback answers both refresh and load-more,
        // and it cannot tell which one asked.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A null reply or null list only stops the spinners; the rows already shown stay as they
        // are.
        if (data == null || data.getList() == null) {
            return;
        }
        // Appended with no check for duplicates, so a page delivered twice shows its rows twice.
        lessonList.addAll(data.getList());
        studyLoclAdapder.notifyDataSetChanged();
    }
}
