/*
 * Fills each donation history row in item_interest_history_list with its time, name, phone, price
 * and slogan text, taken straight from the item.
 */
package com.valmetec.module_public_interest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.bean.InterestHistoryBean;

import java.util.List;

public class InterestHistoryAdapter extends BaseQuickAdapter<InterestHistoryBean.DataBean.ListBean.DataBeans, BaseViewHolder> {

    public InterestHistoryAdapter(List<InterestHistoryBean.DataBean.ListBean.DataBeans> data) {
        super(R.layout.item_interest_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestHistoryBean.DataBean.ListBean.DataBeans item) {
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.name, item.getTruename());
        helper.setText(R.id.phone, item.getMobile());
        // No formatting or rounding is applied, so a price of 10 shows as "+¥ 10".
        helper.setText(R.id.price, "+¥ " + item.getPrice());
        helper.setText(R.id.desc, item.getSlogan());
    }

}
