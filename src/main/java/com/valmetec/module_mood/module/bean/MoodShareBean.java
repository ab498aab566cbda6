/*
 * Adds no fields of its own: its DataBean is the common GsonGoodShareBean.DataBean under this
 * module's bean type.
 */
package com.valmetec.module_mood.module.bean;

import com.valmetec.common.bean.GsonGoodShareBean;

/**
 * The share settings of a post (MoodService.getMoodShare): the shape the share sheet reads.
 */
public class MoodShareBean {

    public static class DataBean extends GsonGoodShareBean.DataBean {
    }
}
