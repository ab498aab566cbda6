/*
 * Binds clerk rows with a circular avatar, a real name and an enabled or disabled badge. The
 * img_ddl view reports taps through the child click listener.
 */
package com.example.sponsor_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceMeltBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class WriteOffClerkAdapter  extends BaseQuickAdapter<ConferenceMeltBean.DataBean.ListBean, BaseViewHolder> {
    public WriteOffClerkAdapter(List<ConferenceMeltBean.DataBean.ListBean> data) {
        super(R.layout.sponsor_item_write_off_clerk_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceMeltBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.img_ddl);
        GlideImageView img = helper.getView(R.id.img);
        // getUser must be non-null for every item, because its name and avatar are read without a
        // check.
        helper.setText(R.id.name,item.getUser().getTruename());
        TextView enable_tx = helper.getView(R.id.enable_tx);

        img.loadCircle(item.getUser().getAvatar());
        // Only status 1 counts as enabled. Every other value, including 0 or unknown codes, gets
        // the disabled text and background.
        if (item.getStatus()==1){
            enable_tx.setText("已启用");
            enable_tx.setBackground(mContext.getResources().getDrawable(R.drawable.bg_off_cherk_true));
        }else {
            enable_tx.setText("未启用");
            enable_tx.setBackground(mContext.getResources().getDrawable(R.drawable.bg_off_cherk_false));

        }

    }
}
