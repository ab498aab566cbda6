/*
 * Binds course-application orders to item_course_apply rows. The order state decides which action
 * buttons show and how wide the delete area is. The state string is parsed as an integer, and a
 * non-numeric value throws NumberFormatException. Order number, name, subtitle, price and image
 * are filled for every row. The study, pay, cancel and delete views are registered so their taps
 * go to the adapter's item-child click listener.
 */
package com.valmetec.module_my.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.CourseApplyListBean;

import java.util.List;

public class MyCourseApplyAdapter extends BaseQuickAdapter<CourseApplyListBean.DataBean.ListBean, BaseViewHolder> {

    public MyCourseApplyAdapter(List<CourseApplyListBean.DataBean.ListBean> data) {
        super(R.layout.item_course_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseApplyListBean.DataBean.ListBean item) {
        // parseInt accepts an optional sign and decimal digits only, so a value such as "30"
        // becomes 30 and an empty string throws.
        int state = Integer.parseInt(item.getState());
        LinearLayout ll_de=helper.getView(R.id.txt_delete);

        // Each known state sets the delete area's width again, because recycled rows keep the
        // layout params set by their earlier bind.
        switch (state){
            case 10:
                helper.setVisible(R.id.study_now,false);
                helper.setVisible(R.id.pay,true);
                helper.setVisible(R.id.cancle,true);
                helper.setVisible(R.id.cancel_title,false);
                // A width of 0 pixels collapses the delete area so that it takes no space in the
                // row.
                ll_de.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case 20:
                helper.setVisible(R.id.cancel_title,true);
                // Cancelled orders get a 200-pixel-wide delete area next to the cancelled title.
                ll_de.setLayoutParams(new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
                helper.setVisible(R.id.study_now,false);
                helper.setVisible(R.id.pay,false);
                helper.setVisible(R.id.cancle,false);
                break;
            case 30:
                helper.setVisible(R.id.study_now,true);
                helper.setVisible(R.id.pay,false);
                helper.setVisible(R.id.cancle,false);
                // State 30 is the only branch that sets the delete view visible explicitly.
                helper.setVisible(R.id.txt_delete,true);
                helper.setVisible(R.id.cancel_title,false);
                ll_de.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                break;


        }
        //10为待支付，20为已取消，30为进行中

        helper.addOnClickListener(R.id.study_now);
        // These are registered on every bind whatever their visibility, so only the views that are
        // shown can receive taps.
        helper.addOnClickListener(R.id.pay);
        helper.addOnClickListener(R.id.cancle);
        helper.addOnClickListener(R.id.txt_delete);


        helper.setText(R.id.order_number,item.getOrderno());
        helper.setText(R.id.name,item.getStudy_name());
        //副标题
        helper.setText(R.id.sub,item.getRecommend());
        // The ASCII yuan sign is concatenated onto the price text, so a null price reads as
        // "null".
        helper.setText(R.id.price_up,"¥ "+item.getPrice());

        GlideImageView img = helper.getView(R.id.img);
        // iv_default is passed as the fallback drawable for the study image.
        img.load(item.getStudy_img(),R.drawable.iv_default);



    }
}
