/*
 * Lists business-school articles by channel, with a banner on top. initData asks the presenter for
 * banners and channels. refreshSchoolType turns each channel into a tab whose tag is the channel
 * id. Selecting a tab resets paging and requests that channel's articles. Pull-to-refresh and
 * load-more also go through loadArticles, and refreshSchoolList either replaces or extends the
 * shared article list depending on the current page. The selected channel and the page number are
 * the state these callbacks share, so each trigger sets the page before it loads.
 */
package com.valmetec.module_my.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.SchoolListBean;
import com.valmetec.module_my.module.SchoolTypeBean;
import com.valmetec.module_my.presenter.ShopSchoolPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 商学院
 * Business school: banner, one tab per channel and the paged articles of the chosen channel. An
 * article opens ShopSchoolDetailActivity with its "channel_id" and "content_id".
 */
@CreatePresenterAnnotation(ShopSchoolPresenter.class)
public class ShopSchoolActivity extends BaseMyInfoActivity<MyInfoContract.ShopSchoolView, MyInfoContract.shopSchoolPresenter>
        implements MyInfoContract.ShopSchoolView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Channels from the last non-empty refreshSchoolType, in tab order.
     */
    private List<SchoolTypeBean.DataBean> schoolTypes = new ArrayList<>();
    /**
     * Backing list of articleAdapter. The adapter was built over this same list, so
     * refreshSchoolList changes it in place and then only notifies the adapter.
     */
    private List<SchoolListBean.DataBean.ListBean> articles = new ArrayList<>();
    private BaseQuickAdapter<SchoolListBean.DataBean.ListBean, BaseViewHolder> articleAdapter;
    /**
     * Channel of the selected tab; stays -1 until the channels have arrived.
     */
    private int channelId = -1;
    /**
     * 1-based page of the selected channel. Refresh and tab selection reset it to 1, and load-more
     * raises it before the request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_school;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("商学院");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row binds the article's image, title, description and creation time, with
        // iv_default as the image placeholder.
        articleAdapter = new BaseQuickAdapter<SchoolListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_shop_school, articles) {
            @Override
            protected void convert(BaseViewHolder helper, SchoolListBean.DataBean.ListBean item) {
                GlideImageView image = helper.getView(R.id.school_image);
                image.load(item.getImage(), R.drawable.iv_default, 4);
                helper.setText(R.id.school_title, item.getTitle());
                helper.setText(R.id.school_desc, item.getDescription());
                helper.setText(R.id.school_time, item.getCreatetime());
            }
        };
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        // The empty view shows whenever the list has no rows, including before the first page
        // arrives.
        articleAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes articles directly because the adapter has no header rows.
                SchoolListBean.DataBean.ListBean item = articles.get(position);
                // The detail screen is opened through the router provider. If the lookup returns
                // null, the click does nothing.
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (iMyProvider != null) {
                    Bundle bundle = new Bundle();
                    // These keys match what ShopSchoolDetailActivity reads with getInt.
                    bundle.putInt("channel_id", item.getChannel_id());
                    bundle.putInt("content_id", item.getId());
                    iMyProvider.goSchoolDetailActivity(ShopSchoolActivity.this, bundle);
                }
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With both options off, load-more runs only when the user pulls up on a list that fills
        // the screen, never on reaching the end of a scroll.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the first page of the current channel, and refreshSchoolList
                // then drops the old rows.
                page = 1;
                loadArticles();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so refreshSchoolList sees a page above 1
                // and appends.
                page++;
                loadArticles();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the boxed channel id set in refreshSchoolType, unboxed here.
                channelId = (int) tab.getTag();
                page = 1;
                loadArticles();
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
        // Banners and channels load independently. Articles wait for the channels, because the
        // first tab's selection is what requests them.
        getMvpPresenter().requestBanner();
        getMvpPresenter().shopSchoolType();
    }

    private void loadArticles() {
        // Before any channel exists there is nothing to fetch. A pull has already started the
        // refresh or load-more animation, so both are finished here or the spinner would never
        // stop.
        if (channelId == -1) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        getMvpPresenter().shopSchoolList(channelId, page);
    }

    @Override
    public ShopSchoolActivity getThis() {
        return this;
    }

    @Override
    public void refreshSchoolType(List<SchoolTypeBean.DataBean> dataBean) {
        // An empty or null channel list keeps the existing tabs and leaves channelId unchanged.
        if (dataBean == null || dataBean.isEmpty()) {
            return;
        }
        schoolTypes.clear();
        schoolTypes.addAll(dataBean);
        // Old tabs are removed first, so delivering the channels again does not leave duplicate
        // tabs.
        tabLayout.removeAllTabs();
        // Adding the first tab selects it, which loads that channel's first page.
        for (SchoolTypeBean.DataBean type : schoolTypes) {
            tabLayout.addTab(tabLayout.newTab().setText(type.getName()).setTag(type.getId()));
        }
    }

    @Override
    public void refreshSchoolList(SchoolListBean.DataBean dataBeans) {
        // Both are finished because this one callback answers refresh, load-more and tab selection
        // alike and cannot tell which of them started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append. For example, page 2 keeps page 1's rows
        // and adds its own below them.
        if (page == 1) {
            articles.clear();
        }
        if (dataBeans != null && dataBeans.getList() != null) {
            // After two pages of 10 against a total of 25, the list holds 20, so load-more stays
            // on. A third page of 5 brings it to 25, which is not below 25, so load-more turns
            // off. A null list leaves the load-more state as it was.
            articles.addAll(dataBeans.getList());
            // Load-more goes off once every article of the channel is shown.
            smartRefreshLayout.setEnableLoadMore(articles.size() < dataBeans.getTotal());
        }
        // The adapter is notified even when the data is null. So a page-1 response without data
        // empties the list and shows the empty view.
        articleAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBannerData(final List<BannerBean.DataBean> dataBeans) {
        // With no banners the pager is hidden instead of being shown empty.
        if (dataBeans == null || dataBeans.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // Auto-play, style and indicator position are set before setPages, and start then begins
        // paging.
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setIndicatorGravity(6)
                .setPages(dataBeans, new BannerViewHolder<BannerBean.DataBean>() {
                    @Override
                    public View createView(Context context, int position, final BannerBean.DataBean data) {
                        // Each page is a full-size image view built for one banner item. data is
                        // final so the click listener can capture it.
                        GlideImageView imageView = new GlideImageView(context);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        imageView.load(data.getImage(), R.drawable.iv_default, 6);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Banner clicks are routed by GotoDetailUtil from the banner bean,
                                // separately from the article list.
                                GotoDetailUtil.getInstance().goDetailActivity(ShopSchoolActivity.this, data);
                            }
                        });
                        return imageView;
                    }
                })
                .start();
    }
}
