/*
 * Lists a product's specification choices as sections. Header items bind the section title into
 * spec_head, and other items bind one spec value into spec_content.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodSpecBean;

import java.util.List;

public class GoodSpecAdapter extends BaseSectionQuickAdapter<GoodSpecBean, BaseViewHolder> {

    public GoodSpecAdapter(List<GoodSpecBean> spec_attr) {
        super(R.layout.spec_content, R.layout.spec_head, spec_attr);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecBean item) {
        // The payload t holds the spec value.
        GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean t = item.t;
        helper.setText(R.id.good_spec_content, t.getSpec_value());
        // The enabled state is set on every bind, so a recycled row never keeps the previous
        // item's state.
        if (item.isSpecSelect()) {
            helper.getView(R.id.good_spec_content).setEnabled(true);
        } else {
            helper.getView(R.id.good_spec_content).setEnabled(false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodSpecBean item) {
        helper.setText(R.id.good_spec_head, item.header);
    }
}
