/*
 * Binds an exam screen's list. Type 1 rows show one question with tappable answer options, and
 * type 2 rows show the submitted result with an animated score ring. Question rows take the exam
 * name from setExams and number themselves against the size of the whole list. Options are
 * SelectTextView children built into each row's container from a pool stored as a view tag, and
 * taps write the selection back into the option beans so it survives rebinding. The result row's
 * button forwards taps to the Onclick listener registered through setOnclick.
 */
package com.project.module_shop.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.project.module_shop.R;
import com.project.module_shop.bean.CertificateAdapterBean;
import com.project.module_shop.bean.PracticeEetExamsBean;
import com.project.module_shop.bean.QuestionParseBean;
import com.project.module_shop.view.newsview.MyCircleProgessView;
import com.project.module_shop.view.newsview.SelectTextView;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends BaseMultiItemQuickAdapter<CertificateAdapterBean, BaseViewHolder> {

    /**
     * Receives taps on the result row's button; it must be set before that button is tapped,
     * because the click handler calls it without a null check.
     */
    Onclick onclick;
    private int mCurrentProgress = 0;
    /**
     * Same list handed to the base adapter; only its size is read here, as the total in the
     * question counter.
     */
    private final List<CertificateAdapterBean> mList;
    /**
     * Supplies the exam name shown on every question row, so setExams must run before any type 1
     * row is bound.
     */
    private PracticeEetExamsBean.DataBean.ExamsBean mExams;

    public CertificateAdapter(List<CertificateAdapterBean> mList) {
        super(mList);
        this.mList = mList;
        // Type 1 is a question row and type 2 the result row; convert does nothing for any other
        // type.
        addItemType(1, R.layout.certificate_item);
        addItemType(2, R.layout.certificate_item_lc2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateAdapterBean item) {
        if (item.getItemType() == 1) {
            initLc1(helper, item);
        } else if (item.getItemType() == 2) {
            initLc2(helper, item);
        }
    }

    private void initLc2(BaseViewHolder helper, CertificateAdapterBean item) {
        TextView timeTx = helper.getView(R.id.time);
        TextView txTitle = helper.getView(R.id.txTitle);
        TextView correctRate = helper.getView(R.id.correctRate);
        Button lc2_bt = helper.getView(R.id.lc2_bt);
        TextView title_content = helper.getView(R.id.title_content);
        TextView answerTime = helper.getView(R.id.answerTime);
        QuestionParseBean.DataBean lc2Bean = item.getLc2Bean();
        timeTx.setText("交卷时间" + lc2Bean.getEnd_time());
        String titleTx;
        // A score equal to the pass mark counts as a pass; title_content is shown only on a pass
        // and hidden otherwise, so a recycled row does not keep it.
        if (lc2Bean.getScore() >= lc2Bean.getPass_score()) {
            titleTx = "恭喜，考试成功";
            title_content.setVisibility(View.VISIBLE);
        } else {
            titleTx = "很遗憾，考试失败";
            title_content.setVisibility(View.GONE);
        }
        txTitle.setText(titleTx);
        MyCircleProgessView progressBar = helper.getView(R.id.progressBar);
        TextView progressTx = helper.getView(R.id.progressTx);
        // Score as a whole-number percentage of the full score, truncated by integer division; for
        // example 45 of 60 gives 4500 / 60 = 75. A full score of zero throws ArithmeticException.
        int pro = (lc2Bean.getScore() * 100) / lc2Bean.getFull_score();
        progressBar.setCircleColor(0xFFE3E3E3, false);
        progressBar.setProgessColor(0xFF67A7F8);
        // The ring animates up to that percentage over 750 ms.
        progressBar.setProgressAnimation(pro, 750L);
        String ss = pro + "分";
        SpannableStringBuilder builder = new SpannableStringBuilder(ss);
        //设置大小
        AbsoluteSizeSpan titleSizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(progressBar.getContext(), 36));
        //设置颜色
        ForegroundColorSpan titleColorSpan = new ForegroundColorSpan(0xFF67A8F8);

        AbsoluteSizeSpan subTitleSizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(progressBar.getContext(), 12));
        ForegroundColorSpan subTitleColorSpan = new ForegroundColorSpan(0xff333333);
        // The number gets the large blue spans and only the final character, the 分 unit, gets the
        // small dark spans; for 75 the text is "75分", so characters 0 and 1 are large and
        // character 2 is small.
        builder.setSpan(titleSizeSpan, 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(titleColorSpan, 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(subTitleSizeSpan, ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(subTitleColorSpan, ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressTx.setText(builder);

        // Accuracy is shown as given, followed by a percent sign, with no rounding here.
        correctRate.setText(String.valueOf(lc2Bean.getAccuracy() + "%"));
        lc2_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onButtonClickListener(v);
            }
        });
        // Use time is appended to the label as returned, without formatting.
        answerTime.setText("作答时长：" + lc2Bean.getUse_time());
    }

    private void initLc1(BaseViewHolder helper, CertificateAdapterBean item) {
        TextView title = helper.getView(R.id.title);
        TextView checkTex = helper.getView(R.id.checkTex);
        TextView paperNum = helper.getView(R.id.paperNum);
        TextView titleContent = helper.getView(R.id.titleContent);
        LinearLayout linear = helper.getView(R.id.linear);
        PracticeEetExamsBean.DataBean.ListBean bean = item.getListBeanLc1();
        List<PracticeEetExamsBean.DataBean.ListBean.SelectdataBean> selectdata = bean.getSelectdata();
        title.setText(mExams.getExam_name());
        titleContent.setText(bean.getQuestion());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan leftColorSpan = new ForegroundColorSpan(0xFFEE4029);
        // The counter is position plus one over the whole list size; at position 0 of 10 rows it
        // reads "1/10", with "1/" in red and "10" in dark gray.
        String s = (helper.getAdapterPosition() + 1) + "/";
        builder.append(s);
        builder.setSpan(leftColorSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String numString = String.valueOf(mList.size());
        ForegroundColorSpan rightColorSpan = new ForegroundColorSpan(0xff333333);
        builder.append(numString);
        builder.setSpan(rightColorSpan, s.length(), numString.length() + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        paperNum.setText(builder);
        String type = bean.getType();
        boolean br = true;
        String checkString = "";
        // The type string must parse as an integer, or parseInt throws. Types 1 and 3 make options
        // single-choice and type 2 multi-choice; any other number keeps single-choice with an
        // empty label.
        switch (Integer.parseInt(type)) {
            case 1:
                br = true;
                checkString = "单选";
                break;
            case 2:
                br = false;
                checkString = "多选";
                break;
            case 3:
                checkString = "选择";
                br = true;
                break;
        }
        checkTex.setText(checkString);
        // Options come from a pool kept on this row's container, so each question row reuses only
        // its own option views.
        addChilrdItem(linear, selectdata, br);
    }

    public void setExams(PracticeEetExamsBean.DataBean.ExamsBean exams) {
        this.mExams = exams;
    }

    /**
     * 添加子item
     *
     * @param linear
     * @param selectdata
     */
    private void addChilrdItem(final LinearLayout linear, final List<PracticeEetExamsBean.DataBean.ListBean.SelectdataBean> selectdata, final boolean br) {
        Context context = linear.getContext();
        // Clearing the container detaches every pooled view it held, so the loop below can add
        // them again in the new question's order.
        linear.removeAllViews();
        @SuppressWarnings("unchecked")
        List<SelectTextView> mViewList = (List<SelectTextView>) linear.getTag(R.id.linear);
        if (mViewList == null) {
            mViewList = new ArrayList<>();
            linear.setTag(R.id.linear, mViewList);
        }
        // The pool only grows. When a question has more options than any earlier one bound to this
        // container, views are created for the missing indices; surplus views from a longer
        // question stay pooled but are not added.
        if (mViewList.size() < selectdata.size()) {
            for (int i = mViewList.size(); i < selectdata.size(); i++) {
                SelectTextView textView = new SelectTextView(context);
                PracticeEetExamsBean.DataBean.ListBean.SelectdataBean selectdataBean = selectdata.get(i);
                // Height of 50 dp and top margin of 12 dp are set only when a view is created, and
                // reused views keep them.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 50));
                layoutParams.topMargin = DensityUtils.dp2px(context, 12);
                textView.setLayoutParams(layoutParams);
                textView.setSelectColor(selectdataBean.isSelecate());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int n = 0; n < linear.getChildCount(); n++) {
                            PracticeEetExamsBean.DataBean.ListBean.SelectdataBean bean = selectdata.get(n);
                            SelectTextView childAt = (SelectTextView) linear.getChildAt(n);
                            if (br) {//如果是true   单选
                                if (childAt.equals(v)) {
                                    bean.setSelecate(true);
                                    childAt.setSelectColor(true);
                                } else {
                                    childAt.setSelectColor(false);
                                    bean.setSelecate(false);
                                }
                            } else if (childAt.equals(v)) {//多选: a tap toggles the tapped option only
                                bean.setSelecate(!bean.isSelecate());
                                childAt.setSelectColor(bean.isSelecate());
                            }
                            selectdata.set(n, bean);
                        }
                    }
                });
                mViewList.add(textView);
            }
        }
        for (int i = 0; i < selectdata.size(); i++) {
            // 复用的选项视图先从原父布局中移除
            SelectTextView textView = mViewList.get(i);
            if (textView != null) {
                final ViewGroup parentViewGroup = (ViewGroup) textView.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(textView);
                }
            }
            PracticeEetExamsBean.DataBean.ListBean.SelectdataBean selectdataBean = selectdata.get(i);
            // Option text is the key, a dot, then the value; for example key A and value 5 give
            // "A.5".
            textView.setText(selectdataBean.getKey() + "." + selectdataBean.getValue());
            // Selection color is restored from the bean on every bind, so choices made earlier
            // reappear when the row is bound again.
            textView.setSelectColor(selectdata.get(i).isSelecate());
            // Sets a 15 dp left inset and zero padding on the other three sides.
            textView.setPadding(DensityUtils.dp2px(context, 15), 0, 0, 0);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child n is matched to option n. This holds because the loop adds pooled
                    // views to the container in option order, starting at index 0.
                    for (int n = 0; n < linear.getChildCount(); n++) {
                        PracticeEetExamsBean.DataBean.ListBean.SelectdataBean bean = selectdata.get(n);
                        SelectTextView childAt = (SelectTextView) linear.getChildAt(n);
                        if (br) {//如果是true   单选
                            // In single choice the tapped view becomes selected and every other
                            // option is cleared in both the bean and the view, so after a tap only
                            // one option is selected.
                            if (childAt.equals(v)) {
                                bean.setSelecate(true);
                                childAt.setSelectColor(true);
                            } else {
                                childAt.setSelectColor(false);
                                bean.setSelecate(false);
                            }
                        } else if (childAt.equals(v)) {//多选
                            // In multi-choice only the tapped option flips, and the others keep
                            // their state.
                            bean.setSelecate(!bean.isSelecate());
                            childAt.setSelectColor(bean.isSelecate());
                        }
                        selectdata.set(n, bean);
                    }
                }
            });
            // The container is cleared first, so rebinding the same holder shows only these options.
            linear.addView(textView);
        }

    }

    /**
     * Registers the listener that the result button calls; one listener serves every result row.
     */
    public void setOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    public interface Onclick {
        void onButtonClickListener(View v);
    }
}
