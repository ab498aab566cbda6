/*
 * Wraps either one city list entry or a section header so both can sit in the same sectioned list.
 * MyCityBean groups a title with its own list of city entries.
 */
package com.example.lecturer_system_android.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class AllCountryBean extends SectionEntity<CityPhoneBean.DataBean.OtherBean.ListBean> {
    /**
     * Only the header constructor writes this flag; items built from a city entry keep the default
     * true.
     */
    private boolean isMore = true;
    public AllCountryBean(CityPhoneBean.DataBean.OtherBean.ListBean cityPhoneBean) {
        super(cityPhoneBean);
    }
    /**
     *
     * @param isMore   是否显示更多
     */
    public AllCountryBean(boolean isHeader, String header, boolean isMore) {
        // The base class records whether this item is a header and its header text; no city entry
        // is stored on this path.
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Groups one title with the city entries shown under it; both stay null until their setters
     * are called.
     */
    public static class MyCityBean {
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
