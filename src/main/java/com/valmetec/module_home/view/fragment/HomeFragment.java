/*
 * Runs the home screen: a banner carousel with a dot indicator, a 60-column grid of home sections,
 * and a queue of popup dialogs. initData asks HomePresenter for banner, section and dialog data,
 * and the answers come back through refreshBannerData, refreshHomeData and refreshDailogData,
 * which refill the field lists that the banner, the adapter and the dialog queue read. Clicks on
 * grid items, section titles, banner pages and toolbar views look up providers by ARouter path and
 * hand navigation to them. Dialogs are shown one at a time as dialogIndex advances through
 * dialogTypeList, and shown ids are written through SPUtil so they are not shown again. initView
 * must run first, because it builds homeAdapter and the banner that later callbacks update.
 */
package com.valmetec.module_home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.TimeUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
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
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.HomeAdapter;
import com.valmetec.module_home.base.BaseHomeFragment;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;
import com.valmetec.module_home.presenter.HomePresenter;
import com.valmetec.module_home.view.activity.OneActivity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * HomePresenter is created from the annotation and reached through getMvpPresenter(); its
 * responses come back through the IHomeContract.View methods overridden below.
 */
@CreatePresenterAnnotation(HomePresenter.class)
public class HomeFragment extends BaseHomeFragment<IHomeContract.View, HomePresenter>
        implements IHomeContract.View{


    @BindView(R2.id.home_rtv_search)
    RoundTextView mSearch;

    //区分跨列效果item
    private List<HomeMultipleEntity> homeMultipleList = new ArrayList<>();
    /**
     * Built in initView around homeMultipleList, so it is null until initView runs; initLister and
     * refreshHomeData both depend on it.
     */
    private HomeAdapter homeAdapter;

    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.rl_home)
    RecyclerView recyclerView;

    private boolean isbreak;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.indicator)
    LinearLayout indicator;

    /**
     * 轮播图片的数据
     */
    private List<BannerBean.DataBean> bannerList = new ArrayList<>();
    /**
     * One dot per banner page, in the same order as list_path, so a page index modulo
     * list_path.size() picks its dot.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Image paths handed to the banner; kept index-aligned with bannerList, which the banner click
     * handler relies on when it looks up the clicked page.
     */
    private List<String> list_path = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * Date string from TimeUtils.getNowData(), used as the SPUtil key for today's list of
     * once-a-day dialog ids.
     */
    private String everydayOnceSPK;

    /**
     * Copy of the last non-empty dialog response; dialogIndex is a position in this list.
     */
    private List<HomeDialogBean.DataBean.ListBean> dialogTypeList = new ArrayList<>();

    /**
     * Ids (as strings) of show_type 0 dialogs already shown; capped at five entries and written
     * under SPKey.HOME_DIALOG.
     */
    private List<String> onlyShowOnceDialog = new ArrayList<>();
    /**
     * Ids (as strings) of show_type 1 dialogs shown today; capped at five and written under the
     * date key everydayOnceSPK.
     */
    private List<String> everydayOnceDialog = new ArrayList<>();

    /**
     * 网格的总跨度数，各item按此划分所占列数
     */
    private int spanSize=60;
    /**
     * Position in dialogTypeList where the next scan for a dialog starts; reset to 0 before each
     * dialog request.
     */
    private int dialogIndex = 0;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home;
    }


    /**
     * Loads the saved dialog-id lists, wires the grid and refresh layout, and starts the banner
     * with the still-empty list_path before any data has arrived.
     */
    @Override
    protected void initView(View inflate) {
        //每日弹窗记录以当天日期为key，清理前一天的记录
        everydayOnceSPK = TimeUtils.getNowData();
        // Only the previous day's key is looked up and removed, so today's key starts without
        // yesterday's entries.
        String beforeData = TimeUtils.getBeforeData();
        Object one = SPUtil.readObject(getHoldingActivity(), beforeData);
        if (one!=null){
            SPUtil.remove(getHoldingActivity(),beforeData);
        }


        // Unchecked casts: the stored objects are taken to be List<String>; a missing key gives
        // null, which the checks below turn into an empty in-memory list.
        List<String> onceSp = (List<String>) SPUtil.readObject(getHoldingActivity(),SPKey.HOME_DIALOG);
        List<String> everyDaySp = (List<String>) SPUtil.readObject(getHoldingActivity(), everydayOnceSPK);
        if (onceSp!=null){
            onlyShowOnceDialog.addAll(onceSp);
        }
        if (everyDaySp!=null){
            everydayOnceDialog.addAll(everyDaySp);
        }


        homeAdapter = new HomeAdapter(homeMultipleList, getContext());
        // The grid has 60 columns, so section items can be laid out in thirds, quarters, fifths
        // and so on by dividing spanSize.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), spanSize);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeAdapter);
        // Each item's width comes from the span size stored on its entity when refreshHomeData
        // built it, read from homeMultipleList, the list given to the adapter.
        homeAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return homeMultipleList.get(i).getSpanSize();
            }
        });


        //设置Header
        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        // Translate style moves the header together with the content while it is pulled down.
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);
        //设置 Footer
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        //内容不满一页时不启用加载更多
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        //是否启用下拉刷新功能  拉到最上面出现“下拉刷新”字样
        mSmartRefresh.setEnableRefresh(true);
        //是否启用加载功能
        mSmartRefresh.setEnableLoadMore(true);
        //是否启用自动加载功能   拉到一半加载数据
        mSmartRefresh.setEnableAutoLoadMore(false);


        // list_path is empty at this point; refreshBannerData fills it and initIndicator calls
        // banner.update to show the real pages.
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.ScaleRight)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();

        initLister();
    }

    /**
     * 初始化轮播图小圆点
     */
    private void initIndicator(final List<String> list_path, List<String> list_title) {

        // Clearing both the dot views and their list first lets each banner response rebuild the
        // dots without duplicating the old ones.
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < list_path.size(); i++) {
            ImageView imageView = new ImageView(getHoldingActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams custom_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            custom_params.leftMargin = 6;
            custom_params.rightMargin = 6;

            if (i == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, custom_params);
        }
        // Pushes the refilled list_path into the banner; the dots above must match it in count for
        // the modulo mapping in onPageSelected.
        banner.update(list_path);

        // A new listener is set on every call, so lastPosition restarts at 0, matching the first
        // dot, which was just drawn as selected.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int lastPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a detached fragment, where getResources() would throw, and
                // against an empty dot list, where the modulo below would divide by zero.
                if (isAdded() && indicatorImages.size() > 0) {
                    // Positions are mapped onto dot indices by adding the size and taking the
                    // remainder; with 3 pages, position 4 gives (3 + 4) % 3 = 1, so the second dot
                    // is lit.
                    indicatorImages.get((lastPosition + list_path.size()) % list_path.size())
                            .setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));

                    indicatorImages.get((list_path.size() + position) % list_path.size())
                            .setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));

                    lastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List datas, int position) {
                // When no device id is stored, the click is turned into an "http_state" event
                // carrying BaseApi.BE_OVERDUE and no page is opened.
                if (TextUtils.isEmpty((String) SPUtil.get(getHoldingActivity(),SPKey.SP_DEVICES_ID,""))){
                    EventBusUtil.sendEvent(new MessageEvent<>("http_state",BaseApi.BE_OVERDUE));
                    return;
                }

                if (bannerList != null && bannerList.size() > 0) {
                    // position indexes bannerList directly, which works because refreshBannerData
                    // fills bannerList and list_path from the same result in the same order.
                    BannerBean.DataBean dataBean = bannerList.get(position);
                    String page_label = dataBean.getPage_label();
                    String page_id = dataBean.getData_id();
                    String link = dataBean.getLink();
                    // Banners without a link do nothing when tapped.
                    if (TextUtils.isEmpty(link)){
                        return;
                    }
                    GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), page_label, page_id, link);
                }

            }
        });
    }

    /**
     * Sends all three requests at once; also called from pull-to-refresh, so each refresh reloads
     * banner, sections and dialogs.
     */
    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();
        getMvpPresenter().requestHomeData();
        // Reset before the dialog request so refreshDailogData starts scanning from the first
        // dialog.
        dialogIndex = 0;
        getMvpPresenter().requestDailog("pop");
    }


    /**
     * Attaches the refresh, load-more, item-click and child-click handlers; it dereferences
     * homeAdapter, so it must run after the adapter is created in initView.
     */
    private void initLister() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header is closed after a fixed 2000 ms delay, without waiting for the three
                // requests to answer.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests nothing here and only closes the footer after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });
        // Item types follow the codes refreshHomeData assigns; types 0, 1 and 5 have no case here,
        // so tapping those items does nothing.
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeMultipleEntity> data = adapter.getData();
                HomeMultipleEntity homeMultipleEntity = data.get(position);
                int itemType = homeMultipleEntity.getItemType();



                // Both providers are looked up on every tap, even when the chosen case uses only
                // one; every case checks for null before calling.
                IHomeProvider homeService =
                        (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();


                switch (itemType){
                    case 2:
                        //教师
                        int teacherId = homeMultipleEntity.getDataBean().getId();
                        if (homeService!=null){
                            homeService.goToTeacherDetailActivity(getHoldingActivity(),teacherId);
                        }
                        break;
                    case 3:
                        //政保服
                        if (iMyProvider!=null){
                            // Navigation needs the saved personal info; if none is stored, the tap
                            // is ignored.
                            UserInfoBean.DataBean userInfoBean = (UserInfoBean.DataBean) SPUtil.readObject(getHoldingActivity(), SPKey.SP_PERSONAL_INFO);
                            if (userInfoBean!=null){
                                String avatar = userInfoBean.getAvatar();
                                String nickname = userInfoBean.getNickname();
                                int is_sponsor = userInfoBean.getIs_sponsor();
                                iMyProvider.goMyMainServiceActivity(getHoldingActivity(),avatar,nickname,is_sponsor);
                            }
                        }
                        break;
                    case 4:
                        //课程
                        int course_id = homeMultipleEntity.getDataBean().getId();
                        if (homeService!=null){
                            homeService.goToCourseDetailActivity(getHoldingActivity(),course_id);
                        }
                        break;
                    case 6:
                        //会员
                        int member_id = homeMultipleEntity.getDataBean().getId();
                        IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                        if (memberService!=null){
                            memberService.goMemberDetailActivity(getHoldingActivity(), member_id);
                        }
                        break;

                    // Type 7 entities carry their label, id and link on the title bean, set when
                    // the "GGW" section was built.
                    case 7:
                        //轮播
                        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(),homeMultipleEntity.getModelTitleBean().getPage_label(),homeMultipleEntity.getModelTitleBean().getData_id(),homeMultipleEntity.getModelTitleBean().getLink());
                        break;
                    // Type 8 entities always open with the "news_detail" label and the item id
                    // turned into a string.
                    case 8:
                        //推荐
                        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(),"news_detail",""+homeMultipleEntity.getDataBean().getId(),homeMultipleEntity.getDataBean().getLink());
                        break;

                    case 9:
                        //商学
                        if (iMyProvider!=null){
                            // The school detail screen is opened with channel_id 0 and the tapped
                            // item's id as content_id.
                            Bundle myBundle = new Bundle();
                            myBundle.putInt("channel_id", 0);
                            myBundle.putInt("content_id", homeMultipleEntity.getDataBean().getId());
                            iMyProvider.goSchoolDetailActivity(getHoldingActivity(), myBundle);
                        }
                        break;
                }


            }
        });
        // Handles taps on child views: title rows (type 0) route by section key, and a tap on
        // rl_btn_notice opens the notice screen whatever the item type.
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeMultipleEntity> data = adapter.getData();
                HomeMultipleEntity homeMultipleEntity = data.get(position);
                int itemType = homeMultipleEntity.getItemType();
                //类型为Title
                if (itemType==0){
                    // The key comes from the title bean built for that section, e.g. "JS" or "NS".
                    String key = homeMultipleEntity.getModelTitleBean().getKey();
                    IHomeProvider homeService =
                            (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();

                        // Only "JS" and "NS" open a screen; other keys reach their case or no case
                        // and leave without navigating.
                        switch (key){
                        case "JS":
                            if (homeService!=null){
                                homeService.goToTeacherListActivity(getHoldingActivity());
                            }
                            break;

                        case "KC":
                            //课程
                            if (homeService!=null){
                                String KC_courseId = homeMultipleEntity.getModelTitleBean().getData_id();
                                if (!KC_courseId.isEmpty()){
                                    int KC_course_id = Integer.valueOf(KC_courseId);
                                }
                            }
                            break;

                        case "HW":
                            //会员
                            break;
                        case "NS":
                            IMyProvider iMyProvider =
                                    (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (iMyProvider!=null){
                                iMyProvider.goMyShopSchoolActivity(getHoldingActivity());
                            }
                            break;


                    }
                }
                // Checked separately from the title branch, so a notice-button tap is routed even
                // on a type 0 row.
                if (view.getId()==R.id.rl_btn_notice){
                    IHomeProvider homeService =
                            (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService!=null){
                        homeService.goToNoticeActivity(getHoldingActivity());
                    }
                }
            }
        });
    }

    /**
     * Three bound views share this handler and are told apart by view id; tv_btn_1 starts
     * OneActivity directly, the other two go through the home provider.
     */
    @OnClick({R2.id.tv_btn_1, R2.id.home_rtv_search,R2.id.tv_goods_msg})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.tv_btn_1){
            Intent intent = new Intent(getHoldingActivity(), OneActivity.class);
            startActivity(intent);
        }else if (view.getId()==R.id.home_rtv_search){
            IHomeProvider homeService =
                    (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService!=null){
                homeService.goToSearchActivity(getHoldingActivity());
            }
        }else if (view.getId()==R.id.tv_goods_msg){
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService!=null){
                homeService.goToNoticeActivity(getHoldingActivity());
            }
        }
    }


    /**
     * Rebuilds the grid from the section list, turning each section key into a title entity (type
     * 0) plus item entities with type codes 1 to 9 and span sizes out of 60.
     */
    @Override
    public void refreshHomeData(List<HomeBean.DataBeanX> result) {
        // A null or empty response leaves the current grid unchanged instead of clearing it.
        if (result==null||result.size()==0){
            return;
        }
        // Cleared in place because the adapter and the span lookup hold this same list.
        homeMultipleList.clear();
        for (int i = 0; i < result.size(); i++) {

            // A section with a null key stops the rebuild at once. Only sections before it stay in
            // the list, and notifyDataSetChanged below still runs.
            if (result.get(i).getKey()==null){
                break;
            }
            //公告
            if (result.get(i).getKey().equals("GG")){

                // The notice section has no title row; its blank third argument is where other
                // sections pass their name.
                HomeMultipleEntity.ModelTitleBean modelTitleBean_one =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), "", result.get(i).getPage_label());

                //公告
                List<String> noticeList = new ArrayList<>();
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        noticeList.add(result.get(i).getData().get(j).getName());
                    }
                    // All notice names are gathered onto the first data bean, which becomes the
                    // only type 1 entity, full width.
                    result.get(i).getData().get(0).setNoticeBean(noticeList);
                    HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(1, spanSize, result.get(i).getData().get(0));
                    homeMultipleEntity.setModelTitleBean(modelTitleBean_one);
                    homeMultipleList.add(homeMultipleEntity);
                }


            }


            if (result.get(i).getKey().equals("JS")) {

                //教师
                HomeMultipleEntity.ModelTitleBean modelTitleBean_js =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label());
                // Title rows always span all 60 columns, so each section starts on a new row.
                HomeMultipleEntity homeMultipleEntity_modelTitleBean_js = new HomeMultipleEntity(0, spanSize, modelTitleBean_js);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_js);
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        // Teachers take 60 / 3 = 20 columns each, so three fit on a row.
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(2, spanSize / 3, result.get(i).getData().get(j));
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }

            }



            //政保服
            if (result.get(i).getKey().equals("ZBF")){

                HomeMultipleEntity.ModelTitleBean modelTitleBean_zbf =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label());

                HomeMultipleEntity homeMultipleEntity_modelTitleBean_zbf = new HomeMultipleEntity(0, spanSize, modelTitleBean_zbf);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_zbf);
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        // Width is split evenly by item count with integer division; 4 items get
                        // 15 columns each and fill one row, 7 items get 8 each and use 56 of the
                        // 60.
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(3, spanSize/result.get(i).getData().size(), result.get(i).getData().get(j));
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }
            }


            //课程
            if (result.get(i).getKey().equals("KC")){
                //课程title
                HomeMultipleEntity.ModelTitleBean modelTitleBean_kc =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label(), result.get(i).getModel_id() + "", "");

                HomeMultipleEntity homeMultipleEntity_modelTitleBean_kc = new HomeMultipleEntity(0, spanSize, modelTitleBean_kc);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_kc);
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        // Course, product, member and school items each take the full width, one
                        // per row.
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(4, spanSize, result.get(i).getData().get(j));
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }

            }

            //商品
            if (result.get(i).getKey().equals("SP")){
                //商品Title
                HomeMultipleEntity.ModelTitleBean modelTitleBean_sp =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label());

                HomeMultipleEntity homeMultipleEntity_modelTitleBean_sp = new HomeMultipleEntity(0, spanSize, modelTitleBean_sp);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_sp);
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(5, spanSize, result.get(i).getData().get(j));
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }

            }
            //会员
            if (result.get(i).getKey().equals("HW")){
                //会员Title
                HomeMultipleEntity.ModelTitleBean modelTitleBean_hw =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label());

                HomeMultipleEntity homeMultipleEntity_modelTitleBean_hw = new HomeMultipleEntity(0, spanSize, modelTitleBean_hw);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_hw);
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(6, spanSize, result.get(i).getData().get(j));
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }

            }
            //商学
            if (result.get(i).getKey().equals("NS")){
                //商学Title
                HomeMultipleEntity.ModelTitleBean modelTitleBean_ns =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label());

                HomeMultipleEntity homeMultipleEntity_modelTitleBean_ns = new HomeMultipleEntity(0, spanSize, modelTitleBean_ns);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_ns);
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(9, spanSize, result.get(i).getData().get(j));
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }

            }
            //轮播
            if (result.get(i).getKey().equals("GGW")){
                // The "GGW" section gives a single type 7 entity holding its own data_id and link,
                // with no child items.
                HomeMultipleEntity.ModelTitleBean modelTitleBean_ggw =
                        new HomeMultipleEntity.ModelTitleBean(result.get(i).getKey(), result.get(i).getModel_icon(), result.get(i).getName(), result.get(i).getPage_label(), result.get(i).getData_id(), result.get(i).getLink());
                HomeMultipleEntity homeMultipleEntity_modelTitleBean_ggw = new HomeMultipleEntity(7, spanSize, modelTitleBean_ggw);
                homeMultipleList.add(homeMultipleEntity_modelTitleBean_ggw);
            }

            //推荐
            if (result.get(i).getKey().equals("JG")){
                //推荐列表
                if (result.get(i).getData() != null && result.get(i).getData().size() > 0) {
                    for (int j = 0; j < result.get(i).getData().size(); j++) {
                        // Recommendation items split the row evenly like the "ZBF" items and also
                        // carry the section's page label.
                        HomeMultipleEntity homeMultipleEntity = new HomeMultipleEntity(8, spanSize/result.get(i).getData().size(), result.get(i).getData().get(j),result.get(i).getPage_label());
                        homeMultipleList.add(homeMultipleEntity);
                    }
                }


            }
        }

        // Runs after the loop, whether it finished or stopped early at a null key.
        homeAdapter.notifyDataSetChanged();

    }

    /**
     * Refills the three banner lists from one response so that index i refers to the same banner
     * in each, then rebuilds the dots and pages.
     */
    @Override
    public void refreshBannerData(List<BannerBean.DataBean> result) {
        list_path.clear();
        list_title.clear();
        bannerList.clear();
        // bannerList is what the click handler reads; list_path and list_title are derived from it
        // in the loop below.
        bannerList.addAll(result);
        for (int i = 0; i < result.size(); i++) {
            list_path.add(result.get(i).getImage());
            list_title.add(result.get(i).getTitle());
        }
        initIndicator(list_path, list_title);
    }

    /**
     * A null or empty list returns early, so dialogTypeList keeps its previous contents.
     */
    @Override
    public void refreshDailogData(List<HomeDialogBean.DataBean.ListBean> result) {
        if (result==null||result.size()==0){
            return;
        }
        dialogTypeList.clear();
        dialogTypeList.addAll(result);
        // dialogIndex was set to 0 by initData or onHiddenChanged before the request, so the scan
        // starts at the first entry.
        getNestDialog(result, dialogIndex);

    }

    /**
     * Walks result from index and shows only the first entry whose pop_type is 1 or 2, then
     * returns; further dialogs are reached only when a dialog is confirmed or skipped inside
     * showAllDialog.
     */
    private void getNestDialog(List<HomeDialogBean.DataBean.ListBean> result,int index) {
        for (int i = index; i < result.size(); i++) {
            HomeDialogBean.DataBean.ListBean listBean = result.get(i);
            // The inner loop matches pop_type against 1 and 2; any other value skips the entry.
            for (int j=1;j<=2;j++){
                if (j==listBean.getPop_type()){
                    showAllDialog(j,listBean);
                    return;
                }
            }
        }
    }


    /**
     * Checks the dialog against the once-ever list (show_type 0) or today's list (show_type 1),
     * records its id, saves the list, and shows the layout chosen by type; any other show_type
     * returns without showing.
     */
    private void showAllDialog(int type, HomeDialogBean.DataBean.ListBean listBean) {
        // For an already-recorded id the dialog is skipped: dialogIndex is advanced and the scan
        // repeats, unless dialogIndex already points at the last entry, in which case the queue
        // stops.
        if (listBean.getShow_type()==0){
            if (onlyShowOnceDialog.size()>0){
                if (onlyShowOnceDialog.contains(listBean.getId()+"")){
                    if (dialogTypeList.size()-1>dialogIndex){
                        dialogIndex++;
                        getNestDialog(dialogTypeList,dialogIndex);
                        return;
                    }else {
                        return;
                    }
                }
                // The contains check runs first, so the cap only applies to new ids; with five ids
                // [a,b,c,d,e] and a new f, a is dropped and the list becomes [b,c,d,e,f].
                if (onlyShowOnceDialog.size()>=5){
                    //移除第一个
                    onlyShowOnceDialog.remove(0);
                }
                onlyShowOnceDialog.add(listBean.getId()+"");
            }else {
                onlyShowOnceDialog.add(listBean.getId()+"");
            }

        }else if (listBean.getShow_type()==1){
            // Same skip, cap and record rules as the once-ever list, but the list is stored under
            // today's date key.
            if (everydayOnceDialog.size()>0){
                if (everydayOnceDialog.contains(listBean.getId()+"")){
                    if (dialogTypeList.size()-1>dialogIndex){
                        dialogIndex++;
                        getNestDialog(dialogTypeList,dialogIndex);
                        return;
                    }else {
                        return;
                    }
                }
                if (everydayOnceDialog.size()>=5){
                    //移除第一个
                    everydayOnceDialog.remove(0);
                }
                everydayOnceDialog.add(listBean.getId()+"");
            }else {
                everydayOnceDialog.add(listBean.getId()+"");
            }
        }else {
            //其他显示类型不处理
            return;
        }

        // The id is added to the in-memory list above and saved here before the dialog is shown,
        // so a dialog that is never confirmed still counts as shown.
        if (type==1){
            //适用于弹窗
            saveOnlyShowOnceDialogId(listBean);
            // Confirming closes the dialog and moves on to the next one; this is what chains the
            // queue, one dialog per confirmation.
            DialogUtil.getInstance().showNotifitionDialog(getHoldingActivity(), R.layout.dialog_manual_hint,listBean, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View sure) {
                    DialogUtil.getInstance().cancelSureDialog();
                    // The queue ends when dialogIndex is at the last position of dialogTypeList.
                    if (dialogTypeList.size()-1>dialogIndex){
                        dialogIndex++;
                        getNestDialog(dialogTypeList,dialogIndex);
                    }else {
                        return;
                    }
                }
            });
        }
        if (type==2){
            //适用于问答
            saveOnlyShowOnceDialogId(listBean);
            // pop_type 2 uses the agreement layout through showAnswer, with the same
            // confirm-then-advance chaining as type 1.
            DialogUtil.getInstance().showAnswer(getHoldingActivity(), R.layout.dialog_agreement,listBean, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View sure) {
                    DialogUtil.getInstance().cancelSureDialog();
                    if (dialogTypeList.size()-1>dialogIndex){
                        dialogIndex++;
                        getNestDialog(dialogTypeList,dialogIndex);
                    }else {
                        return;
                    }
                }
            });
        }

    }

    /**
     * 保存已显示过的弹窗id
     */
    private void saveOnlyShowOnceDialogId(HomeDialogBean.DataBean.ListBean listBean) {
        //只显示一次的存入固定key
        if (listBean.getShow_type()==0){
            // The whole list is written each time, so the stored list always mirrors the in-memory
            // one, including any entry dropped by the five-id cap.
            SPUtil.writeObject(getHoldingActivity(),SPKey.HOME_DIALOG,onlyShowOnceDialog);
        }
        //将每日显示一次的存入每日key后面
        if (listBean.getShow_type()==1){
            SPUtil.writeObject(getHoldingActivity(),everydayOnceSPK,everydayOnceDialog);
        }
    }

    /**
     * Each time the fragment becomes visible again, the dialog queue is fetched and scanned again
     * from the start; the grid and banner are not reloaded here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            //重新打开后
            dialogIndex = 0;
            // The saved id lists still apply on this pass, so dialogs already shown once, or
            // already shown today, are skipped.
            getMvpPresenter().requestDailog("pop");
        }
    }
}
