/*
 * Wraps either a country area-code entry or a section header as a SectionEntity, so a sectioned
 * list adapter can show grouped countries. The item constructor stores the ListBean for later
 * reading, and the header constructor sets the header text and the isMore flag.
 */
package com.valmetec.core.module.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.valmetec.common.bean.CityPhoneBean;

import java.util.List;

public class AllCountryBean extends SectionEntity<CityPhoneBean.DataBean.OtherBean.ListBean> {

    /**
     * Defaults to true, so item rows built with the one-argument constructor keep it true.
     */
    private boolean isMore = true;

    public AllCountryBean(CityPhoneBean.DataBean.OtherBean.ListBean cityBean) {
        super(cityBean);
    }

    public AllCountryBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Plain holder pairing a group title with its list of area-code entries.
     */
    public static class MyCityBean{
        private String title; //我的城市
        private List<CityPhoneBean.DataBean.OtherBean.ListBean> cityBeanList; //我的城市分组里的城市列表数据

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CityPhoneBean.DataBean.OtherBean.ListBean> getCityBeanList() {
            return cityBeanList;
        }

        public void setCityBeanList(List<CityPhoneBean.DataBean.OtherBean.ListBean> cityBeanList) {
            this.cityBeanList = cityBeanList;
        }
    }

}
