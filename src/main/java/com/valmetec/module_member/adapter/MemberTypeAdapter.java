/*
 * Shows activity types as selectable rounded labels with at most one highlighted. The owner calls
 * setSelectedIndex with a position, and every row is rebound so that only the row at that layout
 * position is marked selected.
 */
package com.valmetec.module_member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.MemberTypeBean;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<MemberTypeBean.DataBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, because no layout position equals it.
     */
    private int selectedIndex = -1;

    public MemberTypeAdapter(List<MemberTypeBean.DataBean> memberTypeList) {
        super(R.layout.item_memeber_type, memberTypeList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTypeBean.DataBean item) {
        RoundTextView roundTextView = (RoundTextView) helper.getView(R.id.member_type);

        roundTextView.setText(item.getName());
        // Both branches set the state explicitly, because a recycled view would otherwise keep the
        // selected flag from its previous row.
        if (selectedIndex == helper.getLayoutPosition()) {
            roundTextView.setSelected(true);

        } else {
            roundTextView.setSelected(false);
        }

    }

    public void setSelectedIndex(int position) {
        this.selectedIndex=position;
        // A full refresh also rebinds the previously selected row, so its highlight is cleared.
        notifyDataSetChanged();


    }
}
