/*
 * Shows coupons in one RecyclerView under a main TabLayout and a sub TabLayout, with
 * SmartRefreshLayout paging. mainTab and subTab decide which presenter request loadList makes, and
 * page holds the 1-based page. Each presenter callback turns its beans into CouponAdapterBean rows
 * and passes them to showPage. Selecting a main tab rebuilds the sub tabs, and selecting the first
 * sub tab is what loads data, so every load uses the current tab pair. Row buttons claim, use,
 * give or audit, and claiming or auditing reloads page 1 once the presenter reports success.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.CouponAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplyList;
import com.valmetec.module_my.module.AuditRollBean;
import com.valmetec.module_my.module.CouponAdapterBean;
import com.valmetec.module_my.module.MyRoolList;
import com.valmetec.module_my.module.RollApplyBean;
import com.valmetec.module_my.module.RollPosterBean;
import com.valmetec.module_my.module.RoolCenterList;
import com.valmetec.module_my.module.RoolTypeBean;
import com.valmetec.module_my.presenter.CouponActivityPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 优惠券
 * Coupons ("coupon" in the tool grid of the "my" tab), on three tabs: the user's own coupons by
 * state (use them or give them away), the coupon centre by coupon type (claim one) and the
 * applications for coupons the user gave away (approve or reject them).
 */
