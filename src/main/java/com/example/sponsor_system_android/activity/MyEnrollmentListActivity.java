/*
 * Shows a paged, pull-to-refresh list of enrollment records for the id passed in the launching
 * Intent, filtered by one of four radio tabs. A tab change, a pull-to-refresh or a load-more sets
 * page and/or orderState and then calls initData, which requests one page of limit records. Its
 * callbacks either replace the shared list (page 1) or append to it, and then notify the adapter
 * that renders it. The same response relabels the four tabs with per-status counts. Every callback
 * dereferences the adapter, so initRecycle must have created it before any request can run.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.MyEnrollmentListAdapter;
import com.example.sponsor_system_android.bean.ConferenceApplyListBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.UnderLineRadioBtn;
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

public class MyEnrollmentListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rd_grup)
    RadioGroup rdGrup;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.on_rdbt)
    UnderLineRadioBtn onRdbt;
    @BindView(R.id.off_rdbt)
    UnderLineRadioBtn offRdbt;
    @BindView(R.id.cancel_rdbt)
    UnderLineRadioBtn cancelRdbt;
    @BindView(R.id.all_rdbt)
    UnderLineRadioBtn allRdbt;

    /**
     * Created in initRecycle; each request callback calls notifyDataSetChanged on it, including on
     * failure.
     */
    private MyEnrollmentListAdapter adapter;
    /**
     * Status filter code sent with every request: 0 for tab index 0, and 14, 12 or 11 for tab
     * indexes 1 to 3 (see onCheckedChanged).
     */
    private int orderState = 0;
    /**
     * 1-based page number: page 1 makes the callbacks clear the list first, and higher pages
     * append to it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Read from the Intent extra "id" in initRdGroup and passed unchanged to every request; it is
     * null if the extra is absent.
     */
    private String id_2;

    /**
     * Rows shown by the adapter built from it in initRecycle; the callbacks mutate it in place,
     * and item clicks index into it by adapter position.
     */
    private List<ConferenceApplyListBean.DataBeanX.DataBean.ListBean> list = new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_enrollment_list_layout;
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
        titleBar.setTitle("报名列表");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRdGroup();
        initRecycle();
    }

    private void initRdGroup() {
        id_2 = getIntent().getStringExtra("id");
        rdGrup.check(0);
        // The "all" tab is checked before the listener is attached, so this initial selection
        // fires no request while the adapter does not yet exist.
        allRdbt.setChecked(true);
        rdGrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab is identified by the button's index among the group's children, so the
                // mapping depends on child order in the layout. An index outside 0 to 3
                // (indexOfChild gives -1 for a view that is not a direct child) leaves orderState
                // unchanged.
                int status = group.indexOfChild(group.findViewById(checkedId));
                // Resetting to page 1 makes the new filter replace the list instead of appending
                // to rows from the old filter.
                page = 1;
                switch (status) {
                    case 0:
                        orderState = 0;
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
        NetUtilModel.getInstance().conferenceApplyList(page, limit, orderState, id_2, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // The list is cleared only when the response arrives, so the old rows stay visible
                // while the request is in flight.
                if (page == 1) {
                    list.clear();
                }
                BaseResponse<ConferenceApplyListBean.DataBeanX> res = (BaseResponse<ConferenceApplyListBean.DataBeanX>) t;
                ConferenceApplyListBean.DataBeanX data = res.getData();
                // With no data the list may already have been cleared above, so the adapter is
                // notified in this branch too.
                if (data == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Tab labels are rewritten only when counts come back; otherwise they keep their
                // previous text.
                if (data.getCount() != null) {
                    ConferenceApplyListBean.DataBeanX.CountBean countBean = data.getCount();
                    allRdbt.setText("全部(" + countBean.getAll() + ")");
                    onRdbt.setText("已核销(" + countBean.getOn_count() + ")");
                    offRdbt.setText("未核销(" + countBean.getOff_count() + ")");
                    cancelRdbt.setText("已取消(" + countBean.getCancel_count() + ")");
                }
                if (data.getData() != null) {
                    list.addAll(data.getData().getList());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public <T> void onFiled(BaseResponse<T> res) {
                // A failed first page empties the list. A failed later page steps page back so the
                // next load-more asks for the same page again: for example, page 3 fails, page
                // becomes 2, and the next load-more sets it to 3.
                if (page == 1) {
                    list.clear();
                } else {
                    page--;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String e) {
                // Transport errors are handled the same way as a failed response.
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
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //内容不满一屏时不允许加载更多
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //启用刷新
        smartRefreshLayout.setEnableRefresh(true);
        //启用加载更多
        smartRefreshLayout.setEnableLoadMore(true);
        //关闭滑到底部自动加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed at once, before the data arrives, so the spinner does not
                // reflect the request.
                smartRefreshLayout.finishRefresh();
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closed immediately for the same reason as finishRefresh above.
                smartRefreshLayout.finishLoadMore();
                // The page is advanced before the request and stepped back if it fails, and it is
                // not checked against the total count.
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
                // The position indexes list directly because the adapter renders that same list
                // with no header rows added here.
                GloblaUtils.goMyEnrollmentDetailActivity(mContext, list.get(position).getOrder_sn());
            }
        });
        // The adapter shows this view whenever its data is empty, for example after a failed first
        // page clears the list.
        View emtryLayout = LayoutInflater.from(this).inflate(R.layout.sponsor_emtry_default_layout, null, false);
        TextView viewById = emtryLayout.findViewById(R.id.emtry_tx);
        viewById.setText("暂无内容");
        adapter.setEmptyView(emtryLayout);
    }
}
