/*
 * Binds answer practice entries into rows whose background and text colours alternate by position,
 * and whose content depends on the item's type. Type 0 rows show a practice count and a clickable
 * practice button. Any other type shows an end time and an accuracy percentage instead. Clicks on
 * the button are registered only for type 0 rows, through the adapter's child click handling.
 */
package com.valmetec.module_home.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.PlayBackAswerBean;

import java.util.List;

public class PlayBackAnswerAdater extends BaseQuickAdapter<PlayBackAswerBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Used only to look up drawables and colours.
     */
    private Context context;

    public PlayBackAnswerAdater(List<PlayBackAswerBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_play_back_answer, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBackAswerBean.DataBean.ListBean item) {
        int position = helper.getPosition();
        RelativeLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView name = helper.getView(R.id.name);
        TextView number = helper.getView(R.id.number);
        // Even positions, including the first row at 0, get the first colour scheme, and odd ones
        // get the second.
        if (position % 2 == 0) {
            ll_bg.setBackground(context.getResources().getDrawable(R.drawable.answer_play_back_icon_qing));
            name.setTextColor(context.getResources().getColor(R.color.answer_lu));
            number.setTextColor(context.getResources().getColor(R.color.answer_lu));
        } else {
            ll_bg.setBackground(context.getResources().getDrawable(R.drawable.answer_play_back_icon_huang));
            name.setTextColor(context.getResources().getColor(R.color.answer_huang));
            number.setTextColor(context.getResources().getColor(R.color.answer_huang));
        }
        // Each branch sets the visibility of both the button and the accuracy view, so a recycled
        // row that switches type shows the right one.
        if (item.getList_bean_type() == 0) {
            helper.addOnClickListener(R.id.lianxi);
            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.number, item.getJoin_num() + "人已练习");
            helper.setVisible(R.id.accuracy, false);
            helper.setVisible(R.id.lianxi, true);
        } else {
            helper.setText(R.id.name, item.getName());
            helper.setVisible(R.id.lianxi, false);
            helper.setVisible(R.id.accuracy, true);
            // For non-zero types the number view shows the end time in place of a count.
            helper.setText(R.id.number, item.getEndtime());
            helper.setText(R.id.accuracy, "正确率" + item.getAccuracy() + "%");
        }

    }


}
