/*
 * Single-type list entry wrapping one course record ListBean with the item type given at
 * construction, for use in a multi-type adapter.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseRecordAdapterBean implements MultiItemEntity {

    public static final int ITEM_LC1 = 1;
    /**
     * Both fields are final, so an entry's payload and type never change after construction.
     */
    private final CourseRecordBean.DataBean.ListBean beanLc1;
    private final int itemType;

    public CourseRecordAdapterBean(CourseRecordBean.DataBean.ListBean beanLc1, int itemType) {
        this.beanLc1 = beanLc1;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CourseRecordBean.DataBean.ListBean getBeanLc1() {
        return beanLc1;
    }
}
