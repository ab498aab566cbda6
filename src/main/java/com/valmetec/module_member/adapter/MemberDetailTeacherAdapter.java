/*
 * Renders each lecturer entry with its real name and a circle-cropped avatar. The avatar view is
 * registered for child clicks so the hosting screen can react when a lecturer's picture is tapped.
 */
package com.valmetec.module_member.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.MemberDetailBean;

import java.util.List;

public class MemberDetailTeacherAdapter extends BaseQuickAdapter<MemberDetailBean.DataBean.LecturerBean, BaseViewHolder> {
    public MemberDetailTeacherAdapter(GridLayoutManager layoutResId, List<MemberDetailBean.DataBean.LecturerBean> data) {
        super(R.layout.member_detail_teacher_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailBean.DataBean.LecturerBean item) {
        // Registering the avatar here routes taps on it to the adapter's item-child-click listener
        // instead of the whole-row click.
        helper.addOnClickListener(R.id.glideImageView);
        helper.setText(R.id.tv_detail_zhu_content,item.getTruename());
        GlideImageView img= (GlideImageView) helper.getView(R.id.glideImageView);
        // Loads the avatar URL into the image view cropped to a circle.
        img.loadCircle(item.getAvatar());
    }
}
