/*
 * Shows the current user's enrollments for one conference as a paged list, filtered by a tab row.
 * The conference id comes from the launching intent. Every reload goes through initData, which
 * reads the shared page, limit, orderState and conferenceId fields and updates the list in place.
 * A tab change or pull-to-refresh resets page to 1 so the response replaces the list, while
 * load-more raises page so rows are appended. The response also carries per-status totals, which
 * are written into the tab labels.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.MyEnrollmentListAdapter;
import com.example.lecturer_system_android.bean.ConferenceApplyListBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.newsview.UnderLineRadioBtn;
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

/**
 * 功能：我的报名列表
 */
public class MyEnrollmentListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.all_rdbt)
    UnderLineRadioBtn allRdbt;
    @BindView(R.id.off_rdbt)
    UnderLineRadioBtn offRdbt;
    @BindView(R.id.on_rdbt)
    UnderLineRadioBtn onRdbt;
    @BindView(R.id.cancel_rdbt)
    UnderLineRadioBtn cancelRdbt;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rd_grup)
    RadioGroup rdGrup;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyEnrollmentListAdapter adapter;
    /**
     * Status code sent with each request. 0 is the unfiltered "all" tab, and the tab listener
     * swaps it for a fixed code per tab.
     */
    private int orderState = 0;
    /**
     * 1-based page number, changed before each request and read again when the response arrives to
     * decide between replacing and appending. The failure paths step it back after a failed
     * load-more.
     */
    private int page = 1;
    /**
     * Page size sent to the server. A full first page therefore holds 10 rows.
     */
    private int limit = 10;
    /**
     * Rows shown by the adapter. Responses mutate this list in place and then call
     * notifyDataSetChanged, and item clicks index into it by position.
     */
    private List<ConferenceApplyListBean.DataBeanX.DataBean.ListBean> list = new ArrayList<>();
    private String conferenceId;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_enrollment_list_layout;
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
        //设置沉浸式
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("报名列表");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // initRdGroup must run before any request because it loads conferenceId. initRecycle
        // creates the adapter that every response callback notifies.
        initRdGroup();
        initRecycle();
    }

    private void initRdGroup() {
        conferenceId = getIntent().getStringExtra("id");
        // The default tab is checked before the listener is attached below, so this initial
        // selection does not send a request itself.
        rdGrup.check(0);
        allRdbt.setChecked(true);
        rdGrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab is found by its child index in the group, not by its view id. Reordering
                // the buttons in the layout therefore changes which status code each tab sends.
                int status = rdGrup.indexOfChild(rdGrup.findViewById(checkedId));
                // A new filter starts over at page 1, so the response replaces the old filter's
                // rows instead of being appended to them.
                page = 1;
                // 按选中标签的位置映射订单状态
                switch (status) {
                    case 0:
                        orderState = 0;//全部
                        break;
                    case 1:
                        orderState = 14;
                        break;
                    case 2:
                        orderState = 12;
                        break;
                    case 3:
                        orderState = 11;
                        break;

                }
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        NetUtilModel.getInstance().conferenceApplyList(page, limit, orderState, conferenceId, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T body) {
                // Checked against the page at response time. With page 1 the old rows are dropped
                // first, so a refresh or tab switch shows only the new page.
                if (page == 1) {
                    list.clear();
                }
                BaseResponse baseResponse = (BaseResponse) body;
                ConferenceApplyListBean.DataBeanX bean = (ConferenceApplyListBean.DataBeanX) baseResponse.getData();
                // With no data the list may already have been cleared above, so the adapter is
                // notified in this branch too.
                if (bean == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }

                // The four labels take their totals from the count block, so they are refreshed on
                // every successful page, not only the first.
                if (bean.getCount() != null) {
                    ConferenceApplyListBean.DataBeanX.CountBean countBean = bean.getCount();
                    allRdbt.setText("全部(" + countBean.getAll() + ")");
                    onRdbt.setText("已核销(" + countBean.getOn_count() + ")");
                    offRdbt.setText("未核销(" + countBean.getOff_count() + ")");
                    cancelRdbt.setText("已取消(" + countBean.getCancel_count() + ")");
                }

                if (bean.getData() != null) {
                    // Appended after the page 1 clear above. For example, pages 1 and 2 of 10 each
                    // leave 20 rows.
                    list.addAll(bean.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {
                // On failure or error page 1 is emptied so the empty view shows, while deeper
                // pages keep their rows and page is stepped back, so the next load-more asks for
                // that page again.
                if (page == 1) {
                    list.clear();
                } else {
                    page--;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                if (page == 1) {
                    list.clear();
                } else {
                    page--;
                }
                adapter.notifyDataSetChanged();
            }

        }, mContext);
    }

    private void initRecycle() {
        // The header translates with the content. Both header and footer are installed before the
        // listeners, which drive paging.
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is offered only when the rows overflow the screen and, with auto load-more
        // off, only when the user drags the footer.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the request is sent, so it does not track
                // how long the response takes.
                smartRefreshLayout.finishRefresh();
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore();
                // page now names the next page to fetch. If that request fails, the failure
                // callbacks lower it again.
                page++;
                initData();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyEnrollmentListAdapter(list);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, and the row's order number is passed on to
                // open its detail screen.
                GloblaUtils.goMyEnrollmentDetailActivity(mContext, list.get(position).getOrder_sn());
            }
        });

        // Inflated without a parent. The adapter displays it in place of rows whenever the list is
        // empty, for example after a failed first page.
        View emtryLayout = LayoutInflater.from(this).inflate(R.layout.lecturer_emtry_default_layout, null, false);
        TextView emtryTx = emtryLayout.findViewById(R.id.emtry_tx);
        emtryTx.setText("暂无内容");
        adapter.setEmptyView(emtryLayout);
    }
}
