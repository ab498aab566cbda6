/*
 * Feeds a RecyclerView with inventory entries, each shown as a goods image, its name and four
 * labelled counts (remaining, total, sold and currently sellable). onCreateViewHolder inflates
 * item_inventory_layout, and MyViewHolder looks up its child views once. onBindViewHolder then
 * fills those views from the entry at that position. Taps on a row's adjustment button go to the
 * OnItemClick callback, which must be set with setOnItemClick before any row can be tapped.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.InventoryBean;

import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.MyViewHolder>{

    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to it show up after
     * the adapter is notified.
     */
    private List<InventoryBean.DataBean.ListBean> mDatas;

    /**
     * The Context argument is accepted but never stored or used.
     */
    public InventoryAdapter(List<InventoryBean.DataBean.ListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the entry fresh on every bind, so a recycled holder always shows the data for its
        // current position.
        InventoryBean.DataBean.ListBean listBean = mDatas.get(position);
        String goodsImg = listBean.getGoodsImg();
        holder.img.load(goodsImg);
        holder.title.setText(listBean.getGoodsName());
        holder.surplus_num.setText("剩余数量："+listBean.getSurplus());
        holder.total_num.setText("总数量："+listBean.getTotal());
        holder.num.setText("已售数量："+listBean.getNum());
        holder.bottom_num.setText("当前可售卖数量："+listBean.getCanNum());
        // A new listener replaces the old one on each bind, and the position it reports is the one
        // captured when the row was bound.
        holder.adjustment_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onAdjustMentClick(position,v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mDatas == null?0:mDatas.size();
    }

    /**
     * Receives adjustment clicks. It stays null until setOnItemClick is called.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The callback gets both the bound position and the clicked button view, so the caller can
     * look up the entry or anchor UI to the button.
     */
    public interface OnItemClick {
        void onAdjustMentClick(int position, View view);
    }




    /**
     * Holds references to the row's views so onBindViewHolder does not have to repeat findViewById
     * on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final GlideImageView img;
        private final TextView title;
        private final TextView surplus_num;
        private final TextView total_num;
        private final TextView num;
        private final TextView bottom_num;
        private final TextView adjustment_bt;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            surplus_num = itemView.findViewById(R.id.surplus_num);
            total_num = itemView.findViewById(R.id.total_num);
            num = itemView.findViewById(R.id.num);
            bottom_num = itemView.findViewById(R.id.bottom_num);
            adjustment_bt = itemView.findViewById(R.id.adjustment_bt);
        }
    }
}
