/*
 * Lists the user's answer records in a RecyclerView with pull-to-refresh and load-more on pull-up.
 * initData asks the presenter for page 1. The refresh listener resets page to 1 and the load-more
 * listener increments it before requesting. The presenter answers through requestAnswerRecord,
 * which replaces the list on page 1 and appends otherwise. mList is shared by reference with
 * CourseRecordAdapter, so rows change only by mutating that list and notifying the adapter, and
 * when it ends up empty the empty layout takes the place of the refresh layout.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CourseRecordAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CourseRecordAdapterBean;
import com.project.module_shop.bean.CourseRecordBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CourseRecordPresenterIml;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题记录: the user's exam attempts, newest first, paged; each row shows the score as a gauge.
 */
@CreatePresenterAnnotation(CourseRecordPresenterIml.class)
public class CourseRecordActivity extends BaseShopActivity<ShopContract.CourseRecordView, ShopContract.CourseRecordViewPresenter>
        implements ShopContract.CourseRecordView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.empty)
    LinearLayout empty;

    /**
     * Handed to the adapter as-is and never reassigned, so clearing and appending here is exactly
     * what the adapter shows.
     */
    private final List<CourseRecordAdapterBean> mList = new ArrayList<>();
    private CourseRecordAdapter adapter;
    /**
     * One-based page number sent with every request; requestAnswerRecord reads it to choose
     * between replacing and appending, so it must be set before each request goes out.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout carries its own TitleBar, so the base activity's title is switched off before
        // super.onCreate.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("答题记录");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CourseRecordAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is offered only when the rows overflow the screen, and only when the user
        // pulls up, never automatically at the bottom.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getMvpPresenter().requestAnswerRecord(page);
                // The header closes after a fixed 2000 ms, not when the response arrives; the
                // footer below works the same way.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this page comes back empty nothing is appended, but page stays advanced, so
                // the next pull asks for the page after it.
                page++;
                getMvpPresenter().requestAnswerRecord(page);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestAnswerRecord(page);
    }

    @Override
    public void requestAnswerRecord(CourseRecordBean.DataBean result) {
        // Page 1 means first load or refresh, so old rows are dropped; e.g. after pages 1 and 2
        // hold 20 rows, a refresh sets page to 1 and its reply replaces all 20.
        if (page == 1) {
            mList.clear();
        }
        // A null result or list adds nothing but still runs the notify and visibility steps, so an
        // empty first page shows the empty layout.
        if (result != null && result.getList() != null) {
            for (CourseRecordBean.DataBean.ListBean bean : result.getList()) {
                mList.add(new CourseRecordAdapterBean(bean, CourseRecordAdapterBean.ITEM_LC1));
            }
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        smartRefreshLayout.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
