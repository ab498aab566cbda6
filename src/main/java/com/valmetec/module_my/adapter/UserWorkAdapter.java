package com.valmetec.module_my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.UserLikeAndWork;

import java.util.ArrayList;
import java.util.List;

/**
 * The work tags of the profile screen. A tag whose id is in the user's list is drawn selected
 * and marked isCheck 1, which the screen reads on a tap to tell a selection from a removal.
 */
public class UserWorkAdapter extends BaseQuickAdapter<UserLikeAndWork.WorkDTO, BaseViewHolder> {

    /**
     * Ids of the selected works, as text; the screen keeps adding to and removing from this
     * same list.
     */
    private List<String> userWorks = new ArrayList<>();

    public UserWorkAdapter() {
        super(R.layout.item_user_tag);
    }

    public void setUserWorks(List<String> userWorks) {
        this.userWorks = userWorks == null ? new ArrayList<String>() : userWorks;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLikeAndWork.WorkDTO item) {
        boolean checked = item.getId() != null && userWorks.contains(item.getId().toString());
        item.setIsCheck(checked ? 1 : 0);
        TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.getName());
        tag.setSelected(checked);
        tag.setTextColor(checked ? 0xFFCC331F : 0xFF666666);
    }
}
