/*
 * Lists address suggestions from a POI tips response, one row per tip, with the address as title
 * and the name as subtitle.
 */
package com.example.lecturer_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.PoiBean;

import java.util.List;

public class DownPoiAdapter extends BaseQuickAdapter<PoiBean.TipsBean,BaseViewHolder> {
    public DownPoiAdapter(List<PoiBean.TipsBean> data) {
        super(R.layout.lecturer_item_poi_address_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiBean.TipsBean item) {
        // Address and name are typed as Object. Only real strings are shown, and any other value
        // clears the row's text.
        Object itemTitle = item.getAddress();
        Object itemSubTitle = item.getName();
        // The else branches matter because rows are recycled: without them a row would keep the
        // previous tip's text.
        if (itemTitle instanceof String){
            helper.setText(R.id.title, String.valueOf(itemTitle));
        }else {
            helper.setText(R.id.title, "");
        }if (itemSubTitle instanceof String){
            helper.setText(R.id.subtitle, String.valueOf(itemSubTitle));
        }else {
            helper.setText(R.id.subtitle, "");
        }
    }
}
