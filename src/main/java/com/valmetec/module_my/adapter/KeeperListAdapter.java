/*
 * Shows a list of keeper users in a RecyclerView, one row per user with name, mobile number, a
 * round avatar and an enabled or not-enabled label. Row taps and delete taps are both sent to a
 * single OnAdapterClick listener, which must be set through setOnclick before the rows are tapped.
 * The two listeners take their position in different ways. Delete reads the holder's live adapter
 * position, while the row tap reports the position that was captured at bind time.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.android.baseUtils.utils.OnAdapterClick;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.KeeperUserListBean;

import java.util.List;

public class KeeperListAdapter extends RecyclerView.Adapter<KeeperListAdapter.CustomViewHolder> {

    /**
     * Receives both the item and the delete clicks. It is null until setOnclick is called.
     */
    private OnAdapterClick onclick;

    public void setOnclick(OnAdapterClick listener) {
        this.onclick = listener;
    }
    /**
     * The caller's list is kept as given. getItemCount treats a null list as empty.
     */
    private List<KeeperUserListBean.DataBean.ListBean> mDatas;

    public KeeperListAdapter(List<KeeperUserListBean.DataBean.ListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keeper_list_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Each field is fetched with its own mDatas.get(position) call, and all of them read the
        // same entry.
        holder.title.setText(mDatas.get(position).getTruename());
        holder.subTitle.setText(mDatas.get(position).getMobile());
        holder.userImg.loadCircle(mDatas.get(position).getAvatar());
        String text;
        // Only status 1 counts as enabled. Every other value, including 0 or negative numbers,
        // shows the not-enabled label.
        if (mDatas.get(position).getStatus()==1){
            text = "已启用";
        }else {
            text = "未启用";
        }
        holder.isCheckTxView.setText(text);
        // The delete listener is attached only the first time a holder is bound. Recycled holders
        // keep the listener, which reads the holder's current position on each click.
        if (!holder.delete_linear.hasOnClickListeners()) {
            holder.delete_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick.onItemDeleteListener(v, holder.getAdapterPosition());
                }
            });
        }
        // Unlike the delete listener, this one is replaced on every bind and reports the position
        // captured for that bind.
        holder.item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onItemClicklickListener(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Its fields are public so the adapter can write to them directly. They are filled once, when
     * the view is inflated.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder{

        public TextView title, subTitle;
        public LinearLayout delete_linear;
        public View item_content;
        public GlideImageView userImg;
        public RoundTextView isCheckTxView;


        public CustomViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            delete_linear = itemView.findViewById(R.id.delete_linear);
            item_content = itemView.findViewById(R.id.item_content);
            userImg = itemView.findViewById(R.id.userImg);
            isCheckTxView = itemView.findViewById(R.id.isCheck);
        }
    }
}
