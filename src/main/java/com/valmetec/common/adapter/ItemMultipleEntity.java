/*
 * Immutable row model: the adapter asks getItemType which layout to inflate, and the row binds
 * getContent as its text.
 */
package com.valmetec.common.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of ListMultipleQuickAdapter: a text and the layout type (1 text, 2 image, 3 image and text).
 */
public class ItemMultipleEntity implements MultiItemEntity {

    /**
     * Final, so a row keeps the layout type it was built with; to change layout, replace the row
     * object.
     */
    private final int itemType;
    private final String content;

    public ItemMultipleEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
