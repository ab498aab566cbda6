/*
 * Supplies a list of items typed as Object, so any element type is accepted, each row inflated
 * from the invitation record layout.
 */
package com.example.lecturer_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;

import java.util.List;

/**
 * @NewInvitationRecord: 邀约记录
 */
public class InvitationRecordAdapter extends BaseQuickAdapter<Object ,BaseViewHolder> {

    public InvitationRecordAdapter(List<Object> data) {
        super(R.layout.lecturer_invitation_record_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
