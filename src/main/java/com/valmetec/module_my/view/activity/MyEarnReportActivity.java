/*
 * Shows the earnings report for one of two categories, product commission and training fee share,
 * over one of four periods. The current category and period live in labelType and date; every
 * request sends both. initData sets their starting values and requests data. Selecting a tab
 * changes labelType and the visible panel, and the four period buttons change date and highlight
 * themselves; each change sends a new request through the presenter. The presenter answers through
 * getReportData, which fills the cumulative total, the two tab amounts and both detail panels.
 */
package com.valmetec.module_my.view.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;
import com.valmetec.module_my.presenter.MyReportPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * Names MyReportPresenter as this view's presenter; the activity reaches it through
 * getMvpPresenter.
 */
@CreatePresenterAnnotation(MyReportPresenter.class)
public class MyEarnReportActivity extends BaseMyInfoActivity<MyInfoContract.ReportView, MyReportPresenter> implements MyInfoContract.ReportView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R2.id.tv_yu_money)
    TextView tvYuMoney;
    @BindView(R2.id.tv_jie_money)
    TextView tvJieMoney;
    @BindView(R2.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R2.id.tv_team_yu)
    TextView tvTeamYu;
    @BindView(R2.id.tv_team_jie)
    TextView tvTeamJie;
    @BindView(R2.id.tv_yan_invite)
    TextView tvYanInvite;
    @BindView(R2.id.tv_yan_chen)
    TextView tvYanChen;
    @BindView(R2.id.tv_yan_ru)
    TextView tvYanRu;
    @BindView(R2.id.tv_yan_team)
    TextView tvYanTeam;
    @BindView(R2.id.tv_yan_team_ru)
    TextView tvYanTeamRu;
    @BindView(R2.id.ll_goods_money)
    LinearLayout llGoodsMoney;
    @BindView(R2.id.ll_other_money)
    LinearLayout llOtherMoney;
    @BindView(R2.id.tv_btn_today)
    TextView tvBtnToday;
    @BindView(R2.id.tv_btn_last_day)
    TextView tvBtnLastDay;
    @BindView(R2.id.tv_btn_month)
    TextView tvBtnMonth;
    @BindView(R2.id.tv_btn_last_month)
    TextView tvBtnLastMonth;
    @BindView(R2.id.my_earn_number)
    TextView myEarnNumber;

    /**
     * Set in initView from the inflated tab views, because those labels are not in the bound
     * layout; getReportData writes the category totals into them.
     */
    private TextView tvMoney1; //数值 商品佣金
    private TextView tvMoney2; //数值 研修分成

    /**
     * Both keys go out together on every request, so changing one keeps the other as last chosen.
     */
    private String labelType;//label类型 默认为商品佣金
    private String date;// date 默认为today

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("收益报表");
        myTitleBar.setImmersive(true);

        //设置tab
        //1.新建第一个tab
        TabLayout.Tab tab1 = tabLayout.newTab();
        // Both tabs inflate the same tab_style_earnings layout with a null parent, so each tab
        // gets its own amount and name views.
        View tabView1 = LayoutInflater.from(this).inflate(R.layout.tab_style_earnings, null);
        tvMoney1 = tabView1.findViewById(R.id.tv_earn_money);
        TextView tvName1 = tabView1.findViewById(R.id.tv_earn_name);
        tvName1.setText("商品佣金");
        tab1.setCustomView(tabView1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        View tabView2 = LayoutInflater.from(this).inflate(R.layout.tab_style_earnings, null);
        tvMoney2 = tabView2.findViewById(R.id.tv_earn_money);
        TextView tvName2 = tabView2.findViewById(R.id.tv_earn_name);
        tvName2.setText("研修费分成");
        tab2.setCustomView(tabView2);

        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);

        // Tab 0 is selected before the listener below is attached, so this selection sends no
        // request; the first request comes from initData.
        tabLayout.getTabAt(0).select();
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        //设置分割线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(2);// LinearLayout.SHOW_DIVIDER_MIDDLE
        // Child 0 of the TabLayout is the strip that holds the tab views, so the divider is drawn
        // between the two tabs.
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_line_ver));

        //添加选择事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to product commission and position 1 to training share. Each
                // selection switches the visible panel and reloads with the current date;
                // reselecting the current tab does nothing.
                if (tab.getPosition() == 0) {
                    llGoodsMoney.setVisibility(View.VISIBLE);
                    llOtherMoney.setVisibility(View.GONE);
                    //goods_minute 商品佣金 gift_bag_minute 研修分成
                    labelType = "goods_minute";
                    getMvpPresenter().requestReportData(labelType, date);
                } else if (tab.getPosition() == 1) {
                    llGoodsMoney.setVisibility(View.GONE);
                    llOtherMoney.setVisibility(View.VISIBLE);
                    labelType = "gift_bag_minute";
                    getMvpPresenter().requestReportData(labelType, date);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // Starting state is product commission for today, which matches tab 0 being selected in
        // initView.
        labelType = "goods_minute";
        date = "today";
        getMvpPresenter().requestReportData(labelType, date);
    }

    @Override
    public MyEarnReportActivity getThis() {
        return this;
    }

    //报表数据回调
    @Override
    public void getReportData(ReportBean.DataBean dataBean) {
        // A null result leaves every value on screen as it was.
        if (dataBean == null) {
            return;
        }
        //收益累计显示
        myEarnNumber.setText("" + dataBean.getTotal_money());

        // The tab labels show both category totals whichever tab is selected.
        tvMoney1.setText("" + dataBean.getGoods_minute_total_money());
        tvMoney2.setText("" + dataBean.getGift_bag_minute_total_money());

        updateData(dataBean);
    }

    @OnClick({R2.id.rtv_look_report, R2.id.rtv_look_money, R2.id.tv_btn_today, R2.id.tv_btn_last_day, R2.id.tv_btn_month, R2.id.tv_btn_last_month})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_look_report) {//查看订单
            // Both navigation buttons look up the same provider path; a null provider means the
            // tap does nothing.
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyOrderInfoActivity(MyEarnReportActivity.this);
            }
        } else if (view.getId() == R.id.rtv_look_money) {//账户余额
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyAccountActivity(MyEarnReportActivity.this);
            }
        } else if (view.getId() == R.id.tv_btn_today) {
            // Each period button sets the date key, gives itself the highlighted background and
            // the other three the plain one, then reloads the current category; tv_btn_last_month,
            // for example, sends labelType with "last-month".
            date = "today";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            getMvpPresenter().requestReportData(labelType, date);
        } else if (view.getId() == R.id.tv_btn_last_day) {
            date = "yesterday";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            getMvpPresenter().requestReportData(labelType, date);
        } else if (view.getId() == R.id.tv_btn_month) {
            date = "this-month";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            getMvpPresenter().requestReportData(labelType, date);
        } else if (view.getId() == R.id.tv_btn_last_month) {
            date = "last-month";
            tvBtnToday.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastDay.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnMonth.setBackground(getResources().getDrawable(R.drawable.my_day_bg));
            tvBtnLastMonth.setBackground(getResources().getDrawable(R.drawable.my_report_time_bg));
            getMvpPresenter().requestReportData(labelType, date);
        }
    }


    //更新数据显示
    private void updateData(ReportBean.DataBean dataBean) {
        // A section is refreshed only when the response includes it; a missing section keeps its
        // previous numbers.
        if (dataBean.getGoods_minute() != null) {
            tvPayNum.setText("" + dataBean.getGoods_minute().getDirect_orders());
            tvYuMoney.setText("" + dataBean.getGoods_minute().getDirect_est_benifit());
            tvJieMoney.setText("" + dataBean.getGoods_minute().getDirect_benifit());
            tvTeamNum.setText("" + dataBean.getGoods_minute().getIndirect_orders());
            tvTeamYu.setText("" + dataBean.getGoods_minute().getIndirect_est_benifit());
            tvTeamJie.setText("" + dataBean.getGoods_minute().getIndirect_benifit());
        }

        // Training-share figures are filled in even when tab 0 is selected.
        if (dataBean.getGift_bag_minute() != null) {
            tvYanInvite.setText("" + dataBean.getGift_bag_minute().getDirect_invite());
            tvYanChen.setText("" + dataBean.getGift_bag_minute().getTotal_deep_money());
            tvYanRu.setText("" + dataBean.getGift_bag_minute().getDirect_benifit());
            tvYanTeam.setText("" + dataBean.getGift_bag_minute().getIndirect_invite());
            tvYanTeamRu.setText("" + dataBean.getGift_bag_minute().getIndirect_benifit());
        }
    }

}
