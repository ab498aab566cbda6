/*
 * Binds price options into cells from item_interest_bottom. Selection is shown by swapping the
 * price TextView's background between two mipmap images according to each bean's is_select flag.
 * The flag is read only at bind time, so callers change the bean and refresh the adapter to move
 * the highlight.
 */
package com.valmetec.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;
import com.valmetec.common.bean.InterestBottonBean;

import java.util.List;

public class InterestBottonAdapter extends BaseQuickAdapter<InterestBottonBean, BaseViewHolder> {


    public InterestBottonAdapter(List<InterestBottonBean> list) {

        super(R.layout.item_interest_bottom, list);
    }



    @Override
    protected void convert(BaseViewHolder helper, InterestBottonBean item) {
        TextView view = (TextView) helper.getView(R.id.price);
        // Both branches set a background, so a recycled view never keeps the previous row's
        // highlight.
        if (item.isIs_select()){
            view.setBackground(helper.getConvertView().getResources().getDrawable(R.mipmap.interest_select_ture));
        }else {
            view.setBackground(helper.getConvertView().getResources().getDrawable(R.mipmap.interest_select_false));

        }
        helper.setText(R.id.price, item.getPrice());
    }
}
