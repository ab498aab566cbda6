/*
 * Binds a list of text labels, each showing a bean's title with a highlight background when that
 * bean is marked selected.
 */
package com.example.sponsor_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.OpeningDownBean;

import java.util.List;

public class OpeningDownAdapter  extends BaseQuickAdapter<OpeningDownBean ,BaseViewHolder> {
    public OpeningDownAdapter(List<OpeningDownBean> data) {
        super(R.layout.sponsor_item_opending_down_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpeningDownBean item) {
        // Taps on the label are reported through the adapter's item-child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.mouth_tx);

        TextView mouth_tx = helper.getView(R.id.mouth_tx);
        mouth_tx.setText(item.getMouth_title());

        if (item.isSelected()){
            mouth_tx.setBackgroundResource(R.drawable.bg_item_down);
        }else {
            // Resource 0 removes the background, so a recycled view that was selected before loses
            // its highlight.
            mouth_tx.setBackgroundResource(0);
        }
    }
}
