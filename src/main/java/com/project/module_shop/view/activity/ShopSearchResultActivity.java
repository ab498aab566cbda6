/*
 * Shows paged results in a two-column grid for the term passed as the "shop_search" extra.
 * initData asks the presenter for page 1, pull-to-refresh resets page to 1, and load-more
 * increments page before asking. Each reply reaches getShopList, which clears the list when page
 * is 1 and appends otherwise. Tapping a result posts it as a sticky event and opens the goods
 * detail screen through a router-resolved IShopProvider.
 */
package com.project.module_shop.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.RecyclerViewDecoration;
import com.project.module_shop.adpter.ShopSearchResultAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.ShopSearchBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopSearchResultPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:商城搜索结果页
 * @Package: com.project.module_shop.view.activity
 */
@CreatePresenterAnnotation(ShopSearchResultPresenter.class)
public class ShopSearchResultActivity extends BaseShopActivity<ShopContract.ShopSearchResultView, ShopContract.ShopSearchResultPresenter> implements ShopContract.ShopSearchResultView {

    @BindView(R2.id.my_titleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Search term read in initView from the launching intent and sent unchanged with every
     * request.
     */
    private String searchName;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ShopSearchResultAdapter shopSearchResultAdapter;
    /**
     * Backing list handed to the adapter; it is only cleared and appended to, so the adapter keeps
     * the same instance.
     */
    private List<ShopSearchBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Counts requests rather than replies: it moves before a load-more call, so it runs one ahead
     * until that page arrives.
     */
    private int page = 1;
    private int limt = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        //文字变粗
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("搜索");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shopSearchResultAdapter = new ShopSearchResultAdapter(goodsList);
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        shopSearchResultAdapter.setEmptyView(empty);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(shopSearchResultAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDecoration(dip2px(this, 165), dip2px(this, 15), 2));
        searchName = getIntent().getStringExtra("shop_search");
        initSmartRefresh();
    }

    @Override
    protected void initData() {
        // First request: page is still 1 here, so the reply replaces the list.
        getMvpPresenter().getSearchResult(searchName, page, limt);
    }

    @Override
    public ShopSearchResultActivity getThis() {
        return this;
    }

    @Override
    public void getShopList(ShopSearchBean shopSearchBean) {
        // A null reply leaves both the list and page untouched.
        if (shopSearchBean == null) {
            return;
        }
        // Decides by the current page counter, not by anything in the reply. For example, right
        // after a refresh page is 1 and the grid is replaced; after two load-mores page is 3 and
        // the reply is appended.
        if (page == 1) {
            goodsList.clear();
        }
        List<ShopSearchBean.ListBean> list = shopSearchBean.getList();
        goodsList.addAll(list);
        // The adapter shares goodsList, so this notification is what redraws the grid.
        shopSearchResultAdapter.notifyDataSetChanged();
    }
    private void initSmartRefresh() {
        final ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        mSmartRefresh.setRefreshHeader(classicsHeader);

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));

        // Load-more stays off while the results do not fill the screen, and with auto load-more
        // disabled below, it fires only on an explicit pull-up.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        //ture  下拉刷新
        mSmartRefresh.setEnableRefresh(true);
        //true 上拉加载
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getMvpPresenter().getSearchResult(searchName, page, limt);
                // Ends the header animation after a fixed 2000 ms delay, whatever the timing of
                // the reply.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the call; for example, with pages 1 and 2 shown, this asks for
                // page 3.
                page++;
                getMvpPresenter().getSearchResult(searchName, page, limt);
                refreshlayout.finishLoadMore(2000);
            }
        });

        shopSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's own data list at the tapped position.
                ShopSearchBean.ListBean item = (ShopSearchBean.ListBean) adapter.getData().get(position);
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity")
                        .withSerializable("good_detail", item)
                        .navigation();
                // Only when the route yields a provider is the item posted as a sticky event under
                // good_detail and the detail screen opened with its goods_id.
                if (iShopProvider != null) {
                    MessageEvent<ShopSearchBean.ListBean> messageEvent = new MessageEvent<>("good_detail", item);
                    EventBusUtil.sendStickyEvent(messageEvent);
                    int goods_id = item.getGoods_id();
                    iShopProvider.goGoodsDetailActivity(getThis(), goods_id);

                }
            }
        });
    }
    /**
     * Rounds dp × density + 0.5 down by the int cast; for example, 15 dp at density 3.0 gives
     * 45.5, so 45 pixels.
     */
    public static int dip2px(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
