/*
 * Shows the member's lecturers in a grid, each cell with the lecturer's real name and a circular
 * avatar.
 */
package com.example.lecturer_system_android.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.MemberDetailBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * @MemberDetail: 你的讲师
 */
public class MemberDetailTeacherAdapter extends BaseQuickAdapter<MemberDetailBean.DataBean.LecturerBean,BaseViewHolder> {
    public MemberDetailTeacherAdapter(GridLayoutManager gridLayoutManager, List<MemberDetailBean.DataBean.LecturerBean> lecturer) {
        super(R.layout.member_detail_teacher_item,lecturer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailBean.DataBean.LecturerBean item) {
        // Taps on the avatar go to the adapter's item-child click listener, so the host can react
        // per lecturer by position.
        helper.addOnClickListener(R.id.glideImageView);
        helper.setText(R.id.tv_detail_zhu_content,item.getTruename());
        GlideImageView img = helper.getView(R.id.glideImageView);
        img.loadCircle(item.getAvatar());
    }
}
