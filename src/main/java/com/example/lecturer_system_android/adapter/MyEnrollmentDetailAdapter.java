/*
 * Shows sign-up detail as title and content pairs, one per row, with each content text colored by
 * the value the item carries, so the caller decides per field how a value looks.
 */
package com.example.lecturer_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.EnrollmentDetailItemBean;

import java.util.List;

/**
 * @EnrollmentDetail: 报名详情
 */
public class MyEnrollmentDetailAdapter extends BaseQuickAdapter<EnrollmentDetailItemBean, BaseViewHolder> {
    public MyEnrollmentDetailAdapter(List<EnrollmentDetailItemBean> data) {
        super(R.layout.lecturer_item_enrollment_detail_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollmentDetailItemBean item) {

        helper.setText(R.id.title,item.getTitle());
        TextView content = helper.getView(R.id.content);
        content.setText(item.getContent());
        // The color is an ARGB int applied as is, e.g. 0xff242424 gives opaque dark text.
        content.setTextColor(item.getContentColor());
    }

}
