/*
 * Video search screen. The user types a query and presses the search button, which resets to page
 * 1 and asks HomeVideoSearchPresenter for matching videos. Each reply arrives in
 * getVideoSearchData and is appended to the rows shown by HomeVideoAdapter. Pull-down refresh
 * reloads page 1 of the stored query, and pull-up fetches the next page of it. Tapping a row opens
 * a playback or member detail screen through ARouter providers. initData requests nothing, so the
 * list starts empty and shows the empty view.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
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
import com.valmetec.module_home.adapter.HomeVideoAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.HomeVideoListBean;
import com.valmetec.module_home.presenter.HomeVideoSearchPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;

/**
 * 描述:		首页搜索界面
 */
@CreatePresenterAnnotation(HomeVideoSearchPresenter.class)
public class HomeVideoSearchActicity extends BaseHomeActivity<IHomeContract.MyHomeVideoSearchView, HomeVideoSearchPresenter> implements IHomeContract.MyHomeVideoSearchView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_search)
    EditText et_search;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page sent with each request. It is 1 after a search or refresh and goes up by one on each
     * load-more, so two load-mores after a search ask for page 3 with limit 10.
     */
    private int page = 1;
    /**
     * Page size, passed unchanged to every request.
     */
    private int limit = 10;
    /**
     * Query stored by the last search press. Refresh and load-more reuse it, so editing the field
     * without pressing search does not change what they fetch.
     */
    private String searchValue = "";


    private HomeVideoAdapter homeVideoAdapter;
    /**
     * Rows the adapter is built on in initRecyclerView. Search and refresh clear it and notify the
     * adapter, so old rows disappear before the new request is sent.
     */
    private ArrayList<HomeVideoListBean.DataBean.DataBeans> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_video_search_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public HomeVideoSearchActicity getThis() {
        return this;
    }

    @Override
    public void getVideoSearchData(HomeVideoListBean.DataBean result) {
        // Both spinners are stopped before the null check, so a null reply still ends whichever
        // refresh or load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (result == null) {
            return;
        }
        // addData appends rather than replaces. Resetting to an empty list is done by the search
        // and refresh handlers before they request page 1.
        homeVideoAdapter.addData(result.getData());
        homeVideoAdapter.notifyDataSetChanged();
    }


    @OnClick(R2.id.search)
    public void onClickView(View view) {
        if (view.getId() == R.id.search) {
            // The list is cleared even when the query is empty, so pressing search with no text
            // still empties the results.
            list.clear();
            homeVideoAdapter.notifyDataSetChanged();
            // The text is captured once into searchValue, and later refresh and load-more calls
            // send this exact string.
            searchValue = et_search.getText().toString();
            page = 1;
            if (searchValue == null || searchValue.isEmpty()) {
                ToastUtils.showShort("请输入搜索内容");
                return;
            }
            getMvpPresenter().getVideoSearch(searchValue, page, limit);
        }
    }


    private void initTitleBar() {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("搜索");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off while the rows don't fill the screen. With auto load-more off, the
        // user must pull up to fetch the next page.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request, so the call asks for the page after the last
                // one loaded, using the stored searchValue.
                page++;
                getMvpPresenter().getVideoSearch(searchValue, page, limit);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh repeats a search: page 1, an empty list, then the same stored query
                // again.
                page = 1;
                list.clear();
                homeVideoAdapter.notifyDataSetChanged();
                getMvpPresenter().getVideoSearch(searchValue, page, limit);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        homeVideoAdapter = new HomeVideoAdapter(list);
        // Inflated with no parent. The adapter shows it while there are no rows, such as before
        // the first search.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        homeVideoAdapter.setEmptyView(empty);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeVideoAdapter);

        homeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data by position and cast to the bean
                // type this list holds.
                HomeVideoListBean.DataBean.DataBeans itemBean = (HomeVideoListBean.DataBean.DataBeans) adapter.getData().get(position);
                // live_type 3 routes to the playback detail screen, keyed by playback_id turned
                // into a string. Every other value routes to the member detail screen, keyed by
                // conference_id.
                if (itemBean.getLive_type() == 3) {
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    // navigation() can return null when nothing answers the path. The null checks
                    // then make the tap do nothing.
                    if (iMyProvider != null) {
                        iMyProvider.goPlayBackDeatilActivity(getThis(), itemBean.getPlayback_id() + "");
                    }
                } else {
                    IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                    if (memberService != null) {
                        memberService.goMemberDetailActivity(getThis(), itemBean.getConference_id());
                    }
                }


            }
        });
    }


}
