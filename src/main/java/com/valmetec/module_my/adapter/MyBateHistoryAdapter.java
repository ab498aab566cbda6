/*
 * Shows history entries as rows that give the entry's date-time text and a count labelled in units
 * of times.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.BateHistoryBean;

public class MyBateHistoryAdapter extends BaseQuickAdapter<BateHistoryBean.ListDTO.DataDTO, BaseViewHolder> {
    public MyBateHistoryAdapter() {
        super(R.layout.item_bate_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, BateHistoryBean.ListDTO.DataDTO item) {
        helper.setText(R.id.time,item.getDatetime());
        // The count is concatenated into a string, so setText takes the CharSequence overload and
        // does not treat the number as a string-resource id.
        helper.setText(R.id.number,item.getTime()+"次");
    }
}
