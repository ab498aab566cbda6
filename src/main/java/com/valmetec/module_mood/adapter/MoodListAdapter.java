/*
 * Binds a list of mood rows to a RecyclerView. The constructor passes the item_mood_list layout
 * and the given list to BaseQuickAdapter, which inflates that layout for every row.
 */
package com.valmetec.module_mood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.R;

import java.util.List;

public class MoodListAdapter extends BaseQuickAdapter<MoodListBean.DataBean.RowsBean, BaseViewHolder> {


    public MoodListAdapter(List<MoodListBean.DataBean.RowsBean> data) {
        super(R.layout.item_mood_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodListBean.DataBean.RowsBean item) {
    }
}
