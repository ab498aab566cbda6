/*
 * Binds the goods rows of an order detail page, showing the first image, the name, the count and a
 * price. setOrderType must be called before the rows are bound, because convert reads orderType to
 * choose between the order total and each item's own total.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<GoodsOrderDetailBean.DataBean.GoodsListBean, BaseViewHolder> {

    /**
     * Both fields stay null until setOrderType runs, and a null orderType makes the equals call in
     * convert throw.
     */
    private String orderType;
    private String totalPrice;

    public OrderDetailAdapter(List<GoodsOrderDetailBean.DataBean.GoodsListBean> goods_list) {
        super(R.layout.item_order_detail, goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderDetailBean.DataBean.GoodsListBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first comma-separated URL is loaded, and an empty images string skips loading
        // altogether.
        if (!item.getImages().isEmpty()) {
            String[] imageSplit = item.getImages().split(",");
            String imageUrl = imageSplit[0];
            glideImageView.load(imageUrl, R.drawable.my_info_bg, 5);
        }
        helper.setText(R.id.tv_order_goods_name, item.getGoods_name());
        helper.setText(R.id.order_detail_num, "共" + item.getTotal_num() + "件");
        // For type "2" every row shows the same order-level totalPrice, while other types show the
        // item's own total_price.
        if (orderType.equals("2")) {
            helper.setText(R.id.order_detail_price, "¥：" + totalPrice);
        } else {
            helper.setText(R.id.order_detail_price, "¥：" + item.getTotal_price());
        }
    }

    /**
     * Calling this after rows are bound does not redraw them; it affects only rows bound
     * afterwards.
     */
    public void setOrderType(String orderType, String totalPrice) {
        this.orderType = orderType;
        this.totalPrice = totalPrice;
    }


}
