/*
 * Shows the user's conference sign-ups as a paged list that is filtered by a row of four title
 * tabs and, under the last title, by a second row of meeting-type tabs. Each tab click,
 * pull-to-refresh, load-more and onResume builds a requestMyMember call from the shared fields
 * page, pagesize, status and linePosition, and the presenter answers through getMyMemberList,
 * which appends rows to myMemberList. Any call that starts a fresh list resets page to 1 and
 * clears myMemberList first, so the answer is not appended to rows from an earlier filter. Buttons
 * inside each row open the ticket, payment, cancel, group-chat and live pages, passing the row on
 * as sticky events, intent extras or router arguments.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyMemberAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyMemberPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The class implements the MyMemberView callbacks itself, so list results and cancel replies from
 * MyMemberPresenter come back into this activity's fields and adapter.
 */
@CreatePresenterAnnotation(MyMemberPresenter.class)
public class MyMemberActivity extends BaseMyInfoActivity<MyInfoContract.MyMemberView, MyMemberPresenter> implements MyInfoContract.MyMemberView {

    @BindView(R2.id.tab_flow_layout)
    TabFlowLayout tabFlowLayout;
    @BindView(R2.id.my_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    /**
     * The adapter is built on this same list object, so every clear or addAll here, followed by
     * notifyDataSetChanged, is what changes the rows on screen.
     */
    private List<MyMemberBean.DataBean.ListBean> myMemberList = new ArrayList<>();
    private MyMemberAdapter myMemberAdapter;
    /**
     * The order of these titles defines the status values: 0 all, 1 awaiting payment, 2 awaiting
     * attendance, and the last index, 3, the type filter.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    /**
     * A 1-based page number. It is reset to 1 for every fresh list and raised by one for each
     * load-more.
     */
    int page = 1;
    int pagesize = 10;
    private int status = 0;//顶部分类标题的选中位置
    private int linePosition = 0;//会务类型标签的选中位置
    private String created_at = "created_at";//按照创建时间排序
    private String desc = "desc";//desc=>降序  asc=>升序
    /**
     * Starting title index read from the intent in initData and copied into status.
     */
    private int position;
    /**
     * Row captured when the cancel is confirmed; getMyMemberCancel removes this row, if it is still
     * listed, once the server answers.
     */
    private MyMemberBean.DataBean.ListBean delectBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//关闭当前页面
            }
        });
        myTitleBar.setTitle("我的会务");
        myTitleBar.setImmersive(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With this off, a first page too short to fill the screen does not set off a load-more.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载
        smartRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myMemberAdapter = new MyMemberAdapter(myMemberList, this);//创建适配器
        // The adapter shows this view whenever myMemberList is empty, which includes the moment
        // between a clear and the reply.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myMemberAdapter.setEmptyView(empty);
        recyclerView.setLayoutManager(linearLayoutManager);//创建布局管理
        recyclerView.setAdapter(myMemberAdapter);//设置适配器
        //=========================设置顶部分类标题========================================
        tab_title_list.add("全部");
        tab_title_list.add("待付款");
        tab_title_list.add("待参加");
        tab_title_list.add("会务类型");
        // Tells the flow layout which child view inside each tab item holds the title text.
        tabFlowLayout.setTextId(R.id.item_text);
        tabFlowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_member_title, tab_title_list) {
            @Override
            public void bindView(View view, String data, int position) {
                setText(view, R.id.item_text, data);
            }

            @Override
            public void onItemClick(View view, String data, int position) {
                super.onItemClick(view, data, position);
                // The request key is read from preferences on each click, with "" as the fallback
                // when nothing is stored.
                String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                status = position;
                page = 1;
                // Cleared before the request so that page 1 of the new filter replaces the old
                // tab's rows instead of being appended to them.
                myMemberList.clear();
                myMemberAdapter.notifyDataSetChanged();
                // The last tab reveals the type row and takes linePosition from the highlighted type
                // tab. Any other tab hides it and drops the type filter back to 0.
                if (position == tab_title_list.size() - 1) {
                    //选择会务类型进行条目选择
                    tabLayout.setVisibility(View.VISIBLE);
                    linePosition = tabLayout.getSelectedTabPosition();
                    // Status is sent as 0 here, so on the type title only the meeting-type index
                    // narrows the list.
                    getMvpPresenter().requestMyMember(token, created_at, desc, page, pagesize, 0, linePosition);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    linePosition = 0;
                    getMvpPresenter().requestMyMember(token, created_at, desc, page, pagesize, position, linePosition);
                }
            }

            @Override
            public void onItemSelectState(View view, boolean select) {
                super.onItemSelectState(view, select);
                Log.i("asdasdsadada", "onItemSelectState: position" + MyMemberActivity.this.position);
                // The selected title is drawn in the dark text color and the others in the light
                // one.
                if (select) {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_dark_color));
                } else {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_light_color));
                }
            }
        });
        //==================================刷新事件============================================
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                myMemberList.clear();
                myMemberAdapter.notifyDataSetChanged();
                // Refresh repeats the current filter. On the type title it keeps the chosen
                // linePosition, while any other title resets it to 0.
                if (status == tab_title_list.size() - 1) {
                    //选择会务类型进行条目选择
                    tabLayout.setVisibility(View.VISIBLE);
                    getMvpPresenter().requestMyMember((String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""), created_at, desc, page, pagesize, 0, linePosition);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    linePosition = 0;
                    getMvpPresenter().requestMyMember((String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""), created_at, desc, page, pagesize, status, linePosition);
                }
                // The header's refreshing state is ended after a fixed 2000 ms delay whether or
                // not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        //点击加载更多的事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Rows are not cleared here. getMyMemberList appends the next page to the rows
                // already shown.
                page = page + 1;
                if (status == tab_title_list.size() - 1) {
                    //选择会务类型进行条目选择
                    tabLayout.setVisibility(View.VISIBLE);
                    getMvpPresenter().requestMyMember((String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""), created_at, desc, page, pagesize, 0, linePosition);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    linePosition = 0;
                    getMvpPresenter().requestMyMember((String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""), created_at, desc, page, pagesize, status, linePosition);
                }
                // As with refresh, the footer's loading state ends after 2000 ms no matter how
                // long the request takes.
                refreshlayout.finishLoadMore(2000);
            }
        });
        //TabLayout选中和未选中的显示问题
        TabLayout.Tab oneTab = tabLayout.newTab().setText("全部会务");
        TextView tagView1 = new TextView(getApplicationContext());
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so v1 is 14 and the
        // label is set to 14sp.
        float v1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
        tagView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, v1);
        tagView1.setTextColor(getResources().getColor(R.color.icon_red_color));
        tagView1.setText(oneTab.getText());
        oneTab.setCustomView(tagView1);
        // This tab is added and selected before the listener below is attached, so it sends no
        // request. The first load comes from onResume.
        tabLayout.addTab(oneTab, true);
        tabLayout.addTab(tabLayout.newTab().setText("线下会务"));
        tabLayout.addTab(tabLayout.newTab().setText("线上会务"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected type tab gets a red custom label, and onTabUnselected removes it so
                // that the tab falls back to its plain text.
                linePosition = tab.getPosition();
                TextView tagView1 = new TextView(getApplicationContext());
                float v1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics());
                tagView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, v1);
                tagView1.setTextColor(getResources().getColor(R.color.icon_red_color));
                tagView1.setText(tab.getText());
                tab.setCustomView(tagView1);
                // Choosing a type starts a fresh list at page 1 with status 0 and the tab's index
                // as the type filter.
                page = 1;
                myMemberList.clear();
                myMemberAdapter.notifyDataSetChanged();
                String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                MyMemberActivity.this.getMvpPresenter().requestMyMember(token, created_at, desc, page, pagesize, 0, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view lets the previously selected tab return to the
                // TabLayout's default rendering.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        myMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's data, which is myMemberList, at the
                // clicked index.
                MyMemberBean.DataBean.ListBean memberBean = (MyMemberBean.DataBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.look_my_ticket) {
                    //看会务票根
                    if (memberBean.getUser_card() != 0) {
                        startActivityForResult(new Intent(MyMemberActivity.this, MemberLookActivity.class), 2);
                        // Posted as a sticky event, so the ticket page can still receive this row
                        // after it starts and registers.
                        EventBusUtil.sendStickyEvent(new MessageEvent("member_ticket", memberBean));
                    } else {
                        //查看报名信息
                        DialogUtil.getInstance().showMemberInfor(getThis(), R.layout.dialog_member_infor, new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View sure) {
                                //本地存储报名标记和会务数据
                                SPUtils.getInstance().put("LABE", 1);
                                SPUtil.writeObject(getThis(), "LABEA", memberBean);

                                //跳转报名页面
                                IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                                if (iMemberProvider != null) {
                                    iMemberProvider.goToMemberApplyInfor(getThis());
                                }
                            }
                        }, "您还未完善报名信息，无法核销，请先进行信息的完善");
                    }

                } else if (view.getId() == R.id.look_my_pay) {
                    //报名重新获取二维码
                    int id = memberBean.getId();
                    IMemberProvider memberService = (IMemberProvider) ARouter.getInstance()
                            .build("/module_member/view/activity").navigation();
                    if (memberService != null) {
                        EventBusUtil.sendStickyEvent(new MessageEvent("member_order_my", memberBean));
                        String qrcode = memberBean.getQrcode();
                        memberService.goMemberReportActivity(MyMemberActivity.this, id, memberBean.getQrcode());
                    }


                } else if (view.getId() == R.id.member_cancel) {
                    // Cancelling needs confirmation in a dialog. On confirm the row is remembered
                    // and a cancel request is sent for its id, and getMyMemberCancel removes the
                    // row when the reply comes back.
                    DialogUtil.getInstance().showCancleManberDialog(getThis(), R.layout.dialog_cancle_menber, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View sure) {
                            // Saved only on confirm, so dismissing the dialog leaves the previous
                            // row untouched.
                            delectBean = memberBean;
                            String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                            getMvpPresenter().requestMyMemberCancel(token, memberBean.getId());
                        }
                    });


                } else if (view.getId() == R.id.add_wechat) {
                    //加群事件
                    startActivity(new Intent(MyMemberActivity.this, MyApplyMemberWechatCodeActivity.class)
                            .putExtra("conference_name", memberBean.getConference_name())//会议名字
                            .putExtra("sponsor_name", memberBean.getSponsor_name())//会议主办方
                            .putExtra("member_time", memberBean.getStart_time() + "   " + memberBean.getEnd_time())//会议时间
                            .putExtra("buyer_name", memberBean.getBuyer_name())//购买人的名字
                            .putExtra("buyer_mobile", memberBean.getBuyer_mobile())//购买人的手机号
                            .putExtra("created_at", memberBean.getCreated_at())
                            .putExtra("qrcode", memberBean.getQrcode()));

                } else if (view.getId() == R.id.look_my_video) {
                    //看会议直播   直播状态 1=>已开始
                    if (memberBean.getLive_status() == 1) {
                        IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                        if (iHomeProvider != null) {
                            iHomeProvider.goHomeLiveSteamActivity(getThis(), memberBean.getLive_link());
                        }
                    } else {
                        ToastUtils.showShort("直播未开始");
                    }



                }
            }
        });
    }

    private void goVoedo(MyMemberBean.DataBean.ListBean memberBean) {
        Log.i("22222222222222", "goVoedo: 进入直播间");
        Log.i("22222222222222", "goVoedo: " + memberBean.getLive_original_id());
        Log.i("22222222222222", "goVoedo: " + memberBean.getLive_streaming_url2());
        if (memberBean.getConference_live_type() == 1) {
            //跳转小程序播放
            WxHelper.getInstance().gotoMiniApp(memberBean.getLive_original_id(), memberBean.getLive_streaming_url2(), "YOUR_WECHAT_APP_ID", 0);

        } else {
            //微信小程序  出现二维码
            DialogUtil.getInstance().showWechartCode(getThis(), R.layout.dialog_wechart_code, memberBean.getConference_live_qr_code(), new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View sure) {

                }
            });
        }
    }

    @Override
    protected void initData() {
        // The start title comes from the "member_position" extra, defaulting to 0 (all). Because
        // status is set here, onResume's first request uses that filter.
        position = getIntent().getIntExtra("member_position", 0);
        status = position;
    }

    /**
     * Returns the activity itself, which serves as the Context for preferences, dialogs and router
     * calls.
     */
    @Override
    public MyMemberActivity getThis() {
        return this;
    }

    @Override
    public void getMyMemberList(MyMemberBean.DataBean result) {
        // A null result is treated as no more data and shows a toast. A result with a null list is
        // ignored and shows nothing.
        if (result == null) {
            ToastUtils.showLong("没有更多了 ");
            return;
        }
        if (result.getList() == null) return;
        myMemberList.addAll(result.getList());
        myMemberAdapter.notifyDataSetChanged();
        // Load-more is turned off only once the rows held equal the server total. For example,
        // with total 23 and pagesize 10, the list holds 10, 20 and then 23 rows, and the third
        // page disables it.
        if (result.getTotal() == myMemberList.size()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void getMyMemberCancel(List<BaseBean> result) {
        // Uses the row saved at confirm time, so a reload between confirm and the reply removes
        // no other row.
        myMemberList.remove(delectBean);
        myMemberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog held by the shared DialogUtil instance when this page is destroyed, so
        // it does not stay tied to a finished activity.
        DialogUtil.getInstance().cancelSureDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page comes back to the front, for example after the ticket or payment page
        // closes, the list is rebuilt from page 1 with the current status and type filter.
        page = 1;
        myMemberList.clear();//清空会务列表
        myMemberAdapter.notifyDataSetChanged();
        if (status == tab_title_list.size() - 1) {
            //选择会务类型进行条目选择
            tabLayout.setVisibility(View.VISIBLE);
            getMvpPresenter().requestMyMember((String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""), created_at, desc, page, pagesize, 0, linePosition);
        } else {
            tabLayout.setVisibility(View.GONE);
            linePosition = 0;
            getMvpPresenter().requestMyMember((String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""), created_at, desc, page, pagesize, status, linePosition);
        }
    }
}
