/*
 * Binds violation records into list rows showing creation time, content, a notice marker driven by
 * getIs_notice, and a status label. The label's text and colour, and the visibility of record_tx,
 * come from getStatus. Taps on go_detail and record_tx reach the adapter's child-click listener.
 */
package com.example.lecturer_system_android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ViolationsRecordListBean;

import java.util.List;

public class ViolationListAdapter extends BaseQuickAdapter<ViolationsRecordListBean.DataBean.ListBean, BaseViewHolder> {

    public ViolationListAdapter(List<ViolationsRecordListBean.DataBean.ListBean> data) {
        super(R.layout.lecturer_item_violation_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationsRecordListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.go_detail);
        helper.addOnClickListener(R.id.record_tx);
        TextView record_tx = helper.getView(R.id.record_tx);
        TextView status_tx = helper.getView(R.id.status_tx);
        View red_tx = helper.getView(R.id.red_tx);
        helper.setText(R.id.time_tx, item.getCreatetime());
        helper.setText(R.id.content, item.getContent());
        // Only the exact string "1" shows red_tx; any other value hides it.
        if (item.getIs_notice().equals("1")) {
            red_tx.setVisibility(View.VISIBLE);
        } else {
            red_tx.setVisibility(View.GONE);
        }

        // 申诉状态: 0=未申诉, 1=处理中, 2=申诉成功, 3=申诉失败
        int status = item.getStatus();
        // record_tx is hidden only for status 0. A status outside 0 to 3 matches no case, leaving
        // record_tx and status_tx as their previous bind set them.
        switch (status) {
            case 0:
                record_tx.setVisibility(View.GONE);//申诉记录
                status_tx.setTextColor(0xFFEE7800);
                status_tx.setText("未申诉");
                break;
            case 1:
                record_tx.setVisibility(View.VISIBLE);//申诉记录
                status_tx.setTextColor(0xFF3183F5);
                status_tx.setText("处理中");
                break;
            case 2:
                record_tx.setVisibility(View.VISIBLE);//申诉记录
                status_tx.setTextColor(0xFF24B651);
                status_tx.setText("申诉成功");
                break;

            case 3:

                record_tx.setVisibility(View.VISIBLE);//申诉记录
                status_tx.setTextColor(0xFFDC3023);
                status_tx.setText("申诉失败");
                break;

        }

    }
}
