/*
 * Drives a two-type list. Type 0 rows show an enrolled course with its cover, its progress and a
 * conditional review button. Type 1 rows show a course order with its number, payment state,
 * cover, description and price. Each MyCourseMuliteBean chooses its layout through getItemType,
 * and convert reads getDataBean or getListBean to match. The button ids are registered as
 * clickable children, so their taps reach the adapter's item-child click listener.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyCourseMuliteBean;

import java.util.List;

/**
 * Items with any type other than 0 or 1 have no registered layout. convert also skips them through
 * its default branch.
 */
public class MyCourseAdapter extends BaseMultiItemQuickAdapter<MyCourseMuliteBean, BaseViewHolder> {
    public MyCourseAdapter(List<MyCourseMuliteBean> data) {
        super(data);

        // Maps item type 0 to the course layout and type 1 to the order layout. These numbers must
        // match the values the beans return from getItemType.
        addItemType(0, R.layout.item_my_course);
        addItemType(1, R.layout.item_course_on_pay);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseMuliteBean item) {

        // Type 0 reads only getDataBean and type 1 reads only getListBean, so each bean needs the
        // sub-object that matches its type.
        switch (item.getItemType()) {
            case 0:
                GlideImageView glideImageView = helper.getView(R.id.glideImageView);
                glideImageView.load(item.getDataBean().getCourse_img(), R.drawable.my_info_bg, 5);
                helper.setText(R.id.my_course_name, item.getDataBean().getCourse_name());
                // An exact "0%" string shows a not-started label. Any other progress text, such as
                // "35%", is shown as it is.
                if (item.getDataBean().getStudy_progress().equals("0%")) {
                    helper.setText(R.id.tv_progress_max, "还没开始");
                } else {
                    helper.setText(R.id.tv_progress_max, item.getDataBean().getStudy_progress());
                }
                // The review button is registered for child clicks even when it ends up hidden
                // below.
                helper.addOnClickListener(R.id.iv_btn_ping);
                RoundTextView view = helper.getView(R.id.iv_btn_ping);
                // A status of exactly "0" shows the review button. Any other status string removes
                // it from the layout with GONE.
                if (item.getDataBean().getStatus().equals("0")) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }

                break;
            // Fills the order row. The visibility of the cancel, pay and view-course buttons
            // depends on the order state.
            case 1:
                helper.setText(R.id.order_sn, "订单编号：" + item.getListBean().getOrder_sn());
                // Only order states 10 and 14 set the status text and button visibility. Other
                // states clear the status text and hide the buttons.
                if (item.getListBean().getOrder_state() == 10) {
                    //待支付
                    helper.setText(R.id.stutas, "待支付");
                    helper.setVisible(R.id.cancle, true);
                    helper.setVisible(R.id.pay, true);
                    helper.setVisible(R.id.look_lession, false);
                } else if (item.getListBean().getOrder_state() == 14) {
                    //已支付
                    helper.setText(R.id.stutas, "已支付");
                    helper.setVisible(R.id.cancle, false);
                    helper.setVisible(R.id.pay, false);
                    helper.setVisible(R.id.look_lession, true);
                } else {
                    helper.setText(R.id.stutas, "");
                    helper.setVisible(R.id.cancle, false);
                    helper.setVisible(R.id.pay, false);
                    helper.setVisible(R.id.look_lession, false);
                }
                // All three buttons are registered whatever their visibility. Hidden buttons just
                // cannot be tapped.
                helper.addOnClickListener(R.id.cancle);
                helper.addOnClickListener(R.id.pay);
                helper.addOnClickListener(R.id.look_lession);
                GlideImageView img = helper.getView(R.id.img);
                // Loads the order cover with 0 as the placeholder argument and 6 as the third
                // argument.
                img.load(item.getListBean().getCourse_img(), 0, 6);
                helper.setText(R.id.name, item.getListBean().getCourse_name());
                helper.setText(R.id.jianjie, item.getListBean().getCourse_desc());
                // This price uses the full-width yuan sign, while other adapters use the ASCII
                // one.
                helper.setText(R.id.price, "￥ " + item.getListBean().getCourse_price());
                break;
            default:
                break;
        }


    }
}
