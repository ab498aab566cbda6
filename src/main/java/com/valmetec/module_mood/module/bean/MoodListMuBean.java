/*
 * Wraps one mood-list row for a multi-type list adapter. Each instance holds either a plain row or
 * a collection row, and the adapter reads getItemType, which returns whatever setType stored, to
 * pick a layout for that row.
 */
package com.valmetec.module_mood.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valmetec.common.bean.MoodListBean;

import java.io.Serializable;

public class MoodListMuBean implements Serializable, MultiItemEntity {
    /**
     * Type values for setType; the adapter groups rows by these numbers.
     */
    public static final int VIDEO = 0;
    public static final int IMAGE = 1;
    public static final int MY = 2;


    private MoodListCollBean.DataBean.rows coll_data;

    private MoodListBean.DataBean.RowsBean data;
    private int type;

    public MoodListCollBean.DataBean.rows getColl_data() {
        return coll_data;
    }

    public void setColl_data(MoodListCollBean.DataBean.rows coll_data) {
        this.coll_data = coll_data;
    }

    public MoodListBean.DataBean.RowsBean getData() {
        return data;
    }

    public void setData(MoodListBean.DataBean.RowsBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
