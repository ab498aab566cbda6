/*
 * Lists the warehouse keepers page by page through KeeperPresenter and lets the user change them.
 * The list comes back in getUserList, deletion goes through the presenter and returns in
 * deleteUser, and switching or adding goes straight to the addUser call in setKeeper. Every
 * successful change calls reload, which goes back to page 1 so getUserList replaces the list.
 * Pull-down refresh and pull-up load more both call initData and differ only in the page they set
 * first.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.KeeperListAdapter;
import com.valmetec.module_my.base.GsonModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.KeeperUserListBean;
import com.valmetec.module_my.presenter.KeeperPresenter;
import com.welberix.android.baseUtils.utils.OnAdapterClick;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 保管员
 * Keepers of the pickup warehouse ("keeper_action" in the tool grid). A keeper is added by
 * finding the member by mobile in KeeperSearchActivity, which hands back "userId"; tapping a
 * keeper switches them on or off, the delete button removes them.
 */
@CreatePresenterAnnotation(KeeperPresenter.class)
public class KeeperActivity extends BaseMyInfoActivity<MyInfoContract.KeeperView, MyInfoContract.KeeperPresenter>
        implements MyInfoContract.KeeperView {

    /**
     * Tells onActivityResult that a result came from KeeperSearchActivity.
     */
    private static final int REQUEST_SEARCH = 100;

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shared with the adapter, so it is changed in place and the adapter notified instead of being
     * replaced.
     */
    private List<KeeperUserListBean.DataBean.ListBean> keepers = new ArrayList<>();
    private KeeperListAdapter adapter;
    /**
     * The page initData asks for; on page 1 the answer replaces the list, any higher page is
     * appended.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_keeper;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("保管员");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new KeeperListAdapter(keepers, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnclick(new OnAdapterClick() {
            @Override
            public void onItemClicklickListener(View view, int position) {
                KeeperUserListBean.DataBean.ListBean keeper = keepers.get(position);
                // Status 1 becomes 0 and any other status becomes 1, so a tap flips the keeper.
                setKeeper(keeper.getUserId(), keeper.getStatus() == 1 ? 0 : 1);
            }

            @Override
            public void onItemDeleteListener(View view, int position) {
                final KeeperUserListBean.DataBean.ListBean keeper = keepers.get(position);
                new MessageDialog.Builder(KeeperActivity.this)
                        .setTitle("删除保管员")
                        .setMessage("确定要删除" + keeper.getTruename() + "？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setAutoDismiss(true)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Success arrives in deleteUser, which reloads from page 1.
                                getMvpPresenter().deleteUser(keeper.getUserId());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load more stays off until an answer shows more rows exist, and it must be pulled rather
        // than fired by scrolling to the end.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so getUserList appends because page is no
                // longer 1.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().getUserList(page, pageSize);
    }

    private void reload() {
        page = 1;
        initData();
    }

    @Override
    public void getUserList(KeeperUserListBean.DataBean dataBeans) {
        // Both spinners are stopped whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            keepers.clear();
        }
        if (dataBeans != null && dataBeans.getList() != null) {
            keepers.addAll(dataBeans.getList());
            // Load more stays on while fewer rows are held than the server total; a total of 23
            // with pageSize 10 allows pages 2 and 3, and after 23 rows it turns off.
            smartRefreshLayout.setEnableLoadMore(keepers.size() < dataBeans.getTotal());
        }
        adapter.notifyDataSetChanged();
        // The empty text shows whenever no keeper is held, including after a null answer on page
        // 1.
        tvEmpty.setVisibility(keepers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteUser(Object object) {
        ToastUtils.showShort("删除成功");
        reload();
    }

    /**
     * Adds a keeper or switches one on (1) or off (0); the same call does both.
     */
    private void setKeeper(int userId, int status) {
        GsonModule.createrRetrofit().addUser(userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The list is reloaded only on code 1, so the shown status changes only
                        // after the server accepted it.
                        if (response != null && response.getCode() == 1) {
                            reload();
                        } else if (response != null) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.btn_add_keeper})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_keeper) {
            startActivityForResult(new Intent(this, KeeperSearchActivity.class), REQUEST_SEARCH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen always answers with result code 0, so only the user id tells a pick
        // from a back press.
        if (requestCode == REQUEST_SEARCH && data != null) {
            int userId = data.getIntExtra("userId", 0);
            // 0 is the default when no id came back, so only a positive id adds a keeper, switched
            // on with status 1.
            if (userId > 0) {
                setKeeper(userId, 1);
            }
        }
    }
}
