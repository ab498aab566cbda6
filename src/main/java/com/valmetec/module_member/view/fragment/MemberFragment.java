/*
 * Shows a list of entries loaded page by page through MemberPresenter, with a header image, a
 * sliding banner, one tab per type returned by the presenter, sort and online/offline toggles, and
 * pull-to-refresh and load-more gestures. initView asks for the banners, the location and the
 * types. memberTypeData then builds the tabs and selects the first one, which starts the first
 * list load, because initData does nothing until the types exist. Every query condition lives in
 * fields (sort, order, page, limit, filter, op and the time range); clicks, tab changes and
 * EventBus events change these fields before calling initData. filter and op are JSON strings
 * serialised from the shared filterBean and opBean, and results come back through the
 * IMemberContract.View callbacks and are appended to memberList.
 */
package com.valmetec.module_member.view.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welberix.android.libBaseCommon.base.RouterPath;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.GpsUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberBanrBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_member.R;
import com.valmetec.module_member.base.BaseMemberFragment;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.module.ScreeningBean;
import com.valmetec.module_member.presenter.MemberPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under MEMBER_FRAGMENT so other modules can fetch it by path; the
 * presenter class is named by the annotation instead of being constructed here.
 */
@Route(path = RouterPath.MEMBER_FRAGMENT)
@CreatePresenterAnnotation(MemberPresenter.class)
public class MemberFragment extends BaseMemberFragment<IMemberContract.View, MemberPresenter> implements IMemberContract.View {


