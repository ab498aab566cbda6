/*
 * Shows one selectable label per OpeningDownBean, with text from getMouth_title and highlight from
 * isSelected; taps on the label reach the adapter's child-click listener.
 */
package com.example.lecturer_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.OpeningDownBean;

import java.util.List;

public class OpeningDownAdapter extends BaseQuickAdapter<OpeningDownBean, BaseViewHolder> {

    public OpeningDownAdapter(List<OpeningDownBean> data) {
        super(R.layout.lecturer_item_opending_down_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpeningDownBean item) {
        helper.addOnClickListener(R.id.mouth_tx);

        TextView mouthTx = (TextView) helper.getView(R.id.mouth_tx);
        mouthTx.setText(item.getMouth_title());
        if (item.isSelected()) {
            mouthTx.setBackgroundResource(R.drawable.bg_item_down);
        } else {
            // Resource id 0 removes the background, which a recycled view needs if it last showed
            // a selected item.
            mouthTx.setBackgroundResource(0);
        }

    }
}
