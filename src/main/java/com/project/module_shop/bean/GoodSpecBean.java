/*
 * Section entry for a goods spec picker. Header entries take the group name of a SpecAttrBean.
 * Item entries wrap one SpecItemsBean and carry a selection flag. The class also keeps its own
 * copies of the header flag and name alongside what it passes to SectionEntity.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GoodSpecBean extends SectionEntity<GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean> {
    private boolean specSelect=false;

    /**
     * Kept separately from the parent's header state: the item constructor leaves it false, and
     * only the header constructor or setHeader changes it.
     */
    private boolean isHeader = false;

    /**
     * Set only by the item constructor or the setter, so it is null on header entries.
     */
    private GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean;

    private String headerName;

    public GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean getSpecItemsBean() {
        return specItemsBean;
    }

    public void setSpecItemsBean(GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean) {
        this.specItemsBean = specItemsBean;
    }

    public GoodSpecBean(GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean) {
        super(specItemsBean);
        this.specItemsBean = specItemsBean;
    }

    /**
     * header must be non-null, because getGroup_name is called on it twice; the same name goes to
     * the parent and to headerName.
     */
    public GoodSpecBean(boolean isHeader, GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean header) {
        super(isHeader, header.getGroup_name());
        this.isHeader = isHeader;
        headerName = header.getGroup_name();
    }



    /**
     * Changes only this entry's flag; clearing other entries in the same group is left to the
     * caller.
     */
    public void setSpecSelect(boolean b) {
        this.specSelect=b;

    }

    public boolean isSpecSelect() {
        return specSelect;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }



}
