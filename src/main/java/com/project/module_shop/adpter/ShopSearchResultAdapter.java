/*
 * Binds search results into the same item_shop_main product row that ShopMainAdapter uses for
 * SHOP_LIST, one ListBean per row. Unlike that adapter, it always prefixes the shown price with
 * "赚" when show_price is 1, and it ends the paid count with "人已付款".
 */
package com.project.module_shop.adpter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.ShopSearchBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * description:搜索结果列表
 */
public class ShopSearchResultAdapter extends BaseQuickAdapter<ShopSearchBean.ListBean, BaseViewHolder> {
    public ShopSearchResultAdapter(List<ShopSearchBean.ListBean> listBeans) {
        super(R.layout.item_shop_main, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean.ListBean item) {
        GlideImageView imageView = helper.getView(R.id.iv_shop_main);
        //判断是否为空
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // Only the first image is loaded, and only when the list is non-empty.
            imageView.load(item.getImages().get(0), R.color.color_bg_default, 4);
        }

        helper.setText(R.id.tv_good_name, item.getGoods_name());

        helper.setText(R.id.tv_good_pingjia, item.getGood_comment() + "好评 | ");
        helper.setText(R.id.tv_num_pay, item.getPayed_num() + "人已付款");
        //展示为1时  显示价格
        view1 = helper.getView(R.id.tv_zhuan);
        // Any show_price other than 1 hides the tag with GONE, so it takes no space in the row.
        if (item.getShow_price() == 1) {
            view1.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zhuan, "赚" + item.getYour_price());
        } else {
            view1.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_goods_price, "¥" + item.getGoods_price());
        TextView view = helper.getView(R.id.tv_line_price);
        //划线价加删除线
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_line_price, "¥" + item.getLine_price());

    }

    /**
     * Holds tv_zhuan of the row bound last and is reassigned on every convert call.
     */
    private TextView view1;

}
