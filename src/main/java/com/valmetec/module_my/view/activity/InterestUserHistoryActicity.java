/*
 * Shows a paged list of records fetched through InterestUserHistoryPresenter in a pull-to-refresh
 * list. initView sets up the refresh layout and the adapter over data; a pull down resets page to
 * 1 and clears data, a pull up at the end increments page, and both then call initData. initData
 * asks the presenter for page and page_size. getMyUserInteresViewData, the contract's view
 * callback, appends the rows it is given and ends whichever refresh or load-more animation is
 * running.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.valmetec.module_my.adapter.InterestHisttoryAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyIntersetHistoryBean;
import com.valmetec.module_my.presenter.InterestUserHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(InterestUserHistoryPresenter.class)
public class InterestUserHistoryActicity extends BaseMyInfoActivity<MyInfoContract.MyUserInteresView, InterestUserHistoryPresenter> implements MyInfoContract.MyUserInteresView {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private InterestHisttoryAdapter interestHisttoryAdapter;
    private List<MyIntersetHistoryBean.DataBean.DataBeans> data = new ArrayList<>();
    /**
     * 1-based page number: incremented before each load-more and set back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int page_size = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class title is turned off and the status bar is made transparent with
        // setTextDark false, matching the white title and back icon set in initView.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_interest_user_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("公益记录");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is only offered once the list fills the screen, and only by pulling the
        // footer, not by reaching the end.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        interestHisttoryAdapter = new InterestHisttoryAdapter(data);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shows this view whenever data holds no rows.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        interestHisttoryAdapter.setEmptyView(empty);
        recyclerView.setAdapter(interestHisttoryAdapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number is sent; its rows are appended after the current ones.
                page++;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Old rows are removed and the adapter told at once, so page 1 replaces them
                // instead of being appended after them.
                data.clear();
                interestHisttoryAdapter.notifyDataSetChanged();
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        getMvpPresenter().getMyUserInteresViewList(page,page_size);
    }

    @Override
    public InterestUserHistoryActicity getThis() {
        return this;
    }

    @Override
    public void getMyUserInteresViewData(MyIntersetHistoryBean.DataBean dataBean) {
        // A null page adds no rows.
        if(dataBean==null){
            return;
        }
        // Rows are appended: after a refresh page 1 gives rows 1 to 10, and a load-more with page
        // 2 adds rows 11 to 20.
        data.addAll(dataBean.getData());
        interestHisttoryAdapter.notifyDataSetChanged();
        // Both are ended because this one callback serves refresh and load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
