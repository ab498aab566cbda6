/*
 * Shows each conference type as a row with just its name. No child views are registered for
 * clicks, so picking a type goes through the adapter's item-click listener if the owner sets one.
 */
package com.example.sponsor_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceTypeList;

import java.util.List;

public class MyCourseSpinnerAdapter extends BaseQuickAdapter<ConferenceTypeList.DataBean, BaseViewHolder> {


    public MyCourseSpinnerAdapter(List<ConferenceTypeList.DataBean> data) {
        super(R.layout.sponsor_item_my_course_spinner_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceTypeList.DataBean item) {
        //设置内容
        helper.setText(R.id.text, item.getName());

    }
}
