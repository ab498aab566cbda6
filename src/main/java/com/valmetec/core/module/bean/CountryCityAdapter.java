/*
 * Binds AllCountryBean rows to a sectioned list, with one layout for headers and one for country
 * rows, and finds the row index where a given letter's section starts.
 */
package com.valmetec.core.module.bean;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.core.R;

import java.util.List;

public class CountryCityAdapter extends BaseSectionQuickAdapter<AllCountryBean, BaseViewHolder> {

    /**
     * Holds the list given to the constructor, which is the same list the adapter is handed;
     * getPositionForSection scans it.
     */
    private final List<AllCountryBean> mCityList;

    public CountryCityAdapter(List<AllCountryBean> cityList) {
        super(R.layout.item_country_list, R.layout.item_country_head, cityList);
        mCityList = cityList;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCountryBean item) {
        helper.setText(R.id.tv_head_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCountryBean item) {
        // item.t is the ListBean stored by AllCountryBean's item constructor.
        CityPhoneBean.DataBean.OtherBean.ListBean cityBean = item.t;
        helper.setText(R.id.tv_city_name, cityBean.getCountry_zh());
    }

    /**
     * Linear scan that returns the index of the first header whose first character equals section,
     * or -1 if none does. For rows [header "A", item, header "B"], section 'B' gives 2. A header
     * with an empty string makes charAt throw.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).isHeader) {
                char firstChar = mCityList.get(i).header.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }
}
