/*
 * Binds four row kinds of a course page list, chosen by item type: 1 is a lesson row with a
 * progress bar, 2 a ranking row, 3 a header image with an optional study total, and 4 a compact
 * lesson row that can be highlighted. convert sends each bound item to the matching private
 * method. Two values persist across binds: page, the layout position of the highlighted type-4
 * row, and isSelectTab, which the header reads. Callers change them through setPage and
 * setSelecetTab.
 */
package com.project.module_shop.adpter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.CoursePagesAdapterBean;
import com.project.module_shop.bean.CoursePagesListBean;
import com.project.module_shop.bean.CoursePagesRankingBean;
import com.project.module_shop.utils.TimeFormatUtils;
import com.sunfusheng.GlideImageView;

import java.text.NumberFormat;
import java.util.List;

public class CoursePagesAdapter extends BaseMultiItemQuickAdapter<CoursePagesAdapterBean, BaseViewHolder> {

    private List<CoursePagesAdapterBean> mList;
    /**
     * Layout position of the highlighted type-4 row. While it is -1, the next type-4 bind whose
     * lesson id matches the item's lesson id claims the highlight.
     */
    private int page = -1;
    private boolean isSelectTab = true;

    public CoursePagesAdapter(List<CoursePagesAdapterBean> data) {
        // Registers a separate layout for each item type that convert handles.
        super(data);
        addItemType(1, R.layout.course_pages_item);
        addItemType(2, R.layout.course_pages_item_lc2);

        addItemType(3, R.layout.course_pages_item_header);
        addItemType(4, R.layout.course_pages_item_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePagesAdapterBean item) {

        //item 类型视频
        if (item.getItemType() == 1) {
            itemLc1(helper, item);

        } else if (item.getItemType() == 2) {
            itemLc2(helper, item);

        } else if (item.getItemType() == 3) {
            itemHeader(helper, item);

        } else if (item.getItemType() == 4) {
            itemDetailes(helper, item);
        }
    }

    private void itemDetailes(BaseViewHolder helper, CoursePagesAdapterBean item) {

        GlideImageView video_img = helper.getView(R.id.video_img);
        TextView videolenth = helper.getView(R.id.videolenth);
        TextView title = helper.getView(R.id.title);
        TextView subtitle = helper.getView(R.id.subtitle);

        // Type-4 rows read the same lesson bean that type-1 rows use.
        CoursePagesListBean.DataBean.LessonListBean result = item.getLc1();

        video_img.load(result.getLesson_image());

        int num1 = result.getStudy_length();
        int num2 = result.getLength_time();

        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(0);
        // Watched share as a whole-number percentage, e.g. 30 of 120 gives 25.
        String time = numberFormat.format((float) num1 / (float) num2 * 100);

        videolenth.setText(TimeFormatUtils.getStringFromLong(result.getStudy_length()));

        // Only one- or two-character results are shown as they are. Three or more characters, such
        // as 100, or 125 when study time exceeds the length, are shown as 100%.
        if (time.length() < 3) {
            subtitle.setText("已看" + time + "%");
        } else {
            subtitle.setText("已看100%");
        }

        //截取字符
        final int iamgeMaxSize = 7;
        // Names longer than seven characters are cut to their first seven and followed by an
        // ellipsis.
        if (result.getLesson_name().length() > iamgeMaxSize) {
            String substring = result.getLesson_name().substring(0, iamgeMaxSize);
            substring = substring + "...";
            title.setText(substring);
        } else {
            title.setText(result.getLesson_name());
        }

        //第一次加载选中最近学习到的
        if (page == -1) {

            if (item.getLessonId() == result.getLesson_id()) {
                title.setTextColor(0xFFCC331F);

                page = helper.getLayoutPosition();
            } else {
                title.setTextColor(0xFF333333);
            }
        } else {
            if (page == helper.getLayoutPosition()) {
                title.setTextColor(0xFFCC331F);
            } else {
                title.setTextColor(0xFF333333);
            }
        }
    }

    //记录点击当前推荐学习的位置
    public void setPage(int page) {
        // Stores a row position that replaces the first-load lesson match for all later type-4
        // binds.
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    private void itemHeader(BaseViewHolder helper, CoursePagesAdapterBean item) {

        GlideImageView image_title = helper.getView(R.id.video_img);
        TextView total_learning_time_num = helper.getView(R.id.total_learning_time_num);
        View image_subtitle = helper.getView(R.id.image_subtitle);

        // When the flag is false the subtitle is hidden and the total text is left unchanged.
        if (isSelectTab) {
            image_subtitle.setVisibility(View.VISIBLE);
            total_learning_time_num.setText(item.getStudyLenth());
        } else {
            image_subtitle.setVisibility(View.GONE);
        }

        image_title.load(item.getTitleUrl());

    }

    private void itemLc2(BaseViewHolder helper, CoursePagesAdapterBean item) {
        CoursePagesRankingBean.DataBean.ListBean result = item.getLc2();

        // Rank comes from the row's layout position, not from a field of the bean.
        int position = helper.getLayoutPosition();
        View sub_title_tab = helper.getView(R.id.sub_title_tab);
        TextView paiming_txt = helper.getView(R.id.paiming_txt);
        GlideImageView paiming_img = helper.getView(R.id.paiming_img);
        GlideImageView userimg = helper.getView(R.id.userimg);
        TextView user_name = helper.getView(R.id.user_name);
        TextView text_right_sub = helper.getView(R.id.text_right_sub);
        TextView text_right = helper.getView(R.id.text_right);

        // Only the row at position 1 shows the tab above it.
        if (position == 1) {
            sub_title_tab.setVisibility(View.VISIBLE);
        } else {
            sub_title_tab.setVisibility(View.GONE);
        }

        //前三名显示排名图片
        boolean showText = true;

        if (position == 1 || position == 2 || position == 3) {
            showText = true;
        } else
            showText = false;

        // Positions 1 to 3 show a medal drawable, and any other position shows its number as text.
        if (showText) {
            paiming_txt.setVisibility(View.GONE);
            paiming_img.setVisibility(View.VISIBLE);
            int image = 0;

            if (position == 1) {
                image = R.drawable.item_one;
            } else if (position == 2) {
                image = R.drawable.two_item;
            } else if (position == 3) {
                image = R.drawable.three_item;
            }
            paiming_img.loadDrawable(image);
        } else {
            paiming_txt.setVisibility(View.VISIBLE);
            paiming_img.setVisibility(View.GONE);
            paiming_txt.setText(String.valueOf(position));
        }

        userimg.load(result.getAvatar());

        String truename = result.getTruename();

        String textRight = "已通过";

        // Names are capped at the length of the status text, three characters, with an ellipsis
        // added when they are longer.
        final int lenth = textRight.length();
        if (truename.length() > lenth) {
            truename = truename.substring(0, lenth);
            truename = truename + "...";
        }

        user_name.setText(truename);

        text_right_sub.setText(textRight);

        text_right.setText(TimeFormatUtils.getStringFromLong(result.getUsetime()));
    }

    private void itemLc1(BaseViewHolder helper, CoursePagesAdapterBean item) {
        GlideImageView image_left = helper.getView(R.id.image_left);
        TextView title = helper.getView(R.id.title);
        ProgressBar progress = helper.getView(R.id.progress);
        TextView description = helper.getView(R.id.description);
        TextView time_zong = helper.getView(R.id.time_zong);

        CoursePagesListBean.DataBean.LessonListBean result = item.getLc1();

        image_left.load(result.getLesson_image());
        title.setText(result.getLesson_name());
        int num1 = result.getStudy_length();
        int num2 = result.getLength_time();
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(0);
        // Same percentage rule as type-4 rows: 30 of 120 shows 已看25%, and results of three or more
        // characters show 已看100%.
        String time = numberFormat.format((float) num1 / (float) num2 * 100);

        // The bar takes the rounded ratio directly, since the percentage text may hold a grouping
        // separator or be non-numeric, e.g. when the total length is zero.
        progress.setProgress(Math.round((float) num1 / (float) num2 * 100));

        if (time.length() < 3) {
            description.setText("已看" + time + "%");
        } else {
            description.setText("已看100%");
        }

        // The right-hand time shows the studied time, not the lesson's total length.
        time_zong.setText(TimeFormatUtils.getStringFromLong(result.getStudy_length()));
    }

    public void setSelecetTab(boolean selectTab) {
        // itemHeader reads this flag on the next header bind.
        isSelectTab = selectTab;
    }

}
