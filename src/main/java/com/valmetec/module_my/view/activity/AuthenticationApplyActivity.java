/*
 * Lists the user's authentication applications page by page, filtered by a status chosen from five
 * tabs, and opens a detail screen for a tapped row. initData asks the presenter for the current
 * status and page. getData, the view callback, appends the returned rows to the list the adapter
 * displays. Pull-to-refresh and tab clicks reset page to 1 and empty the list before reloading,
 * while load-more increments page and reloads without clearing. status and page are the only
 * inputs to each request, so every handler sets them before calling initData.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.valmetec.module_my.adapter.AuthentiactionAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationListBean;
import com.valmetec.module_my.presenter.AuthenticationApplyPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Names AuthenticationApplyPresenter, the type whose requset(status, page) initData calls through
 * getMvpPresenter().
 */
@CreatePresenterAnnotation(AuthenticationApplyPresenter.class)
public class AuthenticationApplyActivity extends BaseMyInfoActivity<MyInfoContract.MyAuthenticationApplyView, AuthenticationApplyPresenter> implements MyInfoContract.MyAuthenticationApplyView{

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tabLayout)
    TabFlowLayout tabLayout;
    /**
     * Holds the rows for the current tab from every page loaded so far. The adapter was built on
     * this same list, so it is cleared and appended in place and never replaced.
     */
    private List<AuthenticationListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based number of the page to request next: reset to 1 on refresh and tab change, increased
     * by one on load-more.
     */
    private int page = 1;
    /**
     * Filter value sent with each request and set from the tab position in initTab; it is 0 until
     * a tab is clicked.
     */
    private int status = 0;
    private AuthentiactionAdapter authentiactionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, as in the other screens; the title is drawn by myTitleBar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_authentication_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("考试报名");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initTab();
        initRecyclerView();
    }

    private void initRecyclerView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more runs only on an explicit pull-up and never when the rows do not fill the
        // screen, so a short first page does not request page 2 by itself.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and the list is kept, so the new page's rows
                // land after the existing ones.
                page = page + 1;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, as the first load and a tab switch do.
                page = 1;
                // Clearing before the request stops getData from appending a second copy of the
                // first page after the rows already shown.
                list.clear();
                authentiactionAdapter.notifyDataSetChanged();
                initData();
            }
        });
        authentiactionAdapter = new AuthentiactionAdapter(list,this);
        // The adapter shows this view while list is empty, for example between a clear and the
        // reload's answer, or for a status with no entries.
        View emptyview = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        authentiactionAdapter.setEmptyView(emptyview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        authentiactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's data, which is the list field. Only the entry's
                // attest_cert_id is passed to the detail screen.
                AuthenticationListBean.DataBean.ListBean listBean = (AuthenticationListBean.DataBean.ListBean) adapter.getData().get(position);
                IMyProvider navigation = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if(navigation != null)
                {
                    navigation.goAuthenticationDetialActivity(AuthenticationApplyActivity.this,listBean.getAttest_cert_id());
                }

            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(authentiactionAdapter);
    }

    @Override
    protected void initData() {
        // Only status and page are sent, so callers must set both first, as the refresh, load-more
        // and tab handlers do.
        getMvpPresenter().requset(status,page);
    }

    @Override
    public AuthenticationApplyActivity getThis() {
        return this;
    }

    @Override
    public void getData(AuthenticationListBean.DataBean result) {
        // Both loading indicators are stopped before the null check, so a pull or pull-up ends its
        // animation even when no result arrives.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if(result == null )
            return;
        List<AuthenticationListBean.DataBean.ListBean> list = result.getList();
            // Rows are appended rather than replaced, so pages build up; emptying the list is left
            // to the refresh and tab handlers.
            this.list.addAll(list);
            authentiactionAdapter.notifyDataSetChanged();
    }

    private void initTab()
    {
        ArrayList<String> tab_title_list = new ArrayList<>();
         tab_title_list.add("全部");
        tab_title_list.add("未申请");
        tab_title_list.add("未通过");
        tab_title_list.add("已通过");
        tab_title_list.add("已报名");
        // Tells the tab layout which child holds the label, the same id that bindView fills.
        tabLayout.setTextId(R.id.item_text_au);
        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.item_tab_authentiation,tab_title_list) {
            @Override
            public void bindView(View view, String data, int position) {
                setText(view,R.id.item_text_au,data);
            }

            @Override
            public void onItemClick(View v, String data, int position) {
                super.onItemClick(v, data, position);
                // Tab position maps to status as 0→0, 1→1, 2→3, 3→2, 4→4; positions 2 and 3 are
                // swapped, so the third tab sends status 3.
                if(position == 0)
                {
                    status = 0;
                }else if(position == 1)
                {
                    status = 1;
                }else if(position == 2)
                {
                    status =3;
                }else if(position == 3)
                {
                    status = 2;
                }else if(position == 4)
                {
                    status = 4;
                }
                // A tab change restarts the way a refresh does: page 1, an empty list, then a
                // request with the new status.
                page = 1;
                list.clear();
                authentiactionAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onItemSelectState(View view, boolean isSelect) {
                super.onItemSelectState(view, isSelect);
            }
        });
    }
}
