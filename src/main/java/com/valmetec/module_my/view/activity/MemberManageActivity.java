/*
 * Lists the events the user manages, one page at a time, in a pull-to-refresh list. initData reads
 * the stored device id and asks the presenter for a page using the current page, limit, sort,
 * order, filter and op. The presenter answers through memberZhuList, which appends the rows to
 * memberList, the same list the adapter was built on. Pulling down resets to page 1 and clears the
 * list before requesting; pulling up moves to the next page. Tapping an item's apply_number view
 * opens ApplyListActivity with that item's id.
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
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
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
import com.valmetec.module_my.adapter.MemberZhuListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.presenter.MemberManagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the presenter class for the base activity to create; getMvpPresenter returns that
 * instance.
 */
@CreatePresenterAnnotation(MemberManagePresenter.class)
public class MemberManageActivity extends BaseMyInfoActivity<MyInfoContract.MemberManageView, MemberManagePresenter> implements MyInfoContract.MemberManageView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built on memberList itself, so changing memberList and calling notifyDataSetChanged is how
     * the rows update.
     */
    private MemberZhuListAdapter memberListAdapter;
    /**
     * Page numbers start at 1; a refresh sets this back to 1 and each load-more adds 1.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Sort and order are sent unchanged on every request, and filter and op are sent as empty
     * strings.
     */
    private String sort = "created_at";
    private String order = "desc";
    private String filter = "";
    private String op = "";

    /**
     * The only list the adapter shows; it is cleared on refresh and grown only by memberZhuList.
     */
    private List<MemberZhuListBean.DataBean.ListBean> memberList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member_zhu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberManageActivity.this.finish();
            }
        });

        myTitleBar.setTitle("活动管理");
        myTitleBar.setImmersive(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//设置为平移
        smartRefreshLayout.setRefreshHeader(classicsHeader);//头部
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more is not offered while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滚动到底部时自动加载更多

        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(layoutManager);
        memberListAdapter = new MemberZhuListAdapter(memberList);
        // The adapter shows this empty layout whenever memberList has no rows.
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        memberListAdapter.setEmptyView(emptyLayout);
        recyclerView.setAdapter(memberListAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Old rows disappear at once; the fresh first page is then appended by
                // memberZhuList when the presenter answers.
                memberList.clear();
                memberListAdapter.notifyDataSetChanged();
                initData();
                // The refresh header closes after a fixed 2000 ms delay, which is not tied to when
                // the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. For example, after the first page (page 1), a
                // pull-up asks for page 2.
                page++;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });

        memberListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the apply_number child open the apply list; taps on other children
                // are ignored.
                if (view.getId() == R.id.apply_number) {
                    Intent intent = new Intent(MemberManageActivity.this, ApplyListActivity.class);
                    // The adapter's data is memberList, so position indexes the tapped row
                    // directly.
                    MemberZhuListBean.DataBean.ListBean listBean = (MemberZhuListBean.DataBean.ListBean) adapter.getData().get(position);
                    intent.putExtra("id", listBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Device id from shared preferences, or "" if none is stored.
        String ids = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");

        getMvpPresenter().requestMemberZhuList(ids, sort, order, page, limit, filter, op);
    }

    @Override
    public MemberManageActivity getThis() {
        return this;
    }

    @Override
    public void memberZhuList(MemberZhuListBean.DataBean t) {
        // A null or empty page adds no rows and leaves the current list as it is.
        if (t == null) {
            return;
        }

        if (t.getList().size() == 0) {
            return;
        }

        // New rows go after the existing ones. For example, a second page of 10 rows fills
        // positions 10 to 19.
        memberList.addAll(t.getList());
        memberListAdapter.notifyDataSetChanged();
    }
}
