/*
 * Shows statistics cards, one per count group: background and logo images, a title built from
 * name, total and unit, an optional right-hand figure, and a nested list that lays the group's
 * entries out three per row through OpeningChildAdapter.
 */
package com.example.lecturer_system_android.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ConferenceCountBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class OpeningAdapter extends BaseQuickAdapter<ConferenceCountBean.DataBeanX.CountDataBean,BaseViewHolder> {

    public OpeningAdapter(List<ConferenceCountBean.DataBeanX.CountDataBean> data) {
        super(R.layout.lecturer_item_opending_mull,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceCountBean.DataBeanX.CountDataBean item) {
        GlideImageView bg_img = helper.getView(R.id.bg_img);
        GlideImageView img = helper.getView(R.id.img);
        RecyclerView recycle_view = helper.getView(R.id.recycle_view);
        // The right text appears only when a field label exists, e.g. label "X", value 5, unit "人"
        // gives "X：5人"; otherwise it is cleared so a recycled card drops old text.
        if (!TextUtils.isEmpty(item.getRow_right_field())){
            helper.setText(R.id.right_tx,item.getRow_right_field() + "："+ item.getRow_right_field_val() + item.getRow_right_field_unit());
        }else {
            helper.setText(R.id.right_tx,"");
        }
        bg_img.load(item.getLogo_bg());
        img.load(item.getLogo());
        helper.setText(R.id.title_tx,item.getTitle()+item.getSum_num()+item.getUnit());

        /*
         * 数据按三个分割 添加到集合
         * */
        List<List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean>> adapterData = new ArrayList<>();
        List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean> data = item.getData();
        List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean> l = null;
        // Every third index starts a new chunk, and a chunk is added when full or at the last
        // entry: 7 entries give [0,1,2], [3,4,5], [6]; an empty list gives no rows, and a null one
        // throws.
        for (int i = 0; i < data.size(); i++) {
            if (i % 3 == 0){
                l = new ArrayList<>();
            }
            l.add(data.get(i));
            if (l.size() == 3 || i == data.size()-1){
                adapterData.add(l);
            }
        }
        // A new layout manager and child adapter are made on every bind, so each card's nested
        // list shows only its own group.
        recycle_view.setLayoutManager(new LinearLayoutManager(recycle_view.getContext()));
        OpeningChildAdapter openingChildAdapter = new  OpeningChildAdapter(adapterData);
        recycle_view.setAdapter(openingChildAdapter);
    }
}
