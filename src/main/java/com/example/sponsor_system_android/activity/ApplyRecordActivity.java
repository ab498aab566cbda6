/*
 * Shows the user's apply records as a paged list inside a pull-to-refresh layout. initData
 * requests the page held in page, ten items at a time. Pulling down resets page to 1 and pulling
 * up increments it, and both then call initData again. The response clears the list only for page
 * 1, appends the returned items, and closes whichever spinner matches the page. Tapping an item's
 * go_detail view opens the detail screen for that record.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.ApplyRecordAdapter;
import com.example.sponsor_system_android.bean.ApplyRecordListBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    //data
    private List<ApplyRecordListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * The adapter is given list at construction; list itself is only cleared and appended in
     * place, never reassigned, and click positions index it directly.
     */
    private ApplyRecordAdapter adapter;
    /**
     * 1-based page of the latest request; page 1 means a fresh load that replaces the list.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_application_record_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, same as in the success screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("申请记录");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycle();
    }


    @Override
    protected void initData() {
        // Called on first load and again by both refresh listeners; it asks for whatever page
        // currently holds.
        getApplyRecordList();
    }


    private void initRecycle() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With load-more off while content is short and auto load-more off, the next page is
        // fetched only when the user pulls up on a full list.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request; a failed request steps it back, so
                // the next pull-up asks for the same page again.
                page++;
                initData();
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyRecordAdapter(list);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.go_detail:
                        // The record id is sent as the String apply_id extra.
                        GloblaUtils.goApplyRecordDetailActivity(mContext, list.get(position).getId());
                        break;
                }
            }
        });
        // Inflated with no parent and shown by the adapter when the list holds no items.
        View view = LayoutInflater.from(this).inflate(R.layout.sponsor_emtry_default_layout, null, false);
        TextView emtryTxTv = view.findViewById(R.id.emtry_tx);
        emtryTxTv.setText("暂无内容");
        adapter.setEmptyView(view);
    }


    /*
    申请记录列表
    */
    private void getApplyRecordList() {
        NetUtilModel.getInstance().getApplyRecordList(page, pageSize, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T json) {
                BaseResponse response = (BaseResponse) json;
                // getData is cast to DataBean; any other payload type throws ClassCastException
                // here.
                ApplyRecordListBean.DataBean dataBean = (ApplyRecordListBean.DataBean) response.getData();

                // E.g. a pull-up from page 1 asks for page 2 and its items are added after the
                // first ten; a pull-down asks for page 1 and replaces them.
                if (page == 1) {
                    list.clear();
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                list.addAll(dataBean.getList());
                // Redraws the whole list, which also covers page 1 coming back empty after the
                // clear.
                adapter.notifyDataSetChanged();

            }

            @Override
            public <T> void onFiled(BaseResponse<T> json) {
                // Failure and error are handled the same way: the open spinner is closed so the
                // gesture does not hang, and the list keeps its old items.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    page--;
                }

            }

            @Override
            public void onError(String e) {
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    page--;
                }

            }
        }, mContext);
    }

}
