/*
 * Shows the comments for one goods item in a paged list with pull-to-refresh and a load-more
 * footer. initData reads the item id and asks the presenter for page 1, refresh asks for page 1
 * again, and load-more asks for page + 1. The presenter reports results through getCommedList.
 * That method advances page only for load-more results, clears the list when the page is 1 and
 * otherwise appends. The adapter holds the same listBeans list, so changes appear after
 * notifyDataSetChanged.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.ShopCommentsAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.ShopCommdeBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopCommedPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(ShopCommedPresenter.class)
public class ShopCommedActivity extends BaseShopActivity<ShopContract.ShopCommedtView, ShopContract.ShopCommedPresenter>
        implements ShopContract.ShopCommedtView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Backing list handed to the adapter; it is changed in place and never replaced.
     */
    private List<ShopCommdeBean.ListBean> listBeans = new ArrayList<>();
    private ShopCommentsAdapter shopCommentsAdapter;
    /**
     * page is the last page applied and limit is the page size; goodId comes from the intent and
     * is 0 when missing.
     */
    private int page = 1, limit = 10,goodId;
    /**
     * True from a load-more request until its result is applied, and tells getCommedList to count
     * that result as the next page.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the setting is in place when the base activity's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_commed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("商品评价");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shopCommentsAdapter = new ShopCommentsAdapter(listBeans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopCommentsAdapter);


        ClassicsHeader classicsHeader = new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));

        // The footer stays off while the list does not fill the screen.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);

        mSmartRefresh.setEnableRefresh(true);

        mSmartRefresh.setEnableLoadMore(true);

        // More items load only when the user pulls the footer, not on reaching the end
        // automatically.
        mSmartRefresh.setEnableAutoLoadMore(false);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 and clearing loadingMore makes the response replace the list
                // instead of appending.
                page = 1;
                loadingMore = false;
                getMvpPresenter().getCommedRequst(goodId,page,limit);
                // The header closes after a fixed 2000 ms, whether or not data has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested, but page only advances once its response arrives,
                // so a failed load asks for the same page again.
                loadingMore = true;
                getMvpPresenter().getCommedRequst(goodId,page + 1,limit);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        goodId = getIntent().getIntExtra("shop_good_id",0);
        getMvpPresenter().getCommedRequst(goodId,page,limit);
    }
    @Override
    public ShopCommedActivity getThis() {
        return this;
    }

    @Override
    public void getCommedList(List<ShopCommdeBean.ListBean> listBean) {
        if (listBeans != null) {
            if (loadingMore) {
                page++;
                loadingMore = false;
            }
            if (page == 1) {
                listBeans.clear();
            }
            listBeans.addAll(listBean);
            shopCommentsAdapter.notifyDataSetChanged();
        }
    }
}
