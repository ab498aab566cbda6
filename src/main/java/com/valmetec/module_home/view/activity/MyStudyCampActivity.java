/*
 * Study camp list screen. initData asks StudyCampPresenter for page 1, and each reply arrives in
 * getByTeacherDate, which appends it to the rows shown by StudyCampAdapter. Pull-down refresh
 * empties the list and reloads page 1, and pull-up asks for the next page. Tapping a row opens
 * StudyCampDeatilActicity for that camp. The detail button asks the presenter for intro text, and
 * that text comes back through getStuyIntroduce, which opens it in LoadWebActicity.
 */
package com.valmetec.module_home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.StudyCampAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.StudyCampBean;
import com.valmetec.module_home.presenter.StudyCampPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:		我的学习营
 */
@CreatePresenterAnnotation(StudyCampPresenter.class)
public class MyStudyCampActivity extends BaseHomeActivity<IHomeContract.StudyCampView, StudyCampPresenter> implements IHomeContract.StudyCampView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private StudyCampAdapter studyCampAdapter;
    /**
     * Page sent with each request. It is 1 at start and after a refresh, plus one per load-more,
     * so two load-mores ask for page 3 with limit 10.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Rows the adapter is built on. Refresh clears it, and getByTeacherDate appends each page to
     * it.
     */
    private ArrayList<StudyCampBean.DataBean.ListBean> studyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_study_camp;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("学习营");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Draws vertical dividers between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        studyCampAdapter = new StudyCampAdapter(studyList);
        recyclerView.setAdapter(studyCampAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more needs a full screen of rows and a deliberate pull-up, since auto load-more is
        // off.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over: page 1, an empty list, then a new request.
                page = 1;
                studyList.clear();
                studyCampAdapter.notifyDataSetChanged();
                getMvpPresenter().getStyduLists(page, limit);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is raised before the request, so the call asks for the page after the last
                // one loaded.
                page++;
                getMvpPresenter().getStyduLists(page, limit);

            }
        });

        studyCampAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads studyList by position. The adapter was built on this list, so the position
                // points to the tapped row.
                StudyCampBean.DataBean.ListBean listBean = studyList.get(position);
                Intent intent =new Intent(getThis(), StudyCampDeatilActicity.class);
                // Both ids go to the detail screen as extras under these keys.
                intent.putExtra("study_id",listBean.getStudy_id());
                intent.putExtra("course_id",listBean.getCourse_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // First load of page 1. Later pages come only from pull-up, and refresh starts again from
        // 1.
        getMvpPresenter().getStyduLists(page, limit);
    }


    @Override
    public MyStudyCampActivity getThis() {
        return this;
    }

    @Override
    public void getByTeacherDate(StudyCampBean.DataBean data) {
        // A null reply returns at once and leaves the list unchanged.
        if (data == null) {
            return;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Each page is appended to studyList. Only the refresh handler empties it first.
        List<StudyCampBean.DataBean.ListBean> list = data.getList();
        studyList.addAll(list);
        studyCampAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStuyIntroduce(String content) {
        // Opens the HTML viewer with the intro text as its data extra. No type extra is put, so
        // LoadWebActicity uses its default black title bar titled 学习营.
        Intent intent = new Intent(this, LoadWebActicity.class);
        intent.putExtra("data", content);
        startActivity(intent);
    }


    @OnClick(R2.id.look_deatil)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.look_deatil) {
            // Starts the intro request. The text is shown later, when getStuyIntroduce is called.
            getMvpPresenter().getStyduInfor();
        }
    }


}
