/*
 * Binds shop grid items: first image, name, praise count, paid count, an optional earnings tag,
 * price and a struck-through list price.
 */
package com.project.module_shop.adpter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.ShopMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ShoLibAdapter extends BaseQuickAdapter<ShopMainBean.DataBean.ListBean, BaseViewHolder> {
    private TextView view1;

    public ShoLibAdapter(List<ShopMainBean.DataBean.ListBean> data) {
        super(R.layout.item_shop_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.DataBean.ListBean item) {

        GlideImageView glideImageView = helper.getView(R.id.iv_shop_main);
        // Only the first image is loaded, and only when the list is non-null and non-empty.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            glideImageView.load(item.getImages().get(0), R.color.color_bg_default, 4);
        }
        helper.setText(R.id.tv_good_name, item.getGoods_name());
        helper.setText(R.id.tv_good_pingjia, item.getGood_comment() + "好评 | ");
        helper.setText(R.id.tv_num_pay, item.getPayed_num() + "人已付款");
        view1 = helper.getView(R.id.tv_zhuan);
        // The earnings tag is shown only when show_price equals 1. Any other value hides it.
        if (item.getShow_price() == 1) {
            view1.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zhuan, "赚" + item.getYour_price());
        } else {
            view1.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_goods_price, "¥" + item.getGoods_price());
        TextView view = helper.getView(R.id.tv_line_price);
        // OR-ing the flag adds the strike-through while keeping the view's existing paint flags.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_line_price, "¥" + item.getLine_price());

    }
}
