/*
 * Lists countries under letter headers: header entries show their header text, and item entries
 * show the country's Chinese name. getPositionForSection turns a letter into the list position of
 * its header.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.AllCountryBean;
import com.valmetec.common.bean.CityPhoneBean;

import java.util.List;

public class CountryCityAdapter extends BaseSectionQuickAdapter<AllCountryBean, BaseViewHolder> {
    /**
     * Same list shown by the adapter, so its indices are the adapter's data positions.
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
        CityPhoneBean.DataBean.OtherBean.ListBean cityBean = item.t;
        // Item entries carry their country record in t, and only its Chinese name is shown.
        helper.setText(R.id.tv_city_name, cityBean.getCountry_zh());

    }

    public int getPositionForSection(char section) {
        // Linear scan that returns the first header whose first character equals the letter, or -1
        // when none does. With entries [header "A", item, header "B"], the letter 'B' returns 2,
        // since items count toward the index as well as headers.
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
