/*
 * Binds lecturer records to rows with a circular avatar, the name and title text, and one of two
 * badges chosen by the salon-speaker flag. Taps on the check view go to the adapter's child-click
 * listener.
 */
package com.example.sponsor_system_android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.FacialLecturerBean;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class FacialTeacherListAdapter extends BaseQuickAdapter<FacialLecturerBean.DataBean.ListBean, BaseViewHolder> {


    public FacialTeacherListAdapter(List<FacialLecturerBean.DataBean.ListBean> data) {
        super(R.layout.sponsor_item_facial_teacher_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FacialLecturerBean.DataBean.ListBean item) {
        // This is registered on each bind, so the owner learns through the position which row's
        // check view was tapped.
        helper.addOnClickListener(R.id.check_tx);

        GlideImageView user_img = helper.getView(R.id.user_img);
        TextView user_name = helper.getView(R.id.user_name);
        TextView user_type = helper.getView(R.id.user_type);

        RoundTextView speaker_tx = helper.getView(R.id.speaker_tx);
        RoundTextView lecturer_tx = helper.getView(R.id.lecturer_tx);


        user_img.loadCircle(item.getAvatar());
        user_name.setText(item.getTruename());
        user_type.setText(item.getTitle_text());

        // Only a flag of exactly 1 shows the speaker badge, and any other value, including 0,
        // shows the lecturer badge. Both branches set both views, so a recycled row never shows
        // two badges.
        if (item.getIs_salon_speaker() == 1) {
            speaker_tx.setVisibility(View.VISIBLE);
            lecturer_tx.setVisibility(View.GONE);
        } else {
            speaker_tx.setVisibility(View.GONE);
            lecturer_tx.setVisibility(View.VISIBLE);

        }

    }
}
