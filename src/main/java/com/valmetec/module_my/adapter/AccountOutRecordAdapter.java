/*
 * Binds each withdrawal record to item_record_out, showing the apply time, the amount with a yuan
 * sign and the server-given status text. It then tints the status text according to its status
 * code.
 */
package com.valmetec.module_my.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.OutRecordBean;

import java.util.List;

public class AccountOutRecordAdapter extends BaseQuickAdapter<OutRecordBean.DataBean.RowsBean,BaseViewHolder> {


    /**
     * The list is passed straight to the base adapter as its data.
     */
    public AccountOutRecordAdapter(List<OutRecordBean.DataBean.RowsBean> data) {
        super(R.layout.item_record_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutRecordBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_apply_time, "申请时间："+item.getCreatetime());
        helper.setText(R.id.tv_out_money, "提现金额："+"¥"+item.getMoney());
        helper.setText(R.id.record_state, item.getStatus_text());
        // created, successed, rejected and failed each get a colour, and rejected and failed share
        // the same one. Any other status keeps the text colour the view already had.
        if (item.getStatus().equals("created")){
            helper.setTextColor(R.id.record_state, Color.parseColor("#FF6040"));
        }else if (item.getStatus().equals("successed")){
            helper.setTextColor(R.id.record_state, Color.parseColor("#FF6073"));
        }else if (item.getStatus().equals("rejected")){
            helper.setTextColor(R.id.record_state, Color.parseColor("#4DB3F6"));
        }else if (item.getStatus().equals("failed")){
            helper.setTextColor(R.id.record_state, Color.parseColor("#4DB3F6"));
        }
    }
}
