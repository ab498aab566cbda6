/*
 * Binds fan rows into item_team_fen and exposes the invite button as a child click, which the host
 * handles through the adapter's child-click listener.
 */
package com.valmetec.module_my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.TeamFenBean;

import java.util.List;

/**
 * One fan of the team per row: avatar, name, mobile, level and join time. The invite button is
 * left off the row of the signed-in user (setId).
 */
public class TeamFenAdapter extends BaseQuickAdapter<TeamFenBean.DataBeanX.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Id of the signed-in user; it is 0 until setId is called, so before then every row whose id
     * is not 0 shows the invite button.
     */
    private int id;

    public TeamFenAdapter(List<TeamFenBean.DataBeanX.DataBean.RowsBean> data) {
        super(R.layout.item_team_fen, data);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamFenBean.DataBeanX.DataBean.RowsBean item) {
        GlideImageView head = helper.getView(R.id.iv_fen_head);
        head.loadCircle(item.getAvatar(), R.drawable.my_info_head);
        // Falls back to nickname only when truename is null or empty.
        helper.setText(R.id.tv_fen_name, TextUtils.isEmpty(item.getTruename()) ? item.getNickname() : item.getTruename());
        helper.setText(R.id.tv_fen_phone, item.getMobile());
        helper.setText(R.id.tv_fen_group, item.getGroup_name());
        helper.setText(R.id.tv_fen_time, item.getCreatetime());
        helper.setGone(R.id.tv_btn_invite, item.getId() != id);
        // Registered on every row, including rows where the button is gone, so clicks arrive only
        // from the rows where it is visible.
        helper.addOnClickListener(R.id.tv_btn_invite);
    }
}
