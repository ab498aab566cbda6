/*
 * Shows the user's account balance with two switchable lists: income records, which can be
 * filtered by type tabs and paged with pull-to-refresh and pull-up loading, and withdrawal
 * records. The activity acts as the presenter's AccountView. initData fires the requests, and the
 * presenter answers through getReportTab, getAccountData and getGetMoneyData, which fill the lists
 * the adapters were built on. The fields page and label are shared by the refresh, load-more and
 * type-tab listeners and by the income callback, which uses page to decide whether to replace or
 * append rows. A button opens the withdrawal screen through the router provider.
 */
package com.valmetec.module_my.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.valmetec.module_my.adapter.AccountIntoRecordAdapter;
import com.valmetec.module_my.adapter.AccountOutRecordAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;
import com.valmetec.module_my.presenter.MyAccountPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements AccountView, so the presenter's results arrive through the three get
 * callbacks at the end of this class.
 */
@CreatePresenterAnnotation(MyAccountPresenter.class)
public class MyAccountActivity extends BaseMyInfoActivity<MyInfoContract.AccountView, MyAccountPresenter> implements MyInfoContract.AccountView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.my_earn_number)
    TextView myEarnNumber;

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R2.id.tabLayout_type)
    TabLayout tabLayoutType;

    @BindView(R2.id.intoRecyclerView)
    RecyclerView intoRecyclerView;

    @BindView(R2.id.ll_into_account)
    LinearLayout llIntoAccount;

    @BindView(R2.id.outRecyclerView)
    RecyclerView outRecyclerView;

    private AccountIntoRecordAdapter accountIntoRecordAdapter;
    private AccountOutRecordAdapter accountOutRecordAdapter;

    @BindView(R2.id.into_smart)
    SmartRefreshLayout intoSmart;


    /**
     * Backing list handed to the income adapter once; the callbacks clear or extend this same list
     * and then call notifyDataSetChanged instead of building a new adapter.
     */
    private List<AccountBean.DataBean.ResultBean.RowsBean> intoRecordBean = new ArrayList<>();
    /**
     * Backing list for the withdrawal adapter, updated in place in the same way.
     */
    private List<OutRecordBean.DataBean.RowsBean> outRecordBean = new ArrayList<>();
    /**
     * Page of the income list last requested. Refresh and type-tab changes reset it to 1,
     * load-more increments it first, and getAccountData reads it. For example, after two pull-ups
     * it is 3, so that response is appended, while a refresh sets it to 1 and the response
     * replaces all rows.
     */
    private int page = 1;
    /**
     * Type key sent with every income request; it starts at this default and is replaced by the
     * label of whichever type tab the user selects.
     */
    private String label = "goods_minute";

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("账户余额");
        myTitleBar.setImmersive(true);

        tabLayout.addTab(tabLayout.newTab().setText("入账明细"));
        tabLayout.addTab(tabLayout.newTab().setText("提现记录"));

        // A transparent ripple colour hides the touch ripple on these tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the income container and hides the withdrawal list, and tab 1 does
                // the reverse, so only one list is visible at a time.
                if (tab.getPosition() == 0) {
                    llIntoAccount.setVisibility(View.VISIBLE);
                    outRecyclerView.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    llIntoAccount.setVisibility(View.GONE);
                    outRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        intoRecyclerView.setLayoutManager(linearLayoutManager);
        accountIntoRecordAdapter = new AccountIntoRecordAdapter(intoRecordBean);
        // Inflated without a parent and given to the adapter to show when the list has no rows.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        accountIntoRecordAdapter.setEmptyView(empty);
        intoRecyclerView.setAdapter(accountIntoRecordAdapter);

        ClassicsHeader header = new ClassicsHeader(getThis());
        header.setSpinnerStyle(SpinnerStyle.Translate);
        intoSmart.setRefreshHeader(header);
        intoSmart.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more is off while the rows do not fill the screen and is never triggered
        // automatically, so a new page is fetched only on an explicit pull-up.
        intoSmart.setEnableLoadMoreWhenContentNotFull(false);
        intoSmart.setEnableRefresh(true);
        intoSmart.setEnableLoadMore(true);
        intoSmart.setEnableAutoLoadMore(false);
        intoSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback sees a page above 1 and
                // appends. finishLoadMore(2000) ends the footer animation after a fixed two-second
                // delay, regardless of when the response arrives.
                page++;
                getMvpPresenter().requestMoneyList(label, page);
                refreshLayout.finishLoadMore(2000);
            }
        });
        intoSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to the first page so getAccountData replaces the list instead of appending
                // to it.
                page = 1;
                getMvpPresenter().requestMoneyList(label, page);
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // Startup requests: the type tabs, the first income page under the default label, and the
        // first withdrawal page of 10 rows with an empty string as the last argument. The
        // withdrawal list is not paged further anywhere in this class.
        getMvpPresenter().requestReportTabData();
        getMvpPresenter().requestMoneyList(label, 1);
        getMvpPresenter().requestMoneyUserOut(1, 10, "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        outRecyclerView.setLayoutManager(linearLayoutManager);
        accountOutRecordAdapter = new AccountOutRecordAdapter(outRecordBean);
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        accountOutRecordAdapter.setEmptyView(empty);
        outRecyclerView.setAdapter(accountOutRecordAdapter);
    }

    @OnClick(R2.id.tv_draw_money)
    public void onViewClicked(View view) {
        // The router provider is looked up by path; if navigation yields no provider, the tap does
        // nothing.
        if (view.getId() == R.id.tv_draw_money) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyDrawMoneyActivity(this);
            }
        }
    }

    @Override
    public MyAccountActivity getThis() {
        return this;
    }

    @Override
    public void getReportTab(ReportTabBean.DataBean result) {
        // A null result or an empty row list leaves the type tabs empty and attaches no selection
        // listener.
        if (result != null) {
            if (result.getRows().size() == 0) {
                return;
            } else {
                // Each row becomes a tab with an inflated custom view showing the row's name; a
                // null row still gets a tab, but without its text set.
                for (int i = 0; i < result.getRows().size(); i++) {
                    TabLayout.Tab tab = tabLayoutType.newTab();
                    View view = LayoutInflater.from(this).inflate(R.layout.tab_style_account, null);
                    TextView tv_type_name = view.findViewById(R.id.tv_type_name);
                    if (result.getRows().get(i) != null) {
                        tv_type_name.setText(result.getRows().get(i).getName());
                    }
                    tab.setCustomView(view);
                    tabLayoutType.addTab(tab);
                    // The first tab is selected before the selection listener below is attached,
                    // so this does not fire a request; the first income page comes from initData
                    // with the default label instead.
                    tabLayoutType.getTabAt(0).select();
                }
                tabLayoutType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The tab position indexes the same row list the tabs were built from, so
                        // tab n maps to row n. Page goes back to 1 so the new type's rows replace
                        // the old ones.
                        page = 1;
                        ReportTabBean.DataBean.RowsBean rowsBean = result.getRows().get(tab.getPosition());
                        label = rowsBean.getLabel();
                        getMvpPresenter().requestMoneyList(label, page);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }
    }

    @Override
    public void getAccountData(AccountBean.DataBean result) {
        // A null result is ignored, leaving the balance and the list unchanged.
        if (result == null) return;
        // Both branches refresh the balance text with the yen prefix; page 1 replaces the rows,
        // and any other page appends them to the rows already shown.
        if (page == 1) {
            myEarnNumber.setText("¥" + result.getBalance());
            intoRecordBean.clear();
            intoRecordBean.addAll(result.getResult().getRows());
            accountIntoRecordAdapter.notifyDataSetChanged();
        } else {
            myEarnNumber.setText("¥" + result.getBalance());
            intoRecordBean.addAll(result.getResult().getRows());
            accountIntoRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGetMoneyData(OutRecordBean.DataBean result) {
        if (result != null) {
            // Only a non-empty result replaces the withdrawal rows; a null or empty result leaves
            // the previous rows on screen.
            if (result.getRows().size() > 0) {
                outRecordBean.clear();
                outRecordBean.addAll(result.getRows());
                accountOutRecordAdapter.notifyDataSetChanged();
            }
        }
    }
}
