/*
 * Describes one home-page row for a multi-type adapter. getItemType picks the view by one of the
 * twelve constants, getSpanSize gives the row's width in grid spans, and one of five
 * HomeDataNewBean course objects carries the content. Each payload setter also sets the item type
 * and span size in the same call, so they stay in step with the payload they describe.
 */
package com.valmetec.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultipleEntityNew implements MultiItemEntity {
    /**
     * These are view type ids 0 through 11. itemType defaults to 0, so an entity whose setters
     * were never called reports BANNER.
     */
    public static final int BANNER = 0;
    public static final int NOTICE = 1;
    public static final int TOOLS = 2;
    public static final int TITLE = 3;
    public static final int TITLE_SUB = 4;
    public static final int LESSION_ONE = 5;
    public static final int LESSION_TOW = 6;
    public static final int LESSION_IMG = 7;
    public static final int TEACHER_TITLE = 8;
    public static final int TEACHER_LIST = 9;
    public static final int SUBJECT = 10;
    public static final int ADVERTTISING = 11;
    private int itemType;
    private int spanSize;
    private boolean lession_sub_is_show;
    /**
     * A setter fills only its own payload and leaves the others as they were, so a reused instance
     * keeps earlier payloads. Read the getter that matches the current item type.
     */
    private HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean;
    private HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean;
    private HomeDataNewBean.DataBean.CourseBean.ContentListBean contentListBean;
    private HomeDataNewBean.DataBean.CourseBean courseBean;
    private HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean contentListBeanListBean ;

    public HomeDataNewBean.DataBean.CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(HomeDataNewBean.DataBean.CourseBean courseBean,int itemType, int spanSize) {
        this.courseBean = courseBean;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean getContentListBeanListBean() {
        return contentListBeanListBean;
    }

    public void setContentListBeanListBean(HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean contentListBeanListBean ,int itemType, int spanSize) {
        this.contentListBeanListBean = contentListBeanListBean;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public boolean isLession_sub_is_show() {
        return lession_sub_is_show;
    }

    public void setLession_sub_is_show(boolean lession_sub_is_show) {
        this.lession_sub_is_show = lession_sub_is_show;
    }

    public HomeDataNewBean.DataBean.CourseBean.ContentListBean getContentListBean() {
        return contentListBean;
    }

    /**
     * This is the only payload setter that also sets lession_sub_is_show. Rows built through the
     * other setters keep whatever value the flag already had, which is false by default.
     */
    public void setContentListBean(HomeDataNewBean.DataBean.CourseBean.ContentListBean contentListBean, int itemType, int spanSize,boolean lession_sub_is_show) {
        this.contentListBean = contentListBean;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.lession_sub_is_show = lession_sub_is_show;
    }

    public HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean, int itemType, int spanSize) {
        this.listBean = listBean;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeDataNewBean.DataBean.CourseBean.ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(HomeDataNewBean.DataBean.CourseBean.ContentBean contentBean, int itemType, int spanSize) {
        this.contentBean = contentBean;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    /**
     * Changes the span alone, leaving the item type and payload unchanged.
     */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
