/*
 * Shows the public-interest home list: a banner carousel, a capsule image and a paged item list
 * with pull-to-refresh and load-more. initData asks the presenter for the banner images and one
 * page of items. refreshBaner rebuilds the carousel, and refreshMoodList appends rows to the
 * shared datas list that the adapter reads. The refresh and load-more listeners share the page
 * counter: refresh resets it to 1 and clears the rows, and load-more advances it. Tapping a row
 * routes to the invite screen with the item's id and title, and tapping the capsule image opens
 * its intro in a web-view screen.
 */
package com.valmetec.module_public_interest.view.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welberix.android.libBaseCommon.base.RouterPath;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.R2;
import com.valmetec.module_public_interest.adapter.InterestAdapter;
import com.valmetec.module_public_interest.base.BasePublicInterestFragment;
import com.valmetec.module_public_interest.bean.InterestBannerBean;
import com.valmetec.module_public_interest.bean.InterestBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.presenter.PublicInterestPresenter;
import com.valmetec.module_public_interest.view.activity.InterestInforWebViewActivity;
import com.valmetec.router.RouterCore.IPublicInterestProvider;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterPath.PUBLIC_INTEREST_FRAGMENT)
@CreatePresenterAnnotation(PublicInterestPresenter.class)
public class PublicInterestFragment extends BasePublicInterestFragment<PublicInterestContract.View, PublicInterestPresenter> implements PublicInterestContract.View {
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.ion)
    GlideImageView ion;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private InterestAdapter interestAdapter;
    /**
     * Pages are 1-based; the page size of 10 is sent with every list request.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * The adapter holds this same list object, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<InterestBean.DataBean.ListBean.DataBeans> datas = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private InterestBean.DataBean.CapsuleBannerBean capsule_banner;

    @Override
    public int getFragmentLayout() {

        return R.layout.fragment_public_interest;
    }

    @Override
    protected void initView(View inflate) {
        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());//头
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);///设置刷新的样式
        smartRefreshLayout.setRefreshHeader(classicsHeader);//头
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more stays off while rows do not fill the screen, and with auto load-more off the
        // footer must be pulled by hand.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        interestAdapter = new InterestAdapter(datas);
        recyclerView.setAdapter(interestAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset and clear before fetching: refreshMoodList only appends, so without the
                // clear, page 1 would be added again after the old rows.
                page = 1;
                datas.clear();
                interestAdapter.notifyDataSetChanged();
                initData();
                // Ends the header animation after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 1 becomes 2, so the list request asks for items 11 to 20; initData
                // also asks for the banner again.
                page++;

                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The provider is looked up by router path and may be null, so the tap is skipped
                // in that case.
                IPublicInterestProvider iMyProvider = (IPublicInterestProvider) ARouter.getInstance().build("/module_pubic_interest/view/activity").navigation();
                if (iMyProvider != null) {
                    // The int pw_id is turned into a string by concatenation with an empty string.
                    iMyProvider.goToMyInviteActivity(getHoldingActivity(), datas.get(position).getPw_id() + "", datas.get(position).getTitle());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This key selects which banner set the presenter asks for.
        getMvpPresenter().requestBannerList("public_welfare_banner");
        getMvpPresenter().requestMoodList(page, pagesize);//页码和数量
    }

    @Override
    public void refreshMoodList(InterestBean.DataBean result) {


        if (result == null)
            return;
        // Each page reply replaces the capsule and reloads its image, so the capsule from the
        // latest page wins.
        capsule_banner = result.getCapsule_banner();
        ion.load(capsule_banner.getCapsule_img());
        // Rows are appended, never replaced; clearing happens only in the refresh listener.
        List<InterestBean.DataBean.ListBean.DataBeans> data = result.getList().getData();
        datas.addAll(data);
        interestAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBaner(List<InterestBannerBean.DataBean> result) {
        if (result == null)
            return;
        // Cleared first, so a second banner reply replaces the images rather than adding to them;
        // the images keep the reply's order.
        imgs.clear();
        for (int i = 0; i < result.size(); i++) {
            imgs.add(result.get(i).getImage());
        }
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(imgs, new CustomViewHolder())

                .start();
        // Banner taps are caught but trigger nothing.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List datas, int position) {

            }
        });
    }


    @OnClick(R2.id.ion)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ion) {
            Intent intent = new Intent(getHoldingActivity(), InterestInforWebViewActivity.class);
            // capsule_banner is set only in refreshMoodList; a tap before the list has loaded is
            // ignored.
            if (capsule_banner == null)
                return;
            // The capsule intro goes to the web-view screen under the "data" extra.
            intent.putExtra("data", capsule_banner.getIntro());
            startActivity(intent);

        }
    }
}
