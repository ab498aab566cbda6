/*
 * Lists stock rows page by page and holds a switch for whether self pick-up is offered. onResume
 * reloads page 1 each time the screen is shown, so changes made in InventoryDetaileActivity appear
 * on return; getGoodsNumList clears mDatas on page 1, appends the rows, and sets the switch from
 * the server's isPickUpOpen. Flipping the switch calls editSatus, which sends the new state and,
 * when the server refuses or the call fails, puts the switch back to the last state the list
 * reported. isRequest lets only one such call run at a time.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomSwitchButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.InventoryAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.InventoryBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.iv_select_button)
    CustomSwitchButton ivSelectButton;
    /**
     * Shared with InventoryAdapter; item clicks look up their row here by position.
     */
    private List<InventoryBean.DataBean.ListBean> mDatas = new ArrayList<>();
    private InventoryAdapter adapter;
    /**
     * 1-based page number, reset by onResume and refresh, incremented by load-more.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Last pick-up state the list call returned, 1 for on and 0 for off; used to put the switch
     * back after a failed change.
     */
    private int isPickUpOpen=0;
    /**
     * Set while an editSatus call is pending and cleared in its onNext or onError.
     */
    boolean isRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_inventory_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("商品库存");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is only offered once the list fills the screen, and only by pulling the
        // footer.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        adapter = new InventoryAdapter(mDatas,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getGoodsNumList(page, pageSize);
                // The animation is ended right after the call is started, not when its rows
                // arrive.
                smartRefreshLayout.finishLoadMore();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the reply clear mDatas before adding rows.
                page = 1;
                getGoodsNumList(page, pageSize);
                smartRefreshLayout.finishRefresh();
            }
        });

        // 调整库存
        adapter.setOnItemClick(new InventoryAdapter.OnItemClick() {
            @Override
            public void onAdjustMentClick(int position, View view) {
                Intent intent = new Intent(InventoryActivity.this, InventoryDetaileActivity.class);
                // position indexes mDatas, and the row travels to the adjust screen as the extra
                // "bean".
                InventoryBean.DataBean.ListBean listBean = mDatas.get(position);
                intent.putExtra("bean",listBean);
                startActivity(intent);
            }
        });
        // 是否开启上门自提
        ivSelectButton.setOnCheckedChangeListener(new CustomSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomSwitchButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, the same encoding as isPickUpOpen.
                int user_status = isChecked ? 1 : 0;
                editSatus(user_status);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, which clears the list, so returning from the adjust screen shows
        // fresh numbers without repeating rows.
        page = 1;
        getGoodsNumList(page,pageSize);
    }

    /**
     * Nothing loads here; onResume, which also runs after the screen is first created, makes each
     * request.
     */
    @Override
    protected void initData() {

    }


    private void getGoodsNumList(int page,int pageSIze) {
        BaseModule.createrRetrofit().goodsNumList(page, pageSIze)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InventoryBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<InventoryBean.DataBean> result) {
                        // A null result leaves list and switch as they are.
                        if (result != null) {
                            // Here page is the method parameter, which shadows the field; both
                            // hold the same number when the call is made.
                            if (page==1){
                                mDatas.clear();

                            }
                            List<InventoryBean.DataBean.ListBean> list = result.getData().getList();
                            isPickUpOpen = result.getData().getIsPickUpOpen();
                            // The switch mirrors the server each time a page arrives.
                            ivSelectButton.setChecked(isPickUpOpen == 1 ? true : false);
                            // Page 1 replaces the list and later pages add to it: page 2 of size
                            // 10 turns 10 rows into 20.
                            mDatas.addAll(list);
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show their message; rows and switch stay as they were.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 修改上门自提功能
     * @param user_status
     */
    private void editSatus(int user_status) {
        // A flip made while a change is pending sends nothing.
        if (isRequest) return;
        isRequest = true;
        BaseModule.createrRetrofit().editSatus(user_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        // Cleared before the result is checked so the next flip can be sent
                        // whatever the outcome.
                        isRequest = false;
                        if (result != null) {
                            // Code 1 means the change was taken; the switch keeps its new position
                            // and isPickUpOpen is only updated by the next list load.
                            if (result.getCode() == 1) {

                            } else {
                                // On a code other than 1 the switch goes back to the last state
                                // the list call reported, and the server's message is shown.
                                ivSelectButton.setChecked(isPickUpOpen == 1 ? true : false);
                                ToastUtils.showShort(result.getMsg());
                            }
                        } else {
                            // A null result reverts the switch without a message.
                            ivSelectButton.setChecked(isPickUpOpen == 1 ? true : false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isRequest = false;
                        // On failure the switch goes back and the error message is shown.
                        ivSelectButton.setChecked(isPickUpOpen == 1 ? true : false);
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
