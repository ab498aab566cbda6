/*
 * Binds each income record to the item_record_into layout: success time, amount with yuan sign,
 * type name, a name line and the order number. The income label picks the prefix of the name line.
 * It also decides whether the teacher block (source name, meeting time, source mobile) is shown or
 * the order line is.
 */
package com.valmetec.module_my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.AccountBean;

import java.util.List;

public class AccountIntoRecordAdapter extends BaseQuickAdapter<AccountBean.DataBean.ResultBean.RowsBean, BaseViewHolder> {


    /**
     * The list is handed to the base adapter as its backing data.
     */
    public AccountIntoRecordAdapter(List<AccountBean.DataBean.ResultBean.RowsBean> data) {
        super(R.layout.item_record_into, data);

    }

    /**
     * Runs for each bound row. Every branch sets both the order visibility and the teacher-block
     * visibility, so a recycled row does not keep another record's layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean.ResultBean.RowsBean item) {
        helper.setText(R.id.tv_apply_time, item.getSucces_time());
        // The money value is appended after the yuan sign as given, e.g. 12.5 shows as ¥12.5.
        helper.setText(R.id.tv_into_price, "¥" + item.getMoney());
        TextView order = helper.getView(R.id.tv_into_order);
        helper.setText(R.id.tv_into_type, item.getType_name());
        TextView tv_into_time = helper.getView(R.id.tv_into_time);
        TextView tv_into_lai_name = helper.getView(R.id.tv_into_lai_name);
        TextView tv_into_lai_phone = helper.getView(R.id.tv_into_lai_phone);
        LinearLayout lay_teacher = helper.getView(R.id.lay_teacher);
        // Without a detail object, the name line is cleared, the order view is shown and the
        // teacher views are hidden.
        if (item.getData_detail() != null) {
            // gift_bag_minute uses the income-source prefix and goods_minute the product-name
            // prefix. Any other label, lecturer and sponsor shares included, uses the meeting-name
            // prefix.
            if (item.getIncome_label().equals("gift_bag_minute")) {
                helper.setText(R.id.tv_into_name, "收入来源：" + item.getData_detail().getName());
            } else if (item.getIncome_label().equals("goods_minute")) {
                helper.setText(R.id.tv_into_name, "商品名称：" + item.getData_detail().getName());
            } else {
                helper.setText(R.id.tv_into_name, "会务名称：" + item.getData_detail().getName());
            }

            // Each of the three lines in the teacher block shows only when its value is neither
            // null nor empty, e.g. a blank mobile hides the phone line.
            if (item.getIncome_label().equals("lecturer_minute") || item.getIncome_label().equals("sponsor_minute")) {
                lay_teacher.setVisibility(View.VISIBLE);
                if (item.getData_detail().getDirect_name() != null && !item.getData_detail().getDirect_name().equals("")) {
                    tv_into_lai_name.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_into_lai_name, "来源姓名：" + item.getData_detail().getDirect_name());
                } else {
                    tv_into_lai_name.setVisibility(View.GONE);
                }
                if (item.getData_detail().getStart_date() != null && !item.getData_detail().getStart_date().equals("")) {
                    tv_into_time.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_into_time, "会务时间：" + item.getData_detail().getStart_date());
                } else {
                    tv_into_time.setVisibility(View.GONE);
                }
                if (item.getData_detail().getMobile() != null && !item.getData_detail().getMobile().equals("")) {
                    tv_into_lai_phone.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_into_lai_phone, "来源手机号：" + item.getData_detail().getMobile());
                } else {
                    tv_into_lai_phone.setVisibility(View.GONE);
                }
                //讲师或主办方分成时隐藏订单信息
                order.setVisibility(View.GONE);
            } else {
                order.setVisibility(View.VISIBLE);
                lay_teacher.setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_into_name, "");
            order.setVisibility(View.VISIBLE);
            lay_teacher.setVisibility(View.GONE);
        }

        // The order number is written on every bind, even when the order line is hidden.
        helper.setText(R.id.tv_into_order, "订单号：" + item.getOrder_sn());

    }
}
