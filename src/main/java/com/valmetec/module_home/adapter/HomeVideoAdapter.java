/*
 * Binds live-conference entries: the cover, name, description and registration counts, then a
 * status label, watch count and price chosen by live_type. Types 1 and 2 show the remaining-seats
 * text. Type 3 replaces the registration count with playback views, hides remaining seats and
 * takes its price from the playback fee. Every other type takes its price from the conference
 * order fee.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.HomeVideoListBean;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoListBean.DataBean.DataBeans,BaseViewHolder> {
    public HomeVideoAdapter(List<HomeVideoListBean.DataBean.DataBeans> data) {
        super(R.layout.item_home_video,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoListBean.DataBean.DataBeans item) {
        GlideImageView commed_img = helper.getView(R.id.commed_img);
        commed_img.load(item.getLive_cover());
        helper.setText(R.id.title,item.getConference_name());
        helper.setText(R.id.title_sub,item.getDescribe());
        helper.setText(R.id.apply_number,"已报名"+item.getConference_apply_num()+"人");
        helper.setText(R.id.other_number,"剩余"+item.getConference_remain_num()+"人");
        // Status label: 1 is a preview with its start time, 2 is live now and 3 is playback. Any
        // other value leaves the label and the visibility of other_number as they were.
        if (item.getLive_type() == 1){
            helper.setText(R.id.xxx,"预告"+item.getStart_time());
            helper.setVisible(R.id.other_number,true);
        }else if (item.getLive_type() == 2){
            helper.setText(R.id.xxx,"正在直播");
            helper.setVisible(R.id.other_number,true);
        }else if (item.getLive_type() == 3){
            helper.setText(R.id.xxx,"回放");
        }

        if (item.getLive_type() == 3){

            // Overwrites the registration count set above, so playback rows show view counts
            // instead.
            helper.setText(R.id.apply_number,item.getPlayback_apply_num()+"人观看");
            helper.setVisible(R.id.other_number,false);
            // Only the exact text "0.00" counts as free. A price such as "12.50" is shown as "¥
            // 12.50".
            if (item.getPlayback_price().equals("0.00")){
                helper.setText(R.id.price,"免费");
            }else {
                helper.setText(R.id.price,"¥ "+item.getPlayback_price());
            }
        }else {
            if (item.getOrder_conference_price().equals("0.00")){
                helper.setText(R.id.price,"免费");
            }else {
                helper.setText(R.id.price,"¥ "+item.getOrder_conference_price());
            }
        }
    }
}
