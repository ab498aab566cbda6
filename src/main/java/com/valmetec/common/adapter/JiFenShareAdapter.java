/*
 * Shows each rule's text beside a RadioButton, one layout_jifen_item row per rule. The button's
 * checked state comes only from the rule's is_select value: 1 means checked, and any other value
 * means unchecked.
 */
package com.valmetec.common.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;
import com.valmetec.common.bean.jifenBean;

import java.util.List;

public class JiFenShareAdapter extends BaseQuickAdapter<jifenBean.DataBean.RuleBean, BaseViewHolder> {


    public JiFenShareAdapter(List<jifenBean.DataBean.RuleBean> list) {

        super(R.layout.layout_jifen_item, list);
    }



    @Override
    protected void convert(BaseViewHolder helper, jifenBean.DataBean.RuleBean item) {
        helper.setText(R.id.text, item.getMore());
        RadioButton view = helper.getView(R.id.radio);
        // Setting both states keeps recycled rows from carrying over an earlier check. Nothing
        // here limits how many rules are checked at once.
        if (item.getIs_select() == 1) {
            view.setChecked(true);
        }else{
            view.setChecked(false);
        }

    }
}
