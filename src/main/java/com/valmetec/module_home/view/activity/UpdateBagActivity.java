/*
 * Shows a list of gift bags to buy, with a banner image above it, and hands a tapped bag's id to
 * the shop module's gift-bag screen. initData asks the presenter for banners and for the first
 * page of bags sorted by giftbag_id ascending. The presenter answers through getUpdateBagList and
 * refreshBannerData. refreshSData builds a share bundle from the instance fields and opens the
 * share dialog with the response serialized as JSON.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.UpdateBagListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.module.bean.VideoShareBean;
import com.valmetec.module_home.presenter.UpdateBagPresenter;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(UpdateBagPresenter.class)
public class UpdateBagActivity extends BaseHomeActivity<IHomeContract.UpdateBagView, UpdateBagPresenter> implements IHomeContract.UpdateBagView {
    @BindView(R2.id.title_bar_home)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.goodsimage)
    GlideImageView glideImageView;
    private UpdateBagListAdapter updateBagListAdapter;
    /**
     * Backing list of the adapter; each non-empty response replaces its whole contents.
     */
    private List<UpdateBagBean.DataBean.RowsBean> updateBagList = new ArrayList<>();
    /**
     * These four fields are read only when refreshSData builds the share bundle.
     */
    private String name;
    private String price;
    private String icon;
    private int giftbag_id;

    @Override
    public int setLayoutId() {
        return R.layout.activity_update_bag;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("购买课程");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        // The adapter is built over updateBagList, so later changes to that list reach it once it
        // is notified.
        updateBagListAdapter = new UpdateBagListAdapter(updateBagList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(updateBagListAdapter);

        updateBagListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UpdateBagBean.DataBean.RowsBean updateBagBean = (UpdateBagBean.DataBean.RowsBean) adapter.getData().get(position);
                int giftBagId = updateBagBean.getGiftbag_id();
                // The shop provider is looked up through ARouter by path; when navigation yields
                // null, the tap is ignored.
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goGiftBagActivity(getThis(), giftBagId);
                }
            }
        });

        updateBagListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();
        // This file makes a single request: page 1, 10 rows, ordered by giftbag_id ascending. At
        // most the first ten bags appear, with no refresh or paging.
        String sort = "giftbag_id";
        String order = "ASC";
        int page = 1;
        int limit = 10;
        getMvpPresenter().getUpdateBagData(sort, order, page, limit);
    }

    @Override
    public UpdateBagActivity getThis() {
        return this;
    }

    @Override
    public void getUpdateBagList(UpdateBagBean.DataBean result) {
        if (result == null) {
            return;
        }

        if (result.getRows().size() == 0) {
            return;
        }

        updateBagList.clear();
        updateBagList.addAll(result.getRows());
        updateBagListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> result) {
        // Only the first banner's image is loaded into the top image; a null or empty list leaves
        // it unchanged.
        if (result != null && result.size() > 0)
            glideImageView.load(result.get(0).getImage());
    }

    @Override
    public void refreshSData(VideoShareBean.DataBean result) {
        if (result == null) {
            return;
        }

        // share_tye is fixed at 4 and share_id carries giftbag_id. The image list holds only icon,
        // and name fills both the title_fu and goods_name keys.
        Bundle shareBundle = new Bundle();
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(icon);
        shareBundle.putStringArrayList("imgs", imgs);
        shareBundle.putString("title_fu", name);
        shareBundle.putString("goods_share_price", price);
        shareBundle.putString("goods_name", name);
        shareBundle.putInt("share_id", giftbag_id);
        shareBundle.putInt("share_tye", 4);
        // The whole response object is converted to JSON with Gson and passed along with the
        // bundle.
        ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(result), shareBundle);
    }

}
