/*
 * Shows a pull-to-refresh, paged list of teachers whose rows the presenter delivers to this view,
 * and opens a teacher's detail screen on tap. The page counter and the teacher list are shared by
 * the refresh and load-more listeners and by the two view callbacks. Refresh resets to page 1 and
 * empties the list, load-more advances the page, and both callbacks append whatever rows arrive.
 * The list is the adapter's backing data, so every change is followed by notifyDataSetChanged.
 * initData sends the first request for page 1 after initView has wired up the adapter and
 * listeners.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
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
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.TeacherListPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(TeacherListPresenter.class)
public class TeacherListActivity extends BaseHomeActivity<IHomeContract.TeacherListView, TeacherListPresenter> implements IHomeContract.TeacherListView {
    @BindView(R2.id.title_bar_home)
    TitleBar myTitleBar;
    @BindView(R2.id.sm_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private TeacherListAdapter teacherListAdapter;
    /**
     * The same instance is passed to the adapter, so rows added here or cleared here are what the
     * RecyclerView shows once it is notified.
     */
    private List<TeacherListBean.DataBean.RowsBean> teacherList = new ArrayList<>();
    /**
     * One-based page number sent with each request; after two load-more pulls it is 3, so the call
     * asks for page 3 with limit 10.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("全部老师");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        teacherListAdapter = new TeacherListAdapter(teacherList);


        recyclerView.setAdapter(teacherListAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getThis()));

        // Load-more is off while the rows don't fill the screen, and it must be triggered by
        // pulling up rather than by reaching the bottom.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying before the request removes stale rows at once, so a fresh
                // first page is not appended after the old rows.
                page = 1;
                teacherList.clear();
                teacherListAdapter.notifyDataSetChanged();
                getMvpPresenter().requestTeacherData(page, limit);
                // The header closes after a fixed 2000 ms delay, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request, so the call fetches the page after the last one
                // asked for.
                page++;
                getMvpPresenter().requestTeacherData(page, limit);
                refreshlayout.finishLoadMore(2000);
            }
        });

        teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is teacherList, so position indexes the same rows the
                // callbacks appended.
                TeacherListBean.DataBean.RowsBean teacherBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(position);
                // The home provider is looked up through ARouter by path; if navigation yields
                // null, the tap does nothing, otherwise the row's id goes to the detail screen.
                IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (iHomeProvider != null) {
                    iHomeProvider.goToTeacherDetailActivity(getThis(), teacherBean.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestTeacherData(page, limit);
    }

    @Override
    public TeacherListActivity getThis() {
        return this;
    }

    @Override
    public void refreshTeacherList(TeacherListBean.DataBean result) {
        if (result == null) {
            return;
        }

        if (result.getRows() != null && result.getRows().size() != 0) {
            teacherList.addAll(result.getRows());
            teacherListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshTeacherListMore(TeacherListBean.DataBean result) {
        if (result == null) {
            return;
        }

        if (result.getRows() != null && result.getRows().size() != 0) {
            teacherList.addAll(result.getRows());
            teacherListAdapter.notifyDataSetChanged();
        }

    }
}
