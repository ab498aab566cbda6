/*
 * Binds a list of business courses to RecyclerView rows that show an image, a name, an
 * availability line and a validity line. The user's group id is read once from SPUtils when the
 * adapter is built. Together with each course's is_have flag, it decides which texts appear. Data
 * comes in through setData and is read by index in onBindViewHolder.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.BusinsCourseBean;

import java.util.List;

public class BusinesCourseAdapter extends RecyclerView.Adapter<BusinesCourseAdapter.MyViewHolder> {

    private List<BusinsCourseBean.DataBean> mData;
    private Context mContext;
    /**
     * This is read at construction only, so a group saved later is not seen until a new adapter is
     * made; -1 means no value is stored.
     */
    private final int mGroupId = SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1);

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so it stays null until the first holder is
        // created.
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_business_course, null, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        BusinsCourseBean.DataBean dataBean = mData.get(position);
        holder.img.load(dataBean.getImage());
        holder.title.setText(dataBean.getName());

        String subText = "";
        String time = "";
        // Groups 4 and 5 can always study; other groups only when is_have is 1. Example: group 2
        // with is_have 0 shows "cannot join study" and, below, the prompt to buy a voucher.
        if ((dataBean.getIs_have() == 1) || mGroupId == 4 || mGroupId == 5) {
            subText = "可参加学习";
        } else {
            subText = "不可参加学习";
        }
        // Group 4 or 5 gets the permanent free text even when the course has a date; otherwise
        // is_have 1 shows the server date after the "valid until" prefix.
        if (mGroupId == 4 || mGroupId == 5) {
            time = "永久免费参加";
        } else if (dataBean.getIs_have() == 1) {
            time = dataBean.getDate();
        } else {
            time = "请前往购券激活此课程";
        }
        holder.subTitle.setText(subText);
        holder.timeDataFormat.setText("有效期至：" + time);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size() == 0 ? 0 : mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final GlideImageView img;
        private final TextView title, subTitle, timeDataFormat;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.img = (GlideImageView) itemView.findViewById(R.id.item_img);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.subTitle = (TextView) itemView.findViewById(R.id.subTitle);
            this.timeDataFormat = (TextView) itemView.findViewById(R.id.timeDataFormat);

        }
    }


    /**
     * Stores the reference without copying it or refreshing the view, so the caller must notify
     * the adapter afterwards.
     */
    public void setData(List<BusinsCourseBean.DataBean> mData) {
        this.mData = mData;
    }
}
