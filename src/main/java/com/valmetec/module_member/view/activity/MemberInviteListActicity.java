/*
 * Shows a paged invite ranking for an id read from the intent extra "id". initData asks the
 * presenter for page 1, a pull-down refresh resets to page 1 and empties the list, and a pull-up
 * load-more advances the page. Every presenter answer arrives in memberInvite, which stops both
 * spinners and appends the rows to listsBeans, the list the adapter was built with. The page
 * counter and listsBeans are shared by the refresh, load-more and result paths.
 */
package com.valmetec.module_member.view.activity;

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
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.MemberInviteListAdapter;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberInviteListBean;
import com.valmetec.module_member.presenter.MemberInviteNumPresenter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MemberInviteNumPresenter.class)
public class MemberInviteListActicity extends BaseMemberActivity<IMemberContract.MemberInviteView, MemberInviteNumPresenter>
        implements IMemberContract.MemberInviteView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * This is the same list object handed to the adapter, so it is changed in place and never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<MemberInviteListBean.ListsBean> listsBeans = new ArrayList<>();
    /**
     * Pages are 1-based, with up to limit rows requested per page.
     */
    private int page = 1;
    private int limit = 20;
    private MemberInviteListAdapter memberInviteListAdapter;
    /**
     * Stays 0 when the intent has no "id" extra, and that 0 is still sent with each request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_invite_list_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("邀请排行");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //创建RecycleView布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecycleView布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        memberInviteListAdapter = new MemberInviteListAdapter(listsBeans, this);
        recyclerView.setAdapter(memberInviteListAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        memberInviteListAdapter.setEmptyView(inflate);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // With auto load-more off and this flag false, a list shorter than the screen never offers
        // load-more; the user has to pull up on a full list.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter is told before the request goes out, so
                // while it runs the adapter and the backing list agree.
                page = 1;
                listsBeans.clear();
                memberInviteListAdapter.notifyDataSetChanged();
                getMvpPresenter().requestMemberInviteNum(id, page, limit);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out. For example, after the initial
                // load page is 1, so the first pull-up requests page 2 with limit 20.
                page++;
                getMvpPresenter().requestMemberInviteNum(id, page, limit);
            }
        });
    }

    @Override
    protected void initData() {
        // Read here rather than in initView because every request, including the refresh and
        // load-more ones, sends this id.
        id = getIntent().getIntExtra("id", 0);
        getMvpPresenter().requestMemberInviteNum(id, page, limit);
    }


    /**
     * Both the refresh and load-more spinners are stopped whichever action started the request.
     * When result is null the method returns early, after stopping both spinners.
     */
    @Override
    public void memberInvite(MemberInviteListBean.DataBean result) {
        if (result == null) {
            mSmartRefresh.finishLoadMore();
            mSmartRefresh.finishRefresh();
            return;
        }

        // addAll throws NullPointerException on a null list, so a non-null result must also carry
        // a non-null getLists().
        List<MemberInviteListBean.ListsBean> lists = result.getLists();
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
        // Rows are appended and never replaced, so a refresh depends on the clear in onRefresh.
        // For example, two pages of 20 leave 40 rows, and a refresh brings that back to at most
        // 20.
        listsBeans.addAll(lists);
        memberInviteListAdapter.notifyDataSetChanged();
    }
}
