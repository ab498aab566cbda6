/*
 * Binds a sectioned list of AllCountryBean entries, each either a header showing its header text
 * or an item showing a country's name. A letter index bar can jump to a section by scanning the
 * same list for the first matching header.
 */
package com.example.sponsor_system_android.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.AllCountryBean;
import com.example.sponsor_system_android.bean.CityPhoneBean;

import java.util.List;

/**
 * 国家/城市列表的适配器，带分组头部
 */
public class CountryCityAdapter extends BaseSectionQuickAdapter<AllCountryBean, BaseViewHolder> {

    //保存全部数据，供getPositionForSection查找分组位置
    private final List<AllCountryBean> mCityList;

    public CountryCityAdapter(List<AllCountryBean> cityList) {
        // The first layout is for normal rows and the second for header rows.
        super(R.layout.sponsor_item_country_list, R.layout.sponsor_item_country_head, cityList);
        mCityList = cityList;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCountryBean item) {
        helper.setText(R.id.tv_head_name, item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllCountryBean item) {
        // Non-header entries carry the country data in t, and the row shows its country_zh field.
        CityPhoneBean.DataBean.OtherBean.ListBean cityBean = item.t;
        helper.setText(R.id.tv_city_name, cityBean.getCountry_zh());
    }

    /*
     * 通过indexBar传过来的字母来找到当前第一次出现该字母的位置
     * section:indexBar传过来的字母，找不到时返回-1
     */
    public int getPositionForSection(char section) {
        //遍历所有的城市
        for (int i = 0; i < mCityList.size(); i++) {
            //如果当前城市是一个头部
            if (mCityList.get(i).isHeader) {
                //获取当前头部的首字母
                char firstChar = mCityList.get(i).header.charAt(0);
                //如果获取到的首字母和indexBar传回来的字母一样
                if (firstChar == section) {
                    // Returns the index in the whole list, so headers "A" at 0 and "B" at 5 give 5
                    // for 'B'. The match is an exact char comparison, so 'b' would not find "B",
                    // and every header must be non-empty for charAt(0).
                    return i;
                }
            }
        }
        return -1;
    }
}
