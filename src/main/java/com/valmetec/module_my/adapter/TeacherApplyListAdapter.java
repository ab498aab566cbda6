package com.valmetec.module_my.adapter;

import com.valmetec.module_my.module.ApplylistBean;

import java.util.List;

/**
 * Registrations of a lecturer's conference; the rows look like the sponsor's registration list,
 * so this is ApplyListAdapter under the name the lecturer screen uses.
 */
public class TeacherApplyListAdapter extends ApplyListAdapter {

    public TeacherApplyListAdapter(List<ApplylistBean.DataBeanx.DataBean.ListBean> data) {
        super(data);
    }
}
