/*
 * Shows a paged list of notices with pull-to-refresh and pull-up loading, and opens a notice's
 * detail screen on tap. initView sets up the title bar, the refresh layout and an adapter that
 * wraps the shared noticeList, then attaches the listeners. initData asks the presenter for the
 * current page with a fixed page size, and the presenter answers through refreshNoticeList, which
 * appends the returned rows. Refresh sets page back to 1 and empties the list before asking again,
 * while load-more moves page forward by one, so the list grows one page at a time.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.valmetec.module_home.adapter.NoticeListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.presenter.NoticeListPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Names NoticeListPresenter as the presenter type for this view; getMvpPresenter in initData is
 * used to reach it.
 */
@CreatePresenterAnnotation(NoticeListPresenter.class)
public class NoticeListActivity extends BaseHomeActivity<IHomeContract.NoticeListView, NoticeListPresenter> implements IHomeContract.NoticeListView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private NoticeListAdapter noticeListAdapter;
    /**
     * The adapter is built on this same list object, so the screen changes only by clearing or
     * appending to it and then calling notifyDataSetChanged; assigning a new list here would
     * detach it from the adapter.
     */
    private List<NoticeListBean.DataBean.RowsBean> noticeList = new ArrayList<>();

    /**
     * Page numbers start at 1 and go to the presenter with limit; for example, after two load-more
     * pulls the request is page 3 with limit 10.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_notice;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("全部公告");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(NoticeListActivity.this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(NoticeListActivity.this));
        // Load-more stays off while the rows don't fill the screen, so a short first page can't
        // trigger a request for page 2.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);

        noticeListAdapter = new NoticeListAdapter(noticeList);
        recyclerView.setAdapter(noticeListAdapter);


        // Must run after the adapter is created above, because the item click listener is set on
        // noticeListAdapter.
        initLister();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The page is reset and old rows are cleared before requesting, so the response is
                // appended to an empty list. The adapter is notified at once, so the old rows are
                // no longer drawn while the request runs.
                page=1;
                noticeList.clear();
                noticeListAdapter.notifyDataSetChanged();
                initData();
                // The header closes after a 2000 ms delay rather than when the response arrives,
                // so it can close before or after the new rows appear.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request and whatever comes back, so an empty page
                // still moves the counter on for the next pull.
                page = page + 1;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });

        noticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, which is noticeList, so it points at the
                // same row that was drawn.
                NoticeListBean.DataBean.RowsBean noticeBean = (NoticeListBean.DataBean.RowsBean) adapter.getData().get(position);
                // The provider is looked up by route path; if nothing is found the tap does
                // nothing.
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goToNoticeDetailActivity(getThis(), noticeBean.getId());
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Reads page at the moment of the call, so the listeners set page before calling this.
        getMvpPresenter().requestNoticeList(page, limit);
    }

    @Override
    public NoticeListActivity getThis() {
        return NoticeListActivity.this;
    }

    @Override
    public void refreshNoticeList(NoticeListBean.DataBean result) {
        // An empty or null page is ignored. After a refresh has cleared the list, this leaves the
        // screen empty until the next successful response.
        if (result == null) {
            return;
        }

        if (result.getRows() == null || result.getRows().size() == 0) {
            return;
        }

        List<NoticeListBean.DataBean.RowsBean> resultList = result.getRows();
        // Rows are appended rather than replacing the list; a refresh only shows fresh data
        // because onRefresh cleared the list first.
        noticeList.addAll(resultList);
        noticeListAdapter.notifyDataSetChanged();

    }
}
