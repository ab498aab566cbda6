/*
 * Binds one row of the service team list. The level badge gets a colour background chosen from
 * group_id and the group name as its text, and the row also shows the upgrade time, the name, the
 * avatar and the masked phone number. A call icon is enabled or greyed out from is_call.
 */
package com.valmetec.module_my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.ServiceMangerBean;

import java.util.List;

public class MyServiceMangerAdapter extends BaseQuickAdapter<ServiceMangerBean.DataBean.MyServiceUserBean.DataBeanx, BaseViewHolder> {

    public MyServiceMangerAdapter(List<ServiceMangerBean.DataBean.MyServiceUserBean.DataBeanx> data) {
        super(R.layout.item_service_manger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMangerBean.DataBean.MyServiceUserBean.DataBeanx item) {
        TextView down_level = helper.getView(R.id.down_level);
        //设置等级
        if (item.getGroup_id() == 1) {
            down_level.setBackground(helper.getConvertView().getResources().getDrawable(R.drawable.bg_radius_level_putong));
        } else if (item.getGroup_id() == 2) {
            down_level.setBackground(helper.getConvertView().getResources().getDrawable(R.drawable.bg_radius_level_chuji));
        } else if (item.getGroup_id() == 3) {
            down_level.setBackground(helper.getConvertView().getResources().getDrawable(R.drawable.bg_radius_level_gaoji));
        } else if (item.getGroup_id() == 4) {
            down_level.setBackground(helper.getConvertView().getResources().getDrawable(R.drawable.bg_radius_level_zhaosheng));
        } else if (item.getGroup_id() == 5) {
            down_level.setBackground(helper.getConvertView().getResources().getDrawable(R.drawable.bg_radius_level_yunxing));
        }
        // The text comes from group_name and is set independently of the background chosen above,
        // so the text and the colour can disagree if the server sends mismatched values.
        helper.setText(R.id.down_level, item.getGroup_name());
        //设置升级时间
        helper.setText(R.id.down_time, item.getUpgrade_time());
        //设置名称
        helper.setText(R.id.down_name, item.getTruename());
        //设置头像
        GlideImageView down_head = helper.getView(R.id.down_head);
        down_head.load(item.getAvatar(), R.drawable.my_info_head);
        //设置电话
        helper.setText(R.id.down_phone, item.getEncryptMobile());
        //设置电话图案
        ImageView down_call = helper.getView(R.id.down_call);
        // An is_call of 0 shows the disabled icon and registers no click. Any other value shows
        // the active icon and registers down_call for the item-child listener.
        if (item.getIs_call() == 0) {
            down_call.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.icon_call_phone_no));
        } else {
            helper.addOnClickListener(R.id.down_call);
            down_call.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.icon_call_phone));
        }
    }
}
