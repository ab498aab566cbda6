/*
 * Builds the home screen. On start it asks the presenter for home data and for a list of pop-up
 * dialogs. It flattens each server section into typed grid entries, and each entry's width out of
 * 60 columns sets the layout. Taps go to other screens through ARouter providers. Pop-ups are
 * shown one at a time: dialogIndex walks dialogTypeList, and ids already shown are kept in two
 * capped lists, one stored for good and one under a per-day key, so repeats are skipped. Results
 * come back through getHomeData and refreshDailogData, and they rely on initView having created
 * the adapter and loaded the stored id lists.
 */
package com.valmetec.module_home.view.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.TimeUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.base.RouterPath;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.common.bean.HomeMultipleEntityNew;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.HomeAdapterNew;
import com.valmetec.module_home.base.BaseHomeFragment;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.presenter.HomeFragmentNewPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.ISponsorSystemProvider;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under RouterPath.HOME_FRAGMENT so other modules reach it by path; the
 * next annotation names HomeFragmentNewPresenter as the presenter that getMvpPresenter returns
 * here.
 */
@Route(path = RouterPath.HOME_FRAGMENT)
@CreatePresenterAnnotation(HomeFragmentNewPresenter.class)
public class HomeNewFragment extends BaseHomeFragment<IHomeContract.HomeViewNew, HomeFragmentNewPresenter> implements IHomeContract.HomeViewNew {
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getFragmentLayout() {
        // Layout inflated for this fragment; it has to contain every view bound by the @BindView
        // fields and the ids listed in onViewClicked.
        return R.layout.fragment_home_new;
    }

    @BindView(R.id.home_rtv_search)
    RoundTextView home_rtv_search;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HomeAdapterNew homeAdapter;
    /**
     * Passed to the adapter; the span lookup and both click listeners index into this list by
     * adapter position, so it has to stay in step with what the adapter shows.
     */
    private ArrayList<HomeMultipleEntityNew> homeList = new ArrayList<>();
    /**
     * Column count of the grid: entries take 60 for a full row, 30 for half, or 60 divided by a
     * menu style, so changing it changes every width derived from it.
     */
    private int spanSize = 60;
    /**
     * Cursor into dialogTypeList for the pop-up chain; reset to 0 before each dialog request and
     * moved forward by one each time an entry is skipped or confirmed.
     */
    private int dialogIndex = 0;
    private List<HomeDialogBean.DataBean.ListBean> dialogTypeList = new ArrayList<>();// 弹窗集合
    /**
     * Holds at most five ids as strings, oldest dropped first, and is written under
     * SPKey.HOME_DIALOG.
     */
    private List<String> onlyShowOnceDialog = new ArrayList<>();//弹窗ID集合 唯一展示一次
    private List<String> everydayOnceDialog = new ArrayList<>();//每日刷新的弹窗ID集合
    /**
     * Storage key for everydayOnceDialog, set in initView from TimeUtils.getNowData(); when a
     * later run gets a different key, no stored list is found and the per-day ids start empty.
     */
    private String everydayOnceSPK;

