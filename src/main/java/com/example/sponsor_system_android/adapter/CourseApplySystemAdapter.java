/*
 * Binds each lecturer record from a random-lecturer list to a checkable row showing the name,
 * level and province, the course and service counts, the upgrade rate and the estimated cost. Taps
 * on the checkbox go to the adapter's child-click listener, so the owner can flip the item's
 * selected flag and rebind.
 */
package com.example.sponsor_system_android.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.RandomLecturerBean;

import java.util.List;

public class CourseApplySystemAdapter extends BaseQuickAdapter<RandomLecturerBean.DataBean, BaseViewHolder> {

    public CourseApplySystemAdapter(List<RandomLecturerBean.DataBean> data) {
        super(R.layout.sponsor_item_apply_detail_random_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomLecturerBean.DataBean item) {
        helper.addOnClickListener(R.id.checkbox);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The checkbox is set from the item on every bind, so a recycled row never keeps the tick
        // of the item it showed before.
        checkBox.setChecked(item.isSelected());

        helper.setText(R.id.title, item.getTruename() + " " + item.getLevel() + " " + item.getUser_province());
        helper.setText(R.id.subtitle, "授课" + item.getCourse_num() + " 服务" + item.getService_num() + "人 升学率 ");
        helper.setText(R.id.subtitle_right, item.getUpgrade_rate() + "%");

        helper.setText(R.id.price, "预估费用：" + item.getMoney());
    }
}
