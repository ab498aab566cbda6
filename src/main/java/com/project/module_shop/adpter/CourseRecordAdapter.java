/*
 * Binds course record rows of type 1, each showing a name, time, accuracy percentage and a
 * circular score gauge. The score is turned into a percentage of the full score and drawn on
 * MyCircleProgessView. It is repeated in a label whose last character, 分, is smaller than the
 * number.
 */
package com.project.module_shop.adpter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.project.module_shop.R;
import com.project.module_shop.bean.CourseRecordAdapterBean;
import com.project.module_shop.bean.CourseRecordBean;
import com.project.module_shop.view.newsview.MyCircleProgessView;

import java.util.List;

public class CourseRecordAdapter extends BaseMultiItemQuickAdapter<CourseRecordAdapterBean, BaseViewHolder> {

    public CourseRecordAdapter(List<CourseRecordAdapterBean> data) {
        super(data);
        addItemType(1, R.layout.course_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecordAdapterBean item) {

        //item 类型视频
        if (item.getItemType() == 1) {
            itemLc1(helper, item);

        }
    }

    private void itemLc1(BaseViewHolder helper, CourseRecordAdapterBean item) {
        TextView title = helper.getView(R.id.title);
        TextView subtitle = helper.getView(R.id.subtitle);
        TextView time = helper.getView(R.id.time);
        MyCircleProgessView progressBar = helper.getView(R.id.progressBar);
        TextView textView = helper.getView(R.id.progressTx);

        CourseRecordBean.DataBean.ListBean beanLc1 = item.getBeanLc1();

        time.setText(beanLc1.getTime());
        title.setText(beanLc1.getName());
        // Accuracy is shown as received, with a percent sign appended.
        subtitle.setText(String.valueOf(beanLc1.getAccuracy() + "%"));

        // Integer arithmetic truncates: a score of 45 out of 60 gives 75, and 59 out of 60 gives
        // 98.
        int pro = beanLc1.getScore() * 100 / beanLc1.getFull_score();

        //设置进度条

        progressBar.setShadow(2f, 0, 0, 0xFFEE4029);
        // One red value colours the gauge, its shadow and both text spans.
        int dotProgess = 0xFFEE4029;
        progressBar.setProgessColor(dotProgess);
        progressBar.setCircleColor(0xffffffff, true);
        progressBar.setProgress(pro);
        String text = pro + "分";
        SpannableStringBuilder stringPlayNum = new SpannableStringBuilder(text);
        AbsoluteSizeSpan spanPlayTitleSize = new AbsoluteSizeSpan(DensityUtils.dp2px(progressBar.getContext(), 16f));
        ForegroundColorSpan spanPlayTitleColor = new ForegroundColorSpan(dotProgess);

        AbsoluteSizeSpan spanPalySize = new AbsoluteSizeSpan(DensityUtils.dp2px(progressBar.getContext(), 12f));
        ForegroundColorSpan spanPlayColor = new ForegroundColorSpan(dotProgess);

        // The number part, every character but the last, is drawn at 16dp; for 75分 that covers 75.
        stringPlayNum.setSpan(spanPlayTitleSize, 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringPlayNum.setSpan(spanPlayTitleColor, 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The final character, 分, is drawn at 12dp, so the unit looks smaller than the score.
        stringPlayNum.setSpan(spanPalySize, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringPlayNum.setSpan(spanPlayColor, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置进度条 end

        textView.setText(stringPlayNum);
    }
}
