/*
 * Shows a project's donation records as a pull-to-refresh, load-more list. initView reads pw_id
 * from the intent and wires the refresh layout and adapter. initData asks
 * PublicInterestHistoryPresenter for the current page, and refreshHistoryList appends the returned
 * rows to the shared datas list. That list is the same instance given to the adapter, so callers
 * change it in place and then notify. A refresh resets page to 1 and clears datas, while a
 * load-more bumps page before asking again.
 */
package com.valmetec.module_public_interest.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.R2;
import com.valmetec.module_public_interest.adapter.InterestHistoryAdapter;
import com.valmetec.module_public_interest.base.BasePublicInterestActivity;
import com.valmetec.module_public_interest.bean.InterestHistoryBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.presenter.PublicInterestHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * * 公益捐赠记录页
 */
@CreatePresenterAnnotation(PublicInterestHistoryPresenter.class)
public class InterestHistoryActivity extends BasePublicInterestActivity<PublicInterestContract.interestHistoryView,
        PublicInterestHistoryPresenter> implements PublicInterestContract.interestHistoryView {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.amount)
    TextView amount;
    private InterestHistoryAdapter interestHistoryAdapter; //列表适配器
    /**
     * Backing list owned by this activity and handed to the adapter. It is only mutated in place
     * and never replaced, so the adapter keeps seeing it.
     */
    private List<InterestHistoryBean.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
    private int pw_id;
    /**
     * 1-based page number sent with each request. Load-more increments it and refresh sets it back
     * to 1.
     */
    private int page = 1;
    private int page_size = 10;


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place while the base
        // activity's onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_interest_history;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);//是否沉浸状态栏
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("捐赠记录");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the intent carries no "pw_id" extra, 0 is used and sent as the project id.
        pw_id = getIntent().getIntExtra("pw_id", 0);
// 配置刷新加载
        ClassicsHeader header = new ClassicsHeader(this);
        header.setSpinnerStyle(SpinnerStyle.Translate);

        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Load-more is disabled while the list doesn't fill the screen, and auto load-more is off.
        // A further page is fetched only when the user drags up past a full list.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        interestHistoryAdapter = new InterestHistoryAdapter(datas);

        // The empty view inflated here is given to the adapter for when datas holds no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        ImageView img = (ImageView) emptyView.findViewById(R.id.enty_img);
        img.setImageDrawable(getResources().getDrawable(R.mipmap.interest_history_empty));
        TextView content = (TextView) emptyView.findViewById(R.id.tv_content);
        content.setText("暂无捐赠记录");
        interestHistoryAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(interestHistoryAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Order matters: page goes back to 1 and the old rows are cleared and the adapter
                // notified before the request. Otherwise page 1 would be appended after stale
                // rows.
                page = 1;
                datas.clear();
                interestHistoryAdapter.notifyDataSetChanged();
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, so with page_size 10 the second load asks
                // for page 2, rows 11 to 20.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestHistoryList(pw_id, page, page_size);
    }

    @Override
    public void refreshHistoryList(InterestHistoryBean.DataBean dataBeans) {
        // A null body returns early, after stopping the refresh and load-more spinners.
        if (dataBeans ==null){
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            return;
        }
        // The header title and total are reset from every response, including load-more pages.
        title.setText(dataBeans.getPublic_welfare().getTitle());
        amount.setText(dataBeans.getPublic_welfare().getTotal_amount());
        // Rows are appended, not replaced, so after pages 1 and 2 datas holds both pages in order.
        datas.addAll(dataBeans.getList().getData());
        interestHistoryAdapter.notifyDataSetChanged();
        // Both spinners are finished on every non-null response, because this one callback serves
        // both refresh and load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
