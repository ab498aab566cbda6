/*
 * Wraps city phone list entries as section entries for a sectioned list. One constructor makes an
 * item entry carrying one ListBean. The other makes a header entry carrying a title string and an
 * isMore flag. MyCityBean separately pairs a title with its list of entries.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.valmetec.common.bean.CityPhoneBean;

import java.util.List;

public class AllCountryBean extends SectionEntity<CityPhoneBean.DataBean.OtherBean.ListBean> {

    /**
     * Defaults to true, so item entries built with the single-argument constructor keep true; only
     * the header constructor assigns it.
     */
    private boolean isMore=true;

    public AllCountryBean(CityPhoneBean.DataBean.OtherBean.ListBean listBean) {
        super(listBean);
    }

    public AllCountryBean(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
    }
    /**
     * Plain holder; nothing in it builds AllCountryBean entries from its title and list.
     */
    public  static  class MyCityBean
    {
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
