/*
 * Fills each item_check_address row with one address entry's name, mobile number and detail text.
 * BaseQuickAdapter holds the list passed to the constructor and calls convert for each row it
 * binds.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.CheckAddressBean;

import java.util.List;

public class CheckAddressAdapter extends BaseQuickAdapter<CheckAddressBean.DataBean, BaseViewHolder> {
    public CheckAddressAdapter(List<CheckAddressBean.DataBean> data) {
        super(R.layout.item_check_address,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckAddressBean.DataBean item) {
        helper.setText(R.id.tv_address_name,item.getName());
        helper.setText(R.id.tv_address_phone,item.getMobile());
        helper.setText(R.id.tv_address_detail,item.getDetail());
    }
}
