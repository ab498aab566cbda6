/*
 * Shows title and content pairs in which each item also gives its content's text colour, so values
 * in one list can be coloured one by one.
 */
package com.example.sponsor_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.EnrollmentDetailItemBean;

import java.util.List;

public class MyEnrollmentDetailAdapter extends BaseQuickAdapter<EnrollmentDetailItemBean, BaseViewHolder> {


    public MyEnrollmentDetailAdapter(List<EnrollmentDetailItemBean> data) {
        super(R.layout.sponsor_item_enrollment_detail_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollmentDetailItemBean item) {
        helper.setText(R.id.title, item.getTitle());
        //content
        TextView content = helper.getView(R.id.content);
        content.setText(item.getContent());
        // The value goes to setTextColor as a colour int, so it must be an ARGB colour such as
        // 0xFF242424 and not a resource id.
        content.setTextColor(item.getContentColor());

    }
}
