/*
 * Shows a paged list of team fans split into groups. initView sets up the title bar, the list and
 * pull-to-refresh, asks the presenter for the group tabs and reads the stored user id; initData
 * then loads page 1 of the default group. The presenter answers through getTeamGroupData, which
 * builds the tabs, and getTeamFenData, which appends each page to fenList. The fields page, limit,
 * groupId and fenList are shared by refresh, load-more, tab clicks and search, which reset or
 * advance the page and clear the list before calling the presenter again.
 */
package com.valmetec.module_my.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.TeamFenAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;
import com.valmetec.module_my.presenter.MyTeamFenPresenter;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyTeamFenPresenter.class)
public class MyTeamFenActivity extends BaseMyInfoActivity<MyInfoContract.TeamFenView, MyTeamFenPresenter> implements MyInfoContract.TeamFenView {
    /**
     * The adapter wraps fenList itself, so each change to the list has to be followed by
     * notifyDataSetChanged for the screen to match.
     */
    private TeamFenAdapter teamFenAdapter;
    /**
     * Id of the logged-in user read from local storage; it stays 0 when nothing is saved.
     */
    private int userId;
    /**
     * 1-based page number; reset to 1 on refresh, tab change and search, and incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int limit = 10;
    /**
     * Rows loaded so far for the current group and keyword; cleared before every restart from page
     * 1.
     */
    private List<TeamFenBean.DataBeanX.DataBean.RowsBean> fenList = new ArrayList<>();
    /**
     * Group whose fans are listed; it is 1 until a tab is clicked, then the id of the clicked
     * group.
     */
    private int groupId = 1;

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tabFlowLayout)
    TabFlowLayout tabLayout;
    @BindView(R2.id.tv_total_invite)
    TextView tvTotalInvite;
    @BindView(R2.id.tv_team_invite)
    TextView tvTeamInvite;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.serch)
    RoundTextView serch;
    @BindView(R2.id.et_search)
    EditText et_search;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back arrow on the title bar closes the screen.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("团队粉丝");
        myTitleBar.setImmersive(true);
        //获取tab导航
        getMvpPresenter().requestTeamGroup();
        //读取本地保存的个人信息
        UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        // Without saved info, userId keeps its default of 0 and the adapter is given that value.
        if (dataBean != null) {
            userId = dataBean.getId();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        teamFenAdapter = new TeamFenAdapter(fenList);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Shown by the adapter while fenList has no rows.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        teamFenAdapter.setEmptyView(empty);
        // Must come after userId is read above, since the adapter is handed the value at this
        // point.
        teamFenAdapter.setId(userId);
        recyclerView.setAdapter(teamFenAdapter);
        // Reacts only to taps on the invite button inside a row; the row is looked up from the
        // adapter's data by position.
        teamFenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击了 邀请
                if (view.getId() == R.id.tv_btn_invite){
                    TeamFenBean.DataBeanX.DataBean.RowsBean item =
                            (TeamFenBean.DataBeanX.DataBean.RowsBean) adapter.getData().get(position);
                }
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more stays off while the rows do not fill the screen, and with auto load-more off
        // the footer has to be pulled.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Pull-down restarts at page 1 of the current group, keeping the typed keyword, and turns
        // load-more back on in case the last page had turned it off.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page =1;
                fenList.clear();
                teamFenAdapter.notifyDataSetChanged();
                smartRefreshLayout.setEnableLoadMore(true);
                getMvpPresenter().requestTeamFenDataSerch(groupId,page,limit,et_search.getText().toString());
                // Closes the header after 2000 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Fetches the next page with the same group and keyword; getTeamFenData appends
                // it, so after pages 1 and 2 this asks for page 3.
                page++;
                getMvpPresenter().requestTeamFenDataSerch(groupId,page,limit,et_search.getText().toString());
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // First load: page 1 of group 1 with the plain request, no keyword.
        getMvpPresenter().requestTeamFenData(groupId,page,limit);
    }

    @Override
    public MyTeamFenActivity getThis() {
        return this;
    }

    @Override
    public void getTeamGroupData(final List<TeamGroupBean.DataBean> result) {
        if (result == null) return;
        ArrayList<String> tab_title_list = new ArrayList<>();
        for (int i=0;i<result.size();i++) {
            tab_title_list.add(i+1+"");
        }
        // Tells the tab layout which child view holds each tab's text.
        tabLayout.setTextId(R.id.item_text_au);
        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.item_fen_tab,tab_title_list) {

            @Override
            public void bindView(View view, String data, int position) {
                // Position 0 gets the selected look when bound, the same look onItemSelectState
                // gives a selected tab.
                if (position == 0){
                    TextView textView = (TextView) view.findViewById(R.id.item_text_au);
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_tab_bg));
                    Drawable drawable =  getResources().getDrawable(R.drawable.fen_group_icon);
                    float scale =  getResources().getDisplayMetrics().density;//获取屏幕密度（方法1）
                    // Converts 15 dp to pixels, rounded to nearest: at density 3.0, 15*3+0.5 =
                    // 45.5, cast to 45 px.
                    int much  = (int)(15*scale + 0.5f);
                    // setCompoundDrawables draws with the drawable's bounds, not its intrinsic
                    // size, so the bounds must be set first.
                    drawable.setBounds(0, 0,much,much);//第一0是距左边距离，第二0是距上边距离，much分别是长宽
                    textView.setCompoundDrawables(drawable, null, null, null);//只放左边
                    setTextColor(view,R.id.item_text_au,getResources().getColor(R.color.white));
                }
                setText(view,R.id.item_text_au,data);
            }

            @Override
            public void onItemClick(View view, String data, int position) {
                super.onItemClick(view, data, position);
                et_search.setText("");
                smartRefreshLayout.setEnableLoadMore(true);
                fenList.clear();
                teamFenAdapter.notifyDataSetChanged();
                page = 1;
                groupId= result.get(position).getId();
                getMvpPresenter().requestTeamFenData(groupId,page,limit);
            }
            @Override
            public void onItemSelectState(View view, boolean isSelected) {
                super.onItemSelectState(view, isSelected);
                // Selected: filled background, white text and one icon; unselected: transparent
                // background, tab_fen_bg text colour and the other icon. Both icons are sized to
                // 15 dp.
                if (isSelected){
                    TextView textView = (TextView) view.findViewById(R.id.item_text_au);
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_tab_bg));
                    Drawable drawable =  getResources().getDrawable(R.drawable.fen_group_icon);
                    float scale =  getResources().getDisplayMetrics().density;//获取屏幕密度（方法1）
                    int much  = (int)(15*scale + 0.5f);
                    drawable.setBounds(0, 0,much,much);//第一0是距左边距离，第二0是距上边距离，much分别是长宽
                    textView.setCompoundDrawables(drawable, null, null, null);//只放左边
                    setTextColor(view,R.id.item_text_au,getResources().getColor(R.color.white));
                }else {
                    TextView textView = (TextView) view.findViewById(R.id.item_text_au);
                    textView.setBackground(getResources().getDrawable(R.color.transparent));
                    Drawable drawable =  getResources().getDrawable(R.drawable.fen_group_icon_true);
                    float scale =  getResources().getDisplayMetrics().density;//获取屏幕密度（方法1）
                    int much  = (int)(15*scale + 0.5f);
                    drawable.setBounds(0, 0,much,much);//第一0是距左边距离，第二0是距上边距离，much分别是长宽
                    textView.setCompoundDrawables(drawable, null, null, null);//只放左边
                    setTextColor(view,R.id.item_text_au,getResources().getColor(R.color.tab_fen_bg));
                }
            }
        });
    }

    @Override
    public void getTeamFenData(TeamFenBean.DataBeanX result) {
        if (result == null) return;
        if (result.getData().getRows() == null) return;
        if (result.getData().getTotal() == fenList.size()){
            //已经到底了
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.setEnableLoadMore(false);
            ToastUtils.showShort("已经到底了");
            teamFenAdapter.notifyDataSetChanged();
            return;
        }
        // These counters come from the outer result, not from the inner data total checked above.
        tvTotalInvite.setText("直邀"+result.getInvite_total()+"人");
        tvTeamInvite.setText("团队"+result.getTotal()+"人");
        fenList.addAll(result.getData().getRows());
        teamFenAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.serch})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.serch){
            // A search restarts at page 1 and clears the list, but it does not re-enable
            // load-more. Refresh and paging keep the keyword in the search field.
            page = 1;
            fenList.clear();
            teamFenAdapter.notifyDataSetChanged();
            // Keyword request for the current group.
            getMvpPresenter().requestTeamFenDataSerch(groupId,page,limit,et_search.getText().toString());
        }
    }


}
