/*
 * Adapts CityBean to a sectioned list in which each row is either a header with letter text or a
 * city carrying its CityBean, as SectionEntity expects.
 */
package com.valmetec.module_member.module;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.welberix.android.libBaseCommon.widget.CityBean;

/**
 * Row of the A-Z city list: either a letter header or one city.
 */
public class AllCityBean extends SectionEntity<CityBean> {

    /**
     * Defaults to true; only the header constructor can set it.
     */
    private boolean isMore = true;

    /**
     * City row: no header text.
     */
    public AllCityBean(CityBean cityBean) {
        // SectionEntity keeps the city as this row's item and gives it no header text.
        super(cityBean);
    }

    /**
     * Header row with no city attached.
     */
    public AllCityBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }
}
