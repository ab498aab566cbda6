/*
 * Binds the same item type as the sign-up list into a different row layout, showing avatar,
 * nickname, the time spent unlocking and the number of lessons unlocked.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;

import java.util.List;

public class StudyDeatilLookAdapter extends BaseQuickAdapter<StudyDeatilApplyBean.DataBean.ListBean, BaseViewHolder> {
    public StudyDeatilLookAdapter(List<StudyDeatilApplyBean.DataBean.ListBean> data) {
        super(R.layout.item_study_deatil_lock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDeatilApplyBean.DataBean.ListBean item) {
        GlideImageView head = helper.getView(R.id.img_head);
        head.load(item.getAvatar(),R.drawable.my_info_head, 4);
        helper.setText(R.id.apply_name,item.getNickname());
        helper.setText(R.id.apply_time,"解锁用时：" +item.getTimes());
        // The count is joined into the text as given, so 3 shows as 已解锁：3节课程.
        helper.setText(R.id.apply_ke,"已解锁：" +item.getOver_lesson()+"节课程");

    }
}