    @Override
    protected void initView(View inflate) {
        everydayOnceSPK = TimeUtils.getNowData();
        // The list stored under the key from TimeUtils.getBeforeData() is dropped so older per-day
        // lists don't pile up in storage; only that one older key is removed.
        String date = TimeUtils.getBeforeData();
        if (SPUtil.readObject(getHoldingActivity(), date) != null) {//移除上次生成的集合
            SPUtil.remove(getHoldingActivity(), date);
        }

        // Restores ids already shown so dialogs seen in earlier runs stay skipped; null means
        // nothing was stored yet and the lists stay empty. The casts are unchecked and depend on
        // writeObject having stored a List<String>.
        List<String> once = (List<String>) SPUtil.readObject(getHoldingActivity(), SPKey.HOME_DIALOG);
        List<String> everyday = (List<String>) SPUtil.readObject(getHoldingActivity(), everydayOnceSPK);
        if (once != null) {
            onlyShowOnceDialog.addAll(once);
        }
        if (everyday != null) {
            everydayOnceDialog.addAll(everyday);
        }

        homeAdapter = new HomeAdapterNew(homeList, getHoldingActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), spanSize);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeAdapter);
        // Each entry carries its own width out of spanSize columns, set when getHomeData builds
        // it; for example two half-width subject entries of 30 share one row of 60.
        homeAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return homeList.get(position).getSpanSize();
            }
        });

        //初始化刷新头
        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//设置 Header 为 Translate 样式
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; load-more stays off because getHomeData rebuilds the whole
        // list from one call.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The result comes back through getHomeData, which also ends the refresh
                // animation.
                getMvpPresenter().requestHomeData();
            }
        });

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//设置子条目事件监听
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the item type set in getHomeData: 1 notice, 2 banner, 5 and 6
                // course items, 10 subject, 11 advert; types 4 and 7 and any other type do nothing
                // on a plain tap.
                HomeMultipleEntityNew homeMultipleEntityNew = homeList.get(position);
                if (homeMultipleEntityNew.getItemType() == 1) {//通知消息
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToNoticeActivity(getHoldingActivity());
                    }
                } else if (homeMultipleEntityNew.getItemType() == 2) {//banner
                    HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean = homeMultipleEntityNew.getListBean();
                    GotoDetailUtil.getInstance().goAuthBannerNewHome(getHoldingActivity(), listBean);
                } else if (homeMultipleEntityNew.getItemType() == 4) {
                } else if (homeMultipleEntityNew.getItemType() == 5) {//专辑详情
                    // Types 5 and 6 are the full-width and half-width course items of a course
                    // group, and both open the course detail for the item id.
                    int id = homeMultipleEntityNew.getContentListBeanListBean().getId();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToCourseDetailActivity(getHoldingActivity(), id);
                    }
                } else if (homeMultipleEntityNew.getItemType() == 6) {
                    int id = homeMultipleEntityNew.getContentListBeanListBean().getId();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToCourseDetailActivity(getHoldingActivity(), id);
                    }
                } else if (homeMultipleEntityNew.getItemType() == 7) {
                } else if (homeMultipleEntityNew.getItemType() == 10) {//专辑分类
                    HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean = homeMultipleEntityNew.getListBean();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    // Opens the course list for the subject's id and category name, passing 2 as
                    // the last argument, as the look-more taps also do.
                    homeService.goToCourseActivity(getHoldingActivity(), listBean.getId(), listBean.getCategory_name(), 2);
                } else if (homeMultipleEntityNew.getItemType() == 11) {
                    // The value under SPKey.SP_DEVICES_ID serves as the login check; when it is
                    // empty an http_state event carrying BaseApi.BE_OVERDUE is posted on the event
                    // bus and nothing opens.
                    String token = (String) SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "");
                    if (TextUtils.isEmpty(token)) {//没有登录
                        EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                        return;
                    }
                    // Only the first entry of the advert section is opened; an empty one opens nothing.
                    if (homeMultipleEntityNew.getContentBean().getList().isEmpty()) {
                        return;
                    }
                    HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean = homeMultipleEntityNew.getContentBean().getList().get(0);
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        // The entry path is opened with "&token=" appended, and the page title
                        // falls back to a fixed label when the entry has no name.
                        String url = listBean.getPath() + "&token=";
                        homeService.goHomeWebViewNew(getHoldingActivity(), url, TextUtils.isEmpty(listBean.getName()) ? "孝爱文化周" : listBean.getName());
                    }
                }
            }
        });

        //设置条目里子 View 点击事件
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views are told apart by view id, and the entry at position supplies the
                // bean each branch needs.
                HomeMultipleEntityNew homeMultipleEntityNew = homeList.get(position);
                if (view.getId() == R.id.look_moor) {
                    HomeDataNewBean.DataBean.CourseBean.ContentListBean contentListBean = homeMultipleEntityNew.getContentListBean();
                    // Styles 1, 2 and 3 all open the course list with the group's id and category
                    // name; any other style does nothing.
                    switch (contentListBean.getStyle()) {
                        case 1://专辑
                            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                            HomeDataNewBean.DataBean.CourseBean.ContentListBean listBeans = homeMultipleEntityNew.getContentListBean();
                            homeService.goToCourseActivity(getHoldingActivity(), listBeans.getId(), listBeans.getCategory_name(), 2);
                            break;
                        case 2://分类
                            IHomeProvider home = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                            home.goToCourseActivity(getHoldingActivity(), contentListBean.getId(), contentListBean.getCategory_name(), 2);
                            break;
                        case 3://关键词
                            HomeDataNewBean.DataBean.CourseBean.ContentListBean bean = homeMultipleEntityNew.getContentListBean();
                            IHomeProvider homeServices = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                            homeServices.goToCourseActivity(getHoldingActivity(), bean.getId(), bean.getCategory_name(), 2);
                            break;
                    }
                } else if (view.getId() == R.id.all_teacher) {//全部讲师
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToTeacherListActivity(getHoldingActivity());
                    }
                } else if (view.getId() == R.id.glideImageView_sm) {
                    HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean contentListBeanListBean = homeMultipleEntityNew.getContentListBeanListBean();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        // Opens the lecturer of the tapped course item by its lecturer_id, while
                        // the large image opens the course itself.
                        homeService.goToTeacherDetailActivity(getHoldingActivity(), contentListBeanListBean.getLecturer_id());
                    }
                } else if (view.getId() == R.id.glideImageView_big) {
                    int id = homeMultipleEntityNew.getContentListBeanListBean().getId();
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goToCourseDetailActivity(getHoldingActivity(), id);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Home data and the pop-up list are requested separately; the cursor is reset first so the
        // dialog chain starts at the first entry returned.
        getMvpPresenter().requestHomeData();
        dialogIndex = 0;
        getMvpPresenter().requestDailog("pop");
    }

    @Override
    public void getHomeData(HomeDataNewBean.DataBean homeBaseDataBean) {
        // A null result leaves the current list and adapter as they are.
        if (homeBaseDataBean == null) {
            return;
        }

        // Clearing first makes each response, a pull-to-refresh included, replace the whole list
        // instead of adding to it.
        homeList.clear();
        // The refresh spinner is stopped as soon as data arrives, before the list is rebuilt.
        smartRefreshLayout.finishRefresh();
        List<HomeDataNewBean.DataBean.CourseBean> course = homeBaseDataBean.getCourse();
        // Each section's untyped content is written back to JSON and parsed into the bean its type
        // string calls for; section types not matched below add nothing. For example banner,
        // notice and adv each add one full-width entry (types 0, 1 and 11), while menu and subject
        // add one entry per list item.
        for (int i = 0; i < course.size(); i++) {
            HomeDataNewBean.DataBean.CourseBean courseBean = course.get(i);
            String type = courseBean.getType();
            if (type.equals("banner")) {//首页banner 设置占满宽度
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String bannerJson = gson.toJson(content);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(bannerJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                homeMultipleEntityNew.setContentBean(contentBean, 0, spanSize);
                homeList.add(homeMultipleEntityNew);
            } else if (type.equals("notice")) {//通知数据部分所需数据
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String noticeJson = gson.toJson(content);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(noticeJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                homeMultipleEntityNew.setContentBean(contentBean, 1, spanSize);
                homeList.add(homeMultipleEntityNew);
            } else if (type.equals("menu")) {//批量分类数据数据
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String noticeJson = gson.toJson(content);
                Log.i("adadsdsa", "getHomeData: "+noticeJson);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(noticeJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                /**
                 * 根据style的样式布局设置列数 style=2 则每行有2列
                 */
                int style = contentBean.getStyle();
                List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> list1 = contentBean.getList();
                for (int j = 0; j < list1.size(); j++) {
                    HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean = list1.get(j);
                    HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                    // Divides 60 by the style given by the server. Style 3 gives 20, a third of
                    // the row. Style 0 or missing fills the full row, and a style that does not
                    // divide 60 leaves a gap at the end of the row.
                    homeMultipleEntityNew.setListBean(listBean, 2, style > 0 ? spanSize / style : spanSize);//如果style = 1 则占满全部 style = 2 则占半屏
                    homeList.add(homeMultipleEntityNew);
                }
            } else if (type.equals("title-block")) {//楷体标题需要占满
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String noticeJson = gson.toJson(content);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(noticeJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                homeMultipleEntityNew.setContentBean(contentBean, 3, spanSize);
                homeList.add(homeMultipleEntityNew);
            } else if (type.equals("course-group-plus")) {
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String noticeJson = gson.toJson(content);
                // course-group-plus content is a JSON array, so a TypeToken is needed to parse it
                // into a list of groups.
                Type type1 = new TypeToken<List<HomeDataNewBean.DataBean.CourseBean.ContentListBean>>() {
                }.getType();
                List<HomeDataNewBean.DataBean.CourseBean.ContentListBean> lessonlist = gson.fromJson(noticeJson, type1);
                for (int j = 0; j < lessonlist.size(); j++) {
                    // Every group header after the first gets line_is_show true; the first gets
                    // false.
                    boolean line_is_show = true;
                    if (j == 0) {
                        line_is_show = false;
                    }

                    HomeDataNewBean.DataBean.CourseBean.ContentListBean contentListBean = lessonlist.get(j);
                    HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                    homeMultipleEntityNew.setContentListBean(contentListBean, 4, spanSize, line_is_show);
                    homeList.add(homeMultipleEntityNew);

                    List<HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean> list = contentListBean.getList();
                    // Style 1 puts items two per row (30 of 60, type 6) and style 2 one per row
                    // (60, type 5); style 3 or any other value adds a single type-7 entry carrying
                    // the whole group instead of its items. Case 1 falls through to case 2 so both
                    // share one loop.
                    switch (contentListBean.getStyle()) {
                        case 1://展开方式,取出第一页
                        case 2://更多
                            for (int k = 0; k < list.size(); k++) {
                                HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean listBean = list.get(k);
                                HomeMultipleEntityNew homeMultipleEntityNewLesson = new HomeMultipleEntityNew();
                                if (contentListBean.getStyle() == 1) {
                                    homeMultipleEntityNewLesson.setContentListBeanListBean(listBean, 6, spanSize / 2);
                                } else if (contentListBean.getStyle() == 2) {
                                    homeMultipleEntityNewLesson.setContentListBeanListBean(listBean, 5, spanSize);
                                }
                                homeList.add(homeMultipleEntityNewLesson);
                            }
                            break;
                        case 3://banner
                        default:
                            HomeMultipleEntityNew homeMultipleEntityNewLesson = new HomeMultipleEntityNew();
                            homeMultipleEntityNewLesson.setContentListBean(contentListBean, 7, spanSize, false);
                            homeList.add(homeMultipleEntityNewLesson);
                            break;
                    }
                }
            } else if (type.equals("lecturer")) {
                //标题
                HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                // A lecturer section adds two entries: a type-8 title built from the raw section,
                // then a full-width type-9 list parsed from its content.
                homeMultipleEntityNew.setCourseBean(courseBean, 8, spanSize);
                homeList.add(homeMultipleEntityNew);
                //bean
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String noticeJson = gson.toJson(content);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(noticeJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                HomeMultipleEntityNew homeMultipleEntityNewTeacherListH = new HomeMultipleEntityNew();
                homeMultipleEntityNewTeacherListH.setContentBean(contentBean, 9, spanSize);
                homeList.add(homeMultipleEntityNewTeacherListH);
            } else if (type.equals("subject")) {//专辑列表数据部分所需数据
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String noticeJson = gson.toJson(content);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(noticeJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> subjectList = contentBean.getList();
                for (int j = 0; j < subjectList.size(); j++) {
                    HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean subjectBean = subjectList.get(j);
                    HomeMultipleEntityNew subject = new HomeMultipleEntityNew();
                    // Half width, so subjects pair up two per row.
                    subject.setListBean(subjectBean, 10, spanSize / 2);
                    homeList.add(subject);
                }
            } else if (type.equals("adv")) {//广告位
                Object content = courseBean.getContent();
                Gson gson = new Gson();
                String bannerJson = gson.toJson(content);
                HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean = gson.fromJson(bannerJson, HomeDataNewBean.DataBean.CourseBean.ContentBean.class);
                HomeMultipleEntityNew homeMultipleEntityNew = new HomeMultipleEntityNew();
                homeMultipleEntityNew.setContentBean(contentBean, 11, spanSize);
                homeList.add(homeMultipleEntityNew);
            }
        }
        // One full refresh after the rebuild, since the list is cleared and refilled on each
        // response.
        homeAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.home_rtv_search, R.id.tv_goods_msg, R.id.kefu_img})
    public void onViewClicked(View view) {
        // Search and the notice icon go through IHomeProvider, and the service icon opens a screen
        // from the sponsor system module through its own provider; when ARouter returns null no
        // screen opens.
        if (view.getId() == R.id.home_rtv_search) {//点击搜索
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                homeService.goHomeSearchActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_goods_msg) {//通知
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                homeService.goToNoticeActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.kefu_img) {
            ISponsorSystemProvider iMyProvider = (ISponsorSystemProvider) ARouter.getInstance().build("/sponsor_system_android/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMainActivity(getHoldingActivity());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the cursor resets and the pop-up list is fetched
        // afresh; ids recorded in the meantime make already-shown dialogs skip.
        if (!hidden) {
            dialogIndex = 0;
            getMvpPresenter().requestDailog("pop");
        }
    }

    @Override
    public void refreshDailogData(List<HomeDialogBean.DataBean.ListBean> result) {
        // A null or empty result keeps the previous dialogTypeList and shows nothing.
        if (result == null || result.size() == 0) {
            return;
        }
        // The list is replaced, not merged, so later cursor steps and skip checks read only this
        // response.
        dialogTypeList.clear();
        dialogTypeList.addAll(result);
        // The first pass walks the list just received, starting at the current cursor; later
        // passes walk dialogTypeList, which holds the same entries, so dialogIndex is read
        // against that list.
        getNestDialog(result, dialogIndex);
    }

    /**
     * 递归循环找到对应的弹窗
     */
    private void getNestDialog(List<HomeDialogBean.DataBean.ListBean> result, int s) {
        //循环集合
        for (int i = s; i < result.size(); i++) {
            // Takes the first entry from index s on whose pop_type is 1 or 2, hands it to
            // showAllDialog and stops; entries of other types are passed over, and if none is
            // found the chain ends. Example: with pop types [3, 1] and s 0, the second entry is
            // shown.
            HomeDialogBean.DataBean.ListBean listBean = result.get(i);
            //循环弹窗类型
            for (int j = 1; j <= 2; j++) {//1.消息弹窗 2.协议
                if (j == listBean.getPop_type()) {//执行对应类型的方法
                    showAllDialog(j, listBean);
                    return;
                }
            }
        }
    }

    /**
     * @param j                弹窗类型
     * @param HomeDialogListBean 传递的对象
     */
    private void showAllDialog(int j, HomeDialogBean.DataBean.ListBean HomeDialogListBean) {
        //判断
        if (HomeDialogListBean.getShow_type() == 0) {
            // show_type 0 ids are stored for good under SPKey.HOME_DIALOG and show_type 1 ids go
            // to the per-day list; any other show_type returns without showing and without moving
            // the cursor, so the chain stops there.
            if (onlyShowOnceDialog.size() > 0) {//判断是否为空
                if (onlyShowOnceDialog.contains("" + HomeDialogListBean.getId())) {//包含
                    //-------------递归
                    if (dialogTypeList.size() - 1 > dialogIndex) {
                        // An id already shown is skipped by moving the cursor one step and
                        // scanning again, and at the last entry nothing more is shown. Example:
                        // with 3 entries and dialogIndex 1, 2 > 1 so it becomes 2 and scanning
                        // resumes there; at 2 the test fails and the chain ends.
                        dialogIndex += 1;
                        getNestDialog(dialogTypeList, dialogIndex);
                    }
                    //------------递归

                    return;
                } else {//不包含,继续添加
                    if (onlyShowOnceDialog.size() >= 5) {//防止集合过多,只保留5个
                        // Keeps the five most recent ids: with five stored, the oldest at index 0
                        // is dropped before the new id is added, so the size stays five and a
                        // dropped id can show again later.
                        onlyShowOnceDialog.remove(0);
                    }
                    onlyShowOnceDialog.add("" + HomeDialogListBean.getId());
                }
            } else {//空
                // With an empty list no membership check is needed, so the id is simply recorded.
                onlyShowOnceDialog.add("" + HomeDialogListBean.getId());
            }
        } else if (HomeDialogListBean.getShow_type() == 1) {
            if (everydayOnceDialog.size() > 0) {//判断是否为空
                // Same skip-or-record rule as above, applied to the per-day list.
                if (everydayOnceDialog.contains("" + HomeDialogListBean.getId())) {//包含
                    //-------------递归
                    if (dialogTypeList.size() - 1 > dialogIndex) {
                        dialogIndex += 1;
                        getNestDialog(dialogTypeList, dialogIndex);
                    }
                    //------------递归
                    return;
                } else {//不包含,继续添加
                    if (everydayOnceDialog.size() >= 5) {//防止集合过多,只保留5个
                        everydayOnceDialog.remove(0);
                    }
                    everydayOnceDialog.add("" + HomeDialogListBean.getId());
                }
            } else {//空
                everydayOnceDialog.add("" + HomeDialogListBean.getId());
            }
        } else {
            return;
        }
        if (j == 1) {
            // The id list is written to storage before the dialog appears, so the entry counts as
            // shown even if the dialog is never confirmed.
            saveOnlyShowOnceDialogId(HomeDialogListBean);
            DialogUtil.getInstance().showNotifitionDialog(getHoldingActivity(), R.layout.dialog_manual_hint, HomeDialogListBean, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View view) {
                    // Only a confirm moves the chain on: the dialog is dismissed, the cursor steps
                    // forward and the next entry with pop_type 1 or 2 is shown, so dialogs appear
                    // one after another and are never stacked.
                    DialogUtil.getInstance().cancelSureDialog();
                    //递归
                    if (dialogTypeList.size() - 1 > dialogIndex) {
                        dialogIndex += 1;
                        getNestDialog(dialogTypeList, dialogIndex);
                    }
                }
            });
        }
        if (j == 2) {
            // Pop type 2 uses the agreement layout through showAnswer but follows the same
            // record-then-show and confirm-to-advance steps as type 1.
            saveOnlyShowOnceDialogId(HomeDialogListBean);
            DialogUtil.getInstance().showAnswer(getHoldingActivity(), R.layout.dialog_agreement, HomeDialogListBean, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View view) {
                    DialogUtil.getInstance().cancelSureDialog();
                    //递归
                    if (dialogTypeList.size() - 1 > dialogIndex) {
                        dialogIndex += 1;
                        getNestDialog(dialogTypeList, dialogIndex);
                    }
                }
            });
        }
    }

    /**
     * 按展示类型保存已展示的弹窗ID集合
     */
    private void saveOnlyShowOnceDialogId(HomeDialogBean.DataBean.ListBean HomeDialogListBean) {
        // Writes the whole list that matches the entry's show_type: show_type 0 to
        // SPKey.HOME_DIALOG, show_type 1 to the everydayOnceSPK key set in initView; other values
        // write nothing.
        if (HomeDialogListBean.getShow_type() == 0) {
            SPUtil.writeObject(getHoldingActivity(), SPKey.HOME_DIALOG, onlyShowOnceDialog);
        }
        if (HomeDialogListBean.getShow_type() == 1) {
            SPUtil.writeObject(getHoldingActivity(), everydayOnceSPK, everydayOnceDialog);
        }
    }

}
