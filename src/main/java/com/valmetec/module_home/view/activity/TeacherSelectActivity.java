/*
 * Lets the user pick a teacher from the same paged, pull-to-refresh list layout, reports the
 * choice to other screens through the event bus, and then closes. Unlike the presenter-driven
 * list, it calls the Retrofit service itself. requestTeacherData subscribes on an IO thread and
 * appends rows on the main thread. The page counter and the teacher list are shared by the refresh
 * and load-more listeners and by the response handler, and refresh resets to page 1 and empties
 * the list before requesting. initData sends the first request after initView has set up the
 * adapter and listeners.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.TeacherListAdapter;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.TeacherListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择老师
 */
public class TeacherSelectActivity extends BaseActivity {
    @BindView(R2.id.title_bar_home)
    TitleBar myTitleBar;
    @BindView(R2.id.sm_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private TeacherListAdapter teacherListAdapter;
    /**
     * Backing list of the adapter; responses only append to it, and only refresh clears it.
     */
    private List<TeacherListBean.DataBean.RowsBean> teacherList = new ArrayList<>();
    /**
     * One-based page number, reset to 1 on refresh and raised by one on each load-more pull.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's creation
        // code runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent; this pairs with the immersive title bar set in
        // initView.
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same fixed title and layout as the plain teacher list; only the tap behaviour
        // and the data source differ.
        myTitleBar.setTitle("全部老师");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        teacherListAdapter = new TeacherListAdapter(teacherList);


        recyclerView.setAdapter(teacherListAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));

        // Load-more needs a manual pull and is disabled while the rows don't fill the screen.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Old rows are cleared and the view is notified before the request, so the new
                // first page does not land after stale rows.
                page = 1;
                teacherList.clear();
                teacherListAdapter.notifyDataSetChanged();
                requestTeacherData(page, limit);
                // Closes the header after a fixed 2000 ms, regardless of how far the request has
                // got.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, from page 1 a pull sends page 2 with limit 10, and its rows are
                // appended below the first ten.
                page++;
                requestTeacherData(page, limit);
                refreshlayout.finishLoadMore(2000);
            }
        });

        teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherListBean.DataBean.RowsBean teacherBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(position);
                // The choice is sent as string values keyed by teacher name and lecturer id, plus
                // two fixed "10" entries. It is posted under the "select_teacher" tag, so any
                // listener for that tag receives the map, and the screen then closes.
                Map<String, String> map = new HashMap<>();
                map.put("teacher_name", teacherBean.getUser().getTruename());
                map.put("lecturer_id", teacherBean.getId() + "");
                map.put("course_length", "10");
                map.put("commission_rate", "10");
                EventBusUtil.sendEvent(new MessageEvent<Map<String, String>>("select_teacher", map));
                finish();
            }
        });
    }

    /**
     * Fetches one page and, on the main thread, appends its rows to the shared list; a null or
     * empty row list leaves the list unchanged. Refresh and load-more both use this path, so page
     * order depends on the clear that refresh does first.
     */
    private void requestTeacherData(int page, int limit) {
        HomeModule.createrRetrofit().homeTeacherList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<TeacherListBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<TeacherListBean.DataBean> result) {
                        if (result.getData().getRows() != null && result.getData().getRows().size() != 0) {
                            teacherList.addAll(result.getData().getRows());
                            teacherListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message as a short toast; the list and
                        // the page counter stay as they are.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        requestTeacherData(page, limit);
    }

}
