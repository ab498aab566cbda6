/*
 * Lists the write-off clerks for the sponsor id stored in preferences, with refresh, load-more,
 * add, edit and delete. Refresh, load-more and onResume set page and call initData. initData
 * fetches page_size clerks and either replaces or extends list, depending on whether page is 1.
 * Tapping a row opens the add screen with that clerk, and the add button opens it with null. The
 * delete control calls ddlClerk, which removes the row locally only after the server call
 * succeeds. Every resume after the first reloads page 1, so changes made on the add screen show up
 * on return.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.WriteOffClerkAdapter;
import com.example.sponsor_system_android.bean.ConferenceMeltBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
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

public class WriteOffClerkActivity extends BaseActivity {

    @BindView(R.id.bt_add)
    LinearLayout btAdd;
    /**
     * Typed as this activity and assigned in initView. initData, the listeners and ddlClerk all
     * read it, so they rely on initView having run.
     */
    private WriteOffClerkActivity mContext;


    private WriteOffClerkAdapter adapter;
    /**
     * Starts at 1; the first fetch comes from the base class initData. Refresh and onResume set it
     * back to 1, load-more raises it.
     */
    private int page = 1;
    private List<ConferenceMeltBean.DataBean.ListBean> list = new ArrayList<>();
    int page_size = 10;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * False until the first onResume; it tells the first resume apart from later ones.
     */
    private boolean firstPage = false;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_write_off_clerk_layout;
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
        mContext = this;

        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("核销员");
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
    protected void onResume() {
        super.onResume();
        // The first resume only flips the flag. Each later resume, such as returning from the add
        // screen, reloads from page 1, which clears the list.
        if (firstPage){
            page=1;
            initData();
        }else {
            firstPage=true;
        }

    }

    @Override
    protected void initData() {
        // The sponsor id is read from preferences on each fetch, so a changed stored value is
        // picked up on the next request.
        String sponsor_id = (String) SPUtil.get(mContext, SPKey.SP_SPONSOR_ID,"");
        // Argument order here is sponsor id, page size, then page.
        NetUtilModel.getInstance().getConferenceMeltList(sponsor_id, page_size, page, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T result) {
                BaseResponse<ConferenceMeltBean.DataBean> data = (BaseResponse<ConferenceMeltBean.DataBean>) result;
                // A null response is ignored, leaving list and page unchanged.
                if(data==null){
                    return;
                }
               // Only code 1 updates the list; any other code shows the server's message as a
               // toast.
               if(data.getCode()==1){
                   ConferenceMeltBean.DataBean mDatas = data.getData();
                   // On page 1 the list is replaced; on later pages the rows are appended after
                   // the existing ones.
                   if (page == 1) {
                       list.clear();
                   }
                   list.addAll(mDatas.getList());
                   adapter.notifyDataSetChanged();
               }else {
                   ToastUtils.showShort(data.getMsg());
               }


            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {
                // Undoes the load-more increment; page never drops below 1.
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
        }, mContext);
    }


    private void initRecycle() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more fires only on an explicit pull-up, and not while the rows do not fill the
        // screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed immediately, and page is reset so initData replaces the
                // list.
                smartRefreshLayout.finishRefresh();
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The spinner is closed right away, and page is incremented before the request
                // and lowered again if it fails.
                smartRefreshLayout.finishLoadMore();
                page++;
                initData();

            }
        });


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WriteOffClerkAdapter(list);
        recycleView.setAdapter(adapter);
        // Shown by the adapter whenever list is empty.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sponsor_emtry_write_off_clerk, null, false);
        adapter.setEmptyView(inflate);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete control is handled as a child click; the row click below handles
                // the rest of the row.
                if (view.getId() == R.id.img_ddl) {
                    ddlClerk(position);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped clerk so the add screen opens for that entry.
                GloblaUtils.goWriteOffClerkAddActivity(mContext, list.get(position));
            }
        });
    }

    @OnClick({R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // Passing null opens the same screen with no existing clerk.
                GloblaUtils.goWriteOffClerkAddActivity(mContext, null);
                break;
        }
    }

    /**
     * Deletes the clerk at the given position on the server. The position is captured at click
     * time and is used again in onSuccess to remove that row.
     */
    private void ddlClerk(int position) {
        ConferenceMeltBean.DataBean.ListBean listBean = list.get(position);
        String id = listBean.getId();
        NetUtilModel.getInstance().ddlConference(id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T result) {
                BaseResponse<String> data = (BaseResponse<String>) result;
                // The row is removed locally only after success; failure and error leave list as
                // it was.
                list.remove(position);
                adapter.notifyDataSetChanged();
                ToastUtils.showShort(data.getMsg());
            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {

            }

            @Override
            public void onError(String msg) {

            }
        }, mContext);
    }
}
