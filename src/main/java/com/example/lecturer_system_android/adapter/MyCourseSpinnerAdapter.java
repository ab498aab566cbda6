/*
 * Lists course types for a picker, each row showing only the type's name in the row layout's text
 * view.
 */
package com.example.lecturer_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ConferenceTypeList;

import java.util.List;

/**
 * @MyCourseSpinner: 课程类型
 */
public class MyCourseSpinnerAdapter extends BaseQuickAdapter<ConferenceTypeList.DataBean, BaseViewHolder> {
    public MyCourseSpinnerAdapter(List<ConferenceTypeList.DataBean> data) {
        super(R.layout.lecturer_item_my_course_spinner_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceTypeList.DataBean item) {
        helper.setText(R.id.text,item.getName());
    }
}
