/*
 * Binds work tags into item_user_tag; each tag's checked look comes from comparing its id, as
 * text, with the shared work id list.
 */
package com.valmetec.module_my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.UserLikeAndWork;

import java.util.List;

/**
 * Work tags of the profile screen (one may be chosen). A tag is checked while its id is in the
 * list handed to setUserWorks; the screen edits that same list and then refreshes the adapter,
 * and reads the tag's isCheck to tell a select tap from an unselect tap.
 */
public class UserWorkAdapter extends BaseQuickAdapter<UserLikeAndWork.WorkDTO, BaseViewHolder> {

    /**
     * Kept as the caller's own list object; when it is null, every tag binds unchecked. Nothing
     * here limits the list to a single id.
     */
    private List<String> userWorks;

    public UserWorkAdapter() {
        super(R.layout.item_user_tag);
    }

    public void setUserWorks(List<String> userWorks) {
        this.userWorks = userWorks;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLikeAndWork.WorkDTO item) {
        // With works ["12"], a tag whose id prints as "12" is found and checked, while a tag with
        // id 1 is not; the scan stops at the first match, so duplicates in the list change
        // nothing.
        boolean checked = false;
        if (userWorks != null && item.getId() != null) {
            for (String work : userWorks) {
                if (TextUtils.equals(work, item.getId().toString())) {
                    checked = true;
                    break;
                }
            }
        }
        // Rewritten on each bind; a tag the screen reads before its row is bound again still
        // carries the earlier state.
        item.setIsCheck(checked ? 1 : 0);
        helper.setText(R.id.tv_tag_name, item.getName());
        helper.getView(R.id.tv_tag_name).setSelected(checked);
        helper.setTextColor(R.id.tv_tag_name, mContext.getResources().getColor(checked ? R.color.white : R.color.text_dark_color));
    }
}
