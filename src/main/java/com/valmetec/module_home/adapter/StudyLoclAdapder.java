/*
 * Binds lessons into rows with image, name, upload time and viewer count, plus a lock state taken
 * from the item's done flag.
 */
package com.valmetec.module_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.StudyCourseLockBean;

import java.util.List;

public class StudyLoclAdapder extends BaseQuickAdapter<StudyCourseLockBean.DataBean.ListBean, BaseViewHolder> {
    public StudyLoclAdapder(List<StudyCourseLockBean.DataBean.ListBean> data) {
        super(R.layout.item_study_lock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseLockBean.DataBean.ListBean item) {
        GlideImageView study_img = helper.getView(R.id.study_img);
        study_img.load(item.getLesson_img(), R.drawable.iv_default,6);
        helper.setText(R.id.study_name, item.getLesson_name());
        helper.setText(R.id.study_time, "上传时间：" + item.getCreated_at());
        helper.setText(R.id.apply_num,item.getLook_num()+"人观看");
        ImageView lock = helper.getView(R.id.lock);
        // Only a done value of 1 counts as unlocked, and 0 or any other value takes the locked
        // branch. Each branch sets the icon and both indicator views, so a recycled row never
        // keeps the previous item's lock state.
        if (item.getIs_done() == 1) {
            lock.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.lock_ture));
            helper.setVisible(R.id.lock_ture,true);
            helper.setVisible(R.id.lock_false,false);
        } else  {
            lock.setImageDrawable(helper.getConvertView().getResources().getDrawable(R.drawable.lock_false));
            helper.setVisible(R.id.lock_ture,false);
            helper.setVisible(R.id.lock_false,true);
    }
    }
}
