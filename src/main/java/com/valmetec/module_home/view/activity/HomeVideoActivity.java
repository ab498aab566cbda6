/*
 * Shows the live-stream home screen, with a banner and a featured conference card at the top and,
 * below them, a tab-filtered, pageable list of conferences or playbacks. initData asks the
 * presenter for the featured block and the first list page. Answers come back through
 * getVideoCommdeData, which fills the card and the banner, and through getVideoListData, which
 * appends rows to the adapter. The tab position selects liveType, and each tab change or load-more
 * request reuses liveType, page and limit to fetch again. Taps on a list row open a playback
 * detail screen for liveType 3 and a conference detail screen otherwise; the featured card makes
 * the same choice from its own live_type.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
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
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolderNoRaduise;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.HomeVideoAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.HomeVideoListBean;
import com.valmetec.module_home.module.bean.HomeVideoTopBean;
import com.valmetec.module_home.presenter.HomeVideoPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(HomeVideoPresenter.class)
public class HomeVideoActivity extends BaseHomeActivity<IHomeContract.MyHomeVideoView, HomeVideoPresenter> implements IHomeContract.MyHomeVideoView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HomeVideoAdapter homeVideoAdapter;
    /**
     * Rows shown by homeVideoAdapter, which is built on this list; the tab handler clears this
     * list directly to empty the adapter.
     */
    private ArrayList<HomeVideoListBean.DataBean.DataBeans> list = new ArrayList<>();
    /**
     * List category sent to the presenter, equal to the selected tab position plus one; the value
     * 3 also makes a tapped row open the playback screen.
     */
    private int liveType = 1;
    /**
     * One-based page of the list, reset to 1 on a tab change and raised by one for each load-more.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int limit = 10;
    @BindView(R.id.icon_commed)
    ImageView icon_commed;
    @BindView(R.id.commed_img)
    GlideImageView commed_img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_sub)
    TextView title_sub;
    @BindView(R.id.apply_number)
    TextView apply_number;
    @BindView(R.id.other_number)
    TextView other_number;
    @BindView(R.id.xxx)
    RoundTextView liveStateText;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * First featured entry from the last featured answer, kept for the card's click handler; it
     * stays null until a featured answer with at least one entry arrives.
     */
    private HomeVideoTopBean.DataBean.TopBean topBean;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.inclube)
    RelativeLayout inclube;
    @BindView(R.id.ll_below)
    LinearLayout ll_below;

    /**
     * 不使用基类的标题栏
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate so that the base activity's creation already sees
        // this screen draws its own title bar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initRecyclerView creates homeVideoAdapter, which the tab listener clears and notifies
        // whenever a tab is picked.
        initTitleBar();
        initRecyclerView();
        initTabLayout();

    }

    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to list categories by adding one: the first tab loads liveType
                // 1, and the third loads liveType 3.
                liveType = tab.getPosition() + 1;
                page = 1;
                // The old rows are dropped and the adapter is notified before the request so the
                // new category does not mix with the previous one; the answer is then appended to
                // the empty list.
                list.clear();
                homeVideoAdapter.notifyDataSetChanged();
                getMvpPresenter().getVideoList(liveType, page, limit);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView() {
        //初始化refreshlayout
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);//设置下拉头
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置上拉尾
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候防止加载更多，这里设置不能
        // Pull-to-refresh is off; the list is reloaded only by switching tabs.
        smartRefreshLayout.setEnableRefresh(false);         //是否启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);                    //是否启用上拉加载
        smartRefreshLayout.setEnableAutoLoadMore(false);                //是否在列表滚动到底部时自动加载更多
        // 加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page of the current category; after the first page, one pull
                // asks for page 2 with limit 10.
                page++;
                getMvpPresenter().getVideoList(liveType, page, limit);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        homeVideoAdapter = new HomeVideoAdapter(list);

        /**
         * 没有数据 空页面
         */
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        // The empty layout appears while the adapter has no rows, for example right after a tab
        // change clears the list.
        homeVideoAdapter.setEmptyView(empty);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeVideoAdapter);
        homeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeVideoListBean.DataBean.DataBeans itemBean = (HomeVideoListBean.DataBean.DataBeans) adapter.getData().get(position);
                // Rows of the playback category open the playback detail screen with the playback
                // id turned into a string, and rows of other categories open the conference detail
                // screen by conference id. Either call is skipped when the route returns no
                // provider.
                if (liveType == 3) {
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (iMyProvider != null) {
                        iMyProvider.goPlayBackDeatilActivity(HomeVideoActivity.this, itemBean.getPlayback_id()+"");
                    }
                } else {
                    IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                    if (memberService != null) {
                        memberService.goMemberDetailActivity(HomeVideoActivity.this, itemBean.getConference_id());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests start together, and the featured block and the first list page are
        // answered independently.
        getMvpPresenter().getVideoCommed("android");
        getMvpPresenter().getVideoList(liveType, page, limit);
    }


    @Override
    public HomeVideoActivity getThis() {
        return this;
    }

    @Override
    public void getVideoCommdeData(HomeVideoTopBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        List<HomeVideoTopBean.DataBean.TopBean> top = dataBean.getTop();
        // When there is at least one featured entry, only the first one is shown on the card.
        if (top != null && top.size() > 0) {
            icon_commed.setVisibility(View.VISIBLE);
            topBean = top.get(0);
            commed_img.load(topBean.getLive_cover());
            title.setText(topBean.getConference_name());
            title_sub.setText(topBean.getDescribe());
            apply_number.setText("已报名" + topBean.getConference_apply_num() + "人");
            other_number.setText("剩余" + topBean.getConference_remain_num() + "人");
            // live_type picks the state label: 1 shows a preview with the start time, 2 shows that
            // the stream is live now and 3 shows playback; any other value leaves the label as
            // laid out.
            if (topBean.getLive_type() == 1) {
                liveStateText.setText("预告" + topBean.getStart_time());
            } else if (topBean.getLive_type() == 2) {
                liveStateText.setText("正在直播");
            } else if (topBean.getLive_type() == 3) {
                liveStateText.setText("回放");
            }
            // Only the exact text 0.00 is shown as free; any other price text, such as 0, is shown
            // after the ¥ sign.
            if (topBean.getOrder_conference_price().equals("0.00")) {
                price.setText("免费");
            }else {
                price.setText("¥ " + topBean.getOrder_conference_price());
            }

        } else {
            // Without a featured entry, the card's image, titles, lower row and state label are
            // hidden.
            icon_commed.setVisibility(View.GONE);
            commed_img.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            title_sub.setVisibility(View.GONE);
            ll_below.setVisibility(View.GONE);
            liveStateText.setVisibility(View.GONE);
        }
        List<HomeVideoTopBean.DataBean.BannerBean> bannerbeans = dataBean.getBanner();
        // The banner image list is rebuilt from scratch on each answer, one image per banner entry
        // in the given order, before the banner is started again.
        bannerList.clear();
        for (int i = 0; i < bannerbeans.size(); i++) {
            bannerList.add(bannerbeans.get(i).getImage());
        }
        initBanner();
    }


    private ArrayList<String> bannerList = new ArrayList<>();

    @Override
    public void getVideoListData(HomeVideoListBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // The load-more indicator is stopped for every non-null answer, including the first page.
        smartRefreshLayout.finishLoadMore();
        List<HomeVideoListBean.DataBean.DataBeans> data = dataBean.getData();
        // Rows are always appended; a fresh category starts from an empty list because the tab
        // handler cleared it beforehand.
        homeVideoAdapter.addData(data);
        homeVideoAdapter.notifyDataSetChanged();
    }


    private void initBanner() {
        // The banner auto-plays over bannerList, and each page is drawn by
        // CustomViewHolderNoRaduise.
        banner.setAutoPlay(true).setBannerStyle(0).setBannerAnimation(Transformer.ScaleRight)//设置从右边移入的动画效果
                .setIndicatorGravity(6).setPages(bannerList, new CustomViewHolderNoRaduise()).start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List datas, int position) {
            }
        });
    }

    private void initTitleBar() {
        // The status bar is made transparent before the title bar is set to immersive mode.
        StatusBar.setTransparent(this);
        myTitleBar.setTitle("直播");
        myTitleBar.setImmersive(true);
        //往右边添加ImageAction
        myTitleBar.addAction(new TitleBar.ImageAction(R.drawable.home_search_icon) {
            @Override
            public void performAction(View view) {
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goHomeVideoSearchActivity(HomeVideoActivity.this);
                }
            }
        });
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.commed_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commed_img) {
            // Tapping the card does nothing until a featured entry has arrived.
            if (topBean == null) {
                return;
            }
            // The featured card follows its own live_type rather than the selected tab: 3 opens
            // playback details, and any other value opens conference details.
            if (topBean.getLive_type() == 3) {
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (iMyProvider != null) {
                    iMyProvider.goPlayBackDeatilActivity(HomeVideoActivity.this, topBean.getPlayback_id() + "");
                }
            } else {
                IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (memberService != null) {
                    memberService.goMemberDetailActivity(HomeVideoActivity.this, topBean.getConference_id());
                }
            }
        }
    }


}
