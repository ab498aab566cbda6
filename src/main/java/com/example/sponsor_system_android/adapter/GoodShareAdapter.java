/*
 * Renders share targets, each cell showing an icon loaded from the item's icon URL and the
 * target's name. The layout is fixed to the share-item layout whatever is passed to the
 * constructor.
 */
package com.example.sponsor_system_android.adapter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.GsonGoodShareBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class GoodShareAdapter extends BaseQuickAdapter<GsonGoodShareBean.DataBean.ShareConfigBean, BaseViewHolder> {

    public GoodShareAdapter(GridLayoutManager layoutResId, List<GsonGoodShareBean.DataBean.ShareConfigBean> data) {
        super(R.layout.sponsor_item_dialig_share, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GsonGoodShareBean.DataBean.ShareConfigBean item) {
        // The icon view is found by id on the holder, and the holder keeps the found view for
        // later binds.
        GlideImageView glideImageView = helper.getView(R.id.src);

        glideImageView.load(item.getIcon());
        Log.i("11111111111111111111111", "convert: dasdasdadasdasdas");
        helper.setText(R.id.name, item.getName());


    }
}
