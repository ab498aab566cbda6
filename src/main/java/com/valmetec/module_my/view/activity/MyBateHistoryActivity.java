/*
 * Shows a paged history list under two summary totals, loading pages through the presenter as
 * pull-to-refresh and load-more fire. The page field is the shared cursor: initData and both
 * listeners request page with page_size 20. getBateData, the view callback, fills or extends the
 * adapter, sets the footer state from the reported total and then advances page. Refresh resets
 * page to 1 before it requests, so its response replaces the list instead of appending to it.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyBateHistoryAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BateHistoryBean;
import com.valmetec.module_my.presenter.MyBateHistoryPresenter;

@CreatePresenterAnnotation(MyBateHistoryPresenter.class)
public class MyBateHistoryActivity extends BaseMyInfoActivity<MyInfoContract.MyBateHistoryView, MyBateHistoryPresenter >implements MyInfoContract.MyBateHistoryView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.day_number)
    TextView day_number;
    @BindView(R2.id.all_number)
    TextView all_number;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyBateHistoryAdapter myBateHistoryAdapter;

    /**
     * Next page to request, starting at 1. Only getBateData advances it, and only when the
     * response has a data list; otherwise the next load-more asks for the same page again.
     */
    private int page = 1;
    private int page_size = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_bate_history;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("历史记录");

        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycler();
    }

    private void initRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);
        myBateHistoryAdapter = new MyBateHistoryAdapter();
        recyclerView.setAdapter(myBateHistoryAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more is not offered while the list is shorter than the screen, and scrolling to the
        // end does not start it, so the user pulls up to get the next page.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset so the response takes the first-page branch in getBateData and replaces
                // the list.
                page = 1;
                getMvpPresenter().getBateHistoryList(page,page_size);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is not changed here because it already points past the last page received.
                getMvpPresenter().getBateHistoryList(page,page_size);
            }
        });
    }
    @Override
    protected void initData() {
        getMvpPresenter().getBateHistoryList(page,page_size);
    }
    @Override
    public MyBateHistoryActivity getThis() {
        return this;
    }

    @Override
    public void getBateData(BateHistoryBean result) {
        // A null result or null list returns before any view update, so the totals, the list and
        // the refresh header are left as they were.
        if(result == null || result.getList() ==null) return ;
        day_number.setText("共"+result.getPat_days_total()+"天");
        all_number.setText("总数量："+result.getPat_time_total()+"次");
        smartRefreshLayout.finishRefresh();
        if(result.getList().getData() != null){
            // Page 1, from initData or a refresh, replaces the adapter contents; later pages are
            // appended.
            if(page == 1){
                smartRefreshLayout.setEnableLoadMore(true);
                myBateHistoryAdapter.setNewData(result.getList().getData());
                // An empty first page shows the empty-state layout through the adapter.
                if(result.getList().getData() == null || result.getList().getData().isEmpty()){
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
                    myBateHistoryAdapter.setEmptyView(view);
                }
            }else{
                myBateHistoryAdapter.addData(result.getList().getData());
            }
            // Example with a total of 45 and a page size of 20: after pages 1 and 2 the adapter
            // holds 40, which is below 45, so load-more stays open. Page 3 brings the count to 45,
            // which is not above the total, so the footer ends with no more data.
            if(result.getList().getTotal() > myBateHistoryAdapter.getData().size()){
                smartRefreshLayout.finishLoadMore();
            }else{
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Advanced only after the count check, so the next load-more asks for the page after
            // the one just shown.
            page += 1;
        }
        myBateHistoryAdapter.notifyDataSetChanged();
    }
}
