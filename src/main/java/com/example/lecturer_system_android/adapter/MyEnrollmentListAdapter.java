/*
 * Lists people who signed up for a course, each row with circular avatar, real name, phone, an
 * order-state label and whether this is their first training.
 */
package com.example.lecturer_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ConferenceApplyListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * @EnrollmentList: 报名列表
 */
public class MyEnrollmentListAdapter extends BaseQuickAdapter<ConferenceApplyListBean.DataBeanX.DataBean.ListBean, BaseViewHolder> {
    public MyEnrollmentListAdapter(List<ConferenceApplyListBean.DataBeanX.DataBean.ListBean> data) {
        super(R.layout.lecturer_item_enrollment_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceApplyListBean.DataBeanX.DataBean.ListBean item) {
        GlideImageView img = helper.getView(R.id.img);
        img.loadCircle(item.getAvatar());
        helper.setText(R.id.name,item.getTruename());
        helper.setText(R.id.phone,item.getMobile());
        TextView hexiao_tx = helper.getView(R.id.hexiao_tx);
        String hexiaoStr = "";
        int textColor = 0xff000000;
        // Order states 11, 12 and 14 each get a label and color; any other state leaves hexiao_tx
        // empty in black, which also clears text left by a recycled row.
        switch (item.getOrder_state()){
            case 11://已取消
                hexiaoStr = "已取消";
                textColor = 0xffDC3023;
                break;
            case 12://未核销
                hexiaoStr = "未核销";
                textColor = 0xffEE7800;
                break;
            case 14://已核销
                hexiaoStr = "已核销";
                textColor = 0xff24B651;
                break;
        }
        hexiao_tx.setText(hexiaoStr);//核销状态
        hexiao_tx.setTextColor(textColor);
        // Zero means not a first training, and any other value, not just 1, counts as a first
        // training.
        helper.setText(R.id.chuxun_tx,item.getFirst_train() == 0 ?"非初训":"初训");
    }
}
