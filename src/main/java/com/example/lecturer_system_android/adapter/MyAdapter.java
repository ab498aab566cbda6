/*
 * Builds the rows of a profile menu from MyListBean entries: icon, title, colored subtitle, an
 * optional unread badge and an optional divider line.
 */
package com.example.lecturer_system_android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.MyListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * @my: fragment  我的
 */
public class MyAdapter extends BaseQuickAdapter<MyListBean,BaseViewHolder> {

    public MyAdapter(List<MyListBean> data) {
        super(R.layout.lecturer_item_my,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListBean item) {
        GlideImageView left_img = helper.getView(R.id.left_img);
        TextView subtitle_tx = helper.getView(R.id.subtitle_tx);
        TextView red_tx = helper.getView(R.id.red_tx);
        View line = helper.getView(R.id.line);
        left_img.loadDrawable(item.getIcon());
        subtitle_tx.setTextColor(item.getContentColor());
        helper.setText(R.id.title_tx,item.getTitle());
        // A zero unread count shows the subtitle; any other count, negatives included, hides it
        // and shows the badge instead.
        if (item.getUnreadNum()==0){
            subtitle_tx.setText(item.getSubtitle());
            subtitle_tx.setVisibility(View.VISIBLE);
            red_tx.setVisibility(View.GONE);
        }else {
            subtitle_tx.setVisibility(View.GONE);
            red_tx.setVisibility(View.VISIBLE);
            // Counts below 99 show as they are, e.g. 7 shows "7", while 99 and above, e.g. 150,
            // are capped at "99".
            if (item.getUnreadNum()<99){
                red_tx.setText(String.valueOf(item.getUnreadNum()));
            }else {
                red_tx.setText("99");
            }
        }
        // Visibility is set both ways because recycled rows would otherwise keep the previous
        // row's divider state.
        if (item.isShowLine()){
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }
    }
}
