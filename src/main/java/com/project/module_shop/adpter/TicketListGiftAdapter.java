/*
 * Binds ticket rows of five kinds to a RecyclerView through the BaseRecyclerViewAdapterHelper
 * multi-type adapter. The constructor ties each item type to a layout, and convert sends each row
 * by its type to one binder: type 0 to the purchasable ticket card, 1 to a held ticket with send,
 * share or use buttons, 2 and 3 to a gift record, and 4 to an application awaiting review. Each
 * binder reads a different bean from the TicketMultiBean, so an item's type must match the bean it
 * carries. Button taps are not handled here; the binders register child views with
 * addOnClickListener so the host's item child click listener receives them.
 */
package com.project.module_shop.adpter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.TicketMultiBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class TicketListGiftAdapter extends BaseMultiItemQuickAdapter<TicketMultiBean,BaseViewHolder> {

    /**
     * Types 2 and 3 share one layout and one binder; they differ only in the quantity line that
     * data_give writes.
     */
    public TicketListGiftAdapter(List<TicketMultiBean> data) {
        super(data);
        addItemType(0, R.layout.item_ticket_list2);
        addItemType(4, R.layout.item_ticket_list);
        addItemType(1, R.layout.item_ticket_wait_use);
        addItemType(2, R.layout.item_ticket_send_and_get);
        addItemType(3, R.layout.item_ticket_send_and_get);
    }

    /**
     * Called for each row shown, including rows whose views are recycled from another item of the
     * same type, so each binder has to set every view it uses.
     */
    @Override
    protected void convert(BaseViewHolder helper, TicketMultiBean item) {

        Log.i("adasdsdaadsada","convert: "+item.getItemType());
        // The cases mirror the constructor's mapping; a type with no case leaves the row unbound.
        switch (item.getItemType()){
            case 0: data_center(item,helper);break;
            case 1: data_send_and_share(item,helper);break;
            case 2: data_give(item,helper);break;
            case 3: data_give(item,helper);break;
            case 4: data_check(item,helper);break;

        }
    }


    /**
     * Fills a gift-record row from the item's list bean: avatar, nickname with group name, mobile
     * number, quantity and gift time.
     */
    private void data_give(TicketMultiBean item,BaseViewHolder helper) {
        GlideImageView head = helper.getView(R.id.glideImageView);
        //头像地址
        head.load(item.getListBean().getAvatar(),R.color.backgroundColor,5);
        helper.setText(R.id.juan_name,item.getListBean().getNickname()+"   "+item.getListBean().getGroup_name());
        helper.setText(R.id.tv_ticket_name,item.getListBean().getMobile());
        // Type 3 shows the quantity behind a fixed received-count label; type 2 puts the roll name
        // in front, so a roll named A with quantity 3 reads A：3张.
        if (3 == item.getItemType()){
            helper.setText(R.id.tv_ticket_phone,"获得数量："+item.getListBean().getQuantity()+"张");
        }else {
            helper.setText(R.id.tv_ticket_phone,item.getListBean().getRoll_name()+"："+item.getListBean().getQuantity()+"张");
        }
        helper.setText(R.id.tv_apply_time,"赠券时间："+item.getListBean().getCreatetime());
    }

    /**
     * Fills a purchasable ticket card from the item's rows bean; the buy image switches between
     * the usable and disabled icons by is_buy, and only when is_buy is 1 is the buy view
     * registered for child clicks.
     */
    private void data_center(TicketMultiBean item,BaseViewHolder helper) {
        //当前背景
        GlideImageView tivket_bg = (GlideImageView) helper.getView(R.id.tivket_bg) ;
        tivket_bg.load(item.getRowsBean().getGiftbg());

        //按钮
        GlideImageView buy = (GlideImageView) helper.getView(R.id.buy) ;
        //判断按钮是否可以购买
        if (item.getRowsBean().getIs_buy()==1){
            //能购买
            buy.load(item.getRowsBean().getBuy_btn_usable_icon());
            helper.addOnClickListener(R.id.buy);

        }else {
            //不能购买
            buy.load(item.getRowsBean().getBuy_btn_disabled_icon());
        }

        //价格
        helper.setText(R.id.price,item.getRowsBean().getPrice());
        //文字
        helper.setText(R.id.ticket_text,item.getRowsBean().getName());
        //描述
        helper.setText(R.id.desc,item.getRowsBean().getGift_roll_desc());
        //限购
        StringBuffer buffer = new StringBuffer();
        // The limit line joins two optional parts, each left out when its count is 0.
        int limit_buy = item.getRowsBean().getLimit_buy();
        int yet_buy_num = item.getRowsBean().getYet_buy_num();
        // For example, limit 5 with 2 bought gives 每人限购5张 已购2张; limit 0 with 2 bought gives 已购2张
        // without the leading space; both 0 leave the text empty, which also clears text left on a
        // recycled row.
        if (limit_buy!=0){
            buffer.append("每人限购");
            buffer.append(limit_buy+"张");
        }
        if (yet_buy_num!=0){
            if (limit_buy!=0){
                buffer.append(" ");
            }
            buffer.append("已购");
            buffer.append(yet_buy_num+"张");
        }
        helper.setText(R.id.quan_num,buffer.toString());


    }

    /**
     * 审核卷
     * @param item
     * @param helper
     */
    private void data_check(TicketMultiBean item,BaseViewHolder helper) {
        // Binds an application under review from the item's check bean; both action buttons are
        // registered for clicks whatever the status, so their visibility below decides whether
        // they can be tapped.
        GlideImageView glideView = (GlideImageView) helper.getView(R.id.glideImageView) ;
        glideView.load(item.getRowsCheckBean().getApply_avatar(),R.color.backgroundColor,5);

        //申请时间
        helper.setText(R.id.tv_apply_time,"申请时间："+item.getRowsCheckBean().getCreatetime());
        //申请名字
        helper.setText(R.id.tv_ticket_name,"姓名："+item.getRowsCheckBean().getApply_name());
        //申请电话
        helper.setText(R.id.tv_ticket_phone,"手机号："+item.getRowsCheckBean().getApply_phone());
        //优惠卷名字
        helper.setText(R.id.juan_name,item.getRowsCheckBean().getGift_name());
        //按钮
        helper.addOnClickListener(R.id.tv_btn_refuse);
        helper.addOnClickListener(R.id.tv_btn_check);
        //设置审核状态
         String apply_status = item.getRowsCheckBean().getApply_status();
        // Each known status sets all five status views, so a recycled row never keeps another
        // row's state: pending shows the check and refuse buttons, pass shows the pass label,
        // refuse shows the fail label and failed shows the error view. A status outside these four
        // changes none of them.
        if (apply_status.equals("pending")){

            helper.getView(R.id.tv_btn_check).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ticket_state_fail).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state_pass).setVisibility(View.GONE);
            helper.getView(R.id.shenhe_error).setVisibility(View.GONE);

        }else if (apply_status.equals("pass")){
            helper.getView(R.id.tv_btn_check).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state_pass).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ticket_state_fail).setVisibility(View.GONE);
            helper.getView(R.id.shenhe_error).setVisibility(View.GONE);
        }else if (apply_status.equals("refuse")){
            helper.getView(R.id.tv_btn_check).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state_pass).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state_fail).setVisibility(View.VISIBLE);
            helper.getView(R.id.shenhe_error).setVisibility(View.GONE);
        }else if (apply_status.equals("failed")){
            helper.getView(R.id.tv_btn_check).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn_refuse).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state_fail).setVisibility(View.GONE);
            helper.getView(R.id.tv_ticket_state_pass).setVisibility(View.GONE);
            helper.getView(R.id.shenhe_error).setVisibility(View.VISIBLE);
        }


    }

    /**
     * 领取页面去
     * @param item
     * @param helper
     */
    private void data_send_and_share(TicketMultiBean item,BaseViewHolder helper) {
        //价格
        helper.setText(R.id.price,item.getRowsBean().getPrice());
        //文字
        helper.setText(R.id.ticket_text,item.getRowsBean().getName());
        //描述
        helper.setText(R.id.desc,item.getRowsBean().getGift_roll_desc());
        //剩余数量
        helper.setText(R.id.last_num,"剩余："+item.getRowsBean().getSurplus_roll()+"张");
        //背景
        GlideImageView tiket_bg_glideImgView = (GlideImageView) helper.getView(R.id.tiket_bg_glideImgView) ;
        // Binds a held ticket from the item's rows bean: price, name, description, remaining count
        // and background, then the three action buttons.
        tiket_bg_glideImgView.load(item.getRowsBean().getGiftbg());

        //赠送按钮
        GlideImageView send = (GlideImageView) helper.getView(R.id.send) ;
        //分享按钮
        GlideImageView share = (GlideImageView) helper.getView(R.id.share) ;
        GlideImageView use = (GlideImageView) helper.getView(R.id.use) ;
        // Tickets with r_type 3 show use in place of share; use takes clicks only when is_true_use
        // is 1, otherwise share takes clicks only when is_use is 1.
        if (item.getRowsBean().getR_type()==3){
            //使用按钮+赠送按钮 屏蔽分享
            use.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
            //判断按钮是否可以使用
            if (item.getRowsBean().getIs_true_use()==1){
                //能使用
                use.load(item.getRowsBean().getUse_btn_usable_icon());
                helper.addOnClickListener(R.id.use);

            }else {
                //不能使用
                use.load(item.getRowsBean().getUse_btn_disabled_icon());
            }
        }else {
            //屏蔽使用按钮 正常使用赠送和分享
            share.setVisibility(View.VISIBLE);
            use.setVisibility(View.GONE);
            // Each branch hides the other button, so a recycled view does not keep a button from
            // an earlier row.
            if (item.getRowsBean().getIs_use()==1){
                //可以分享
                share.load(item.getRowsBean().getShare_btn_usable_icon());
                helper.addOnClickListener(R.id.share);

            }else {
                //不能分享
                share.load(item.getRowsBean().getShare_btn_disabled_icon());
            }

        }



        //判断赠送是否可用
        if (item.getRowsBean().getIs_giving()==1){
            //能赠送
            send.load(item.getRowsBean().getGiving_btn_usable_icon());
            // The send button appears in both branches and takes clicks only when is_giving is 1.
            helper.addOnClickListener(R.id.send);

        }else {
            //不能赠送
            send.load(item.getRowsBean().getGiving_btn_disabled_icon());
        }

    }
}
