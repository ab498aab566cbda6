/*
 * Binds share-target entries into cells inflated from item_dialig_share. For each entry, convert
 * loads the icon into a GlideImageView and sets the name text.
 */
package com.valmetec.common.adapter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.R;
import com.valmetec.common.bean.GsonGoodShareBean;

import java.util.List;

public class GoodShareAdapter extends BaseQuickAdapter<GsonGoodShareBean.DataBean.ShareConfigBean, BaseViewHolder> {


    /**
     * Only the entry list and the fixed item layout are handed to BaseQuickAdapter.
     */
    public GoodShareAdapter(GridLayoutManager layoutResId, List<GsonGoodShareBean.DataBean.ShareConfigBean> list) {

        super(R.layout.item_dialig_share, list);
    }



    @Override
    protected void convert(BaseViewHolder helper, GsonGoodShareBean.DataBean.ShareConfigBean item) {
        // The cast requires the src view in the item layout to be a GlideImageView. Any other type
        // throws ClassCastException when a row binds.
        GlideImageView view = (GlideImageView) helper.getView(R.id.src);
        view.load(item.getIcon());
        Log.i("11111111111111111111111", "convert: dasdasdadasdasdas");
        helper.setText(R.id.name, item.getName());

    }
}
