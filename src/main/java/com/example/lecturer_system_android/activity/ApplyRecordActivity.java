/*
 * Shows the current user's invitation records as a paged list with pull-to-refresh and load-more,
 * opening a record's detail screen when its detail button is tapped. Refresh and load-more both
 * change the shared `page` counter and then call `initData`, which requests that page. The request
 * callbacks read `page` to choose between replacing the list (page 1) and appending to it. On a
 * failed load-more they step `page` back, and on success they append the returned items to `list`
 * and redraw through `adapter`.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.ApplyRecordAdapter;
import com.example.lecturer_system_android.bean.ApplyRecordListBean;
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

/** 邀请记录 */
public class ApplyRecordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Records currently shown; the click handler looks items up here by adapter position, so its
     * order must match the adapter's.
     */
    private List<ApplyRecordListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page number of the request in flight; the value 1 also tells the callbacks that this was a
     * refresh rather than a load-more.
     */
    private int page = 1, pageSize = 10;
    private ApplyRecordAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_application_record_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("邀请记录");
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
        getApplyRecordList();
    }

    private void initRecycle() {
        // The header uses the Translate spinner style so it moves with the content as it is
        // pulled.
        ClassicsHeader classicsHeader = new ClassicsHeader(ApplyRecordActivity.this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(ApplyRecordActivity.this));
        //在内容不满一页时禁止上拉加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //是否启用下拉刷新功能
        smartRefreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        smartRefreshLayout.setEnableLoadMore(true);
        //列表滚动到底部时不自动加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear the list before adding
                // results, so a refresh replaces stale rows instead of appending duplicates.
                page = 1;
                initData();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is bumped before the request and rolled back when the request fails,
                // so after a failed load-more the next attempt asks for the same page again.
                page++;
                initData();
            }
        });
        // The same `list` instance is given to the adapter, so clearing or appending to it
        // followed by `notifyDataSetChanged` is how the screen is updated.
        recycleView.setLayoutManager(new LinearLayoutManager(ApplyRecordActivity.this));
        adapter = new ApplyRecordAdapter(list);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the child view with id `go_detail` reacts; taps on other child views of a
                // row are ignored.
                if (id == R.id.go_detail) {
                    //邀请记录详情
                    GloblaUtils.goApplyRecordDetailActivity(mContext, list.get(position).getId());
                }
            }
        });
        // Shown by the adapter whenever it has no items, such as after a first page that comes
        // back empty.
        View emtryLayout = LayoutInflater.from(this).inflate(R.layout.lecturer_emtry_default_layout, null, false);
        TextView emtryTx = emtryLayout.findViewById(R.id.emtry_tx);
        emtryTx.setText("暂无内容");
        adapter.setEmptyView(emtryLayout);
    }

    /**
     * Requests page `page` of size `pageSize` (10). For example, after two load-mores `page` is 3,
     * and a successful reply appends up to 10 rows after the 20 already listed.
     */
    private void getApplyRecordList() {
        NetUtilModel.getInstance().getApplyRecordList(page, pageSize, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse baseResponse = (BaseResponse) t;

                ApplyRecordListBean.DataBean dataBean = (ApplyRecordListBean.DataBean) baseResponse.getData();
                // The same test picks which indicator to stop: the refresh header on page 1, the
                // load-more footer otherwise.
                if (page == 1) {
                    list.clear();
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                list.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> tBaseResponse) {
                // A failed first page stops the header and leaves the earlier rows on screen,
                // because nothing is cleared on this path.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    // Undoes the increment made in `onLoadMore`. For example, 2 becomes 3 for the
                    // request and goes back to 2 on failure, so no page is skipped.
                    page--;
                }
            }

            @Override
            public void onError(String msg) {
                // A transport error is handled exactly like a server-reported failure.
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
