/*
 * Shows a list of ticket rows with the item_ticket_list layout, one RowsBean per row.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.TicketListBean;

import java.util.List;

public class TicketListAdapter extends BaseQuickAdapter<TicketListBean.DataBean.ApplyBean.RowsBean, BaseViewHolder> {
    public TicketListAdapter(List<TicketListBean.DataBean.ApplyBean.RowsBean> ticketList) {
        super(R.layout.item_ticket_list, ticketList);
    }

    /**
     * convert writes nothing to the holder, so each row shows its layout as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.DataBean.ApplyBean.RowsBean item) {

    }
}
