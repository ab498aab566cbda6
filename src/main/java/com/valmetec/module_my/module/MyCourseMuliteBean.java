/*
 * Wraps one row of a multi-type course list. It carries an itemType, such as TAB_NOE or
 * TAB_COURSE, together with either a MyCourseBean entry or a CoursePayBean list entry, depending
 * on which constructor is used.
 */
package com.valmetec.module_my.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCourseMuliteBean implements MultiItemEntity {

    public static final int TAB_NOE = 0;
    public static final int TAB_COURSE = 1;

    private int itemType;
    private MyCourseBean.DataBean dataBean;
    private CoursePayBean.DataBean.ListBean listBean;

    public MyCourseBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MyCourseBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public CoursePayBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(CoursePayBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Each constructor fills one payload and leaves the other null; the setters can fill the other
     * one later, so both may end up set.
     */
    public MyCourseMuliteBean(int itemType,CoursePayBean.DataBean.ListBean listBean) {
        this.itemType = itemType;
        this.listBean = listBean;
    }

    public MyCourseMuliteBean(int itemType,MyCourseBean.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
