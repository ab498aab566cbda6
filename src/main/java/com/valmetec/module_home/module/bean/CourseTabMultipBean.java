/*
 * Wraps one row of the course tab list for a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library. The row's type is fixed at construction and returned by
 * getItemType. A header row carries a CourseBoutiqueBean.DataBean, while a course row carries one
 * of that DataBean's ChildrenBean entries.
 */
package com.valmetec.module_home.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseTabMultipBean implements MultiItemEntity {

    /**
     * Has no setter, so the row type cannot change after construction.
     */
    private int itemType;



    /**
     * Only stored and returned here; nothing in this class reads it for layout.
     */
    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
    //头部布局

    public static final int TAB_HEAD=0;

    /**
     * Neither constructor checks that the item type matches the payload passed with it. For
     * example, TAB_HEAD can be paired with a ChildrenBean.
     */
    public static final int TAB_COURSE=1;


    private CourseBoutiqueBean.DataBean.ChildrenBean childrenBean;

    public CourseBoutiqueBean.DataBean.ChildrenBean getChildrenBean() {
        return childrenBean;
    }

    public void setChildrenBean(CourseBoutiqueBean.DataBean.ChildrenBean childrenBean) {
        this.childrenBean = childrenBean;
    }

    public CourseBoutiqueBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CourseBoutiqueBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    private CourseBoutiqueBean.DataBean dataBean;

    /**
     * Sets only dataBean, so getChildrenBean returns null for rows built this way.
     */
    public CourseTabMultipBean(int itemType, int spanSize, CourseBoutiqueBean.DataBean dataBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBean;
    }

    /**
     * Sets only childrenBean, so getDataBean returns null for rows built this way.
     */
    public CourseTabMultipBean(int itemType, int spanSize, CourseBoutiqueBean.DataBean.ChildrenBean childrenBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.childrenBean = childrenBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
