/*
 * Shows delivery and after-sale orders in a RecyclerView. Each row shows the buyer, order number
 * and time, the goods' first image, name, quantity, price and spec, and a status label. The status
 * label's text, colour and action button come from order_status, and for after-sale orders from
 * refund_status as well. Row taps go to the OnAdapterClick set through setOnclick, together with
 * the bound position.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.android.baseUtils.utils.OnAdapterClick;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.DeliveryBean;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.MyViewHolder> {
    private List<DeliveryBean.DataBean.ListBean> mDatas;
    private OnAdapterClick onclick;

    public void setOnclick(OnAdapterClick onclick) {
        this.onclick = onclick;
    }

    /**
     * Only the list is kept; the adapter reads it by reference, so its contents must match what
     * has been notified to the RecyclerView.
     */
    public DeliveryAdapter(List<DeliveryBean.DataBean.ListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getGoods is read without a check, so every list entry needs a goods object.
        DeliveryBean.DataBean.ListBean listBean = mDatas.get(position);
        holder.userImg.loadCircle(listBean.getAvatar());
        holder.userContent.setText(listBean.getTruename() + "  " + listBean.getMobile());
        holder.dingdanhao.setText("订单号：" + listBean.getOrder_no());
        holder.shijian.setText(listBean.getCreatetime());
        DeliveryBean.DataBean.ListBean.GoodsBean goods = listBean.getGoods();
        // images is a comma-separated string, and only its first entry is loaded, exactly as
        // stored; for example, "a.jpg,b.jpg" loads "a.jpg".
        if(!goods.getImages().isEmpty()){
            String[] strings = goods.getImages().split(",");
            String imageSplit = strings[0];
            String s1 = BaseApi.getImageUrl() + imageSplit;
            holder.img.load(imageSplit);
        }
        holder.title.setText(goods.getGoods_name());
        // Quantity shows as, for example, "X2（数量）" for a total_num of 2.
        holder.order_num.setText("X"+goods.getTotal_num()+"（数量）");
        holder.money.setText("￥"+goods.getGoods_price());
        int order_status = listBean.getOrder_status();
        String oderStateString = "";
        // Statuses not listed below keep this default colour and an empty status text.
        int oderStateColor = holder.itemView.getResources().getColor(R.color.default_textColor);
        // 30 is shown as completed and 40 as awaiting pickup, both without the action button. 60
        // is after-sale, and the inner switch on refund_status picks in progress (10), refused
        // (50) or completed (60).
        switch (order_status) {
            case 30:
                oderStateColor = 0xff666666;
                oderStateString = "已完成";
                holder.bt_tx.setVisibility(View.GONE);
                break;
            case 40:
                oderStateColor = 0xffCC331F;
                oderStateString = "待自提";
                holder.bt_tx.setVisibility(View.GONE);

                break;
            case 60: {
                int refund_status = listBean.getRefund_status();
                switch (refund_status) {
                    case 10:
                        oderStateString = "售后中";
                        oderStateColor = 0xff666666;
                        holder.bt_tx.setVisibility(View.VISIBLE);
                        // An in-progress refund-only request offers "查看详情"; any other type offers
                        // "立即处理". getType must be non-null here.
                        if (listBean.getType().equals("仅退款")) {
                            holder.bt_tx.setText("查看详情");
                        } else {
                            holder.bt_tx.setText("立即处理");
                        }
                        break;
                    case 50:
                        oderStateString = "售后拒绝";
                        oderStateColor = 0xff666666;
                        holder.bt_tx.setVisibility(View.GONE);

                        break;
                    case 60:
                        oderStateString = "售后完成";
                        oderStateColor = 0xff666666;
                        holder.bt_tx.setVisibility(View.GONE);

                        break;
                }
            }
            break;
        }
        holder.oder_state.setTextColor(oderStateColor);
        holder.oder_state.setText(oderStateString);
        // The spec label is set when non-empty and cleared otherwise, so a recycled holder does
        // not keep a previous row's spec text.
        if (!TextUtils.isEmpty(listBean.getGoods().getSpec_name())) {
            holder.orider_guige.setText(listBean.getGoods().getSpec_name());
        } else {
            holder.orider_guige.setText("");
        }
        // The click handler captures the position passed to this bind. setOnclick must be called
        // before any row is tapped, since the handler calls onclick without a check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onItemClicklickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final GlideImageView userImg;
        private final TextView userContent;
        private final TextView shijian;
        private final TextView dingdanhao;
        private final GlideImageView img;
        private final TextView title;
        private final TextView order_num;
        private final TextView money;
        private final TextView oder_state;
        private final RoundTextView bt_tx;
        private final TextView orider_guige;

        public MyViewHolder(View itemView) {
            super(itemView);
            userImg = itemView.findViewById(R.id.userImg);
            userContent = itemView.findViewById(R.id.userContent);
            dingdanhao = itemView.findViewById(R.id.dingdanhao);
            shijian = itemView.findViewById(R.id.shijian);
            img = itemView.findViewById(R.id.img);
            oder_state = itemView.findViewById(R.id.oder_state);
            title = itemView.findViewById(R.id.title);
            order_num = itemView.findViewById(R.id.order_num);
            money = itemView.findViewById(R.id.money);
            bt_tx = itemView.findViewById(R.id.bt_tx);
            orider_guige = itemView.findViewById(R.id.orider_guige);
        }
    }

}
