/*
 * Fills one confirmed-conference card from HomeMainBean data: class icon, title, date, status
 * label, sign-up count, number, lecturer, address and check-off count. Taps on the phone,
 * navigation, enrollment, share and registration views go to the adapter's child-click listener
 * for the host to handle. The cancel view joins them only when cancelling is allowed.
 */
package com.example.sponsor_system_android.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ConfirmedAdapter extends BaseQuickAdapter<HomeMainBean.DataBeanX.HaveConfirmedDataBean, BaseViewHolder> {

    public ConfirmedAdapter(List<HomeMainBean.DataBeanX.HaveConfirmedDataBean> data) {
        super(R.layout.sponsor_item_confirmed_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainBean.DataBeanX.HaveConfirmedDataBean item) {
        helper.addOnClickListener(R.id.play_phone_tv);
        helper.addOnClickListener(R.id.go_navigation);
        helper.addOnClickListener(R.id.enrollment_tv);
        helper.addOnClickListener(R.id.share_tv);
        helper.addOnClickListener(R.id.registration_tv);
        GlideImageView classType = helper.getView(R.id.class_type);
        TextView date_tv = helper.getView(R.id.date_tv);
        TextView status_tv = helper.getView(R.id.status_tv);
        TextView sign_up_tv = helper.getView(R.id.sign_up_tv);
        TextView number_tv = helper.getView(R.id.number_tv);
        TextView play_phone_tv = helper.getView(R.id.play_phone_tv);
        TextView apply_cancel_tv = helper.getView(R.id.apply_cancel_tv);
        // An is_cancel value of "1" enables the cancel view in blue and registers its click; "0"
        // disables it in gray.
        if (item.getIs_cancel().equals("1")) {
            apply_cancel_tv.setEnabled(true);
            apply_cancel_tv.setTextColor(0xff405091);
            helper.addOnClickListener(R.id.apply_cancel_tv);
        } else if (item.getIs_cancel().equals("0")) {
            apply_cancel_tv.setEnabled(false);
            apply_cancel_tv.setTextColor(0xff969696);

        }
        classType.loadCircle(item.getClass_ico());
        helper.setText(R.id.title_time, item.getTitle());
        date_tv.setText(item.getStart_date());
        // Dark gray and empty text are the fallback for any status other than "0", "1" or "2".
        int txColor = 0xff242424;
        String str = "";
        if (item.getStatus().equals("0")) {
            str = "待开始";
            txColor = 0xffee7800;
        } else if (item.getStatus().equals("1")) {
            str = "进行中";
            txColor = 0xff3383f6;
        } else if (item.getStatus().equals("2")) {
            str = "已结束";
            txColor = 0xff24b651;
        }
        status_tv.setText(str);
        status_tv.setTextColor(txColor);

        // For example, 12 applicants out of 50 places gives "12/50".
        String baomingNum = item.getConference_apply_num() + "/" + item.getConference_total_num();
        // Html.fromHtml keeps the label in the view's default color and renders only the value in
        // #242424.
        sign_up_tv.setText(Html.fromHtml("报名：<font color=" + "\"#242424\"" + ">" + baomingNum + "</font>"));
        number_tv.setText(Html.fromHtml("编号：<font color=" + "\"#242424\"" + ">" + item.getConference_id() + "</font>"));
        play_phone_tv.setText("讲师：" + item.getLecturer_name());
        // The full address joins province, city and street with no separator, while address_tx
        // below shows just province and city separated by " · ".
        helper.setText(R.id.address_content, item.getProvince_name() + item.getCity_name() + item.getAddress());
        helper.setText(R.id.address_tx, item.getProvince_name() + " · " + item.getCity_name());
        // The check-off count appears in parentheses on the registration button; for example, 3
        // gives a label ending in "(3)".
        helper.setText(R.id.registration_tv, "核销报名(" + item.getConference_checkoff_num() + ")");
    }
}
