/*
 * Renders an invite ranking. Each row shows a rank number, avatar, name, group and invite count,
 * and the rank number is coloured differently for the first three rows. The rank is taken from the
 * row's position, not from the bean, so the displayed order follows the order of the data list.
 */
package com.valmetec.module_member.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.MemberInviteListBean;

import java.util.List;

public class MemberInviteListAdapter extends BaseQuickAdapter<MemberInviteListBean.ListsBean,BaseViewHolder> {

    /**
     * Used only to resolve colour resources for the rank number.
     */
    private Context context;

    public MemberInviteListAdapter(List<MemberInviteListBean.ListsBean> data, Context context) {
        super(R.layout.item_member_invite_num,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInviteListBean.ListsBean item) {

       // Zero-based position of the row; it drives both the colour choice and the rank text.
       int  position=helper.getPosition();

         TextView view= helper.getView(R.id.num2);

        // Positions 0, 1 and 2 each get their own colour, and every later row shares invite_other.
        if (position==0){
            view.setTextColor(context.getResources().getColor(R.color.invite_one));
        }else if (position==1){
            view.setTextColor(context.getResources().getColor(R.color.invite_two));
        }else if (position==2){
            view.setTextColor(context.getResources().getColor(R.color.invite_san));
        }else {
            view.setTextColor(context.getResources().getColor(R.color.invite_other));
        }
         // The rank shown is position plus one, so position 0 shows 1. Concatenating with an empty
         // string turns the int into text for setText.
         view.setText((position+1)+"");
         GlideImageView num2_head= helper.getView(R.id.num2_head);

         num2_head.loadCircle(item.getAvatar());

         helper.setText(R.id.num2_name,item.getTruename());
         helper.setText(R.id.num2_group,item.getGroup_name());
         // The count is wrapped in a fixed label and suffix, e.g. an invite count of 5 shows
         // 已邀请：5人.
         helper.setText(R.id.num2_num,"已邀请："+item.getInvite_num()+"人");
    }
}
