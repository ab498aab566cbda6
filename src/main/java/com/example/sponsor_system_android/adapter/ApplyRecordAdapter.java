/*
 * Binds application record rows: creation time, title, icon, an unread marker, and a status label
 * whose text and color both come from the item data.
 */
package com.example.sponsor_system_android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ApplyRecordListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter<ApplyRecordListBean.DataBean.ListBean, BaseViewHolder> {

    public ApplyRecordAdapter(List<ApplyRecordListBean.DataBean.ListBean> data) {
        super(R.layout.sponsor_activity_apply_record_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyRecordListBean.DataBean.ListBean item) {
        // Forwards taps on go_detail to the adapter's child-click listener, so the host decides
        // what to open.
        helper.addOnClickListener(R.id.go_detail);
        TextView time_tx = helper.getView(R.id.time_tx);
        TextView title = helper.getView(R.id.title);
        GlideImageView icon = helper.getView(R.id.icon);
        TextView text_status = helper.getView(R.id.text_status);
        View red_tx = helper.getView(R.id.red_tx);
        time_tx.setText(item.getCreatetime());
        title.setText(item.getTitle());
        icon.load(item.getIcon());
        text_status.setText(item.getStatus_text());
        // Color.parseColor expects a string such as "#ff0000" or a named color.
        text_status.setTextColor(Color.parseColor(item.getStatus_color()));
        // The red marker shows only when is_notice equals 1; 0 or any other value hides it.
        red_tx.setVisibility(item.getIs_notice() == 1 ? View.VISIBLE : View.GONE);

    }
}
