/*
 * Builds the shop home screen: a row of category tabs, a paged 20-column grid of mixed items, and
 * a pop-up list that mirrors the tabs. initData asks the presenter for categories, and
 * goodTypeData then fills the tabs and makes the first banner-and-recommend request. That reply
 * fills the grid, then asks for the goods list, whose replies are appended. The adapter, the span
 * lookup and every callback share goodsList. page, requestPage, defaultId and tabposition hold the
 * paging and category state that refresh, load-more and tab changes all reset or read.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.base.RouterPath;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.adpter.MyItemRecoration;
import com.project.module_shop.adpter.ShopMainAdapter;
import com.project.module_shop.adpter.ShopMultipleEntiy;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopBannerAndRecommendBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopPresenter;
import com.project.module_shop.view.activity.ShopLibActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城首页，请求商城banner和商品推荐数据
 */
@Route(path = RouterPath.SHOP_FRAGMENT)
@CreatePresenterAnnotation(ShopPresenter.class)
public class ShopFragment extends BaseShopFragment<ShopContract.View, ShopPresenter> implements ShopContract.View {

    @BindView(R.id.shop_search)
    RoundTextView shopSearch;
    @BindView(R.id.stub_total)
    TextView stubTotal;
    @BindView(R.id.rc)
    RecyclerView mRecyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Kept as a field so initLister can attach the span lookup after initView has created it.
     */
    private GridLayoutManager layoutManager;

    private ShopMainAdapter shopMainAdapter;

    private PopupWindow mPopWindow;
    /**
     * Position of the selected tab; 0 means the banner-and-recommend layout, any other value means
     * a plain category listing.
     */
    private int tabposition;

