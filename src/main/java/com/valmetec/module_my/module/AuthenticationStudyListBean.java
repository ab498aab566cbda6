/*
 * Wraps one row of a multi-type list. itemType chooses between a title row, which carries a
 * ModelTitleBean, and a topic row, which carries a list entry from
 * AuthenTicationStudyListRequestBean; the payload that is not used stays null.
 */
package com.valmetec.module_my.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AuthenticationStudyListBean implements MultiItemEntity {


    /**
     * 标题栏
     */
    public static final int TITLE_TYPE = 0;
    /**
     * item栏
     */
    public static final int TOPOIC = 1;

    private AuthenTicationStudyListRequestBean.DataBean.ListBean listBean;
    private ModelTitleBean modelTitleBean;
    private int itemType;

    public ModelTitleBean getModelTitleBean() {
        return modelTitleBean;
    }

    public void setModelTitleBean(ModelTitleBean modelTitleBean) {
        this.modelTitleBean = modelTitleBean;
    }

    /**
     * Returns the type fixed at construction, which the adapter library uses to pick a layout;
     * there is no setter, so a row cannot change type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * getDataBean and setDataBean read and write the listBean field.
     */
    public AuthenTicationStudyListRequestBean.DataBean.ListBean getDataBean() {
        return listBean;
    }

    public void setDataBean(AuthenTicationStudyListRequestBean.DataBean.ListBean dataBean) {
        this.listBean = dataBean;
    }

    public AuthenticationStudyListBean(int itemType) {
        this.itemType = itemType;
    }


    public static class ModelTitleBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ModelTitleBean(String title) {
            this.title = title;
        }
    }
}
