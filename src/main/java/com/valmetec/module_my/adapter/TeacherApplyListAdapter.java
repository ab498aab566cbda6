/*
 * Adds nothing to ApplyListAdapter; it takes ApplylistBean.DataBeanx.DataBean.ListBean rows and
 * binds them exactly as that adapter does.
 */
package com.valmetec.module_my.adapter;

import com.valmetec.module_my.module.ApplylistBean;

import java.util.List;

/**
 * Sign-up rows of one lecturer course; the same row as the sponsor's sign-up list.
 */
public class TeacherApplyListAdapter extends ApplyListAdapter {

    public TeacherApplyListAdapter(List<ApplylistBean.DataBeanx.DataBean.ListBean> data) {
        super(data);
    }
}