    /**
     * Category id passed to every goods-list request; it starts as the first category's id and
     * follows the selected tab.
     */
    private int defaultId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with dark text, which is why initView pushes the
        // title bar down by the status bar height.
        StatusBar.setTransparent(getHoldingActivity());
        StatusBar.setTextDark(getHoldingActivity(), true);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View inflate) {
        //初始化刷新控件
        initSmartRefresh();

        // The adapter is given goodsList itself, so the callbacks below change the grid by
        // changing this list and then calling notifyDataSetChanged.
        shopMainAdapter = new ShopMainAdapter(goodsList, getHoldingActivity());

        // Each row is 20 spans wide; items claim 20 (full row), 10 (half) or 20/nums, as set where
        // they are built.
        layoutManager = new GridLayoutManager(getHoldingActivity(), 20);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MyItemRecoration(4, getHoldingActivity()));
        mRecyclerView.setAdapter(shopMainAdapter);
        // The pop-up's content view is inflated once here and reused by every showPop call.
        contentView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_stub_total, null);
        mPopWindow = new PopupWindow(contentView);
        // Must run after layoutManager and shopMainAdapter are assigned above, since it installs
        // listeners on both.
        initLister();
        //设置状态栏的高度,防止文字被压缩
        int statubarHeight = StatusBar.getStatusBarHeight(getActivity());
        // The cast assumes titleRv sits inside a LinearLayout; the margin is set on its existing
        // params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleRv.getLayoutParams();//需要用到父布局的参数类型
        params.topMargin = statubarHeight;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_shop_main;
    }

    /**
     * 初始化刷新控件
     */
    private void initSmartRefresh() {
        //设置刷新头部
        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more stays off while the list is shorter than the screen and never fires by itself
        // on scrolling to the end; the user must pull up.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging, so the next goodsListData writes page 1 into page.
                page = 1;
                requestPage = 1;
                if (tabposition == 0) {

                    // On the first tab the list is not cleared here; requestBannerAndRecommend
                    // clears it on arrival because page is now 1.
                    getMvpPresenter().requestBannerAndRecommend();
                } else {
                    goodsList.clear();
                    shopMainAdapter.notifyDataSetChanged();
                    getMvpPresenter().requestGoodList(defaultId, page, pagesize);
                }
                // The header is closed after a fixed 2000 ms delay, whether or not the data has
                // arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more asks for the next page of the current category. The first tab
                // also pages through requestGoodList, because its goods come from that call too.
                // page only moves forward once that page has arrived, so a retry after a failure
                // asks for the same page again.
                requestPage = page + 1;
                getMvpPresenter().requestGoodList(defaultId, requestPage, pagesize);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the load chain: categories, then banner and recommend, then the first goods page.
        getMvpPresenter().requestGoodType();
    }

    @OnClick({R.id.tv_goods_msg, R.id.stub_total, R.id.shop_search})
    public void onViewClicked(View view) {
        // With no stored device id, every one of these clicks is turned into an "http_state"
        // BE_OVERDUE event and goes no further.
        if ("".equals(SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, ""))) {
            MessageEvent messageEvent = new MessageEvent<>("http_state", BaseApi.BE_OVERDUE);
            EventBusUtil.sendEvent(messageEvent);
            return;
        }
        if (view.getId() == R.id.tv_goods_msg) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goWebViewActivity(getHoldingActivity(), 1);
            }
        } else if (view.getId() == R.id.stub_total) {
            //显示或隐藏分类弹窗
            if (ShopTyoeIsShow) {
                // The flag is read back from the pop-up rather than flipped, so it stays correct
                // if showing failed or an outside touch already closed it.
                mPopWindow.dismiss();
                ShopTyoeIsShow = mPopWindow.isShowing();
            } else {
                showPop();
                ShopTyoeIsShow = mPopWindow.isShowing();
            }

        } else if (view.getId() == R.id.shop_search) {
            //跳转到搜索页面
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            // The router returns the provider or null; the search screen opens only when a
            // provider was found.
            if (iShopProvider != null) {
                iShopProvider.goShopSearchActivity(getHoldingActivity());
            }
        }
    }

    /**
     * Category names in tab order, so a row in the pop-up list and the tab at the same index are
     * the same category.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();

    private ArrayList<String> list_path = new ArrayList<>();
    private View contentView;

    private void showPop() {
        //设置弹窗的宽度和高度
        mPopWindow.setWidth(320);
        // Sizes are raw pixels; with 4 categories the pop-up is 320 wide and 4 × 150 = 600 tall.
        mPopWindow.setHeight(tab_title_list.size() * 150);
        ListView listView = (ListView) contentView.findViewById(R.id.stub_total_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getHoldingActivity(), android.R.layout.simple_list_item_1, tab_title_list);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the tab fires onTabSelected, which reloads the grid for that category,
                // so the pop-up needs no loading code of its own.
                TabLayout.Tab tabAt = tabFlowLayout.getTabAt(position);
                tabAt.select();
                mPopWindow.dismiss();
                ShopTyoeIsShow = mPopWindow.isShowing();
            }
        });
        // Lets a touch outside close the pop-up; ShopTyoeIsShow is then re-read on the next
        // stub_total click.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(stubTotal);
    }

    /**
     * Mirrors whether the category pop-up is showing, so stub_total can toggle it.
     */
    private Boolean ShopTyoeIsShow=false;

    @BindView(R.id.title_rv)
    RelativeLayout titleRv;

    @BindView(R.id.tab_flow_layout)
    TabLayout tabFlowLayout;
    /**
     * Maps each category id, as a string, to its tab index; only containsKey is used, to tell
     * category ids apart in item clicks.
     */
    private HashMap<String, Integer> tabIdAnPoSition = new HashMap<>();

    @Override
    public void goodTypeData(final List<GoodTypeBean.DataBean> result) {
        // With no categories nothing is requested and no tabs are built, so the grid stays empty.
        if (result == null || result.size() == 0) {
            return;
        } else {
            // The first category is the default, and its banner-and-recommend load is requested
            // here directly rather than through the tab listener attached below.
            defaultId = result.get(0).getId();
            getMvpPresenter().requestBannerAndRecommend();

        }

        //根据商品类型添加tab
        for (int i = 0; i < result.size(); i++) {
            // Titles, tabs and map entries are added in the same loop, which keeps their indexes
            // aligned with result.
            tab_title_list.add(result.get(i).getName());

            tabFlowLayout.addTab(tabFlowLayout.newTab().setText(result.get(i).getName()));
            tabIdAnPoSition.put(result.get(i).getId() + "", i);
        }
        //切换tab时重新加载数据
        tabFlowLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener keeps a reference to result, so tab positions are resolved against
                // the category list from this call.
                tabposition = tab.getPosition();
                // Both branches reset paging and empty the grid; only tab 0 shows the search box
                // and loads the banner layout first.
                if (tabposition == 0) {
                    defaultId = result.get(tab.getPosition()).getId();
                    page = 1;
                    requestPage = 1;
                    goodsList.clear();
                    shopMainAdapter.notifyDataSetChanged();
                    shopSearch.setVisibility(View.VISIBLE);
                    getMvpPresenter().requestBannerAndRecommend();
                } else {
                    defaultId = result.get(tab.getPosition()).getId();
                    page = 1;
                    requestPage = 1;
                    goodsList.clear();
                    shopMainAdapter.notifyDataSetChanged();
                    getMvpPresenter().requestGoodList(defaultId, page, pagesize);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Last page that actually arrived; it is only advanced in goodsListData.
     */
    private int page = 1;
    /**
     * Page currently being asked for; it is copied into page only when that page returns with
     * goods.
     */
    private int requestPage = 1;
    private int pagesize = 10;

    /**
     * Backing list for the adapter and the span lookup, so its order is the grid order.
     */
    private List<ShopMultipleEntiy> goodsList = new ArrayList<>();
    private List<BannerBean.DataBean> bannerList = new ArrayList<>();

    @Override
    public void goodsListData(ShopMainBean.DataBean result) {
        // Load-more is closed first, so the footer stops even when the reply is null or empty.
        mSmartRefresh.finishLoadMore();
        if (result == null) {
            return;
        } else if (result.getList().size() == 0) {
            return;
        }
        // For example, a load-more from page 2 sets requestPage to 3; only this line then moves
        // page to 3.
        page = requestPage;
        List<ShopMainBean.DataBean.ListBean> list = result.getList();
        // Non-first tabs get their carousel from the goods-list reply itself, added once at the
        // top when page 1 arrives.
        if (tabposition != 0) { //如果不为第一个tab，加载banner
            if (page == 1) {
                ShopMainBean.DataBean.CarouselBean carouselBean = result.getCarousel();
                carouselBean.getCarousel_data();
                // Type 5 takes a full row (20 spans).
                ShopMultipleEntiy shopMultipleEntiy = new ShopMultipleEntiy(5, 20, result.getCarousel());
                goodsList.add(shopMultipleEntiy);
            }
        }

        // Each goods item is type 4 with span 10, so two goods share a row.
        for (int i = 0; i < list.size(); i++) {
            //商品列表数据
            ShopMultipleEntiy shopMultipleEntiy = new ShopMultipleEntiy(4, 10, list.get(i));
            goodsList.add(shopMultipleEntiy);
        }
        shopMainAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestBannerAndRecommend(List<ShopBannerAndRecommendBean> result) {
        if (result == null) {
            return;
        }
        // Only a page-1 reply clears the grid, and refresh and tab changes set page to 1 before
        // asking.
        if (page == 1) {
            goodsList.clear();
        }
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ShopBannerAndRecommendBean dataBean = result.get(i);
                // Entries whose type matches none of these three strings are skipped.
                if (dataBean.getType().equals("LBT")) {
                    ShopMultipleEntiy shopMultipleEntiy = new ShopMultipleEntiy(0, 20, dataBean);
                    goodsList.add(shopMultipleEntiy);
                } else if (dataBean.getType().equals("JG")) {
                    //区域推荐
                    List<ShopBannerAndRecommendBean.DataBean> datas = dataBean.getData();
                    for (int j = 0; j < datas.size(); j++) {
                        // The row is split by nums with integer division: nums 4 gives span 5,
                        // four per row; nums 3 gives span 6, using 18 of the 20 spans.
                        ShopMultipleEntiy shopMultipleEntiy = new ShopMultipleEntiy(1, 20 / (dataBean.getNums()), datas.get(j));
                        goodsList.add(shopMultipleEntiy);
                    }
                } else if (dataBean.getType().equals("GGW")) {
                    //公告位
                    ShopMultipleEntiy shopMultipleEntiy = new ShopMultipleEntiy(2, 20, dataBean);
                    goodsList.add(shopMultipleEntiy);
                }
            }
        } else {
            // An empty response notifies the adapter and returns, and the goods list is not
            // requested either, so the first tab then shows no goods.
            shopMainAdapter.notifyDataSetChanged();
            return;
        }
        shopMainAdapter.notifyDataSetChanged();
        // The goods list is appended after the banner items and asked for with the same page, 1
        // after a refresh or tab change.
        getMvpPresenter().requestGoodList(defaultId, page, pagesize);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initLister() {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span comes straight from the item at the same index, so goodsList and the
                // adapter data must stay in step.
                return goodsList.get(position).getSpanSize();
            }
        });
        // A banner tap opens ShopLibActivity with the tapped entry's value and name.
        shopMainAdapter.addOnClickBannerToSetTab(new ShopMainAdapter.OnClickBannerToSetTab() {
            @Override
            public void OnListener(String position, ShopBannerAndRecommendBean.DataBean dataBean) {
                Intent intent = new Intent(getHoldingActivity(), ShopLibActivity.class);
                intent.putExtra("value", dataBean.getValue());
                intent.putExtra("name", dataBean.getName());
                startActivity(intent);
            }
        });

        shopMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View views, int position) {
                // Same device-id check as onViewClicked: without an id a tap only sends the
                // overdue event.
                if ("".equals(SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, ""))) {
                    MessageEvent messageEvent = new MessageEvent<>("http_state", BaseApi.BE_OVERDUE);
                    EventBusUtil.sendEvent(messageEvent);
                    return;
                }
                ShopMultipleEntiy shopMultipleEntiy = goodsList.get(position);
                int itemType = shopMultipleEntiy.getItemType();

                // Only recommend items (type 1) and goods items (type 4) react; banner, notice and
                // carousel rows do nothing here.
                if (itemType == 1) {
                    //点击分类
                    if (shopMultipleEntiy.getDataBeanJG().getLabel().equals("list")) {
                        Intent intent = new Intent(getHoldingActivity(), ShopLibActivity.class);
                        intent.putExtra("value", shopMultipleEntiy.getDataBeanJG().getValue());
                        intent.putExtra("name", shopMultipleEntiy.getDataBeanJG().getName());
                        startActivity(intent);
                    } else if (shopMultipleEntiy.getDataBeanJG().getLabel().equals("detail")) {
                        //点击商品
                        String value = shopMultipleEntiy.getDataBeanJG().getValue();
                        if (value == null) {
                            return;
                        }

                        // A detail value that is also a category id is ignored, so category ids
                        // never reach the detail screen.
                        if (tabIdAnPoSition.containsKey(value)) {
                            return;
                        }
                        // The label passed on is always "detail" in this branch, with an empty
                        // string as the last argument.
                        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), shopMultipleEntiy.getDataBeanJG().getLabel(), value, "");
                    }
                } else if (itemType == 4) {
                    //点击商品
                    ShopMultipleEntiy myShopMultipleEntiy = (ShopMultipleEntiy) adapter.getData()
                            .get(position);
                    // The goods bean is read through the adapter's data, which is the same
                    // goodsList entry at this position.
                    ShopMainBean.DataBean.ListBean goodBean = myShopMultipleEntiy.getDataBean();
                    // The router call also carries the bean as a serializable extra; its return
                    // value is used only as the provider.
                    IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity")
                            .withSerializable("good_detail", goodBean)
                            .navigation();
                    if (iShopProvider != null) {
                        //将事件放入缓存中
                        MessageEvent messageEvent = new MessageEvent<>("good_detail", goodBean);
                        // The bean is also posted as a sticky event, so a receiver that registers
                        // later still receives it.
                        EventBusUtil.sendStickyEvent(messageEvent);
                        int goods_id = goodBean.getGoods_id();
                        iShopProvider.goGoodsDetailActivity(getHoldingActivity(), goods_id);
                    }

                }
            }
        });

    }
}
