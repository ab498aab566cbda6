/*
 * Binds application-record rows: creation time, title, and a status label whose colour comes from
 * the server. It also sets the start time and a red marker shown only for items flagged with
 * is_notice, and registers go_detail as a clickable child view.
 */
package com.example.lecturer_system_android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ApplyRecordListBean;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter<ApplyRecordListBean.DataBean.ListBean, BaseViewHolder> {
    public ApplyRecordAdapter(List<ApplyRecordListBean.DataBean.ListBean> list) {
        super(R.layout.lecturer_apply_record_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyRecordListBean.DataBean.ListBean item) {

        helper.addOnClickListener(R.id.go_detail);
        TextView time_tx = helper.getView(R.id.time_tx);
        TextView title = helper.getView(R.id.title);
        TextView text_status = helper.getView(R.id.text_status);
        View red_tx = helper.getView(R.id.red_tx);
        time_tx.setText(item.getCreatetime());
        title.setText(item.getTitle());
        text_status.setText(item.getStatus_text());
        // Color.parseColor takes strings such as "#FF0000" or "#80FF0000"; any string it cannot
        // parse throws IllegalArgumentException.
        text_status.setTextColor(Color.parseColor(item.getStatus_color()));
        // The session's start time, with a label prefix.
        helper.setText(R.id.conference_time, "会务时间：" + item.getStart_time());
        // Only is_notice == 1 shows the marker; every other value hides it, and setting it in both
        // cases keeps reused rows from carrying over an old marker.
        red_tx.setVisibility(item.getIs_notice() == 1 ? View.VISIBLE : View.GONE);
    }
}
