/*
 * Lists the user's playback purchase applications in pages, filtered by a status tab, with an
 * annotation-created presenter doing the loading and cancelling. Tab selection, pull-to-refresh
 * and load-more adjust order_type and page and then call getPayBackApplyList. The presenter
 * answers through getPayBackListData, which appends the page to list, the same object the adapter
 * was built with. Row buttons either open the pay or playback screens through a provider found by
 * ARouter, or remove the row locally and ask the presenter to cancel it. The refresh and load-more
 * indicators close only when getPayBackListData is called.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyPlayBackApplyAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyPlayBackApplyBean;
import com.valmetec.module_my.presenter.MyPlayBackApplyListPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the presenter class for this screen, and the activity itself implements the
 * view contract that the presenter reports to.
 */
@CreatePresenterAnnotation(MyPlayBackApplyListPresenter.class)
public class MyPayBackActicity
        extends BaseMyInfoActivity<MyInfoContract.MyPayBackApplyView, MyPlayBackApplyListPresenter>
        implements MyInfoContract.MyPayBackApplyView{

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.tab_flow_layout)
    TabLayout tabLayout;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private MyPlayBackApplyAdapter myPlayBackApplyAdapter;
    /**
     * Status filter sent with every list request: "0" for the first tab, "10" and "12" for the
     * next two.
     */
    private String order_type="0";
    /**
     * 1-based page, reset to 1 by a tab change or a refresh and raised by one on each load-more.
     */
    private int page =1;
    private int page_size=10;
    /**
     * Shared with the adapter; it is cleared for a new query and extended by each result page.
     */
    private ArrayList<MyPlayBackApplyBean.DataBean.DataBeans> list=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        // Dark status bar text matches the black title and back icon set in initView.
        StatusBar.setTextDark(this,true);

    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_pay_back_acticity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("我的回放");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initTabLayout runs before initRecyclerView creates the adapter, and its listener only
        // uses the adapter later, when a tab is selected.
        initTabLayout();

        initRecyclerView();
    }

    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Any other position keeps the previous order_type.
                if(position==0){
                    order_type="0";
                }else if(position==1){
                    order_type="10";
                }else if(position==2){
                    order_type="12";
                }
                // The list is cleared and paging reset before the request, so the first page for
                // the new status is not appended after the old rows.
                list.clear();
                myPlayBackApplyAdapter.notifyDataSetChanged();
                page=1;

                getMvpPresenter().getPayBackApplyList(order_type,page,page_size);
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
        // The first load uses the field defaults: order_type "0", page 1 and 10 rows.
        getMvpPresenter().getPayBackApplyList(order_type,page,page_size);
    }

    @Override
    public MyPayBackActicity getThis() {
        return this;
    }

    /**
     * Both indicators are closed first, so even a null result ends a pending refresh or load-more;
     * a null result adds no rows.
     */
    @Override
    public void getPayBackListData(MyPlayBackApplyBean.DataBean result){
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if(result==null){
            return;
        }
        List<MyPlayBackApplyBean.DataBean.DataBeans> data = result.getData();
        list.addAll(data);
        myPlayBackApplyAdapter.notifyDataSetChanged();

    }

    /**
     * Only redraws the list, because the row was already removed when cancel was tapped.
     */
    @Override
    public void getPayBackCancle() {
        myPlayBackApplyAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);  //不够一页的时候是否开启上拉加载
        smartRefreshLayout.setEnableRefresh(true);    //是否允许下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);   //是否允许上拉加载
        smartRefreshLayout.setEnableAutoLoadMore(false); //自动加载更多 不允许

        // Unlike refresh, load-more keeps the rows and fetches the next page, for example going
        // from page 2 to page 3. The footer stays open until getPayBackListData calls
        // finishLoadMore.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMvpPresenter().getPayBackApplyList(order_type, page, page_size);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                list.clear();
                myPlayBackApplyAdapter.notifyDataSetChanged();
                getMvpPresenter().getPayBackApplyList(order_type, page, page_size);
            }
        });

        myPlayBackApplyAdapter = new MyPlayBackApplyAdapter(list);

        myPlayBackApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  // The item is read before any removal below, so the cancel branch still has the
                  // removed row's id.
                  MyPlayBackApplyBean.DataBean.DataBeans item = (MyPlayBackApplyBean.DataBean.DataBeans) adapter.getData().get(position);
                if(view.getId()== R.id.pay){

                    // Each branch looks up the provider by the same route and does nothing if
                    // navigation returns null.
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().
                            build("/module_my/view/activity").
                            navigation();
                    if (iMyProvider!=null){
                        Bundle bundle = new Bundle();
                        // The numeric id is turned into a string by joining it to an empty string.
                        bundle.putString("id",""+item.getId());
                        bundle.putString("img",item.getPlayback_cover());
                        bundle.putString("title",item.getConference_name());
                        bundle.putString("title_fu",item.getPlayback_describe());
                        bundle.putString("price",item.getPlayback_amount());
                        bundle.putString("order",item.getOrder_sn());
                        iMyProvider.goPlayBackPayActivity(getThis(),bundle);
                    }
                }else if(view.getId()==R.id.cancle){
                    // The row is removed locally before the server confirms.
                    list.remove(position);
                    myPlayBackApplyAdapter.notifyDataSetChanged();
                    // Sends the cancel with the id of the row that was just removed.
                    getMvpPresenter().payBackApplyCencle(item.getId() + "");
                }else if(view.getId()==R.id.look_play_back){
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().
                            build("/module_my/view/activity").
                            navigation();
                    if (iMyProvider!=null){
                        // Opens the playback itself by playback_id, not by the application id that
                        // the other actions use.
                        iMyProvider.goPlayBackDeatilActivity(getThis(),item.getPlayback_id()+"");
                    }
                }
            }
        });


        // A tap on the row opens the application detail screen, using the application id.
        myPlayBackApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyPlayBackApplyBean.DataBean.DataBeans item = (MyPlayBackApplyBean.DataBean.DataBeans) adapter.getData().get(position);

                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().
                        build("/module_my/view/activity").
                        navigation();
                if (iMyProvider!=null){
                    iMyProvider.goPlayBackPayApplyDeatilActivity(getThis(),""+item.getId());
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Inflated with a null parent and set as the adapter's empty-state view before the adapter
        // is attached.
        View view = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);

        myPlayBackApplyAdapter.setEmptyView(view);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myPlayBackApplyAdapter);
    }
}