    private static final String TAG = "MemberFragment";
    @BindView(R.id.member_rtv_search)
    RoundTextView memberSearch;
    @BindView(R.id.tv_member_ding)
    TextView memberDing;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_sort_zong)
    TextView tvSortZong;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.member_change)
    TextView memberChange;
    @BindView(R.id.tv_screening)
    TextView tvScreening;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built from this list, so the code only clears it and appends to it and never
     * assigns a new list.
     */
    private List<MemberListBean.DataBean.ListBean> memberList = new ArrayList<>();
    private MemberListAdapter memberListAdapter;
    /**
     * Tabs are added in the order of this list, so tab index i stands for memberTypeList.get(i);
     * getFilterAndOp depends on that match.
     */
    private List<MemberTypeBean.DataBean> memberTypeList = new ArrayList<>();
    /**
     * page starts at 1 and each load-more adds one; limit is the page size and is set back to 10
     * by every getFilterAndOp* helper and by selectParameter.
     */
    private int page = 1;
    private int limit = 10;

    private View memberTop;
    private GlideImageView glideImageViewTop;
    private int isLecturer;
    private int tabPosition;
    /**
     * An empty cityId means no city is chosen. sort and order start as created_at ascending.
     * isOffLine is "" (no condition), "1" or "2". A rangeTimeState of 0 with empty times means no
     * time range.
     */
    private String cityId = "";
    private String sort = "created_at";
    private String order = "asc";
    private String filter = "";
    private String op = "";
    private String isOffLine = "";
    private int rangeTimeState = 0;
    private String startTime = "";
    private String endTime = "";
    /**
     * On while a "map_member_search" event selects a tab, so onTabSelected keeps its time range.
     */
    private boolean keepTimeRange;
    /**
     * filterBean and opBean build up across calls: each getFilterAndOp* helper sets only its own
     * field, so class, offline and city conditions set earlier stay in the JSON until
     * selectParameter clears them.
     */
    private ScreeningBean.filter filterBean = new ScreeningBean.filter();
    private ScreeningBean.op opBean = new ScreeningBean.op();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // The data must be a map holding conference_class_id and range_time_state as Integer
        // values and startTime and endTime as Strings; a missing int key fails when it is unboxed
        // from null.
        if (event.getCode().equals("map_member_search")) {
            Map<String, Object> mapData = (Map<String, Object>) event.getData();
            int class_id = (int) mapData.get("conference_class_id");
            rangeTimeState = (int) mapData.get("range_time_state");
            startTime = (String) mapData.get("startTime");
            endTime = (String) mapData.get("endTime");
            // Example with 3 tabs and tabPosition 0: a class_id of 2 selects tab 2. A class_id of
            // 0, -1 or 3 goes to the else branch and reloads the current tab with the new range.
            if (class_id >= 0 && class_id != tabPosition && class_id < tabLayout.getTabCount()) {
                // Selecting a different tab reloads through onTabSelected, which keeps the time
                // range set just above while keepTimeRange is on.
                keepTimeRange = true;
                tabLayout.getTabAt(class_id).select();
                keepTimeRange = false;
            } else if (!memberTypeList.isEmpty()) {
                // The same type, or none chosen (-1): the current tab stays and the range applies.
                getFilterAndOp(tabPosition);
                initData();
            }
        } else if (event.getCode().equals("map_location")) {
            Map<String, Object> mapData = (Map<String, Object>) event.getData();
            String cityName = (String) mapData.get("cityName");
            cityId = (String) mapData.get("cityId");
            memberDing.setText(cityName);
            // An empty cityId means all cities: sort by id descending and drop every condition
            // through selectParameter, which also clears the online/offline choice and the time
            // range. Any other id adds only the city condition to those already set. Both paths
            // reset page, so the initData below starts from page 1.
            if (cityId.equals("")) {
                sort = "id";
                order = "desc";
                selectParameter();
            } else {
                getFilterAndOpCity(tabPosition);
            }

            initData();

        }
        // The base class still gets every event after the codes above are handled.
        super.receiveEvent(event);
    }

    @Override
    protected void initView(View rootView) {
        // Stored flag read from SPUtil, with -1 when it was never saved.
        isLecturer = (int) SPUtil.get(getHoldingActivity(), SPKey.SP_IS_LECTURER, -1);
        SPUtil.get(getHoldingActivity(), SPKey.SP_IS_SPONSOR, -1);

        getMvpPresenter().requestBanner();
        getMvpPresenter().reqMemberBanner("conference_index_banner");

        // The coordinates are read from GpsUtil right after the lookup is requested and passed to
        // requestLocation; the reply arrives in getLocation.
        GpsUtil.getInstance().getLngAndLat(getHoldingActivity());
        double latitude = GpsUtil.getInstance().getLatitude();
        double longitude = GpsUtil.getInstance().getLongitude();
        getMvpPresenter().requestLocation(latitude, longitude);
        getMvpPresenter().requestMemberType();

        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more stays off while the rows don't fill the screen, and automatic loading is off,
        // so the next page only comes when the user pulls up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The header holds the top image. It is inflated without a parent and added to the
        // adapter; refreshBannerData removes it when there is no banner.
        memberTop = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.layout_member_main_head, null);
        memberListAdapter = new MemberListAdapter(memberList);
        memberListAdapter.addHeaderView(memberTop);
        glideImageViewTop = memberTop.findViewById(R.id.glideImageView);
        View emptyView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.status_view_empty, null, false);
        memberListAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(memberListAdapter);
        // The listeners are registered before any tab exists, so the tab-0 selection in
        // memberTypeData reaches onTabSelected.
        initLister();
        // Starts with the "1" condition in filterBean. When memberTypeData later selects tab 0,
        // getFilterAndOp adds the class id to it, so the first request filters on both the type
        // and is_offline.
        isOffLine = "1";
        getFilterAndOpOnline(tabPosition);
    }

    @Override
    protected void initData() {
        // Nothing loads before the types have come: memberTypeData selects tab 0, which loads the
        // first page.
        if (memberTypeList.isEmpty()) {
            return;
        }
        // Clears the list and tells the adapter; memberList adds the new page and calls
        // notifyDataSetChanged. Callers must set page back to 1 first, or the list restarts at a
        // later page.
        memberList.clear();
        memberListAdapter.notifyDataSetChanged();
        getMvpPresenter().requestMemberPuList(sort, order, page, limit, filter, op, rangeTimeState, startTime, endTime);
    }

    private void initLister() {
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is passed to the detail screen of the member provider.
                MemberListBean.DataBean.ListBean listBean = (MemberListBean.DataBean.ListBean) adapter.getData().get(position);
                // ARouter returns the provider registered at this path, or null, and the null case
                // makes the click do nothing.
                IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (memberService != null) {
                    int memberId = listBean.getId();
                    memberService.goMemberDetailActivity(getHoldingActivity(), memberId);
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override

            public void onTabSelected(TabLayout.Tab tab) {

                // Picking another tab by hand clears the time range and resets paging through
                // getFilterAndOp, so the list starts again from page 1.
                tabPosition = tab.getPosition();
                if (!keepTimeRange) {
                    rangeTimeState = 0;
                    startTime = "";
                    endTime = "";
                }
                getFilterAndOp(tabPosition);

                // This must run after getFilterAndOp, which resets page to 1 and rebuilds filter
                // and op for the new tab.
                initData();
                // Marks the tab's label view as selected so its selected style shows.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_tab_name);
                    textView.setSelected(true);
                }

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
            public void onRefresh(RefreshLayout refreshlayout) { //下拉刷新
                // Page 1 and initData clear the list and load it again. finishRefresh(2000) closes
                // the header after 2000 ms whatever the request returns.
                page = 1;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) { //上拉加载
                // Unlike refresh, this does not clear the list, so memberList appends the next
                // page. Example: with limit 10, one pull after the first load asks for page 2 and
                // shows rows 11 to 20 under the first ten. Nothing lowers page when a page comes
                // back empty.
                page++;
                getMvpPresenter().requestMemberPuList(sort, order, page, limit, filter, op, rangeTimeState, startTime, endTime);

                refreshlayout.finishLoadMore(2000);
            }
        });


    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_member;
    }

    /**
     * 获取tab
     *
     * @param resultBean
     */
    @Override
    public void memberTypeData(List<MemberTypeBean.DataBean> resultBean) {


        // Null or empty replies add no tabs and start no load, because initData keeps returning
        // while memberTypeList is empty.
        if (resultBean == null) return;
        if (resultBean.size() == 0) return;
        memberTypeList.clear();
        memberTypeList.addAll(resultBean);
        for (int i = 0; i < resultBean.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.tab_style_level, null);
            TextView textView = view.findViewById(R.id.tv_tab_name);
            textView.setText(resultBean.get(i).getName());
            tab.setCustomView(view);
            // Tabs are added unselected, so building them fires no selection listener and no
            // request.
            tabLayout.addTab(tab, false);
            textView.setSelected(false);
        }


        // No tab is selected yet, so this selection fires onTabSelected for position 0. That sets
        // the class filter and makes the first list request.
        tabLayout.getTabAt(0).select();


    }

    @Override
    public void getLocation(LocationBean.DataBean resultBean) {
        if (resultBean == null) return;
        // An id of -1 means no city was found, and the current cityId stays. A found id is only
        // stored here; it enters filterBean when getFilterAndOpCity runs.
        if (resultBean.getId() == -1) return;
        cityId = String.valueOf(resultBean.getId());

    }

    @Override
    public void memberList(MemberListBean.DataBean resultBean) {
        if (resultBean == null) return;
        // An empty page shows a short toast and still goes on; it adds no rows.
        if (resultBean.getList().size() == 0) {
            ToastUtils.showShort("暂无数据");

        }
        Log.i("12341234", "memberList: " + resultBean.getList().size());
        memberList.addAll(resultBean.getList());
        memberListAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> resultBean) {
        // With no banner the header is removed, so the list starts at the top. Otherwise only the
        // first item's image is shown, and tapping it opens the shop provider's ticket screen.
        if (resultBean.size() == 0) {
            memberListAdapter.removeHeaderView(memberTop);
        } else {
            glideImageViewTop.load(resultBean.get(0).getImage());
            glideImageViewTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();

                    if (iShopProvider != null) {
                        iShopProvider.goTicketMainActivity(getHoldingActivity());

                    }
                }
            });

        }
    }

    @Override
    public void memberBannerData(List<MemberBanrBean.DataBean> resultBean) {
        // The image URLs are collected in the same order as resultBean, so the banner position
        // given to the click listener indexes straight into resultBean.
        if (resultBean == null) return;
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < resultBean.size(); i++) {
            imgs.add(resultBean.get(i).getImage());
        }
        banner.setAutoPlay(true).setLoop(false)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(imgs,new CustomViewHolder() )
                .start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List datas, int position) {
                // Each value is joined with "" to turn it into a String, so a null field arrives
                // as the text "null".
                GotoDetailUtil.getInstance().goAuthBannerMmber(getHoldingActivity(),
                        resultBean.get(position).getPath_type(),
                        resultBean.get(position).getPath() + "",
                        resultBean.get(position).getUrl() + "",
                        resultBean.get(position).getPath_name() + "",
                        resultBean.get(position).getPath_params_id() + "",
                        resultBean.get(position).getPath_params_name() + "",
                        resultBean.get(position).getPath_params_study_id() + "",
                        resultBean.get(position).getPath_params_course_id() + ""
                );

            }
        });


    }

    @OnClick({R.id.member_rtv_search, R.id.tv_member_ding, R.id.tv_sort_zong, R.id.member_change, R.id.tv_sort_time, R.id.tv_screening, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        // One handler serves every bound view and branches on the clicked view's id.
        if (view.getId() == R.id.member_rtv_search) {
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                homeService.goToSearchActivity(getHoldingActivity());

            }

        } else if (view.getId() == R.id.tv_member_ding) {
            IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (memberService != null) {

                memberService.goToCityActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.member_change) {
            // Marks the online/offline toggle as the active control and gives the time-sort arrow
            // its plain tinted down icon again.
            memberChange.setTextColor(Color.parseColor("#FFFFFF"));
            tvSortZong.setTextColor(Color.parseColor("#584330"));
            tvSortTime.setTextColor(Color.parseColor("#584330"));

            Drawable memberDrawableUp = getResources().getDrawable(R.drawable.member_arrow_xia);
            memberDrawableUp.setColorFilter(Color.parseColor("#584330"), PorterDuff.Mode.SRC_ATOP);
            memberDrawableUp.setBounds(0, 0, memberDrawableUp.getMinimumWidth(), memberDrawableUp.getMinimumHeight());
            tvSortTime.setCompoundDrawables(null, null, memberDrawableUp, null);
            Drawable seamlessPressedDrawable = getResources().getDrawable(R.drawable.member_qie);
            seamlessPressedDrawable.setBounds(0, 0, seamlessPressedDrawable.getMinimumWidth(), seamlessPressedDrawable.getMinimumHeight());
            memberChange.setCompoundDrawables(null, null, seamlessPressedDrawable, null);

            // Toggle rule: "1" becomes "2", "2" becomes "1", and anything else (for example ""
            // after selectParameter) becomes "2". The label text follows the new value.
            if ("1".equals(isOffLine)) {//1 线下 2 线上
                isOffLine = "2";
                memberChange.setText("线上会务");
            } else if ("2".equals(isOffLine)) {
                isOffLine = "1";
                memberChange.setText("线下会务");
            } else {
                isOffLine = "2";
                memberChange.setText("线上会务");
            }
            // Only the is_offline condition is rewritten here. The type, city and time conditions
            // already in filterBean stay, and page goes back to 1 before the reload.
            getFilterAndOpOnline(tabPosition);

            initData();
        } else if (view.getId() == R.id.tv_sort_zong) {
            // The comprehensive sort drops every condition through selectParameter, so the reload
            // has no type, city, online/offline or time filter.
            sort = "id";
            order = "desc";
            selectParameter();
            tvSortZong.setTextColor(Color.parseColor("#ffffff"));
            tvSortTime.setTextColor(Color.parseColor("#584330"));
            memberChange.setTextColor(Color.parseColor("#584330"));

            Drawable memberDrawableUp = getResources().getDrawable(R.drawable.member_arrow_xia);
            memberDrawableUp.setColorFilter(Color.parseColor("#584330"), PorterDuff.Mode.SRC_ATOP);
            memberDrawableUp.setBounds(0, 0, memberDrawableUp.getMinimumWidth(), memberDrawableUp.getMinimumHeight());
            tvSortTime.setCompoundDrawables(null, null, memberDrawableUp, null);

            Drawable seamlessPressedDrawable = getResources().getDrawable(R.drawable.member_qie_b);
            seamlessPressedDrawable.setBounds(0, 0, seamlessPressedDrawable.getMinimumWidth(), seamlessPressedDrawable.getMinimumHeight());
            memberChange.setCompoundDrawables(null, null, seamlessPressedDrawable, null);
            initData();
        } else if (view.getId() == R.id.tv_sort_time) {
            // Time sort flips between asc and desc and shows the matching arrow; any other order
            // value becomes desc without a new icon. Example: after the comprehensive sort set
            // desc, the first tap here gives asc.
            sort = "created_at";
            if ("asc".equals(order)) {
                order = "desc";
                Drawable memberDrawableUp = getResources().getDrawable(R.drawable.member_arrow_xia_w);
                memberDrawableUp.setBounds(0, 0, memberDrawableUp.getMinimumWidth(), memberDrawableUp.getMinimumHeight());
                tvSortTime.setCompoundDrawables(null, null, memberDrawableUp, null);

            } else if ("desc".equals(order)) {
                order = "asc";
                Drawable memberDrawableUp = getResources().getDrawable(R.drawable.member_arrow_shang_w);
                memberDrawableUp.setBounds(0, 0, memberDrawableUp.getMinimumWidth(), memberDrawableUp.getMinimumHeight());
                tvSortTime.setCompoundDrawables(null, null, memberDrawableUp, null);

            } else {
                order = "desc";
            }
            tvSortZong.setTextColor(Color.parseColor("#584330"));
            tvSortTime.setTextColor(Color.parseColor("#ffffff"));
            memberChange.setTextColor(Color.parseColor("#584330"));

            Drawable seamlessPressedDrawable = getResources().getDrawable(R.drawable.member_qie_b);
            seamlessPressedDrawable.setBounds(0, 0, seamlessPressedDrawable.getMinimumWidth(), seamlessPressedDrawable.getMinimumHeight());
            memberChange.setCompoundDrawables(null, null, seamlessPressedDrawable, null);

            // page must return to 1 before initData, which clears the list, or the new order would
            // start at a later page.
            page = 1;
            limit = limit + 10;
            initData();
        } else if (view.getId() == R.id.tv_screening) {
            IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (memberService != null) {
                Bundle bundle = new Bundle();
                // Passes the current tab index, or -1 when tab 0 is not actually selected (for
                // example before the types have loaded). -1 is the class id that receiveEvent
                // handles by keeping the current tab.
                bundle.putInt("member_type_select", tabPosition);
                if (tabPosition == 0) {
                    if (tabLayout != null) {
                        if (tabLayout.getTabAt(0) == null || !tabLayout.getTabAt(0).isSelected()) {
                            bundle.putInt("member_type_select", -1);
                        }
                    }
                }
                memberService.goToMemberSearchActivity(getHoldingActivity(), bundle);

            }
        } else if (view.getId() == R.id.floatingActionButton) {
            IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (memberService != null) {
                memberService.goToMemberAddActivity(getHoldingActivity());
            }
        }

    }

    /**
     * memberTypeList must hold an entry at position, or get throws. Example: a type with id 5 sets
     * the class condition to "5" with operator "=". The other fields in filterBean stay as they
     * are, and the whole bean is serialised again.
     */
    private void getFilterAndOp(int position) {
        page = 1;
        limit = 10;
        MemberTypeBean.DataBean dataBean = memberTypeList.get(position);
        filterBean.setConference_class_id(dataBean.getId() + "");
        opBean.setConference_class_id("=");
        Gson gson = new Gson();
        filter = gson.toJson(filterBean);
        op = gson.toJson(opBean);

    }

    /**
     * Sets only the is_offline condition from the current isOffLine, resets paging, and serialises
     * both beans again.
     */
    private void getFilterAndOpOnline(int position) {
        page = 1;
        limit = 10;
        filterBean.setIs_offline(isOffLine);
        opBean.setIs_offline("=");
        Gson gson = new Gson();
        filter = gson.toJson(filterBean);
        op = gson.toJson(opBean);

    }

    /**
     * Sets only the city condition from cityId, resets paging, and serialises both beans again.
     */
    private void getFilterAndOpCity(int position) {
        page = 1;
        limit = 10;
        filterBean.setCity(cityId);
        opBean.setCity("=");
        Gson gson = new Gson();
        filter = gson.toJson(filterBean);
        op = gson.toJson(opBean);

    }

    /**
     * Clears every query condition (the filter and op strings and the beans they are built from)
     * and resets paging to page 1 with size 10, with order desc.
     */
    private void selectParameter() {
        order = "desc";
        isOffLine = "";
        cityId = "";
        rangeTimeState = 0;
        startTime = "";
        endTime = "";
        op = "";
        filter = "";
        // New beans are created so that the next getFilterAndOp* call starts from just its own
        // field and carries none of the conditions set before.
        filterBean = new ScreeningBean.filter();
        opBean = new ScreeningBean.op();
        page = 1;
        limit = 10;
    }
}
