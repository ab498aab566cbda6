/*
 * Shows a paged list of violation records with pull-to-refresh and pull-up load-more. initRecycle
 * sets up the refresh layout and the adapter. Both gestures only change page and call initData,
 * which fetches page_zie records for that page. initData then replaces list when page is 1 or
 * appends to it otherwise, and tells the adapter to redraw. Tapping an item's detail or record
 * control opens the detail or status screen for that record's id.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.ViolationListAdapter;
import com.example.sponsor_system_android.bean.ViolationsRecordListBean;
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

public class ViolationListActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initRecycle over list; initData mutates list and then calls notifyDataSetChanged
     * on it.
     */
    private ViolationListAdapter adapter;
    private int page = 1;
    private int page_zie = 10;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Backing data shared by the adapter, initData (which fills it) and the child-click handler
     * (which reads it by position).
     */
    private List<ViolationsRecordListBean.DataBean.ListBean> list = new ArrayList<>();



    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_violation_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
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
            public void onClick(View v) {
                finish();
            }
        });
        initRecycle();
    }





    @Override
    protected void initData() {
        // Arguments go page first, then page size; the callback only touches list when the request
        // succeeds.
        NetUtilModel.getInstance().getViolationsRecordList(page,page_zie, new  RequestCallBack() {
            @Override
            public <T> void onSuccess(T result) {
                BaseResponse<ViolationsRecordListBean.DataBean> data= (BaseResponse<ViolationsRecordListBean.DataBean>) result;
                ViolationsRecordListBean.DataBean object=data.getData();
                List<ViolationsRecordListBean.DataBean.ListBean> da = object.getList();
                // A refresh resets page to 1, so the old rows are dropped and replaced. A later
                // load-more then appends. For example, 10 rows after refresh plus a 10-row page 2
                // gives 20.
                if (page==1){
                    list.clear();
                }
                list.addAll(da);
                adapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {
                // Undoes the load-more increment; page never drops below 1, so a failed first-page
                // load leaves it at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(String msg) {
                if (page > 1) {
                    page--;
                }
            }
        },mContext);
    }


    private void initRecycle() {

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With these two settings, load-more fires only on an explicit pull-up, and not when the
        // rows do not yet fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once rather than when the data arrives; the list
                // updates later in onSuccess.
                smartRefreshLayout.finishRefresh();
                page=1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore();
                // page is incremented before the request and lowered again if it fails, so a failed
                // load-more asks for the same page on the next attempt.
                page++;
                initData();
            }
        });


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViolationListAdapter(list);
        recycleView.setAdapter(adapter);
        // Shown by the adapter in place of rows whenever list is empty; inflated without a parent.
        View inflate=LayoutInflater.from(mContext).inflate(R.layout.sponsor_emtry_violation_list,null,false);
        adapter.setEmptyView(inflate);




        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position from the adapter indexes list, the list the adapter was built with.
                ViolationsRecordListBean.DataBean.ListBean listBean=list.get(position);
                String id=listBean.getId();
                // Only the two controls are handled, each receiving the record id; clicks on other
                // child views are ignored.
                if (view.getId()==R.id.go_detail) {
                    GloblaUtils.goViolationDetailActivity(mContext,id);
                }else if (view.getId()==R.id.record_tx){
                    GloblaUtils.goViolationStatusActivity(mContext,id);
                }
            }
        });
    }


}
