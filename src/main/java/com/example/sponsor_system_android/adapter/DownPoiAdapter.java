/*
 * Fills a list of address suggestions in which each item's address and name arrive as untyped
 * objects and render only when they are strings.
 */
package com.example.sponsor_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.PoiBean;

import java.util.List;

public class DownPoiAdapter extends BaseQuickAdapter<PoiBean.TipsBean, BaseViewHolder> {

    public DownPoiAdapter(List<PoiBean.TipsBean> data) {
        super(R.layout.sponsor_item_poi_address_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiBean.TipsBean item) {
        // 详细地点
        Object address = item.getAddress();
        // 地点名称
        Object name = item.getName();

        // Non-string values are shown as empty text.
        if (address instanceof String) {
            // The detailed address fills the title view and the place name fills the subtitle.
            helper.setText(R.id.title, String.valueOf(address));
        } else {
            // Setting empty text also clears any text left over from a recycled row.
            helper.setText(R.id.title, "");
        }

        if (name instanceof String) {
            helper.setText(R.id.subtitle, String.valueOf(name));
        } else {
            helper.setText(R.id.subtitle, "");
        }
    }
}
