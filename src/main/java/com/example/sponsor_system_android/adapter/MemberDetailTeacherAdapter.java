/*
 * Shows a member's lecturers, each as a circular avatar with the lecturer's name.
 */
package com.example.sponsor_system_android.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.MemberDetailBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class MemberDetailTeacherAdapter extends BaseQuickAdapter<MemberDetailBean.DataBean.LecturerBean, BaseViewHolder> {

    public MemberDetailTeacherAdapter(GridLayoutManager layoutResId, List<MemberDetailBean.DataBean.LecturerBean> data) {
        super(R.layout.sponsor_member_detail_teacher_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailBean.DataBean.LecturerBean item) {
        // This is registered on each bind, so an avatar tap reaches the owner's child-click
        // listener with the position it needs to find that lecturer in the data list.
        helper.addOnClickListener(R.id.glideImageView);
        helper.setText(R.id.tv_detail_zhu_content, item.getTruename());
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.loadCircle(item.getAvatar());
    }
}
