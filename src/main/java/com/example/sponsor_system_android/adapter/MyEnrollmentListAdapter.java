/*
 * Shows the people who applied to a conference with a circular avatar, name, phone number, an
 * order-state label and whether it is their first training.
 */
package com.example.sponsor_system_android.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceApplyListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class MyEnrollmentListAdapter extends BaseQuickAdapter<ConferenceApplyListBean.DataBeanX.DataBean.ListBean, BaseViewHolder> {


    public MyEnrollmentListAdapter(List<ConferenceApplyListBean.DataBeanX.DataBean.ListBean> data) {
        super(R.layout.sponsor_item_enrollment_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceApplyListBean.DataBeanX.DataBean.ListBean item) {
        GlideImageView img = helper.getView(R.id.img);


        img.loadCircle(item.getAvatar());

        //设置姓名
        helper.setText(R.id.name, item.getTruename());
        //手机号
        helper.setText(R.id.phone, item.getMobile());

        //设置订单状态
        TextView hexiao_tx = helper.getView(R.id.hexiao_tx);
        // These defaults apply to any state other than 11, 12 or 14, giving an empty black label
        // that also clears any label left from a recycled row.
        String text = "";
        int textColor = Color.BLACK;
        // Each known state pairs its label with its own colour: red for 11, orange for 12 and
        // green for 14.
        switch (item.getOrder_state()) {
            case 11://订单已取消
                text = "已取消";
                textColor = 0xFFDC3023;
                break;
            case 12://待核销
                text = "未核销";
                textColor = 0xFFEE7800;
                break;
            case 14://已核销
                text = "已核销";
                textColor = 0xFF24B651;
                break;
        }
        hexiao_tx.setText(text);
        hexiao_tx.setTextColor(textColor);

        //设置是否初训
        helper.setText(R.id.chuxun_tx, item.getFirst_train() == 0 ? "非初训" : "初训");

    }
}
