/*
 * Shows the signed-in user's orders in a paged, tabbed list with two modes, mail delivery and self
 * pickup, and sends each row's buttons either to other screens or to presenter calls. The tab
 * position and the mode pick an order status code. Every load sends the stored user id, that
 * status, the page, the page size and the mode to the presenter, whose callbacks append rows or
 * patch one row in place. The list is emptied and page 1 fetched on every resume, tab change and
 * pull-to-refresh, while load-more only advances the page. The listeners and the callbacks share
 * the page, orderStatus, isPickUp and adapterPosition fields.
 */
package com.valmetec.module_my.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderCancelBean;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.common.bean.ShopOrderDetailBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyOrderAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.GloubleUtils;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.DeliverySerOrderBean;
import com.valmetec.module_my.presenter.MyGoodsOrderPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The view side of the presenter contract: requests go out through getMvpPresenter(), and results
 * come back in the get...Data callbacks near the end of the class.
 */
@CreatePresenterAnnotation(MyGoodsOrderPresenter.class)
public class MyOrderDataActivity extends BaseMyInfoActivity<MyInfoContract.MyGoodsOrderView, MyGoodsOrderPresenter> implements MyInfoContract.MyGoodsOrderView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.defaultOrder)
    TextView defaultOrder;
    @BindView(R2.id.zitiOrder)
    TextView zitiOrder;
    /**
     * Backing list handed to the adapter when it is built. This class clears it and appends to it,
     * then notifies the adapter. The row indexes used by the cancel, accept and delete callbacks
     * are positions in this list.
     */
    private List<MyOrderBean.DataBean.ListBean> myOrderList = new ArrayList<>();
    private MyOrderAdapter myOrderAdapter;
    /**
     * Page numbers start at 1. Resume, tab change and refresh reset it to 1, and only load-more
     * increments it.
     */
    private int page = 1;
    private int pagesize = 10;//每页最多显示条数
    /**
     * Status filter sent with every load. It is null until initView maps the starting tab, and the
     * first tab sets it to an empty string.
     */
    private String orderStatus;
    /**
     * Row of the last child-button click, kept so the cancel and accept callbacks know which row
     * to patch. It is reset to 0 after each patch.
     */
    private int adapterPosition = 0;
    /**
     * 是否自提：0 邮寄 1 自提
     */
    private int isPickUp = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order_data;
    }

    /**
     * Builds the title bar, the refresh behaviour, the six mail-mode tabs and the adapter.
     * initData and onResume both dereference myOrderAdapter, which is created here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("我的订单");
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.getmCenterText().setTextColor(Color.parseColor("#000000"));

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//设置 Header 为 Translate 样式
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//在内容不满一页的时候，设置不可以上拉加载
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载下一页

        // Mail-mode tab order. Positions 0 to 5 must stay in step with getTabLayoutType and with
        // the same labels rebuilt in onViewClicked.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待发货"));
        tabLayout.addTab(tabLayout.newTab().setText("待收货"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.addTab(tabLayout.newTab().setText("售后"));
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));//去掉ripper效果

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        myOrderAdapter = new MyOrderAdapter(myOrderList);
        // Inflated with no parent and set as the adapter's empty view, so a list with no rows
        // shows this layout instead of a blank area.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myOrderAdapter.setEmptyView(empty);
        recyclerView.setAdapter(myOrderAdapter);

        // The starting tab comes from the launching intent and defaults to 0. It is mapped with
        // the mail-mode table because isPickUp is still 0 here. It must be a valid position from 0
        // to 5 for getTabAt to return a tab.
        int type = getIntent().getIntExtra("order_type_point", 0);
        getTabLayoutType(type);
        // The tab is selected before the listener below is attached, so this selection starts no
        // load. The first fetch is the one in onResume, which uses the status set just above.
        tabLayout.getTabAt(type).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The same position means a different status in each mode: position 3 gives "50"
                // in mail mode but "30" in pickup mode.
                if (isPickUp == 1) {
                    getTabLayoutTypeZiti(position);
                } else {
                    getTabLayoutType(position);
                }

                // A tab change restarts paging. The page goes back to 1 and the old rows are
                // dropped before the request, so the rows that getMyOrderData appends all belong
                // to the new status.
                page = 1;
                // pagesize is set back to its starting value of 10. No other line in this class
                // gives it a different value.
                pagesize = 10;//每页最多显示条数
                myOrderList.clear();
                myOrderAdapter.notifyDataSetChanged();
                // The stored user id falls back to -1 when absent. Casting the returned Object to
                // int requires the stored value to be an Integer.
                int userId = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                getMvpPresenter().getMyOrderData(userId, orderStatus, page, pagesize, isPickUp);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 using the status and mode left by the last tab or
                // mode change.
                page = 1;
                myOrderList.clear();
                myOrderAdapter.notifyDataSetChanged();
                int userId = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                getMvpPresenter().getMyOrderData(userId, orderStatus, page, pagesize, isPickUp);
                // The refresh indicator closes after a fixed 2000 ms delay, not when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page without clearing, so getMyOrderData appends the next
                // rows after the existing ones. For example, after two load-mores from a fresh
                // list the request asks for page 3 with size 10.
                page++;
                int userId = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                getMvpPresenter().getMyOrderData(userId, orderStatus, page, pagesize, isPickUp);
                // Like refresh, the load-more indicator closes on a fixed 2000 ms timer, whether
                // or not the response has arrived.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Maps a mail-mode tab position to the status code sent with the request: 0 to "", 1 to "10",
     * 2 to "40", 3 to "50", 4 to "30", 5 to "60". Any other position leaves orderStatus unchanged.
     */
    private void getTabLayoutType(int position) {
        if (position == 0) {//全部
            orderStatus = "";
        } else if (position == 1) {//待付款
            orderStatus = "10";
        } else if (position == 2) {//待发货
            orderStatus = "40";
        } else if (position == 3) {//待收货
            orderStatus = "50";
        } else if (position == 4) {//已完成
            orderStatus = "30";
        } else if (position == 5) {//售后
            orderStatus = "60";
        }
    }

    /**
     * Pickup-mode mapping for the five-tab layout. It has no "50" tab, so positions 3 and 4 shift
     * to "30" and "60". An out-of-range position keeps the previous status.
     */
    private void getTabLayoutTypeZiti(int position) {
        if (position == 0) {//全部
            orderStatus = "";
        } else if (position == 1) {//待付款
            orderStatus = "10";
        } else if (position == 2) {//待自提
            orderStatus = "40";
        } else if (position == 3) {//已完成
            orderStatus = "30";
        } else if (position == 4) {//售后
            orderStatus = "60";
        }
    }

    /**
     * Each resume throws away the list and refetches page 1 for the current tab and mode. This
     * includes returning from the pay, detail and refund screens opened below, so changes made
     * there show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myOrderList.clear();
        myOrderAdapter.notifyDataSetChanged();
        page = 1;
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        getMvpPresenter().getMyOrderData(userId, orderStatus, page, pagesize, isPickUp);
        StatusBar.setTextDark(this, true);//状态栏字体颜色
    }

    /**
     * Registers the row-click and child-button handlers. Every branch reads the clicked order from
     * the adapter's data at the given position.
     */
    @Override
    protected void initData() {
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderBean.DataBean.ListBean orderBean = (MyOrderBean.DataBean.ListBean) adapter.getData().get(position);
                int orderId = orderBean.getOrder_id();
                // order_type decides the destination: "1" for goods, "2" for gift bags and "3" for
                // certificates, as the inline tags mark, and any other value does nothing. In
                // pickup mode only goods rows go to DeliveryDetailes. Gift-bag and certificate
                // rows open the same screens as in mail mode.
                if (orderBean.getOrder_type().equals("1")) {//商品
                    if (isPickUp == 1) {
                        startDelivery(orderBean);
                    } else {
                        //跳转到订单详情
                        IMyProvider main = (IMyProvider) ARouter.getInstance()
                                .build("/module_my/view/activity")
                                .navigation();
                        // Navigation returns the module provider. When it comes back null, the
                        // click simply does nothing.
                        if (main != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", orderId);
                            bundle.putString("order_type", orderBean.getOrder_type());
                            main.goGoodsOrderDetailActivity(getThis(), bundle);
                        }
                    }
                } else if (orderBean.getOrder_type().equals("2")) {//礼包
                    //跳转到订单详情
                    IMyProvider main = (IMyProvider) ARouter.getInstance()
                            .build("/module_my/view/activity")
                            .navigation();
                    if (main != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        bundle.putString("order_type", orderBean.getOrder_type());
                        main.goGoodsOrderDetailActivity(getThis(), bundle);
                    }
                } else if (orderBean.getOrder_type().equals("3")) {//证件
                    // Certificate orders open a shop-module screen that receives only the order
                    // id.
                    IShopProvider mShop = (IShopProvider) ARouter.getInstance()
                            .build("/module_shop/view/activity")
                            .navigation();
                    if (mShop != null) {
                        mShop.goWorkOrderDetailActivity(MyOrderDataActivity.this.getThis(), orderId);
                    }
                }
            }
        });
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the bounds check so the cancel and accept
                // callbacks can patch this row later. The check drops clicks whose position is
                // past the end of myOrderList.
                adapterPosition = position;
                if (position >= myOrderList.size()) {
                    return;
                }
                MyOrderBean.DataBean.ListBean orderBean = (MyOrderBean.DataBean.ListBean) adapter.getData().get(position);
                int orderId = orderBean.getOrder_id();
                int userId = (int) SPUtil.get(MyOrderDataActivity.this, SPKey.SP_USER_ID, -1);
                // Gift-bag orders are cancelled by order_sn, and every other type by order id plus
                // user id. The result arrives in getGoodsOrderCancelData.
                if (view.getId() == R.id.order_cancel || view.getId() == R.id.cancel_order) {//取消订单
                    if (orderBean.getOrder_type().equals("2")) {
                        getMvpPresenter().getMyOrderCancelGiftBag(orderBean.getOrder_sn());
                    } else {
                        getMvpPresenter().getMyOrderCancel(orderId, userId);
                    }
                } else if (view.getId() == R.id.order_pay) {//立即支付
                    Bundle bundle = new Bundle();
                    // Only the first image of the comma-separated list is passed, so "a.jpg,b.jpg"
                    // gives "a.jpg". A null or empty images string leaves goods_img out of the
                    // bundle entirely.
                    if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
                        String imageSplit = orderBean.getGoods().getImages().split(",")[0];
                        bundle.putString("goods_img", imageSplit);
                    }
                    bundle.putInt("goods_num", orderBean.getGoods().getTotal_num());
                    bundle.putString("express_price", orderBean.getExpress_price());
                    bundle.putString("express_region", orderBean.getMergename());
                    bundle.putString("express_detail", orderBean.getDetail());
                    bundle.putString("express_phone", orderBean.getPhone());
                    bundle.putString("express_name", orderBean.getName());
                    bundle.putString("goods_name", orderBean.getGoods().getGoods_name());
                    bundle.putString("goods_order_type", orderBean.getOrder_type());
                    bundle.putString("goods_freight", "");
                    bundle.putString("goods_spec_id", "");
                    // The keys differ by type. Goods orders send order_no and the pickup flags.
                    // Gift bags send order_sn under the same goods_order_no key. Certificates send
                    // order_id and open a different pay screen.
                    if (orderBean.getOrder_type().equals("1")) {
                        bundle.putString("goods_spade_name", orderBean.getGoods().getSpec_name());
                        bundle.putString("goods_price_dan", orderBean.getTotal_price());
                        bundle.putString("goods_order_no", orderBean.getOrder_no());
                        bundle.putString("goods_price", orderBean.getTotal_price());

                        //是否显示自提标志 0隐藏 1显示
                        bundle.putInt("isShowZiti", orderBean.getIsPickUp());

                        //是否自提：0 邮寄 1 自提
                        bundle.putInt("isPickUp", isPickUp);

                        // The order id is added only for pickup payments, where the pay screen
                        // gets it under its own key.
                        if (isPickUp == 1) {
                            bundle.putInt("isPickUpOrderId", orderBean.getOrder_id());
                        }

                        //商品
                        IShopProvider mShop = (IShopProvider) ARouter.getInstance()
                                .build("/module_shop/view/activity")
                                .navigation();
                        if (mShop != null) {
                            mShop.goGoodsPayActivity(MyOrderDataActivity.this.getThis(), bundle);
                        }
                    } else if (orderBean.getOrder_type().equals("2")) {
                        bundle.putString("goods_order_no", orderBean.getOrder_sn());
                        bundle.putString("goods_price", orderBean.getTotal_price());
                        bundle.putString("goods_price_dan", orderBean.getTotal_price());
                        //礼包
                        IShopProvider mShop = (IShopProvider) ARouter.getInstance()
                                .build("/module_shop/view/activity")
                                .navigation();
                        if (mShop != null) {
                            mShop.goGoodsPayActivity(MyOrderDataActivity.this.getThis(), bundle);
                        }
                    } else if (orderBean.getOrder_type().equals("3")) {
                        // Certificate payment carries only the order id and total price on top of
                        // the common fields above.
                        bundle.putInt("order_id", orderBean.getOrder_id());
                        bundle.putString("goods_price", orderBean.getTotal_price());

                        //证件
                        IShopProvider mShop = (IShopProvider) ARouter.getInstance()
                                .build("/module_shop/view/activity")
                                .navigation();
                        if (mShop != null) {
                            mShop.goCertOrderActivity(MyOrderDataActivity.this.getThis(), bundle);
                        }
                    }
                } else if (view.getId() == R.id.order_look_car) {//查看物流
                    //前往订单物流页面GoodsTransportActivity
                    IMyProvider main = (IMyProvider) ARouter.getInstance()
                            .build("/module_my/view/activity")
                            .navigation();
                    if (main != null) {
                        Bundle bundle = new Bundle();
                        // The logistics bundle sends the order id under both "order_" and
                        // "goods_order_id". goods_orderType carries the status string, not
                        // order_type.
                        bundle.putString("goods_price", orderBean.getTotal_price());
                        bundle.putInt("goods_num", orderBean.getGoods().getTotal_num());
                        bundle.putString("goods_name", orderBean.getGoods().getGoods_name());
                        bundle.putString("goods_orderType", orderBean.getOrder_status());
                        bundle.putString("goods_leixing", orderBean.getGoods().getSpec_name());
                        bundle.putInt("order_", orderId);
                        bundle.putString("order_no", orderBean.getOrder_no());
                        if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
                            String imageSplit = orderBean.getGoods().getImages().split(",")[0];
                            bundle.putString("goods_img", imageSplit);
                        }
                        bundle.putInt("goods_order_id", orderId);
                        main.goGoodsTransportActivity(getThis(), bundle);
                    }
                } else if (view.getId() == R.id.order_sure_shou) {//确认收货
                    getMvpPresenter().getMyOrderAccept(orderId, userId);
                } else if (view.getId() == R.id.order_offter_detail3 || view.getId() == R.id.order_offter_detail2 || view.getId() == R.id.order_offter_detail) {//售后详情
                    // In pickup mode the after-sale buttons open DeliveryDetailes, as a row click
                    // does. In mail mode, status "60" with refund_status 30 opens the logistics
                    // screen with an extra flag, and any other combination opens the refund detail
                    // screen.
                    if (isPickUp == 1) {
                        startDelivery(orderBean);
                    } else {
                        if (orderBean.getOrder_status().equals("60") && orderBean.getRefund_status() == 30) {
                            //前往订单物流页面GoodsTransportActivity
                            IMyProvider main = (IMyProvider) ARouter.getInstance()
                                    .build("/module_my/view/activity")
                                    .navigation();
                            if (main != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("goods_price", orderBean.getTotal_price());
                                bundle.putInt("goods_num", orderBean.getGoods().getTotal_num());
                                bundle.putString("goods_name", orderBean.getGoods().getGoods_name());
                                bundle.putString("goods_orderType", orderBean.getOrder_status());
                                bundle.putString("goods_leixing", orderBean.getGoods().getSpec_name());
                                bundle.putInt("order_", orderId);
                                bundle.putString("order_no", orderBean.getOrder_no());
                                if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
                                    String imageSplit = orderBean.getGoods().getImages().split(",")[0];
                                    bundle.putString("goods_img", imageSplit);
                                }
                                // This flag is the only difference from the bundle built for the
                                // order_look_car button.
                                bundle.putString("junp", "1");

                                bundle.putInt("goods_order_id", orderId);
                                main.goGoodsTransportActivity(getThis(), bundle);
                            }
                        } else {
                            //前往售后详情页面
                            IMyProvider mMy = (IMyProvider) ARouter.getInstance()
                                    .build("/module_my/view/activity")
                                    .navigation();
                            if (mMy != null) {
                                mMy.goOrderRefundDetailActivity(MyOrderDataActivity.this.getThis(), orderId, orderBean.getOrder_no());
                            }
                        }
                    }
                } else if (view.getId() == R.id.order_ping_jia) {//评价
                    IMyProvider main = (IMyProvider) ARouter.getInstance()
                            .build("/module_my/view/activity")
                            .navigation();
                    if (main != null) {
                        // The order is posted as a sticky event before navigating, so the evaluate
                        // screen can still receive it after it registers. Nothing else is passed
                        // to that screen.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>("good_order_detail", orderBean));
                        main.goGoodsEvaluateActivity(getThis());
                    }
                } else if (view.getId() == R.id.order_apply_tui) {//申请退货
                    // The pickup branch builds the same bundle as startDelivery and opens
                    // DeliveryDetailes directly. The mail branch opens the refund application
                    // screen with price, quantity, name, first image, id, order number, spec and
                    // status.
                    if (isPickUp == 1) {
                        Intent intent = new Intent(MyOrderDataActivity.this, DeliveryDetailes.class);
                        Bundle bundle = new Bundle();
                        if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
                            String imageSplit = orderBean.getGoods().getImages().split(",")[0];
                            bundle.putString("goods_img", imageSplit);
                        }
                        bundle.putInt("goods_num", orderBean.getGoods().getTotal_num());
                        bundle.putString("express_price", orderBean.getExpress_price());
                        bundle.putString("express_region", orderBean.getMergename());
                        bundle.putString("express_detail", orderBean.getDetail());
                        bundle.putString("express_phone", orderBean.getPhone());
                        bundle.putString("express_name", orderBean.getName());
                        bundle.putString("goods_name", orderBean.getGoods().getGoods_name());
                        bundle.putString("goods_order_type", orderBean.getOrder_type());
                        bundle.putString("goods_freight", "");
                        bundle.putString("goods_spec_id", "");

                        bundle.putString("goods_spade_name", orderBean.getGoods().getSpec_name());
                        bundle.putString("goods_price_dan", orderBean.getTotal_price());
                        bundle.putString("goods_order_no", orderBean.getOrder_no());
                        bundle.putString("goods_price", orderBean.getTotal_price());

                        bundle.putInt(GloubleUtils.PAGE_TAPE, GloubleUtils.DEFAULT_ORDER);
                        bundle.putInt("order_id", orderBean.getOrder_id());
                        bundle.putString("order_no", orderBean.getOrder_no());

                        bundle.putString("order_status", "" + orderBean.getOrder_status());

                        bundle.putInt("isPickUp", isPickUp);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        //前往申请售后页面
                        IMyProvider mMy = (IMyProvider) ARouter.getInstance()
                                .build("/module_my/view/activity")
                                .navigation();
                        if (mMy != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pay_price", orderBean.getPay_price());
                            bundle.putString("goods_price", orderBean.getTotal_price());
                            bundle.putInt("goods_num", orderBean.getGoods().getTotal_num());
                            bundle.putString("goods_name", orderBean.getGoods().getGoods_name());
                            bundle.putString("type1", "1");
                            // images is null-checked on this branch, like the others.
                            if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
                                String imageSplit = orderBean.getGoods().getImages().split(",")[0];
                                String imageUrl = BaseApi.getImageUrl() + imageSplit;
                                bundle.putString("goods_img", imageSplit);
                            }
                            bundle.putInt("goods_order_id", orderBean.getOrder_id());
                            bundle.putString("goods_sn", orderBean.getOrder_no());
                            bundle.putString("goods_type", orderBean.getGoods().getSpec_name());
                            bundle.putString("type", orderBean.getOrder_status());
                            mMy.goOrderApplyRefundActivity(MyOrderDataActivity.this.getThis(), bundle);
                        }
                    }
                } else if (view.getId() == R.id.delect) {//删除订单
                    // The position travels through the presenter and comes back in
                    // getGoodsOrderDeleteData, which removes that row. Deletes do not use
                    // adapterPosition.
                    getMvpPresenter().getMyOrderDelete(orderId, userId, position);
                } else if (view.getId() == R.id.relation_service || view.getId() == R.id.relation_service2 || view.getId() == R.id.relation_service3 || view.getId() == R.id.relation_service5) {//联系客服
                    IMyProvider main = (IMyProvider) ARouter.getInstance()
                            .build("/module_my/view/activity")
                            .navigation();
                    if (main != null) {
                        // All four customer-service buttons open the same web view screen with the
                        // argument 1.
                        main.goWebViewActivity(getThis(), 1);
                    }
                } else if (view.getId() == R.id.apply_aftter || view.getId() == R.id.order_offter_detail5 || view.getId() == R.id.shouhou) {//申请售后
                    IMyProvider mMy = (IMyProvider) ARouter.getInstance()
                            .build("/module_my/view/activity")
                            .navigation();
                    if (mMy != null) {
                        // Pickup after-sale requests carry both the raw order under "bean" and a
                        // DeliverySerOrderBean built from it under "Deliverybean". The mail branch
                        // passes the order bean alone to another overload.
                        if (isPickUp == 1) {
                            Bundle bundle = new Bundle();
                            DeliverySerOrderBean bean = new DeliverySerOrderBean();
                            bundle.putSerializable("bean", orderBean);
                            bundle.putInt("isPickUp", isPickUp);
                            bundle.putBoolean("showTuihuo", true);
                            bean.isPickUp = isPickUp;
                            // In the bean, showTuihuo is false only for status "40", the
                            // pickup-mode code for the awaiting-pickup tab. The bundle flag with
                            // the same name is always true.
                            bean.showTuihuo = !orderBean.getOrder_status().equals("40") ? true : false;
                            bean.goods_num = orderBean.getGoods().getTotal_num();
                            bean.order_no = orderBean.getOrder_no();
                            if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
                                String imageSplit = orderBean.getGoods().getImages().split(",")[0];
                                String imageUrl = BaseApi.getImageUrl() + imageSplit;
                                bean.goods_img = imageSplit;
                            }
                            bean.goods_type = orderBean.getGoods().getSpec_name();
                            bean.goods_name = orderBean.getGoods().getGoods_name();
                            bean.pay_price = orderBean.getPay_price();
                            // This field takes the goods' own price, while the other branches send
                            // the order total as goods_price.
                            bean.goods_price = orderBean.getGoods().getGoods_price();
                            bean.remark = "";

                            bean.order_id = orderBean.getOrder_id();
                            bean.order_status = orderBean.getOrder_status();
                            bundle.putSerializable("Deliverybean", bean);
                            mMy.goGoodsApplyRefultActivity(MyOrderDataActivity.this.getThis(), bundle);
                        } else {
                            mMy.goGoodsApplyRefultActivity(MyOrderDataActivity.this.getThis(), orderBean);
                        }
                    }
                } else if ((view.getId() == R.id.copy)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getThis().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", orderBean.getOrder_no());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                }
            }
        });
    }

    /**
     * Opens DeliveryDetailes for a pickup order with the delivery fields, goods info, first image,
     * order id, order number, status and current mode. Its keys match the pickup branch of the
     * return button, so both need changing together to keep that screen's input the same.
     */
    private void startDelivery(MyOrderBean.DataBean.ListBean orderBean) {
        Intent intent = new Intent(MyOrderDataActivity.this, DeliveryDetailes.class);
        Bundle bundle = new Bundle();
        if (!(orderBean.getGoods().getImages() == null || orderBean.getGoods().getImages().isEmpty())) {
            String imageSplit = orderBean.getGoods().getImages().split(",")[0];
            bundle.putString("goods_img", imageSplit);
        }
        bundle.putInt("goods_num", orderBean.getGoods().getTotal_num());
        bundle.putString("express_price", orderBean.getExpress_price());
        bundle.putString("express_region", orderBean.getMergename());
        bundle.putString("express_detail", orderBean.getDetail());
        bundle.putString("express_phone", orderBean.getPhone());
        bundle.putString("express_name", orderBean.getName());
        bundle.putString("goods_name", orderBean.getGoods().getGoods_name());
        bundle.putString("goods_order_type", orderBean.getOrder_type());
        bundle.putString("goods_freight", "");
        bundle.putString("goods_spec_id", "");

        bundle.putString("goods_spade_name", orderBean.getGoods().getSpec_name());
        bundle.putString("goods_price_dan", orderBean.getTotal_price());
        bundle.putString("goods_order_no", orderBean.getOrder_no());
        bundle.putString("goods_price", orderBean.getTotal_price());

        bundle.putInt(GloubleUtils.PAGE_TAPE, GloubleUtils.DEFAULT_ORDER);
        bundle.putInt("order_id", orderBean.getOrder_id());
        bundle.putString("order_no", orderBean.getOrder_no());

        // Concatenating with the empty string forces a String, so a null status arrives as the
        // text "null".
        bundle.putString("order_status", "" + orderBean.getOrder_status());

        bundle.putInt("isPickUp", isPickUp);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns the activity itself, used as the Context for router navigation and for looking up
     * the clipboard service.
     */
    @Override
    public MyOrderDataActivity getThis() {
        return this;
    }

    /**
     * Appends the page returned by the presenter and ignores a null result. Since rows are only
     * ever appended here, every caller that wants a fresh list clears myOrderList before
     * requesting.
     */
    @Override
    public void getMyOrderData(MyOrderBean.DataBean result) {
        if (result == null)
            return;
        myOrderList.addAll(result.getList());
        myOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsOrderDetailData(ShopOrderDetailBean.DataBean result) {

    }

    /**
     * Marks the row recorded by the last child click with status "20" instead of reloading, then
     * resets adapterPosition to 0. With an empty list nothing is patched and adapterPosition keeps
     * its value.
     */
    @Override
    public void getGoodsOrderCancelData(GoodsOrderCancelBean.DataBean result) {
        if (myOrderList != null && myOrderList.size() > 0) {
            myOrderList.get(adapterPosition).setOrder_status("20");
            adapterPosition = 0;
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the row at the position echoed back by the presenter. The loop removes at most one
     * row, the one where i equals position, and removes nothing when position lies outside the
     * list.
     */
    @Override
    public void getGoodsOrderDeleteData(BaseBean.DataBean result, int position) {
        if (myOrderList != null && myOrderList.size() > 0) {
            for (int i = 0; i < myOrderList.size(); i++) {
                if (i == position) {
                    myOrderAdapter.remove(i);
                }
            }
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepting receipt patches the recorded row to "30", the code the completed-orders tab
     * filters on, without reloading. It then resets adapterPosition to 0.
     */
    @Override
    public void getGoodsOrderAcceptData(GoodsOrderCancelBean.DataBean result) {
        if (myOrderList != null && myOrderList.size() > 0) {
            myOrderList.get(adapterPosition).setOrder_status("30");
            adapterPosition = 0;
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches between mail mode (defaultOrder) and pickup mode (zitiOrder). It updates isPickUp,
     * passes it to the adapter, rebuilds the tabs as six or five, and moves the highlight.
     * isPickUp changes before the rebuild, so any tab selection during it uses the new mode's
     * table. This method sends no request itself.
     */
    @OnClick({R2.id.defaultOrder, R2.id.zitiOrder})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.defaultOrder) {
            isPickUp = 0;
            if (myOrderAdapter != null) {
                myOrderAdapter.setIsPickUp(isPickUp);
            }
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText("全部"));
            tabLayout.addTab(tabLayout.newTab().setText("待付款"));
            tabLayout.addTab(tabLayout.newTab().setText("待发货"));
            tabLayout.addTab(tabLayout.newTab().setText("待收货"));
            tabLayout.addTab(tabLayout.newTab().setText("已完成"));
            tabLayout.addTab(tabLayout.newTab().setText("售后"));
            // The chosen button gets the highlight drawable, and setBackgroundResource(0) clears
            // the other button's background.
            defaultOrder.setBackground(getResources().getDrawable(R.drawable.coupon_subbg2_bg));
            zitiOrder.setBackgroundResource(0);
        } else if (view.getId() == R.id.zitiOrder) {
            isPickUp = 1;
            if (myOrderAdapter != null) {
                myOrderAdapter.setIsPickUp(isPickUp);
            }
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText("全部"));
            tabLayout.addTab(tabLayout.newTab().setText("待付款"));
            tabLayout.addTab(tabLayout.newTab().setText("待自提"));
            tabLayout.addTab(tabLayout.newTab().setText("已完成"));
            tabLayout.addTab(tabLayout.newTab().setText("售后"));
            zitiOrder.setBackground(getResources().getDrawable(R.drawable.coupon_subbg2_bg));
            defaultOrder.setBackgroundResource(0);
        }
    }
}
