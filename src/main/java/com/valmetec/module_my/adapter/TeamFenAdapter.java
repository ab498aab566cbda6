package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.TeamFenBean;

import java.util.List;

/**
 * Members of the user's team in one group. The invite button (child tv_btn_invite) is offered on
 * everybody but the user themselves.
 */
public class TeamFenAdapter extends BaseQuickAdapter<TeamFenBean.DataBeanX.DataBean.RowsBean, BaseViewHolder> {

    /**
     * The signed-in user's id; 0 until set.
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
        GlideImageView head = helper.getView(R.id.head);
        head.loadCircle(item.getAvatar());
        String name = item.getTruename() == null || item.getTruename().isEmpty() ? item.getNickname() : item.getTruename();
        helper.setText(R.id.tv_fen_name, name);
        helper.setText(R.id.tv_fen_mobile, item.getMobile());
        helper.setText(R.id.tv_fen_group, item.getGroup_name());
        helper.setText(R.id.tv_fen_time, item.getCreatetime());
        helper.setGone(R.id.tv_btn_invite, item.getId() != id);
        helper.addOnClickListener(R.id.tv_btn_invite);
    }
}
