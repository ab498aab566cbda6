/*
 * Shows a paged list of violation records with pull-to-refresh and pull-up loading, and opens a
 * detail or status screen from taps inside a row. initView sets up the title bar and then
 * initRecycle wires the refresh layout and the adapter. initData asks the server for the current
 * page. Page 1 replaces the list's contents and later pages are appended to it. The refresh and
 * load-more listeners move the shared page counter before calling initData, and the failure
 * callbacks move it back.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.ViolationListAdapter;
import com.example.lecturer_system_android.bean.ViolationsRecordListBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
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

public class ViolationListActivity extends BaseActivity {
    /**
     * 1-based page number sent with each request and shared by the listeners and callbacks; when
     * it is 1, a successful response replaces the list instead of extending it.
     */
    private int page = 1;
    private int page_zie = 10;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private ViolationListAdapter adapter;
    /**
     * Backing data for the adapter built in initRecycle; initData clears and appends to it in
     * place and then only notifies the adapter, and item clicks index into it by adapter position.
     */
    private List<ViolationsRecordListBean.DataBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_violation_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark text, matching the immersive title bar set up in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("违规信息");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycle();
    }

    @Override
    protected void initData() {
        // Requests page `page` with page_zie (10) items, e.g. after two load-mores page is 3 and
        // the third block of ten is asked for; the callback decides whether to replace or append.
        NetUtilModel.getInstance().getViolationsRecordList(page,page_zie,new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Both casts assume the callback delivers a BaseResponse whose data is a
                // ViolationsRecordListBean.DataBean; any other type throws ClassCastException
                // here.
                BaseResponse response = (BaseResponse) t;
                ViolationsRecordListBean.DataBean data = (ViolationsRecordListBean.DataBean) response.getData();
                List<ViolationsRecordListBean.DataBean.ListBean> listBeans = data.getList();
                // Page 1 is either the first load or a pull-to-refresh, so earlier rows are
                // dropped before the new ones are added.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(listBeans);
                // Redraws the whole list, because rows may have been cleared as well as added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                // Undoes the load-more increment so the next pull-up asks for the same page again,
                // e.g. a failed page 3 sets page back to 2; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(String e) {
                // Same rollback when the request errors out instead of returning a failed
                // response.
                if (page > 1) {
                    page--;
                }
            }
        } ,mContext);
    }

    private void initRecycle() {
        // Load-more is disabled while the content doesn't fill the screen, and auto-load is off,
        // so the next page is fetched only on an explicit pull-up.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(ViolationListActivity.this).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(ViolationListActivity.this));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the request runs, so it doesn't track
                // whether the reload succeeds.
                smartRefreshLayout.finishRefresh();
                // Resetting to 1 makes the success callback clear the list instead of appending.
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // As with refresh, the footer is closed immediately rather than when the data
                // arrives.
                smartRefreshLayout.finishLoadMore();
                // The page number goes up before the request; it is lowered again if that request
                // fails, but not if it returns nothing.
                page++;
                initData();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViolationListAdapter(list);
        recycleView.setAdapter(adapter);
        // The empty view is inflated with no parent and handed to the adapter, which manages where
        // it is shown.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.lecturer_emtry_violation_list, null, false);
        adapter.setEmptyView(inflate);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id goes to whichever screen matches the tapped child: the detail
                // screen for go_detail, the appeal status screen for record_tx; taps on other
                // children do nothing.
                ViolationsRecordListBean.DataBean.ListBean listBean = list.get(position);
                String id = listBean.getId();
                if (view.getId() == R.id.go_detail) {
                    GloblaUtils.goViolationDetailActivity(mContext,id);
                }
                else if (view.getId() == R.id.record_tx) {
                    GloblaUtils.goViolationStatusActivity(mContext,id);
                }
            }
        });
    }
}
