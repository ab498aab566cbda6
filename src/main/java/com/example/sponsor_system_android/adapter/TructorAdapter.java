/*
 * Binds lecturer cards with a circular avatar, a status label that also dims the row, and text
 * fields for name, introduction, phone, fee, students served, home province, upgrade rate, session
 * count and notes. The selection button reports taps through the child click listener.
 */
package com.example.sponsor_system_android.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.LectureListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class TructorAdapter extends BaseQuickAdapter<LectureListBean.DataBean.ListBean,BaseViewHolder> {
    public TructorAdapter(List<LectureListBean.DataBean.ListBean> data) {
        super(R.layout.sponsor_item_tructor_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LectureListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.seleted_bt);
        GlideImageView img = helper.getView(R.id.img);
        LinearLayout linear_grup = helper.getView(R.id.linear_grup);
        img.loadCircle(item.getAvatar());
        int status = item.getStatus();
        // Status 1 keeps the card fully opaque, while statuses 2 to 4 dim it to 0.7 alpha. Any
        // other value changes neither the label nor the alpha, so a recycled view keeps its
        // earlier state.
        switch (status) {
            case 1:
                helper.setText(R.id.status_tv, "空闲");
                linear_grup.setAlpha(1);
                break;
            case 2:
                helper.setText(R.id.status_tv, "休息");
                linear_grup.setAlpha(0.7f);
                break;
            case 3:
                helper.setText(R.id.status_tv, "违规");
                linear_grup.setAlpha(0.7f);
                break;
            case 4:
                helper.setText(R.id.status_tv, "授课");
                linear_grup.setAlpha(0.7f);
        }

        helper.setText(R.id.teacher_name,item.getTruename());
        helper.setText(R.id.subtitle,item.getIntroduction());
        helper.setText(R.id.phone,item.getMobile());
        // Money, rate and counts are concatenated as they arrive, with a currency sign, a percent
        // sign or a label and unit placed around them.
        helper.setText(R.id.price,"￥"+item.getMoney());
        helper.setText(R.id.service_person_tx,"服务学员："+item.getService_num()+"人");
        helper.setText(R.id.residence_tx,"常住地："+item.getUser_province());
        helper.setText(R.id.shengxue_rate,item.getUpgrade_rate()+"%");
        helper.setText(R.id.sessions_tx,"授课场数："+item.getCourse_num()+"场");
        helper.setText(R.id.remarks_tx,item.getInfo());




    }
}
