/*
 * Shows a sectioned city list. Header entries display a letter heading and other entries display a
 * city name. getPositionForSection lets an index bar jump to a letter by finding that header's
 * index in the same list the adapter renders.
 */
package com.valmetec.module_member.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.libBaseCommon.widget.CityBean;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.AllCityBean;

import java.util.List;

public class MemberCityAdapter extends BaseSectionQuickAdapter<AllCityBean, BaseViewHolder> {

    /**
     * This is the same list reference passed to the base class, so an index found here is that
     * entry's index in the rendered data.
     */
    private final List<AllCityBean> mCityList;

    public MemberCityAdapter(List<AllCityBean> data) {
        super(R.layout.item_city_list, R.layout.item_city_head, data);
        mCityList=data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCityBean item) {
        // Header rows take their text from the entry's header field; city rows use the wrapped
        // CityBean instead.
        helper.setText(R.id.tv_head_name, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean item) {
        CityBean cityBean = item.t;
        helper.setText(R.id.tv_city_name, cityBean.getName());
    }
    /**
     * 根据首字母获取当前位置
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).isHeader) {
                // Only the first character of the header is compared, and case-sensitively. For
                // example, header "B" matches section 'B' but not 'b'.
                char firstChar = mCityList.get(i).header.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        // Returns -1 when no header begins with the letter, which includes an empty list.
        return -1;
    }
}
