/*
 * Binds text rows for a detail screen: the title is rendered from HTML, the subtitle as plain
 * text, and the goSponr button is shown and made clickable only when the item asks for it.
 */
package com.example.lecturer_system_android.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.DetsailTextBean;

import java.util.List;

public class ApplyDetailTxAdapter extends BaseQuickAdapter<DetsailTextBean, BaseViewHolder> {
    public ApplyDetailTxAdapter(List<DetsailTextBean> list) {
        super(R.layout.lecturer_item_apply_detail_tx_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetsailTextBean item) {
        // Visibility is set in both branches because row views are reused, so a row that earlier
        // showed the button must hide it again.
        if (item.isShowBt()) {
            helper.addOnClickListener(R.id.goSponr);
            helper.getView(R.id.goSponr).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.goSponr).setVisibility(View.GONE);
        }
        // The title is parsed as HTML so markup in it renders as styled text.
        helper.setText(R.id.title, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.subtitle, item.getSubtitle());
    }
}
