/*
 * Shows one status icon for each question of an answer report, choosing the icon from the
 * question's pass string.
 */
package com.valmetec.module_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.PlayBackAnswerReportBean;

import java.util.List;

public class PlayBackReopotAdapter extends BaseQuickAdapter<PlayBackAnswerReportBean.DataBean.QuestionsBean, BaseViewHolder> {


    public PlayBackReopotAdapter(List<PlayBackAnswerReportBean.DataBean.QuestionsBean> data) {
        super(R.layout.item_play_back_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBackAnswerReportBean.DataBean.QuestionsBean item) {

        ImageView view = helper.getView(R.id.img);
        // Only the strings pass, error and unanswered are matched; any other value leaves the
        // image as it is.
        if (item.getIs_pass().equals("pass")) {
            // Drawables are taken from the row's own view resources, so this adapter needs no
            // Context.
            view.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.report_ture));
        } else if (item.getIs_pass().equals("error")) {
            view.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.report_error));
        } else if (item.getIs_pass().equals("unanswered")) {
            view.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.report_not));
        }
    }
}
