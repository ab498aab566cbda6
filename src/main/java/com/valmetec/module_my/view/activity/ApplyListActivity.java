/*
 * Shows one conference's registrations, paged and filtered by four state tabs. Any change of state
 * (refresh, load-more or a tab switch) adjusts page and order_state, then calls initData, which
 * asks the presenter for that page. The presenter answers through ApplyListshow, which appends the
 * rows, writes per-state totals into the tab titles and turns load-more off once every row is
 * held. Refresh and tab switch both clear applyBeans and reset page to 1, so appended pages never
 * mix states.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.ApplyListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplylistBean;
import com.valmetec.module_my.presenter.ApplylistPresenter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/*
 * 主办方报名列表
 *
 * */
/**
 * Registrations of one conference for its sponsor, filtered by check-off state. The conference
 * comes as the int extra "id" (from MemberManageActivity and MyMainServiceActivity); a row opens
 * ApplyDeatilActivity with its "order_sn".
 */
@CreatePresenterAnnotation(ApplylistPresenter.class)
public class ApplyListActivity extends BaseMyInfoActivity<MyInfoContract.AplyListView, MyInfoContract.ApplylistPresenter>
        implements MyInfoContract.AplyListView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Every page loaded so far for the current tab; cleared on refresh and on tab change.
     */
    private List<ApplylistBean.DataBeanx.DataBean.ListBean> applyBeans = new ArrayList<>();
    private ApplyListAdapter applyListAdapter;
    /**
     * 1-based page number: load-more raises it before the request, while refresh and a tab switch
     * set it back to 1.
     */
    private int page = 1;
    /**
     * 0 all, 14 checked off, 12 not checked off, 11 cancelled; the same states the detail screen
     * shows.
     */
    private int order_state = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("报名列表");
        myTitleBar.setImmersive(true);
        // Tab order matters: setCount and the tab listener address the tabs by index 0 to 3.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("已核销"));
        tabLayout.addTab(tabLayout.newTab().setText("未核销"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        applyListAdapter = new ApplyListAdapter(applyBeans);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        applyListAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(applyListAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is not offered while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // The footer has to be pulled to load the next page; reaching the end of the list does not
        // load by itself.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request so the first page is appended to an empty list rather
                // than after the old rows.
                applyBeans.clear();
                applyListAdapter.notifyDataSetChanged();
                // Load-more may have been switched off on the last page; a refresh starts over.
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before initData, so the request asks for the next page and ApplyListshow
                // appends it after the rows already held.
                page++;
                initData();
                smartRefreshLayout.finishLoadMore();
            }
        });
        // Added after the tabs exist, so selecting the first tab while the tabs are being built
        // does not reach this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                if (tab.getPosition() == 0) {
                    order_state = 0;
                } else if (tab.getPosition() == 1) {
                    order_state = 14;
                } else if (tab.getPosition() == 2) {
                    order_state = 12;
                } else if (tab.getPosition() == 3) {
                    order_state = 11;
                }
                // Re-enabled because the previous tab may have reached its last page and switched
                // load-more off.
                smartRefreshLayout.setEnableLoadMore(true);
                applyBeans.clear();
                applyListAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        applyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplylistBean.DataBeanx.DataBean.ListBean listBean = (ApplylistBean.DataBeanx.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(ApplyListActivity.this, ApplyDeatilActivity.class);
                // The detail screen is keyed by the order number alone, not by the conference id.
                intent.putExtra("order_sn", listBean.getOrder_sn());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // -1 is sent when the intent carries no "id" extra.
        int id = getIntent().getIntExtra("id", -1);
        // The conference id is read from the intent on every call, and the last argument, 10, is
        // the page size used throughout.
        getMvpPresenter().getApplyListData(id, order_state, page, 10);
    }

    @Override
    public ApplyListActivity getThis() {
        return this;
    }

    @Override
    public void ApplyListshow(ApplylistBean.DataBeanx dataBeanx) {
        if (dataBeanx == null) {
            return;
        }
        // Called before the list checks, so the tab totals still update when a response carries
        // counts but no rows.
        setCount(dataBeanx);
        if (dataBeanx.getData() == null || dataBeanx.getData().getList() == null) {
            return;
        }
        applyBeans.addAll(dataBeanx.getData().getList());
        applyListAdapter.notifyDataSetChanged();
        // The last page switches load-more off.
        if (applyBeans.size() >= dataBeanx.getData().getTotal()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Writes the count of each state into its tab, e.g. "全部(25)".
     */
    private void setCount(ApplylistBean.DataBeanx dataBeanx) {
        if (dataBeanx.getCount() == null) {
            return;
        }
        // Relies on the four tabs added in initView; if there were fewer tabs, getTabAt would
        // return null here.
        tabLayout.getTabAt(0).setText("全部(" + dataBeanx.getCount().getAll() + ")");
        tabLayout.getTabAt(1).setText("已核销(" + dataBeanx.getCount().getOn_count() + ")");
        tabLayout.getTabAt(2).setText("未核销(" + dataBeanx.getCount().getOff_count() + ")");
        tabLayout.getTabAt(3).setText("已取消(" + dataBeanx.getCount().getCancel_count() + ")");
    }
}
