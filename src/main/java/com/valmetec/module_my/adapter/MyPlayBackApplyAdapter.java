/*
 * Binds playback purchase rows. An unpaid order (state 10) shows the pay and cancel buttons with
 * the upper price, and a paid order (state 12) shows the watch button with the lower price. The
 * title, description, order number, price and cover are filled in for every row.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyPlayBackApplyBean;

import java.util.List;

public class MyPlayBackApplyAdapter extends BaseQuickAdapter<MyPlayBackApplyBean.DataBean.DataBeans, BaseViewHolder> {


    public MyPlayBackApplyAdapter(List<MyPlayBackApplyBean.DataBean.DataBeans> data) {
        super(R.layout.item_pay_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlayBackApplyBean.DataBean.DataBeans item) {

        // Any other order_state matches no case, so the five views keep whatever visibility the
        // layout or a recycled row gave them.
        switch (item.getOrder_state()) {
            case 10:
                helper.setVisible(R.id.look_play_back, false);
                helper.setVisible(R.id.pay, true);
                helper.setVisible(R.id.cancle, true);
                helper.setVisible(R.id.price_up, true);
                helper.setVisible(R.id.price_bottom, false);
                break;
            case 12:
                helper.setVisible(R.id.look_play_back, true);
                helper.setVisible(R.id.pay, false);
                helper.setVisible(R.id.cancle, false);
                helper.setVisible(R.id.price_up, false);
                helper.setVisible(R.id.price_bottom, true);
                break;
        }
        // These listeners are registered whatever the state, so a hidden button stays registered
        // but cannot be tapped while it is hidden.
        helper.addOnClickListener(R.id.look_play_back);
        helper.addOnClickListener(R.id.pay);
        helper.addOnClickListener(R.id.cancle);
        helper.setText(R.id.order_number, item.getOrder_sn());
        helper.setText(R.id.name, item.getConference_name());
        helper.setText(R.id.sub, item.getPlayback_describe());
        // The same amount goes into both price views, and the state switch decides which of the
        // two is visible.
        helper.setText(R.id.price_up, "¥ " + item.getPlayback_amount());
        helper.setText(R.id.price_bottom, "¥ " + item.getPlayback_amount());
        GlideImageView img = helper.getView(R.id.img);
        img.load(item.getPlayback_cover(), R.drawable.iv_default);
    }
}