@CreatePresenterAnnotation(CouponActivityPresenter.class)
public class CouponActivity extends BaseMyInfoActivity<MyInfoContract.CouponView, MyInfoContract.CouponPresenter>
        implements MyInfoContract.CouponView {

    /**
     * Positions of the main tabs in the order initView adds them; mainTab is compared against
     * these.
     */
    private static final int TAB_MINE = 0;
    private static final int TAB_CENTER = 1;
    private static final int TAB_APPLY = 2;
    /**
     * Sub tabs of "mine" map to the use status sent to the server: 未使用 1, 已使用 2, 已过期 3.
     */
    private static final String[] MINE_TABS = {"未使用", "已使用", "已过期"};
    /**
     * Sub tabs of "applications" map to apply_status "0" (waiting) and "1" (approved).
     */
    private static final String[] APPLY_TABS = {"待审核", "已通过"};
    /**
     * Indexed by subTab on the applications tab, so its order must match APPLY_TABS.
     */
    private static final String[] APPLY_STATUS = {"0", "1"};

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tab_main)
    TabLayout tabMain;
    @BindView(R2.id.tab_sub)
    TabLayout tabSub;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows in adapter order; the child click listener indexes this list by adapter position, and
     * showPage is the only place that changes it.
     */
    private List<CouponAdapterBean> items = new ArrayList<>();
    private CouponAdapter couponAdapter;
    /**
     * Coupon types of the centre, filled by getRoolTypeData; "全部" (type 0) comes first.
     */
    private List<RoolTypeBean.DataBean.ListBean> rollTypes = new ArrayList<>();
    private int mainTab = TAB_MINE;
    private int subTab = 0;
    /**
     * The 1-based page of the current list: refresh and every tab change reset it to 1, and
     * load-more adds 1 before requesting.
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
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("优惠券");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        couponAdapter = new CouponAdapter(items);
        // Inflated without a parent; the adapter shows it while items is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        couponAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // items.get(position) needs items and the adapter to stay in step; see items.
                onCouponChildClick(items.get(position), view.getId());
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With these two off, more pages load only when the user pulls up on a list that fills the
        // screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always reloads the first page of the current tab pair, and showPage then
                // replaces the list.
                page = 1;
                loadList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; showPage appends because page is then above
                // 1.
                page++;
                loadList();
            }
        });

        tabMain.addTab(tabMain.newTab().setText("我的优惠券"));
        tabMain.addTab(tabMain.newTab().setText("领券中心"));
        tabMain.addTab(tabMain.newTab().setText("申请审核"));
        // The listener is attached after the three addTab calls, so the automatic selection of the
        // first main tab does not fire it; initData calls fillSubTabs itself for that tab.
        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mainTab = tab.getPosition();
                fillSubTabs();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabSub.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // subTab and page are set before loadList, which reads both.
                subTab = tab.getPosition();
                page = 1;
                loadList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // "全部" goes in first so that rollTypes index i matches sub tab i on the centre tab; types
        // from getRoolTypeData are appended after it.
        RoolTypeBean.DataBean.ListBean all = new RoolTypeBean.DataBean.ListBean();
        all.setRoll_type(0);
        all.setName("全部");
        rollTypes.add(all);
        // This answer is not awaited: fillSubTabs below runs at once, with only "全部" in rollTypes.
        getMvpPresenter().getCouponData();
        fillSubTabs();
    }

    /**
     * Rebuilds the sub tabs for the main tab; adding the first one selects it, which loads page 1.
     */
    private void fillSubTabs() {
        // Reset before removeAllTabs, so any load the rebuild triggers uses sub tab 0 and page 1.
        subTab = 0;
        page = 1;
        tabSub.removeAllTabs();
        if (mainTab == TAB_MINE) {
            for (String title : MINE_TABS) {
                tabSub.addTab(tabSub.newTab().setText(title));
            }
        } else if (mainTab == TAB_CENTER) {
            for (RoolTypeBean.DataBean.ListBean type : rollTypes) {
                tabSub.addTab(tabSub.newTab().setText(type.getName()));
            }
        } else {
            for (String title : APPLY_TABS) {
                tabSub.addTab(tabSub.newTab().setText(title));
            }
        }
    }

    private void loadList() {
        if (mainTab == TAB_MINE) {
            // Status is subTab + 1; for example the third sub tab, "已过期" at index 2, sends 3.
            getMvpPresenter().getMyRollList(page, pageSize, 0, subTab + 1);
        } else if (mainTab == TAB_CENTER) {
            // A subTab past the known types falls back to type 0, the "全部" entry.
            int rollType = subTab < rollTypes.size() ? rollTypes.get(subTab).getRoll_type() : 0;
            getMvpPresenter().getCenterRollList(page, pageSize, rollType);
        } else {
            // subTab is 0 or 1 here, because only the two APPLY_TABS are built.
            getMvpPresenter().getApplyList(page, pageSize, APPLY_STATUS[subTab]);
        }
    }

    /**
     * Shows one page: page 1 replaces the list, later pages are appended; load-more goes off once
     * the list holds the total.
     */
    private void showPage(List<CouponAdapterBean> pageItems, int total) {
        // Both are finished whichever gesture started the load, so neither spinner stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            items.clear();
        }
        items.addAll(pageItems);
        // Example with total 23 and pageSize 10: after page 1 items holds 10 and load-more stays
        // on, and after page 3 it holds 23 and load-more turns off. A total of 0 turns it off at
        // once.
        smartRefreshLayout.setEnableLoadMore(items.size() < total);
        couponAdapter.notifyDataSetChanged();
    }

    private void onCouponChildClick(CouponAdapterBean item, int id) {
        // Each branch also checks its own item slot, so a button id that does not fit the row's
        // type does nothing.
        if (id == R.id.rigntImage && item.getResultlc1() != null) {
            //领取
            getMvpPresenter().submitReceive(item.getResultlc1().getId());
        } else if (id == R.id.rigntImagelc3 && item.getResultlc3() != null) {
            //使用
            useCoupon(item.getResultlc3());
        } else if (id == R.id.rigntSubImagelc3 && item.getResultlc3() != null) {
            //赠送：海报页以 name / getUser_roll_id 进入优惠券模式
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getResultlc3().getRoll_name());
                // The id is sent as a string, built by joining it with "".
                bundle.putString("getUser_roll_id", item.getResultlc3().getUser_roll_id() + "");
                iMyProvider.goToMyInviteActivity(this, bundle);
            }
        } else if (id == R.id.rigntImagelc4 && item.getResultlc4() != null) {
            // Both lc4 buttons send the same application id, with audit result "1" for
            // rigntImagelc4 and "2" for rigntSubImagelc4.
            getMvpPresenter().submitAuditRoll(item.getResultlc4().getId(), "1");
        } else if (id == R.id.rigntSubImagelc4 && item.getResultlc4() != null) {
            getMvpPresenter().submitAuditRoll(item.getResultlc4().getId(), "2");
        }
    }

    /**
     * A coupon with a link opens it; the others are spent in the shop.
     */
    private void useCoupon(MyRoolList.DataBean.ListBean coupon) {
        // Null and empty links both take the shop path.
        if (coupon.getUse_link() != null && !coupon.getUse_link().isEmpty()) {
            // Either provider lookup may return null, and then the tap has no effect.
            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeProvider != null) {
                homeProvider.goHomeWebViewNew(this, coupon.getUse_link(), coupon.getRoll_name());
            }
        } else {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goGoodsWorkActivity(this);
            }
        }
    }

    @Override
    public CouponActivity getThis() {
        return this;
    }

    @Override
    public void getMyRoolList(MyRoolList.DataBean dataBeans) {
        List<CouponAdapterBean> pageItems = new ArrayList<>();
        // Read when the answer arrives; for example 已使用 at index 1 gives status 2 and an ITEM_LC5
        // row.
        int status = subTab + 1;
        if (dataBeans != null && dataBeans.getList() != null) {
            for (MyRoolList.DataBean.ListBean bean : dataBeans.getList()) {
                // Unused coupons get the use / give buttons (type 3), used or expired ones a stamp
                // (type 5).
                pageItems.add(new CouponAdapterBean(status == 1 ? CouponAdapterBean.ITEM_LC3 : CouponAdapterBean.ITEM_LC5, bean, status));
            }
        }
        // A null DataBean counts as total 0, which clears page 1 and turns load-more off.
        showPage(pageItems, dataBeans == null ? 0 : dataBeans.getTotal());
    }

    @Override
    public void getRollPoster(RollPosterBean bean) {

    }

    @Override
    public void getRoolCenterList(RoolCenterList.DataBean dataBeans) {
        List<CouponAdapterBean> pageItems = new ArrayList<>();
        if (dataBeans != null && dataBeans.getList() != null) {
            for (RoolCenterList.DataBean.ListBean bean : dataBeans.getList()) {
                // Every centre row is ITEM_LC1, whose rigntImage claims the coupon by its id.
                pageItems.add(new CouponAdapterBean(CouponAdapterBean.ITEM_LC1, bean));
            }
        }
        showPage(pageItems, dataBeans == null ? 0 : dataBeans.getTotal());
    }

    @Override
    public void getApplyList(ApplyList.DataBean dataBeans) {
        List<CouponAdapterBean> pageItems = new ArrayList<>();
        // Waiting applications show approve and reject, approved ones only the stamp.
        boolean waiting = subTab == 0;
        if (dataBeans != null && dataBeans.getList() != null) {
            for (ApplyList.DataBean.ListBean bean : dataBeans.getList()) {
                pageItems.add(new CouponAdapterBean(CouponAdapterBean.ITEM_LC4, bean, waiting));
            }
        }
        showPage(pageItems, dataBeans == null ? 0 : dataBeans.getTotal());
    }

    @Override
    public void getApplyAuditRollData(AuditRollBean bean) {

    }

    @Override
    public void submitReceive(RollApplyBean bean) {
        ToastUtils.showShort("领取成功");
        // Reloads from page 1 so the claimed coupon's new state replaces the stale rows; any later
        // pages already loaded are dropped.
        page = 1;
        loadList();
    }

    @Override
    public void submitAuditRoll(RollApplyBean bean) {
        ToastUtils.showShort("审核完成");
        page = 1;
        loadList();
    }

    @Override
    public void getRoolTypeData(RoolTypeBean.DataBean dataBeans) {
        // With no types, the centre tab keeps only "全部".
        if (dataBeans == null || dataBeans.getList() == null) {
            return;
        }
        // Appended after "全部", which keeps each index matched to its sub tab.
        rollTypes.addAll(dataBeans.getList());
        // Sub tabs are rebuilt only while the centre tab is showing; on the other tabs, the new
        // types appear the next time the centre tab is selected, when fillSubTabs reads rollTypes.
        if (mainTab == TAB_CENTER) {
            fillSubTabs();
        }
    }
}
