/*
 * Binds each hot-city entry to a row inflated from item_hot_city and shows only the entry's name.
 * The list given to the constructor is the adapter's data.
 */
package com.valmetec.module_member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.MemberCityBean;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<MemberCityBean.DataBean.HotCityBean, BaseViewHolder> {

    public HotCityAdapter(List<MemberCityBean.DataBean.HotCityBean> data) {
        super(R.layout.item_hot_city, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCityBean.DataBean.HotCityBean item) {
        // Called by the base adapter for every visible row, so the text is reset whenever a
        // recycled view is rebound.
        helper.setText(R.id.tv_hot_city, item.getName());

    }
}
