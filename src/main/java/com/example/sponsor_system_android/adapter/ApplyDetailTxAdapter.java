/*
 * Binds each DetsailTextBean to one detail row, showing the title as HTML and the subtitle as
 * plain text.
 */
package com.example.sponsor_system_android.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.DetsailTextBean;

import java.util.List;

/**
 * 申请详情的文字行：标题按 HTML 显示（标签里的 &emsp; 用来对齐），右边是内容。
 */
public class ApplyDetailTxAdapter extends BaseQuickAdapter<DetsailTextBean, BaseViewHolder> {

    public ApplyDetailTxAdapter(List<DetsailTextBean> list) {
        super(R.layout.sponsor_item_apply_detail_tx_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetsailTextBean item) {
        // Html.fromHtml turns entities such as &emsp; into spaces, so titles can be padded to line
        // up. The subtitle is set as-is.
        helper.setText(R.id.title, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.subtitle, item.getSubtitle());
    }
}
