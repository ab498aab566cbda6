/*
 * Binds each certification entry to item_autentication_rl with a background image, title and
 * intro. It also shows a status label whose text and colour come from a numeric status. The
 * context is kept only to look up those colours.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.AuthenticationListBean;

import java.util.List;

public class AuthentiactionAdapter extends BaseQuickAdapter<AuthenticationListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    /**
     * The context must not be null, since every bind uses it for colour lookups.
     */
    public AuthentiactionAdapter(List<AuthenticationListBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_autentication_rl, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenticationListBean.DataBean.ListBean item) {
        GlideImageView i = helper.getView(R.id.img);
        i.load(item.getBg_img_url(),R.drawable.iv_default,4);
        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.jianjie, item.getIntro());
        TextView s = helper.getView(R.id.status);
        // Statuses 1 to 4 mean not applied, passed, not passed and signed up. Any other value
        // leaves the text and colour unchanged.
        if (item.getStatus() == 1) {
            s.setText("未申请");
            s.setTextColor(context.getResources().getColor(R.color.color_ju));
        }else if (item.getStatus() == 2) {
            s.setText("已通过");
            s.setTextColor(context.getResources().getColor(R.color.color_green));
        }else if (item.getStatus() == 3) {
            s.setText("未通过");
            s.setTextColor(context.getResources().getColor(R.color.color_re));
        }else if (item.getStatus() == 4) {
            s.setText("已报名");
            s.setTextColor(context.getResources().getColor(R.color.color_bu));
        }

    }
}
