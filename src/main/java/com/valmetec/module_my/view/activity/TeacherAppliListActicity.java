/*
 * Shows a paged list of sign-ups for the item whose "id" intent extra is passed in, filtered by
 * one of four state tabs. initView wires up the tabs, the adapter, pull-to-refresh and load-more,
 * and each of these ends in initData, which asks the presenter for one page of 10 using the shared
 * page and order_state fields. The presenter answers through TeacherApplyListshow, which updates
 * the tab counts, appends the page to applyBeans and turns load-more off once the list holds the
 * server's total. Tapping a row opens the detail screen with that row's order_sn.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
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
import com.valmetec.module_my.adapter.TeacherApplyListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplylistBean;
import com.valmetec.module_my.presenter.TeacherApplyListPresenter;

import java.util.ArrayList;
import java.util.List;

/*
 * 讲师报名列表
 *
 * */
@CreatePresenterAnnotation(TeacherApplyListPresenter.class)
public class TeacherAppliListActicity extends BaseMyInfoActivity<MyInfoContract.TeacherAplyListView, TeacherApplyListPresenter>
        implements MyInfoContract.TeacherAplyListView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list handed to the adapter by reference. Refresh and tab changes clear it in place
     * and each response appends to it, so it must stay this same instance for the adapter to see
     * the changes.
     */
    private List<ApplylistBean.DataBeanx.DataBean.ListBean> applyBeans = new ArrayList<>();
    private TeacherApplyListAdapter applyListAdapter;
    /**
     * 1-based page number sent to the presenter. Refresh and tab changes reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * State filter for the current tab: 0 for all, then 14, 12 and 11 for tabs 1 to 3, as set in
     * onTabSelected.
     */
    private int order_state = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_appli_list_acticity;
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
        //管理tab列表
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("已核销"));
        tabLayout.addTab(tabLayout.newTab().setText("未核销"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));

        //配置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        applyListAdapter = new TeacherApplyListAdapter(applyBeans);
        // The adapter shows this view while applyBeans is empty, for example right after a clear
        // and before the next page is appended.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        applyListAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(applyListAdapter);
        //下拉刷新
        //处理下拉刷新
        final ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        final ClassicsFooter classicsFooter = new ClassicsFooter(this);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        // When the rows do not fill the screen, load-more is not offered, so a short first page
        // cannot be pulled past.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page is requested only when the user pulls up on the
        // footer.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so that the new
                // first page does not land after the old rows. Load-more is re-enabled because
                // reaching the total may have switched it off.
                applyBeans.clear();
                applyListAdapter.notifyDataSetChanged();
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request, so the first load-more after a refresh
                // asks for page 2.
                page++;
                initData();
                smartRefreshLayout.finishLoadMore();
            }
        });
        //tab监听回调
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch starts again from page 1 of the new filter. For example, selecting
                // tab 2 gives order_state 12 and page 1.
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

                //重新拉取数据
                smartRefreshLayout.setEnableLoadMore(true);
                applyBeans.clear();
                applyListAdapter.notifyDataSetChanged();
                initData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        applyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is applyBeans, so position indexes the same row the user
                // tapped.
                final ApplylistBean.DataBeanx.DataBean.ListBean listBean = (ApplylistBean.DataBeanx.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(TeacherAppliListActicity.this, TeacherApplyDeatilActivity.class);
                intent.putExtra("order_sn", listBean.getOrder_sn());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // If the extra is missing, -1 is passed on unchanged. The request uses the current page
        // and order_state, so callers set these before calling.
        final int id = getIntent().getIntExtra("id", -1);
        //拉取报名列表数据
        getMvpPresenter().getTeacherAppluListData(id, order_state, page, 10);
    }

    @Override
    public TeacherAppliListActicity getThis() {
        return this;
    }

    @Override
    public void TeacherApplyListshow(ApplylistBean.DataBeanx dataBeanx) {
        // A null result leaves both the list and the tab counts as they were.
        if (dataBeanx == null) {
            return;
        }
        //显示数量
        setCount(dataBeanx);
        applyBeans.addAll(dataBeanx.getData().getList());
        applyListAdapter.notifyDataSetChanged();
        //如果是最后一页禁用加载更多
        if (applyBeans.size() == dataBeanx.getData().getTotal()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }


    }

    /**
     * Rewrites all four tab labels with the counts from the response, for example "全部(23)".
     * on_count goes to the verified tab and off_count to the unverified tab. It relies on the four
     * tabs added in initView.
     */
    private void setCount(ApplylistBean.DataBeanx dataBeanx) {
        int all = dataBeanx.getCount().getAll();
        int on_count = dataBeanx.getCount().getOn_count();
        int off_count = dataBeanx.getCount().getOff_count();
        int cancel_count = dataBeanx.getCount().getCancel_count();
        TabLayout.Tab allTab = tabLayout.getTabAt(0);
        TabLayout.Tab onTab = tabLayout.getTabAt(1);
        TabLayout.Tab offTab = tabLayout.getTabAt(2);
        TabLayout.Tab cancelTab = tabLayout.getTabAt(3);
        allTab.setText("全部(" + all + ")");
        onTab.setText("已核销(" + on_count + ")");
        offTab.setText("未核销(" + off_count + ")");
        cancelTab.setText("已取消(" + cancel_count + ")");
    }
}
