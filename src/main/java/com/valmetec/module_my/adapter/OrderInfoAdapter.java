package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * Commission orders of the earnings screen: the user's own orders (order type 1) or those of the
 * team (4), where the buyer is shown as well. The order status is the settlement state.
 */
public class OrderInfoAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * 1 own orders, 4 team orders.
     */
    private int orderType = 1;

    public OrderInfoAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_order_info, data);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_no());
        helper.setText(R.id.tv_order_time, item.getCreatetime());
        // 10 not settled yet, 40 settled, 60 lapsed (refunded or cancelled).
        String state;
        if ("40".equals(item.getOrder_status())) {
            state = "已结算";
        } else if ("60".equals(item.getOrder_status())) {
            state = "已失效";
        } else {
            state = "未结算";
        }
        helper.setText(R.id.tv_order_state, state);
        MyOrderBean.DataBean.ListBean.GoodsBean goods = item.getGoods();
        if (goods != null) {
            GlideImageView image = helper.getView(R.id.glideImageView);
            if (goods.getImages() != null && !goods.getImages().isEmpty()) {
                image.load(goods.getImages().split(",")[0], R.drawable.my_info_bg, 5);
            }
            helper.setText(R.id.tv_order_name, goods.getGoods_name());
            helper.setText(R.id.tv_order_num, "x" + goods.getTotal_num());
        }
        helper.setText(R.id.tv_order_price, "¥" + item.getPay_price());
        helper.setGone(R.id.tv_order_buyer, orderType == 4);
        helper.setText(R.id.tv_order_buyer, "下单人：" + item.getName() + "  " + item.getPhone());
    }
}
