/*
 * Binds map POI results to rows of poi_item_layout, showing only each item's title in the
 * location_name text view through the quick-adapter base class, which handles holder reuse.
 */
package com.valmetec.module_my.view.fragment;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiAdapter(List<PoiItem> data) {
        super(R.layout.poi_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.location_name, item.getTitle());
    }

    public void refreshDatas(List<PoiItem> pois) {

    }
}
