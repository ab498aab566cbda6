/*
 * Binds one order row per item: it shows the first product image, the price, the name, the count,
 * the order number, the spec and the creation time, then picks a status label and at most one
 * action bar. The choice of bar comes from order_status, order_type, refund_status, payment_code
 * and the comment and commission flags. convert calls initUI before its switch. initUI stores the
 * current row's bars and buttons in fields, registers the child click listeners and hides every
 * bar, so a recycled row starts with no bar shown. The isPickUp flag comes from setIsPickUp and is
 * read only inside initUI.
 */
package com.valmetec.module_my.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.module_my.R;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Bar layouts of the row currently being bound. Each initUI call reassigns them, so they never
     * refer to an earlier row once convert has started.
     */
    private RelativeLayout one, two, san, four, six, seen, ba, below_jiu;
    //自提码是否显示
    private int isPickUp;
    /**
     * Buttons found inside the bars. Only sanApplyAftter and sanPingjia are toggled later, in the
     * "30" case.
     */
    private RoundTextView oneOrDerPay, sanApplyAftter, sanPingjia, seenOrderOffterDetail, baRelationService, baOrderOffterDetail;

    public MyOrderAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_my_order, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the text before the first comma is loaded: with "a.jpg,b.jpg" the row shows a.jpg.
        // With an empty string no load call is made.
        if (!item.getGoods().getImages().isEmpty()) {
            String imageSplit[] = item.getGoods().getImages().split(",");
            String imageUrl = imageSplit[0];
            glideImageView.load(imageUrl, R.drawable.my_info_bg, 5);
        }
        // Order type "1" shows the order-level total; every other type shows the goods total, such
        // as "¥99" when that total is 99.
        if (item.getOrder_type().equals("1")) {
            helper.setText(R.id.tv_order_price, "¥" + item.getTotal_price());
        } else {
            helper.setText(R.id.tv_order_price, "¥" + item.getGoods().getTotal_price());
        }
        helper.setText(R.id.tv_order_name, item.getGoods().getGoods_name());
        helper.setText(R.id.tv_order_num, "共" + item.getGoods().getTotal_num() + "件");
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrder_no());
        helper.setText(R.id.tv_type, item.getGoods().getSpec_name());//订单规格
        helper.setText(R.id.tv_order_time, item.getCreatetime());//添加时间
        String orderStation = item.getOrder_status();   //获取主订单状态
        String receiptStatus = item.getReceipt_status();//收货状态
        String fright_status = item.getFreight_status();//发货状态
        String pay_status = item.getPay_status();   //支付状态
        // Must run before the switch, because the switch reads the bar fields that initUI assigns
        // and relies on every bar starting hidden.
        initUI(helper);
        // Cleared first so that a status no case matches, or a "60" order whose refund state no
        // branch matches, shows an empty label.
        helper.setText(R.id.tv_order_state, "");

        // A status not listed here leaves all bars hidden and tv_order_state empty.
        switch (orderStation) {
            case "10":
                helper.setText(R.id.tv_order_state, "待付款");
                one.setVisibility(View.VISIBLE);
                break;
            case "20":
                helper.setText(R.id.tv_order_state, "已取消");
                // Calling initUI again hides every bar, so a cancelled order shows only its label.
                initUI(helper);
                break;
            case "30":
                // Types "3" and "2" get only the completed label. Any other type shows its comment
                // state and the san bar.
                if (item.getOrder_type().equals("3")) {
                    helper.setText(R.id.tv_order_state, "已完成");
                } else if (item.getOrder_type().equals("2")) {
                    helper.setText(R.id.tv_order_state, "已完成");
                } else {
                    if (item.getIs_commented().equals("1")) {
                        sanPingjia.setVisibility(View.GONE);
                        helper.setText(R.id.tv_order_state, "已评论");
                    } else {
                        sanPingjia.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_order_state, "未评论");
                    }
                    // The after-sales button is hidden once the commission settlement flag equals
                    // 1 and is shown for any other value.
                    if (item.getIs_split_commission_settlement() == 1) {
                        sanApplyAftter.setVisibility(View.GONE);
                    } else {
                        sanApplyAftter.setVisibility(View.VISIBLE);
                    }
                    san.setVisibility(View.VISIBLE);
                }
                break;
            case "40":
                helper.setText(R.id.tv_order_state, "待发货");
                // Type "3" shows only the label with no bar. Type "2" paid with "off_pay" shows
                // below_jiu, and any other order shows the two bar.
                if (item.getOrder_type().equals("3")) {

                } else if (item.getOrder_type().equals("2") && item.getOrder_type() != null && item.getPayment_code().equals("off_pay") && item.getOrder_status().equals("40")) {
                    below_jiu.setVisibility(View.VISIBLE);
                } else {
                    two.setVisibility(View.VISIBLE);
                }
                break;
            case "50":
                helper.setText(R.id.tv_order_state, "已发货");
                four.setVisibility(View.VISIBLE);
                break;
            case "60":
                // Branches are tested in order, so type "3" takes the completed label before any
                // refund check. After that, refund states 10, 20 and 30 show six, 60 shows seen
                // and 50 shows ba. State 40 shows six for type "2" and ba for other types.
                if (item.getOrder_type().equals("2") && item.getOrder_type() != null && item.getPayment_code().equals("off_pay") && item.getOrder_status().equals("40")) {
                    helper.setText(R.id.tv_order_state, "已完成");
                } else if (item.getOrder_type().equals("3")) {
                    helper.setText(R.id.tv_order_state, "已完成");
                } else if (item.getRefund_status() == 10 || item.getRefund_status() == 20 || item.getRefund_status() == 30) {
                    helper.setText(R.id.tv_order_state, "售后中");
                    six.setVisibility(View.VISIBLE);

                } else if (item.getRefund_status() == 60) {
                    helper.setText(R.id.tv_order_state, "售后完成");
                    seen.setVisibility(View.VISIBLE);
                } else if (item.getRefund_status() == 50) {
                    helper.setText(R.id.tv_order_state, "售后拒绝");
                    ba.setVisibility(View.VISIBLE);
                } else if (item.getRefund_status() == 40) {
                    helper.setText(R.id.tv_order_state, "退款关闭");
                    if (item.getOrder_type().equals("2")) {
                        six.setVisibility(View.VISIBLE);
                    } else {
                        ba.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Looks up every bar and button of the row, re-registers the click ids on the holder so
     * BaseQuickAdapter can report them to its item-child listener, and hides all bars. The "copy"
     * view is registered here too, so it is clickable in every state.
     */
    private void initUI(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.copy);
        below_jiu = (RelativeLayout) helper.getView(R.id.below_jiu);
        below_jiu.setVisibility(View.GONE);
        one = (RelativeLayout) helper.getView(R.id.below_one);
        oneOrDerPay = (RoundTextView) one.findViewById(R.id.order_pay);
        RoundTextView orderCancel = one.findViewById(R.id.order_cancel);

        two = (RelativeLayout) helper.getView(R.id.below_two);
        RoundTextView orderAppleTui = two.findViewById(R.id.order_apply_tui);
        RoundTextView two2 = two.findViewById(R.id.relation_service);
        RoundTextView shouhou = two.findViewById(R.id.shouhou);
        // With isPickUp equal to 1, the refund button shows the pick-up code text and the shouhou
        // button is shown and made clickable.
        if (isPickUp == 1) {
            orderAppleTui.setText("自提码");
            shouhou.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.shouhou);
        }
        san = (RelativeLayout) helper.getView(R.id.below_san);
        sanApplyAftter = san.findViewById(R.id.apply_aftter);
        sanPingjia = san.findViewById(R.id.order_ping_jia);
        four = (RelativeLayout) helper.getView(R.id.below_for);
        RoundTextView four0 = four.findViewById(R.id.order_look_car);
        RoundTextView four1 = four.findViewById(R.id.relation_service2);
        RoundTextView four2 = four.findViewById(R.id.order_sure_shou);
        six = (RelativeLayout) helper.getView(R.id.below_six);
        RoundTextView six0 = six.findViewById(R.id.relation_service3);
        RoundTextView six1 = six.findViewById(R.id.order_offter_detail);
        seen = (RelativeLayout) helper.getView(R.id.below_seen);
        RoundTextView seen0 = seen.findViewById(R.id.delect);
        seenOrderOffterDetail = seen.findViewById(R.id.order_offter_detail2);
        ba = (RelativeLayout) helper.getView(R.id.below_ba);
        baRelationService = ba.findViewById(R.id.relation_service5);
        baOrderOffterDetail = ba.findViewById(R.id.order_offter_detail3);
        // These two buttons are forced visible on every bind, but their enclosing bars are still
        // hidden further down until the switch reveals one.
        baOrderOffterDetail.setVisibility(View.VISIBLE);
        oneOrDerPay.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.order_pay);
        helper.addOnClickListener(R.id.order_cancel);
        helper.addOnClickListener(R.id.delect);
        helper.addOnClickListener(R.id.order_look_car);
        helper.addOnClickListener(R.id.order_sure_shou);
        helper.addOnClickListener(R.id.apply_aftter);
        helper.addOnClickListener(R.id.order_ping_jia);
        helper.addOnClickListener(R.id.order_apply_tui);
        helper.addOnClickListener(R.id.cancel_order);
        helper.addOnClickListener(R.id.order_offter_detail5);
        helper.addOnClickListener(R.id.order_offter_detail3);
        helper.addOnClickListener(R.id.order_offter_detail2);
        helper.addOnClickListener(R.id.order_offter_detail);
        helper.addOnClickListener(R.id.relation_service3);
        helper.addOnClickListener(R.id.relation_service2);
        helper.addOnClickListener(R.id.relation_service5);
        helper.addOnClickListener(R.id.relation_service);
        ba = (RelativeLayout) helper.getView(R.id.below_ba);
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        san.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
        six.setVisibility(View.GONE);
        seen.setVisibility(View.GONE);
        ba.setVisibility(View.GONE);
        below_jiu.setVisibility(View.GONE);
    }


    /**
     * Only rows bound after this call see the new value, because the flag is read when initUI
     * runs.
     */
    public void setIsPickUp(int isPickUp) {
        this.isPickUp = isPickUp;
    }
}
