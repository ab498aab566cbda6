/*
 * Shows one sign-up entry per row: avatar, nickname, and pay time after a label. It holds no
 * state.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;

import java.util.List;

public class StudyDeatilApplyAdapter extends BaseQuickAdapter<StudyDeatilApplyBean.DataBean.ListBean, BaseViewHolder> {
    public StudyDeatilApplyAdapter(List<StudyDeatilApplyBean.DataBean.ListBean> data) {
        super(R.layout.item_study_deatil_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDeatilApplyBean.DataBean.ListBean item) {
        GlideImageView head = helper.getView(R.id.img_head);
        // Passes the my_info_head drawable as the second argument, where other adapters pass the
        // default background colour.
        head.load(item.getAvatar(),R.drawable.my_info_head, 4);
        helper.setText(R.id.apply_name,item.getNickname());
        helper.setText(R.id.apply_time,"报名时间：" +item.getPay_time());
    }
}
