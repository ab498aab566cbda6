/*
 * Wraps city entries from CityPhoneBean as rows of a sectioned list based on SectionEntity. The
 * one-argument constructor makes a data row holding a city, and the three-argument constructor
 * makes a header row with a title and an isMore flag. MyCityBean separately pairs a title with a
 * list of those cities.
 */
package com.example.sponsor_system_android.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class AllCountryBean extends SectionEntity<CityPhoneBean.DataBean.OtherBean.ListBean> {
    /**
     * Starts true, so data rows keep true; only the header constructor overrides it.
     */
    private boolean isMore=true;
    public AllCountryBean(CityPhoneBean.DataBean.OtherBean.ListBean cityBean) {
        super(cityBean);
    }

    public AllCountryBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public static class MyCityBean{
        private String title;
        private List<CityPhoneBean.DataBean.OtherBean.ListBean> cityBeanList;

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
