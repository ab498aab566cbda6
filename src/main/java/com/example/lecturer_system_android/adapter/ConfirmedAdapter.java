/*
 * Binds each confirmed conference to one list row: it registers child click targets, sets the
 * cancel view's enabled look from is_cancel, maps the status code to a label and color, and fills
 * the sign-up, id, sponsor and address texts. Nothing is kept between calls to convert.
 */
package com.example.lecturer_system_android.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.HomeMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * @HomeConfirmed: 已确认
 */
public class ConfirmedAdapter extends BaseQuickAdapter<HomeMainBean.DataBeanX.HaveConfirmedDataBean,BaseViewHolder> {

    public ConfirmedAdapter(List<HomeMainBean.DataBeanX.HaveConfirmedDataBean> data) {
        super(R.layout.lecturer_item_confirmed_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainBean.DataBeanX.HaveConfirmedDataBean item) {
        // Registering these ids sends taps on the phone, navigation, enrollment, share and cancel
        // views to the adapter's item-child click listener, where the host tells them apart by
        // view id.
        helper.addOnClickListener(R.id.play_phone_tv);
        helper.addOnClickListener(R.id.go_navigation);
        helper.addOnClickListener(R.id.enrollment_tv);
        helper.addOnClickListener(R.id.share_tv);
        helper.addOnClickListener(R.id.apply_cancel_tv);
        GlideImageView classType = helper.getView(R.id.class_type);
        TextView date_tv = helper.getView(R.id.date_tv);
        TextView status_tv = helper.getView(R.id.status_tv);
        TextView sign_up_tv = helper.getView(R.id.sign_up_tv);
        TextView number_tv = helper.getView(R.id.number_tv);
        TextView play_phone_tv = helper.getView(R.id.play_phone_tv);
        TextView apply_cancel_tv = helper.getView(R.id.apply_cancel_tv);
        // Only "1" enables the cancel view and only "0" disables it; any other value leaves the
        // enabled state and color the recycled view already had, and a null is_cancel throws here.
        if (item.getIs_cancel().equals("1")){
            apply_cancel_tv.setEnabled(true);
            apply_cancel_tv.setTextColor(0xff405091);
            helper.addOnClickListener(R.id.apply_cancel_tv);
        }else if (item.getIs_cancel().equals("0")){
            apply_cancel_tv.setEnabled(false);
            apply_cancel_tv.setTextColor(0xff969696);
        }
        classType.loadCircle(item.getClass_ico());
        helper.setText(R.id.title_time,item.getTitle());
        date_tv.setText(item.getStart_date());
        // Status "0", "1" and "2" each pick a label and color; any other code shows empty text in
        // the default dark color set on the next line.
        String statusStr = "";
        int textColor = 0xff242424;
        if (item.getStatus().equals("0")){
            statusStr = "待开始";
            textColor = 0xffEE7800;
        }else if (item.getStatus().equals("1")){
            statusStr = "进行中";
            textColor = 0xff3383F6;
        }else if (item.getStatus().equals("2")){
            statusStr = "已结束";
            textColor = 0xff24B651;
        }
        status_tv.setText(statusStr);
        status_tv.setTextColor(textColor);

        // For example 12 applied out of 50 total gives "12/50", shown in dark text after the
        // label.
        String baomingNum = item.getConference_apply_num() + "/" + item.getConference_total_num();
        sign_up_tv.setText(Html.fromHtml("报名：<font color=\"#242424\">" + baomingNum + "</font>"));
        number_tv.setText(Html.fromHtml("编号：<font color=\"#242424\">" + item.getConference_id() + "</font>"));
        play_phone_tv.setText("主办方：" + item.getSponsor_name());
        // The full address joins province, city and street with no separator, while address_tx
        // shows only province and city around a dot.
        helper.setText(R.id.address_content,item.getProvince_name()+item.getCity_name()+item.getAddress());
        helper.setText(R.id.address_tx, item.getProvince_name() + " · " + item.getCity_name());
    }
}
