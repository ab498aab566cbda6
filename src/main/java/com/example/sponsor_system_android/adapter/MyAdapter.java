/*
 * Builds menu rows from local items, each with a drawable icon, a title and an optional divider
 * line. Each row also shows either a subtitle or a red unread badge.
 */
package com.example.sponsor_system_android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.MyListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<MyListBean, BaseViewHolder> {

    public MyAdapter(List<MyListBean> data) {
        super(R.layout.sponsor_item_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListBean item) {

        GlideImageView left_img = helper.getView(R.id.left_img);

        TextView subtitle_tx = helper.getView(R.id.subtitle_tx);
        TextView red_tx = helper.getView(R.id.red_tx);
        View line = helper.getView(R.id.line);

        left_img.loadDrawable(item.getIcon());

        helper.setText(R.id.title_tx, item.getTitle());

        // A count of zero shows the subtitle, and any other count hides it and shows the badge, so
        // each row shows only one of the two.
        if (item.getUnreadNum() == 0) {
            subtitle_tx.setText(item.getSubtitle());
            subtitle_tx.setVisibility(View.VISIBLE);
            red_tx.setVisibility(View.GONE);
        } else {
            subtitle_tx.setVisibility(View.GONE);
            red_tx.setVisibility(View.VISIBLE);
            // Counts below 99 show as they are, and 99 or more show "99", so a count of 150 shows
            // 99.
            if (item.getUnreadNum() < 99) {
                red_tx.setText(String.valueOf(item.getUnreadNum()));
            } else {
                red_tx.setText("99");
            }


        }



        // The line is set both ways because row views are recycled.
        if (item.isShowLine()) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);

        }


    }

}
