/*
 * Lists the goods of one category, whose id arrives as the "value" intent extra, in a two-column
 * grid with pull-to-refresh and pull-up paging. Every load goes through the presenter's
 * requestGoodList, and every reply comes back to goodsListData. For a first-page request,
 * goodsListData replaces the list and starts the banner when carousel data is present; for any
 * other page it appends. page and requestPage keep paging in step, so a new page number is
 * committed only after its reply has been shown. Tapping a goods cell posts it as a sticky event
 * and opens the detail screen through a router-resolved IShopProvider.
 */
package com.project.module_shop.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.RecyclerViewDecoration;
import com.project.module_shop.adpter.ShoLibAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopBannerAndRecommendBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(ShopPresenter.class)
public class ShopLibActivity extends BaseShopActivity<ShopContract.View, ShopPresenter> implements ShopContract.View {


    /**
     * Backing list handed to the adapter in initView. It is only cleared and refilled in place, so
     * the adapter keeps seeing the same instance.
     */
    private List<ShopMainBean.DataBean.ListBean> goodsList = new ArrayList<>();
    private int id;
    private String searchName;
    @BindView(R2.id.my_titleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * page is the last page whose data has been shown and changes only in goodsListData.
     * requestPage below is the page most recently asked for.
     */
    private int page = 1;
    private int requestPage = 1;
    private int limt = 10;

    private ShoLibAdapter shopSearchResultAdapter;

    @BindView(R2.id.ban)
    Banner banner;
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
    public int setLayoutId() {
        return R.layout.activity_shop_lib;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        //文字变粗
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter shares goodsList, so changing that list and then calling
        // notifyDataSetChanged is what updates the grid.
        shopSearchResultAdapter = new ShoLibAdapter(goodsList);
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        shopSearchResultAdapter.setEmptyView(empty);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(shopSearchResultAdapter);
        // Sizes are converted from dp to pixels with dip2px, and the last argument matches the
        // grid's span count of 2.
        mRecyclerView.addItemDecoration(new RecyclerViewDecoration(dip2px(this, 165), dip2px(this, 15), 2));
        searchName = getIntent().getStringExtra("shop_search");
        initSmartRefresh();
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();

        String value = intent.getStringExtra("value");

        // The "value" extra must be a decimal integer string; parseInt throws
        // NumberFormatException for null or non-numeric input, so a missing id fails here before
        // any request is made.
        id = Integer.parseInt(value);

        myTitleBar.setTitle(intent.getStringExtra("name"));

        getMvpPresenter().requestGoodList(id, page, limt);


    }

    @Override
    public void requestBannerAndRecommend(List<ShopBannerAndRecommendBean> result) {

    }

    @Override
    public void goodTypeData(List<GoodTypeBean.DataBean> result) {

    }

    @Override
    public void goodsListData(ShopMainBean.DataBean result) {
        // A null reply changes nothing: the list, the banner and page all stay as they were.
        if (result == null) {
            return;
        }
        // This checks requestPage, not the response, so a page-1 reply that arrives after a
        // load-more has bumped requestPage is appended instead of replacing the list.
        if (requestPage == 1) {
            goodsList.clear();

            if(result.getCarousel()!=null) {

                // The banner is made visible and started only when the carousel holds at least one
                // entry. With an empty or missing carousel, its visibility is left as it was.
                if(result.getCarousel().getCarousel_data().size()>0){

                    banner.setVisibility(View.VISIBLE);

                    banner.setAutoPlay(true)
                            .setBannerStyle(0)
                            .setBannerAnimation(Transformer.Default)
                            .setIndicatorGravity(6)
                            .setPages(result.getCarousel().getCarousel_data(), new CustomViewHolder())
                            .start();

                }

            }

        }
        goodsList.addAll(result.getList());
        // Commits the requested page only now. For example, with page 2 shown, a load-more sets
        // requestPage to 3, and page becomes 3 once this reply is applied.
        page = requestPage;
        shopSearchResultAdapter.notifyDataSetChanged();
    }
    /**
     * Rounds a dp value to the nearest pixel. At density 2.0, 165 dp gives 330.5 and the cast
     * yields 330; at density 1.5, 15 dp gives 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void initSmartRefresh() {
        final ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        mSmartRefresh.setRefreshHeader(classicsHeader);

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));

        // Load-more cannot fire while the list is shorter than the screen, and with auto load-more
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
                requestPage = 1;
                getMvpPresenter().requestGoodList(id, page, limt);
                // Ends the header animation after a fixed 2000 ms delay, whenever the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page only moves forward once a page has been received, so a retry after a
                // failure asks for the same page again.
                requestPage = page + 1;
                getMvpPresenter().requestGoodList(id, requestPage, limt);
                refreshlayout.finishLoadMore(2000);
            }
        });
        shopSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList directly because the adapter was built on that same
                // list.
                ShopMainBean.DataBean.ListBean listBean = goodsList.get(position);

                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity")
                        .withSerializable("good_detail", listBean)
                        .navigation();
                // Only when the route yields a provider is the item posted as a sticky event under
                // good_detail and the detail screen opened with its goods_id; otherwise the tap
                // does nothing.
                if (iShopProvider != null) {
                    MessageEvent<ShopMainBean.DataBean.ListBean> messageEvent = new MessageEvent<>("good_detail", listBean);
                    EventBusUtil.sendStickyEvent(messageEvent);
                    int goods_id = listBean.getGoods_id();
                    iShopProvider.goGoodsDetailActivity(ShopLibActivity.this, goods_id);
                }

            }
        });
    }
}
