/*
 * Shows checker entries, each with a circular avatar, a real name and a status badge. The badge
 * text and selected state follow the entry's status. A flag set through setState shows or hides
 * the badge for all rows the next time they are bound.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.CheckManBean;

import java.util.List;

public class CheckManAdapter extends BaseQuickAdapter<CheckManBean.DataBean, BaseViewHolder> {

    private boolean isState = true;

    public CheckManAdapter(List<CheckManBean.DataBean> data) {
        super(R.layout.item_check_man,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckManBean.DataBean item) {

        final GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // getUser() must not be null for any item, since both the avatar and the name are read
        // through it.
        glideImageView.loadCircle(item.getUser().getAvatar());
        helper.setText(R.id.check_man_name,item.getUser().getTruename());
        final int status = item.getStatus();
        // Only 0 and 1 are handled; any other status leaves the badge text and selection as the
        // recycled row last had them.
        if (status == 0){
            helper.setText(R.id.check_man_state,"已禁用");
            RoundTextView state = helper.getView(R.id.check_man_state);
            state.setSelected(false);
        }else if (status == 1){
            helper.setText(R.id.check_man_state,"已启用");
            RoundTextView state = helper.getView(R.id.check_man_state);
            state.setSelected(true);
        }
        if(isState){
            final RoundTextView view = helper.getView(R.id.check_man_state);
            view.setVisibility(View.VISIBLE);
        }else {
            final RoundTextView view = helper.getView(R.id.check_man_state);
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This only affects rows bound after the call; the caller must refresh the adapter to update
     * rows already on screen.
     */
    public void setState(boolean isShow){
        isState = isShow;
    }

}
