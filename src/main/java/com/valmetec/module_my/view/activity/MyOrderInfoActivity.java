/*
 * Shows a paged list of the signed-in user's orders, filtered by a settlement tab and by a toggle
 * between own orders and team orders. Tab selection, pull-to-refresh, load-more and the toggle
 * each change the shared paging and filter fields and then call initData, which sends one request
 * through requestOrderInfoData. Each response page is appended to myOrderList, the list the
 * adapter was built with, followed by notifyDataSetChanged. Any handler that starts a fresh query
 * must reset page to 1 and clear the list first, or the new results are appended after the old
 * ones.
 */
package com.valmetec.module_my.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.OrderInfoAdapter;
import com.valmetec.module_my.base.BaseModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyOrderInfoActivity extends BaseActivity {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.tab_flow_layout)
    TabLayout tabFlowLayout;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.my_order)
    RoundTextView myOrder;
    @BindView(R2.id.team_order)
    RoundTextView teamOrder;

    /**
     * Built in initView from myOrderList, and every handler below uses it, so it must exist before
     * any tab, refresh or click event arrives.
     */
    private OrderInfoAdapter orderInfoAdapter;

    private ArrayList<String> tab_title_list = new ArrayList<>();
    /**
     * Set only by getTabLayoutType and cleared by onViewClicked; both request variants send it as
     * it stands.
     */
    private String orderStatus = ""; //空为全部,10 未结算,40 已结算,60已失效
    /**
     * 1-based page index, reset to 1 for every new query and raised by one on each load-more, so
     * the third pull-up after a refresh requests page 4.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Kept as a string for the request and parsed with Integer.parseInt when it is passed to the
     * adapter's setOrderType.
     */
    private String orderType = "1"; //  1我的订单 4 我的团队下的
    private List<MyOrderBean.DataBean.ListBean> myOrderList = new ArrayList<>();

    /**
     * Picks the request call in requestOrderInfoData: -1 takes the branch that sends no settlement
     * value.
     */
    private int isSettlement = -1;  //是否结算：0:未结算 1:已结算 -1全部


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Starts in own-orders mode, which matches the initial orderType of "1".
        myOrder.setSelected(true);
        teamOrder.setSelected(false);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("订单数据");

        myTitleBar.setImmersive(true);

        tabFlowLayout.addTab(tabFlowLayout.newTab().setText("全部"));
        tabFlowLayout.addTab(tabFlowLayout.newTab().setText("未结算"));
        tabFlowLayout.addTab(tabFlowLayout.newTab().setText("已结算"));

        // A transparent ripple color hides the touch ripple on the tabs.
        tabFlowLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        tabFlowLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Filters are updated first, then paging is reset and the list emptied, so the
                // first page for the new filter replaces the old rows instead of following them.
                getTabLayoutType(position);
                page = 1;
                myOrderList.clear();
                orderInfoAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload; only a change of tab does.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);  //不够一页的时候是否开启上拉加载
        smartRefreshLayout.setEnableRefresh(true);    //是否允许下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);   //是否允许上拉加载
        smartRefreshLayout.setEnableAutoLoadMore(false); //自动加载更多 不允许
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The adapter gets the same list object that the request callbacks append to.
        orderInfoAdapter = new OrderInfoAdapter(myOrderList);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Inflated with a null parent and handed to the adapter as its empty-state view.
        View view = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);

        orderInfoAdapter.setEmptyView(view);

        recyclerView.setAdapter(orderInfoAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                myOrderList.clear();
                orderInfoAdapter.notifyDataSetChanged();
                initData();
                // The spinner closes after a fixed 2000 ms delay, however long the request started
                // by initData takes and whether or not it succeeds.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the next page is fetched and added
                // below the rows already shown.
                page++;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });


    }

    @Override
    protected void initData() {
        requestOrderInfoData();
    }

    private void requestOrderInfoData() {
        // The stored user id defaults to -1 when none is saved, and that value is sent unchanged.
        int id = (int) SPUtil.get(MyOrderInfoActivity.this, SPKey.SP_USER_ID, -1);

        // A new progress dialog is made for each request; each callback below dismisses it, on
        // success after the rows are added and on error before the toast.
        KProgressUtil instance = KProgressUtil.newInstance();
        instance.showProgress(this);

        // Both branches use the same callbacks; they differ only in the arguments passed to
        // requestGoodsOrder.
        if (isSettlement != -1) {  //是否结算：0:未结算 1:已结算 -1全部
            BaseModule.createrRetrofit().requestGoodsOrder(id, orderStatus, page, pagesize, orderType, isSettlement)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyOrderBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<MyOrderBean.DataBean> goodsInfoResultBeanBaseResponse) {
                            // Appends and never replaces, because paging relies on the earlier
                            // pages staying in the list.
                            myOrderList.addAll(goodsInfoResultBeanBaseResponse.getData().getList());

                            orderInfoAdapter.notifyDataSetChanged();

                            instance.dismissProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            instance.dismissProgress();
                            // On error the list is left unchanged and only the throwable's message
                            // is shown.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // For the all tab the other overload is used, with 0 passed before orderType and no
            // settlement value.
            BaseModule.createrRetrofit().requestGoodsOrder(id, orderStatus, page, pagesize, 0, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyOrderBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<MyOrderBean.DataBean> goodsInfoResultBeanBaseResponse) {
                            myOrderList.addAll(goodsInfoResultBeanBaseResponse.getData().getList());

                            orderInfoAdapter.notifyDataSetChanged();

                            instance.dismissProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            instance.dismissProgress();
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Maps a tab position to the filter pair. For example, position 1 gives orderStatus "10" and
     * isSettlement 0, so requestOrderInfoData takes the settlement branch, while position 0 clears
     * both. Any position not listed leaves both fields unchanged.
     */
    private void getTabLayoutType(int position) {

        if (position == 0) {
            orderStatus = "";              //全部
            isSettlement = -1;
        } else if (position == 1) {

            orderStatus = "10";        //未结算
            isSettlement = 0;             // 未结算
        } else if (position == 2) {
            orderStatus = "40";       //已结算
            isSettlement = 1;            // 已结算
        } else if (position == 3) {
            orderStatus = "60";       //已失效
            isSettlement = -1;
        }


    }


    /**
     * Switches between own orders ("1") and team orders ("4") and restarts from page 1 with an
     * empty list.
     */
    @OnClick({R2.id.my_order, R2.id.team_order})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.my_order) {
            myOrder.setSelected(true);
            teamOrder.setSelected(false);
            orderType = "1";
            // Only orderStatus is cleared here; isSettlement keeps the current tab's value and
            // still chooses the request branch.
            orderStatus = "";
            page = 1;
            orderInfoAdapter.setOrderType(Integer.parseInt(orderType));
            myOrderList.clear();
            orderInfoAdapter.notifyDataSetChanged();
            initData();
        } else if (view.getId() == R.id.team_order) {
            myOrder.setSelected(false);
            teamOrder.setSelected(true);
            orderType = "4";
            orderStatus = "";
            page = 1;
            myOrderList.clear();
            orderInfoAdapter.notifyDataSetChanged();
            orderInfoAdapter.setOrderType(Integer.parseInt(orderType));
            initData();
        }
    }
}
