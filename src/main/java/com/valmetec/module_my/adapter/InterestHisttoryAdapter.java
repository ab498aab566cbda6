/*
 * Binds each interest-history record to one row of the item_interest_user_history layout, filling
 * the time, title, type-name and price text views. The list passed to the constructor is handed
 * straight to the quick-adapter base class.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyIntersetHistoryBean;

import java.util.List;

public class InterestHisttoryAdapter extends BaseQuickAdapter<MyIntersetHistoryBean.DataBean.DataBeans, BaseViewHolder> {



    public InterestHisttoryAdapter(List<MyIntersetHistoryBean.DataBean.DataBeans> data) {
        super(R.layout.item_interest_user_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntersetHistoryBean.DataBean.DataBeans item) {
        helper.setText(R.id.time,item.getCreate_time());
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.type,item.getType_name());
        // The price has a yuan sign and a space put in front of it by string concatenation, so a
        // null price shows as that prefix followed by "null".
        helper.setText(R.id.price,"¥ "+item.getPrice());
    }
}
