/*
 * Lists self-pickup orders for the stored user, with tab filters and paged pull-to-refresh.
 * initView builds the list, then initDefault selects the All tab. selecteTab both restyles the
 * tabs and sends the request through pickuporderList, and the tab click handler sets order_status
 * and page before calling it. pickuporderList fetches one page through Retrofit on an IO thread.
 * Back on the main thread, it replaces or extends mDatas, notifies the adapter, and switches
 * between the list and the empty layout. Refresh resets page to 1 and load-more increments it, and
 * both keep the current order_status.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.OnAdapterClick;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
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
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.DeliveryAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.GloubleUtils;
import com.valmetec.module_my.module.DeliveryBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeliveryActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.tab_liner)
    LinearLayout tabLinear;

    @BindView(R2.id.all)
    TextView mAll;

    @BindView(R2.id.tobementioned)
    TextView mTobementioned;

    @BindView(R2.id.completed)
    TextView mCompleted;

    @BindView(R2.id.aftersale)
    TextView mAftersale;

    @BindView(R2.id.viewbg)
    View viewGriddbg;

    @BindView(R2.id.linear)
    LinearLayout linear;

    @BindView(R2.id.erroe)
    LinearLayout error_linear;

    @BindView(R2.id.smartfresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.recycler)
    RecyclerView recyclerView;

    private DeliveryAdapter adapter;

    /**
     * One-based page number. It is reset to 1 on refresh and on a tab change, and increased on
     * load more.
     */
    private int page = 1;
    /**
     * Sent unchanged with every request.
     */
    private int pageSize = 10;

    /**
     * Read once in initView and passed to every request.
     */
    private int userId;

    /**
     * The All tab sets this to an empty string, and the other tabs use GloubleUtils constants.
     * Clicking the tab whose value is already set sends nothing.
     */
    private String order_status = "";

    /**
     * 存储订单列表数据集合
     */
    private List<DeliveryBean.DataBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned off before super.onCreate because the layout supplies its own TitleBar, which
        // initView sets up.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);         // 设置状态栏透明
        StatusBar.setTextDark(this, true);      // 设置状态栏字体为深色主题
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("自提订单");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cast expects an Integer stored under SP_USER_ID. The default passed when none is
        // stored is -1.
        userId = (Integer) SPUtil.get(this, SPKey.SP_USER_ID, -1);

        // This already starts the first request through selecteTab, before the adapter below is
        // created. The response is delivered through the main-thread scheduler, so it cannot
        // arrive before initView returns and the adapter is set.
        initDefault();


        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        smartRefreshLayout.setRefreshHeader(classicsHeader);

        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //数据不满一页时不启用加载更多
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //上拉和下拉
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        //是否开启自动加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);

        // mDatas is handed to the adapter and then changed in place by pickuporderList, which
        // calls notifyDataSetChanged after each change. Clicks index into the same field.
        adapter = new DeliveryAdapter(mDatas, this);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page advances before the request. The rows that come back are appended, because
                // only a page-1 response clears the list.
                page++;

                pickuporderList(userId, order_status, page, pageSize);

                smartRefreshLayout.finishLoadMore();

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks again for page 1 of the current tab, and its response replaces the
                // whole list.
                page = 1;

                pickuporderList(userId, order_status, page, pageSize);

                smartRefreshLayout.finishRefresh();
            }
        });


        adapter.setOnclick(new OnAdapterClick() {
            @Override
            public void onItemClicklickListener(View view, int position) {
                Intent intent = new Intent(DeliveryActivity.this, DeliveryDetailes.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the page-type constant plus the clicked order's id,
                // number and status. The status is turned into a String by appending "".
                bundle.putInt(GloubleUtils.PAGE_TAPE, GloubleUtils.ADMINISTRATORS_ORDER);
                bundle.putInt("order_id", mDatas.get(position).getOrder_id());
                bundle.putString("order_no", mDatas.get(position).getOrder_no());
                bundle.putString("order_status", mDatas.get(position).getOrder_status() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemDeleteListener(View view, int position) {

            }
        });

    }

    private void initDefault() {

        // Starts in the empty layout. The first non-null response switches to the list.
        onSelectedLayout(false);

        // Selecting All here also sends the first request, because selecteTab ends by calling
        // pickuporderList.
        selecteTab(mAll);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    /**
     * true shows the list, the background view and the refresh layout, and clears linear's
     * background. false shows the error layout with the grid background on linear and hides the
     * list.
     */
    private void onSelectedLayout(boolean isShowView) {
        if (isShowView) {

            linear.setBackgroundResource(0);

            viewGriddbg.setVisibility(View.VISIBLE);
            error_linear.setVisibility(View.GONE);

            smartRefreshLayout.setVisibility(View.VISIBLE);
        } else {

            viewGriddbg.setVisibility(View.GONE);

            linear.setBackgroundResource(R.drawable.inventory_gridd_bg);

            error_linear.setVisibility(View.VISIBLE);

            smartRefreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The page parameter is final so the observer can capture it. It records which page this
     * response belongs to, even if the page field changes before the response arrives.
     */
    private void pickuporderList(int userId, String status, final int page, int pageSize) {
        BaseModule.createrRetrofit().pickuporderList(userId, status, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeliveryBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<DeliveryBean.DataBean> result) {
                        // A non-null response switches to the list layout first. The size check
                        // below switches back when the list ends up empty.
                        if (result != null) {

                            onSelectedLayout(true);

                            // Page 1 replaces the list and later pages append to it. For example,
                            // 10 rows from page 1 followed by 3 rows from page 2 leave 13 in
                            // mDatas.
                            if (page == 1) {
                                mDatas.clear();
                            }

                            // This local name hides the field, which is why the field is reached
                            // as DeliveryActivity.this.mDatas on the next line.
                            List<DeliveryBean.DataBean.ListBean> mDatas = result.getData().getList();

                            DeliveryActivity.this.mDatas.addAll(mDatas);

                            adapter.notifyDataSetChanged();
                        }

                        // Here mDatas is the field again. If it is empty after this response, the
                        // empty layout is shown, including when the response was null and nothing
                        // had loaded before.
                        if (mDatas.size() == 0) {

                            onSelectedLayout(false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows its message and keeps any rows already loaded. It only
                        // falls back to the empty layout when nothing has loaded yet.
                        ToastUtils.showShort(e.getMessage());
                        if (mDatas.size() == 0) {

                            onSelectedLayout(false);

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each tab returns early when its filter is already active, so a repeat click neither restyles
     * nor reloads. Otherwise page goes back to 1 and selecteTab restyles the tabs and reloads.
     */
    @OnClick({R2.id.all, R2.id.tobementioned, R2.id.completed, R2.id.aftersale})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.all) {

            if (order_status.equals("")) {
                return;
            }

            order_status = "";

            page = 1;

            selecteTab(mAll);
        } else if (id == R.id.tobementioned) {

            if (order_status.equals(GloubleUtils.TOBEMENTIONED)) {
                return;
            }

            page = 1;

            order_status = GloubleUtils.TOBEMENTIONED;

            selecteTab(mTobementioned);

        } else if (id == R.id.completed) {

            if (order_status.equals(GloubleUtils.COMPLETED)) {
                return;
            }

            page = 1;

            order_status = GloubleUtils.COMPLETED;

            selecteTab(mCompleted);

        } else if (id == R.id.aftersale) {
            if (order_status.equals(GloubleUtils.AFTERSALE)) {
                return;
            }
            page = 1;
            order_status = GloubleUtils.AFTERSALE;

            selecteTab(mAftersale);
        }
    }

    /**
     * Expects tabLinear to alternate tabs and separators, with tabs at children 0, 2, 4 and 6 and
     * separators at 1, 3 and 5. The chosen tab gets the highlight text colour, and the separators
     * next to it are hidden. For example, index 2 hides 1 and 3 and shows 5, while index 6 hides
     * only 5. The method finally requests the current page for order_status.
     */
    private void selecteTab(TextView view) {

        for (int i = 0; i < tabLinear.getChildCount(); i++) {
            View childAt = tabLinear.getChildAt(i);
            if (childAt.equals(view)) {
                TextView textView = (TextView) childAt;
                textView.setTextColor(0xffcc331f);
                // The first and last tabs get their own start and end background drawables. Middle
                // tabs get a plain white background.
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.delivery_tab_start_bg);

                    tabLinear.getChildAt(1).setVisibility(View.GONE);
                    tabLinear.getChildAt(3).setVisibility(View.VISIBLE);
                    tabLinear.getChildAt(5).setVisibility(View.VISIBLE);


                } else if (i == 6) {
                    textView.setBackgroundResource(R.drawable.delivery_tab_end_bg);
                    tabLinear.getChildAt(1).setVisibility(View.VISIBLE);
                    tabLinear.getChildAt(3).setVisibility(View.VISIBLE);
                    tabLinear.getChildAt(5).setVisibility(View.GONE);

                } else {
                    textView.setBackground(getResources().getDrawable(R.color.white));

                    if (i == 2) {
                        tabLinear.getChildAt(1).setVisibility(View.GONE);
                        tabLinear.getChildAt(3).setVisibility(View.GONE);
                        tabLinear.getChildAt(5).setVisibility(View.VISIBLE);
                    } else if (i == 4) {

                        tabLinear.getChildAt(1).setVisibility(View.VISIBLE);
                        tabLinear.getChildAt(3).setVisibility(View.GONE);
                        tabLinear.getChildAt(5).setVisibility(View.GONE);
                    }

                }
            } else {

                // Unselected TextView children go back to white text with no background. Children
                // that are not TextViews are left as they are.
                if (tabLinear.getChildAt(i) instanceof TextView) {
                    ((TextView) childAt).setTextColor(Color.WHITE);

                    childAt.setBackgroundResource(0);
                }

            }
        }

        //重新刷新数据
        pickuporderList(userId, order_status, page, pageSize);

    }
}
