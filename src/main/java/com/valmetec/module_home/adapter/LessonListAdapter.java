/*
 * Binds each lesson of a course into a list row with its name, duration and, once bought, watched
 * time, and highlights the selected row with a play icon that follows the shared video player.
 * Every bind reads two fields: buyed, set by updateState, and currentPosition, set by
 * setSelectPosition. setSelectPosition also redraws the whole list, while updateState does not, so
 * a new buyed value shows only on the next bind.
 */
package com.valmetec.module_home.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseDetailBean;

import java.util.List;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * 描述：课程列表适配器
 */
public class LessonListAdapter extends BaseQuickAdapter<CourseDetailBean.DataBean.LessonListBean, BaseViewHolder> {
    /**
     * Read only when the highlighted row is bound, so the icon shows the player state at bind time
     * and needs a redraw to follow later changes.
     */
    private VideoPlayer videoPlayer;
    private int currentPosition = 0;
    /**
     * Zero shows a lock on every row in place of progress; any other value shows watched time or
     * the finished text.
     */
    private int buyed;

    public LessonListAdapter(List<CourseDetailBean.DataBean.LessonListBean> data, VideoPlayer videoPlayer) {
        super(R.layout.item_lesson_list, data);
        this.videoPlayer = videoPlayer;
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.DataBean.LessonListBean item) {
        helper.setText(R.id.tv_jie_name, item.getLesson_name());
        int length_time = item.getLength_time();
        StringBuilder stringBuilder = getStringTime("时长：", length_time);
        helper.setText(R.id.tv_jie_time, stringBuilder);
        ImageView imageView = helper.getView(R.id.tv_course_suo);
        TextView tvCourseState = helper.getView(R.id.tv_course_state);
        if (buyed == 0) {
            imageView.setVisibility(View.VISIBLE);
            tvCourseState.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            tvCourseState.setVisibility(View.VISIBLE);
            StringBuilder stringBuilderLook = getStringTime("已观看", item.getStudy_length());
            tvCourseState.setText(stringBuilderLook);
            Logger.e("事件==" + item.getStudy_length() + "总事件==" + item.getLength_time());
            //改变已观看为已学完
            if (item.getStudy_length() >= item.getLength_time()) {
                tvCourseState.setText("已学完");
            }
        }
        //根据当前播放状态改变图标和字体颜色
        //当前课程设置未红色 和 标记播放中
        if (helper.getLayoutPosition() == currentPosition) {
            // The highlight is matched against the row's layout position, so the first row is
            // highlighted until another position is selected.
            helper.getView(R.id.tv_play_state).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_jie_name, mContext.getResources().getColor(R.color.icon_red_color));
            ImageView playIcon = helper.getView(R.id.tv_play_icon);
            //当前音频为播放状态是切换音乐按钮（状态 3 为播放中）
            if(videoPlayer.getCurrentState() == 3){
                // mutate gives this drawable its own state, so the colour filter does not tint
                // other uses of the same resource, such as the plain stop icon on other rows.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_ring).mutate();
                drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
                playIcon.setImageDrawable(drawable);
            }else{
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.course_stop_icon).mutate();
                drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
                playIcon.setImageDrawable(drawable);
            }

        } else {
            helper.getView(R.id.tv_play_state).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_jie_name, mContext.getResources().getColor(R.color.text_dark_color));
            ImageView playIcon = helper.getView(R.id.tv_play_icon);
            // Resets the untinted icon because recycled rows may still hold the tinted drawable
            // from an earlier highlight.
            playIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.course_stop_icon));
        }
    }


    /**
     * Appends the seconds after the prefix, picking the form by size and padding each part to two
     * digits; for example 3725 gives 01小时02分钟05秒, since 3725/3600 = 1, 3725%3600/60 = 2 and
     * 3725%60 = 5.
     */
    private StringBuilder getStringTime(String content, int length_time) {
        StringBuilder stringBuilder = new StringBuilder(content);

        String time;
        if (length_time < 60) {
            // Zero is written unpadded, while 5 would give 05秒.
            if (length_time == 0) {
                time = "0秒";
            } else {
                time = String.format("%02d秒", (length_time % 60));
            }
        } else if (length_time < 60 * 60) {
            time = String.format("%02d分钟%02d秒", length_time / 60, (length_time % 60));
        } else {
            time = String.format("%02d小时%02d分钟%02d秒", length_time / 60 / 60,
                    (length_time % 3600 / 60), (length_time % 60));
        }

        stringBuilder.append(time);
        return stringBuilder;

    }


    public void updateState(int buyed) {
        this.buyed = buyed;
    }

    public void setSelectPosition(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

}
