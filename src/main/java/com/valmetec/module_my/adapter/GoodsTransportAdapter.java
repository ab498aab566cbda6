/*
 * Shows a shipment's tracking steps, one row per step with its area, description and time. The
 * first row is highlighted with the wu_select icon and orange text, and every other row uses
 * wu_select_no with grey text. areaName is a field overwritten on each bind and read only within
 * that same bind.
 */
package com.valmetec.module_my.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.module_my.R;

import java.util.List;

public class GoodsTransportAdapter extends BaseQuickAdapter<PayTransportBean.DataBeanX.DataBean,BaseViewHolder> {

    private String areaName;

    public GoodsTransportAdapter(List<PayTransportBean.DataBeanX.DataBean> dataList) {
        super(R.layout.item_goods_transport,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTransportBean.DataBeanX.DataBean item) {
        // A null area name is shown as "暂无", so a step with area null and text "Y" reads "【暂无】Y".
        if (item.getAreaName()!=null){
            areaName = item.getAreaName();
        }else areaName = "暂无";

        // Layout position 0 is the only highlighted row.
        if (helper.getLayoutPosition()==0){
            helper.setImageDrawable(R.id.imageView,mContext.getResources().getDrawable(R.drawable.wu_select))
                    .setText(R.id.transport_content,"【"+areaName+"】"+item.getContext())
                    .setTextColor(R.id.transport_content, Color.parseColor("#FF6040"));
        }else {
            helper.setImageDrawable(R.id.imageView,mContext.getResources().getDrawable(R.drawable.wu_select_no))
                    .setText(R.id.transport_content,"【"+areaName+"】"+item.getContext())
                    .setTextColor(R.id.transport_content,Color.parseColor("#333333"));
        }
        helper.setText(R.id.transport_time,item.getTime());

    }
}
