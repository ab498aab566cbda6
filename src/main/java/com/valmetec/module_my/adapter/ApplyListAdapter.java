/*
 * Binds each applicant to item_apply_list with a circular avatar, real name and mobile. It maps
 * the numeric order state and the first-training flag to text labels.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.ApplylistBean;

import java.util.List;

public class ApplyListAdapter extends BaseQuickAdapter<ApplylistBean.DataBeanx.DataBean.ListBean, BaseViewHolder> {



    public ApplyListAdapter( List<ApplylistBean.DataBeanx.DataBean.ListBean> data) {
        super(R.layout.item_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplylistBean.DataBeanx.DataBean.ListBean item) {
        GlideImageView i = (GlideImageView) helper.getView(R.id.head);
        i.loadCircle(item.getAvatar());
        helper.setText(R.id.apply_name, item.getTruename());
        helper.setText(R.id.apply_phone, item.getMobile());
        // States 11, 12 and 14 map to cancelled, not written off and written off; any other state
        // leaves the label as it was.
        if (item.getOrder_state() == 11) {
            helper.setText(R.id.apply_type, "已取消");
        }else if (item.getOrder_state() == 12) {
            helper.setText(R.id.apply_type, "未核销");
        }else if (item.getOrder_state() == 14) {
            helper.setText(R.id.apply_type, "已核销");
        }

        // Only a flag of 1 shows first training; every other value shows not first training.
        if (item.getFirst_train() == 1) {
            helper.setText(R.id.apply_tt, "初训");
        }else {
            helper.setText(R.id.apply_tt, "非初训");
        }

    }
}
