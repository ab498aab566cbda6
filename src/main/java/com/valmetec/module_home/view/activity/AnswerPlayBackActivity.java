/*
 * Shows a paged, pull-to-refresh list of questions for a live playback, split across tabs. The
 * selected tab position picks the presenter call: getPlayBackAswer for tab 0,
 * getPlayBackAswerRecord otherwise. Three mutable fields tie the flow together: type, page and
 * list. Tab changes, refresh and load-more all set type and page and then request a page, and
 * getPlayBackAswerData appends the results to list. Because the adapter is built over that same
 * list, each append or clear followed by notifyDataSetChanged is what updates the screen. Tapping
 * a row or its button routes through an ARouter-provided IHomeProvider, and which gesture is
 * active depends on type.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.PlayBackAnswerAdater;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.PlayBackAswerBean;
import com.valmetec.module_home.presenter.PlayBackAnswerPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放页面--提分
 */
@CreatePresenterAnnotation(PlayBackAnswerPresenter.class)
public class AnswerPlayBackActivity extends BaseHomeActivity<IHomeContract.PlayeBackView, PlayBackAnswerPresenter> implements IHomeContract.PlayeBackView {
    /**
     * The Butterknife bindings below use R2 ids, the form needed in a library module, and refer to
     * views in activity_answer_play_back.
     */
    @BindView(R2.id.titlebar)
    TitleBar myTitleBar;
    @BindView(R2.id.tablayout)
    TabLayout tabLayout;
    @BindView(R2.id.recyView)
    RecyclerView recyclerView;
    @BindView(R2.id.srf)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is created in initRecyclerView, and the tab and refresh listeners use it only
     * when they fire later.
     */
    private PlayBackAnswerAdater playBackAnswerAdater;
    /**
     * This value is read from the intent in initData and sent with every request, so it stays the
     * same while the activity is open.
     */
    private String playback_id;

    /**
     * This holds the selected tab position. Any value other than 0 takes the record branch in each
     * request and click handler.
     */
    private int type = 0;
    // tyte  = 0 标识练习  tyte  = 1  标识 记录

    private int page = 1;
    /**
     * The page size is sent as the string "10" with every request.
     */
    private int page_size = 10;

    /**
     * This field is the adapter's backing list, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<PlayBackAswerBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is in place while the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_answer_play_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The immersive title bar is used together with the transparent status bar set in
        // onCreate.
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("答题练习");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The tab listener is attached before initRecyclerView creates the adapter. This works
        // because the adapter is only touched when a tab is actually selected.
        initTabLayout();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // If the "playback_id" extra is missing, getStringExtra returns null, and that null is
        // passed to every request.
        playback_id = getIntent().getStringExtra("playback_id");
        // The first load always uses the practice branch, because type starts at 0. With the
        // defaults, the call is getPlayBackAswer(playback_id, "10", "1").
        getMvpPresenter().getPlayBackAswer(playback_id, "" + page_size, "" + page);
    }

    @Override
    public AnswerPlayBackActivity getThis() {
        return this;
    }

    @Override
    public void getPlayBackAswerData(PlayBackAswerBean.DataBean result) {
        // A null result returns early, leaving the list and the refresh indicators untouched.
        if (result == null) {
            return;
        }
        // This local list shadows the field. The loop tags the incoming items, and this.list below
        // is the adapter's list.
        List<PlayBackAswerBean.DataBean.ListBean> list = result.getList();
        for (int i = 0; i < list.size(); i++) {
            // Each item is stamped with the value of type at the moment the response is handled,
            // so the adapter can tell practice rows from record rows.
            list.get(i).setList_bean_type(type);
        }
        // New rows are appended, so pages build up. Page 1 starts from an empty list only because
        // the tab and refresh handlers clear it before requesting.
        this.list.addAll(list);
        playBackAnswerAdater.notifyDataSetChanged();
        // Both finish calls run on every response, which stops whichever of the two indicators
        // started the load.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /*
     * tablayout 点击切换
     * */
    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab restarts paging. type takes the tab position, page goes back to
                // 1, and the list is cleared and redrawn before the new request, so rows from the
                // old tab disappear at once.
                type = tab.getPosition();
                page = 1;
                list.clear();
                playBackAnswerAdater.notifyDataSetChanged();
                // For example, selecting the second tab sets type to 1 and calls
                // getPlayBackAswerRecord(playback_id, "10", "1").
                if (type == 0) {
                    getMvpPresenter().getPlayBackAswer(playback_id, "" + page_size, "" + page);
                } else {
                    getMvpPresenter().getPlayBackAswerRecord(playback_id, "" + page_size, "" + page);
                }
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
        // Load-more stays off until the rows fill the screen, and with auto load-more disabled,
        // the user must pull up to fetch the next page.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);//---底部上拉加载显示，false需要手动上拉
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is increased before the request. For example, after the first page, pulling
                // up sets page to 2 and sends "2" to the call for the current tab.
                page = page + 1;
                if (type == 0) {
                    getMvpPresenter().getPlayBackAswer(playback_id, "" + page_size, "" + page);
                } else {
                    getMvpPresenter().getPlayBackAswerRecord(playback_id, "" + page_size, "" + page);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging the same way a tab change does, but keeps the current
                // type.
                page = 1;
                list.clear();
                playBackAnswerAdater.notifyDataSetChanged();
                if (type == 0) {
                    getMvpPresenter().getPlayBackAswer(playback_id, "" + page_size, "" + page);
                } else {
                    getMvpPresenter().getPlayBackAswerRecord(playback_id, "" + page_size, "" + page);
                }
            }
        });
        // The adapter receives the list field itself, which is why the handlers above only need to
        // call notifyDataSetChanged after changing it.
        playBackAnswerAdater = new PlayBackAnswerAdater(list, getThis());
        playBackAnswerAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type = 1  时 查看
                // position 对应的数据
                // 点击 tiemlayout 进入 模块一 的结果页
                if (type == 1) {
                    int exam_id = list.get(position).getId();
                    int practice_id = list.get(position).getPractice_id();
                    // ARouter resolves the path to a provider object, which is cast to
                    // IHomeProvider. If navigation returns null, the null check skips the jump.
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goPlayBackAnswerReportActivity(getThis(), exam_id, practice_id);
                    }
                }
            }
        });
        playBackAnswerAdater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 按钮的点击事件 --- 跳到 模块一 答题页面
                if (type == 0 && view.getId() == R.id.lianxi) {
                    PlayBackAswerBean.DataBean.ListBean listBean = list.get(position);
                    int practice_id = listBean.getPractice_id();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goPlayBackAnswerRecoedActivity(getThis(), practice_id);
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The empty view is inflated without a parent and shown by the adapter whenever list has
        // no rows, for example right after a clear.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        playBackAnswerAdater.setEmptyView(emptyView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(playBackAnswerAdater);
    }
}
