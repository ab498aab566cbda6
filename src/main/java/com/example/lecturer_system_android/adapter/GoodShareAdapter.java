/*
 * Fills a grid of share targets, one cell per share config entry, each showing the entry's icon
 * loaded through GlideImageView and its name.
 */
package com.example.lecturer_system_android.adapter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.GsonGoodShareBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * @GoodShareDialog: 分享dialog
 */
public class GoodShareAdapter extends BaseQuickAdapter<GsonGoodShareBean.DataBean.ShareConfigBean,BaseViewHolder> {

    public GoodShareAdapter(GridLayoutManager mGridLayoutManager, List<GsonGoodShareBean.DataBean.ShareConfigBean> data) {
        super(R.layout.lecturer_item_dialig_share,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GsonGoodShareBean.DataBean.ShareConfigBean item) {
        GlideImageView img = helper.getView(R.id.src);
        // The icon is loaded into the reused cell on every bind, replacing the image of whichever
        // entry the cell showed before.
        img.load(item.getIcon());
        Log.i("11111111111111111111111","convert: dasdasdadasdasdas");
        helper.setText(R.id.name,item.getName());
    }
}
