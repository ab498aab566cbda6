/*
 * Binds each order record into item_order_info; the order type set through setOrderType decides,
 * on every bind, whether the buyer line is shown.
 */
package com.valmetec.module_my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * Commission order records: the goods, the amount and whether the commission is settled. Team
 * orders (order type 4) also show the buyer.
 */
public class OrderInfoAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Starts at 1, so the buyer line stays hidden until setOrderType(4); setOrderType does not
     * refresh rows that are already bound.
     */
    private int orderType = 1;

    public OrderInfoAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_order_info, data);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        MyOrderBean.DataBean.ListBean.GoodsBean goods = item.getGoods();
        GlideImageView image = helper.getView(R.id.iv_order_goods);
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getImages())) {
                // Only the first entry of the comma-separated image list is shown: "a.jpg,b.jpg"
                // loads a.jpg, passing my_info_bg and 5 through to GlideImageView.
                image.load(goods.getImages().split(",")[0], R.drawable.my_info_bg, 5);
            }
            helper.setText(R.id.tv_order_goods_name, goods.getGoods_name());
            helper.setText(R.id.tv_order_goods_num, "共" + goods.getTotal_num() + "件");
        }
        helper.setText(R.id.tv_order_info_no, "订单编号：" + item.getOrder_no());
        helper.setText(R.id.tv_order_info_time, item.getCreatetime());
        helper.setText(R.id.tv_order_info_price, "¥" + item.getPay_price());
        // Only a value of exactly 1 counts as settled; 0, 2 or any other value shows the unsettled
        // label.
        helper.setText(R.id.tv_order_info_state, item.getIs_split_commission_settlement() == 1 ? "已结算" : "未结算");
        // setGone shows the view when its flag is true, so the buyer name appears for type 4 only;
        // the text is still set on every row, and a null name shows as empty after the label.
        helper.setGone(R.id.tv_order_info_buyer, orderType == 4);
        helper.setText(R.id.tv_order_info_buyer, "下单人：" + (item.getName() == null ? "" : item.getName()));
    }
}
