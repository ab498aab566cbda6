/*
 * Lists the rules for one medal. Each row shows the rule name with a right-side icon that marks
 * whether that rule's qualification is met.
 */
package com.valmetec.module_my.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyMadelDeatilBean;

import java.util.List;

public class MyMadelDeatilDdapter  extends BaseQuickAdapter<MyMadelDeatilBean.DataBean.RuleBean, BaseViewHolder> {



    public MyMadelDeatilDdapter(List<MyMadelDeatilBean.DataBean.RuleBean> data) {
        super(R.layout.item_madel_deatil, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMadelDeatilBean.DataBean.RuleBean item) {
        TextView view=helper.getView(R.id.view);
        view.setText(item.getName());
        // is_qualifications 1 selects the "met" icon, and every other value selects the "not met"
        // icon. setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
        // are set from the drawable's own minimum width before it is attached on the right side.
        if(item.getIs_qualifications()==1) {
            Drawable drawableF = helper.getConvertView().getResources().getDrawable(R.drawable.madel_deatil_item_ture);
            drawableF.setBounds(0,0,drawableF.getMinimumWidth(),drawableF.getMinimumWidth());

            view.setCompoundDrawables(null,null,drawableF,null);
        }else {
            Drawable drawableF = helper.getConvertView().getResources().getDrawable(R.drawable.madel_deatil_item_false);
            drawableF.setBounds(0, 0, drawableF.getMinimumWidth(), drawableF.getMinimumWidth());
            view.setCompoundDrawables(null, null, drawableF, null);

        }
    }


}
