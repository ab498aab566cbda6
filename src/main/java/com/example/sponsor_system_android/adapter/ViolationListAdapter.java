/*
 * Binds violation records showing time, content, an unread dot and an appeal status label whose
 * colour and text follow the status code. The record link and the detail button report taps
 * through the child click listener.
 */
package com.example.sponsor_system_android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ViolationsRecordListBean;

import java.util.List;

public  class ViolationListAdapter extends BaseQuickAdapter<ViolationsRecordListBean.DataBean.ListBean, BaseViewHolder> {

    public ViolationListAdapter(List<ViolationsRecordListBean.DataBean.ListBean> data) {
        super(R.layout.sponsor_item_violation_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationsRecordListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.go_detail);
        helper.addOnClickListener(R.id.record_tx);

        TextView record_tx = helper.getView(R.id.record_tx);
        TextView status_tx = helper.getView(R.id.status_tx);
        View red_tx = helper.getView(R.id.red_tx);


        helper.setText(R.id.time_tx,item.getCreatetime());
        helper.setText(R.id.content,item.getContent());
        
        // equals is called on getIs_notice, so it must be non-null. Only the exact string "1"
        // shows the dot.
        if (item.getIs_notice().equals("1")){
            // 红点
            red_tx.setVisibility(View.VISIBLE);
        }else {
            red_tx.setVisibility(View.GONE);
        }


        // A status outside 0 to 3 matches no case and leaves the link, colour and text as the
        // recycled view had them.
        int status = item.getStatus();
//        申诉状态  0未申诉  1审核  2成功 3失败
        switch (status){
            // Status 0 hides the record link because no appeal exists yet. Statuses 1 to 3 show
            // the link, each with its own colour and label.
            case 0:
                record_tx.setVisibility(View.GONE);
                status_tx.setTextColor(0xffee7800);
                status_tx.setText("未申诉");
                break;
            case 1:
                record_tx.setVisibility(View.VISIBLE);
                status_tx.setTextColor(0xff3183f5);
                status_tx.setText("处理中");
                break;
            case 2:
                record_tx.setVisibility(View.VISIBLE);
                status_tx.setTextColor(0xff24b651);
                status_tx.setText("申诉成功");
                break;
            case 3:
                record_tx.setVisibility(View.VISIBLE);
                status_tx.setTextColor(0xffdc3023);
                status_tx.setText("申诉失败");
                break;
        }



    }
}
