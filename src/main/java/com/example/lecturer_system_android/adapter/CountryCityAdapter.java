/*
 * Shows a sectioned country list where header entries render their header text and other entries
 * the Chinese country name of the wrapped item, and lets a caller find where a letter's section
 * starts.
 */
package com.example.lecturer_system_android.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.AllCountryBean;
import com.example.lecturer_system_android.bean.CityPhoneBean;

import java.util.List;

public class CountryCityAdapter extends BaseSectionQuickAdapter<AllCountryBean, BaseViewHolder> {
    /**
     * The same list passed to the base adapter, so the section lookup scans exactly the entries
     * being shown.
     */
    private final List<AllCountryBean> mCityList;

    public CountryCityAdapter(List<AllCountryBean> cityList) {
        super(R.layout.lecturer_item_country_list,R.layout.lecturer_item_country_head,cityList);
        this.mCityList = cityList;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCountryBean item) {
        helper.setText(R.id.tv_head_name,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCountryBean item) {
        CityPhoneBean.DataBean.OtherBean.ListBean cityBean = item.t;
        helper.setText(R.id.tv_city_name, cityBean.getCountry_zh());
    }

    //通过首字母获取对应分组头的position,找不到返回-1
    public int getPositionForSection(char section) {
        // Returns the index of the first header whose first character matches, e.g. 'C' finds the
        // header starting with C; headers must be non-empty or charAt throws.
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
