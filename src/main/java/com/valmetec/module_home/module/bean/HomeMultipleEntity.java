/*
 * Models one cell of the home screen's multi-type list, for the BaseRecyclerViewAdapterHelper
 * library. Each instance stores an item type, a span size and one kind of payload: a
 * ModelTitleBean, a content string, a HomeBean.DataBeanX.DataBean, or a DataBean with a page
 * label. The constructor that is called decides which payload is present, and every other payload
 * field stays null. getItemType returns the type given at construction; nothing here checks that
 * the type matches the payload.
 */
package com.valmetec.module_home.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeMultipleEntity implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    //头部布局

    public static final int TITLE_HEAD=0;

    /**
     * The ten type codes run from 0 to 9 with no gaps. Since getItemType returns whatever int the
     * constructor got, a code outside this range passes through unchecked.
     */
    public static final int GONG_GAO=1;
    public static final int MING_SHI=2;
    public static final int ZHU_BAN_FANG=3;
    public static final int KE_CHENG=4;
    public static final int SHI_PIN=5;
    public static final int HUI_WU=6;
    public static final int GUANG_GAO=7;
    public static final int JIA_GOU=8;
    public static final int XUE_YUAN=9;

    /**
     * Separate from ModelTitleBean's own page_label. Only the four-argument DataBean constructor
     * or this setter fills it.
     */
    public String getPage_label() {
        return page_label;
    }

    public void setPage_label(String page_label) {
        this.page_label = page_label;
    }

    private String page_label;

    /**
     * Leaves dataBean, content and page_label null.
     */
    public HomeMultipleEntity(int itemType, int spanSize, ModelTitleBean modelTitleBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.modelTitleBean = modelTitleBean;
    }

    public HomeBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(HomeBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    private HomeBean.DataBeanX.DataBean dataBean;


    /**
     * Sets only the content string. modelTitleBean and dataBean stay null.
     */
    public HomeMultipleEntity(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    /**
     * Carries no payload at all, so every getter except getItemType and getSpanSize returns null.
     */
    public HomeMultipleEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Same as the four-argument constructor below, except that page_label stays null.
     */
    public HomeMultipleEntity(int itemType, int spanSize, HomeBean.DataBeanX.DataBean dataBeanX) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBeanX;
    }

    public HomeMultipleEntity(int itemType, int spanSize, HomeBean.DataBeanX.DataBean dataBeanX, String page_label) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBeanX;
        this.page_label = page_label;
    }

    /**
     * Stored as given; nothing in this class uses it.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ModelTitleBean getModelTitleBean() {
        return modelTitleBean;
    }

    public void setModelTitleBean(ModelTitleBean modelTitleBean) {
        this.modelTitleBean = modelTitleBean;
    }

    private ModelTitleBean modelTitleBean;

    private String content;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Title data for one home section. The three constructors fill different subsets of its six
     * fields, and the fields they skip stay null.
     */
    public static class ModelTitleBean {
        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        private String key;

        public String getModel_icon() {
            return model_icon;
        }

        public void setModel_icon(String model_icon) {
            this.model_icon = model_icon;
        }

        private String model_icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;


        public String getPage_label() {
            return page_label;
        }

        public void setPage_label(String page_label) {
            this.page_label = page_label;
        }

        private String page_label;

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        private String data_id;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        private String link;

        /**
         * The only constructor that sets all six fields.
         */
        public ModelTitleBean(String key, String model_icon, String name, String page_label, String data_id, String link) {
            this.key = key;
            this.model_icon = model_icon;
            this.name = name;
            this.page_label = page_label;
            this.data_id = data_id;
            this.link = link;
        }

        /**
         * Stores only key, model_icon and page_label, so name, data_id and link stay null for
         * titles built this way.
         */
        public ModelTitleBean(String key, String model_icon, List<String> noticeList, String page_label) {
            this.key = key;
            this.model_icon = model_icon;
            this.page_label = page_label;
        }


        /**
         * Leaves data_id and link null. Callers needing them must use the six-argument constructor
         * or the setters.
         */
        public ModelTitleBean(String key, String model_icon, String name, String page_label) {
            this.key = key;
            this.model_icon = model_icon;
            this.name = name;
            this.page_label = page_label;
        }
    }


}
