/*
 * Binds study camp entries into rows showing image, name, date range, lesson count, sign-up count,
 * price and recommendation text, all read straight from the item.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.StudyCampBean;

import java.util.List;

public class StudyCampAdapter extends BaseQuickAdapter<StudyCampBean.DataBean.ListBean, BaseViewHolder> {
    public StudyCampAdapter(List<StudyCampBean.DataBean.ListBean> data) {
        super(R.layout.item_study_camp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCampBean.DataBean.ListBean item) {
        GlideImageView study_img = helper.getView(R.id.study_img);
        study_img.load(item.getStudy_img());
        helper.setText(R.id.study_name, item.getStudy_name());
        // Start and end are shown as given, joined into the form 班期时间：start至end.
        helper.setText(R.id.study_time, "班期时间：" + item.getStart_time() + "至" + item.getEnd_time());
        helper.setText(R.id.total_lesson, "共" + item.getTotal_lesson() + "节课程");
        helper.setText(R.id.apply_num, item.getSum() + "人已经报名");
        // Only the exact text 0.00 counts as free; for example 0.00 shows 免费 while 12.50 shows
        // ¥12.50.
        if (item.getPrice().equals("0.00")) {
            helper.setText(R.id.price, "免费");
        } else {
            helper.setText(R.id.price, "¥" + item.getPrice());
        }
        helper.setText(R.id.study_content, item.getRecommend());


    }
}
