/*
 * Lists the verification venues of the sponsor saved in preferences, and lets the user open one
 * for editing or add a new one. The list is fetched in onResume rather than initData, so coming
 * back from the edit or add screen reloads it. Tapping a row posts that row as a sticky
 * "check_address_dara" event, then opens the edit screen through the router, and the edit screen
 * reads the row on arrival. The adapter is built on checkAddressList, so every refresh changes
 * that list in place and then notifies the adapter.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.CheckAddressAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：核销场地管理 页面
 */
public class CheckAddressActivity extends BaseActivity {
    /**
     * Backing list given to the adapter at creation; refreshes clear and refill this same instance
     * and then call notifyDataSetChanged, rather than assigning a new list.
     */
    private List<CheckAddressBean.DataBean> checkAddressList = new ArrayList<>();
    private CheckAddressAdapter checkAddressAdapter;

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_check_tip)
    TextView tvCheckTip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The screen draws its own TitleBar from the layout, so the base title is switched off
        // before super.onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(CheckAddressActivity.this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_check_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("核销场地");
        // Immersive mode pairs with the transparent status bar set in onCreate, so the title bar
        // extends under the status bar.
        myTitleBar.setImmersive(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        checkAddressAdapter = new CheckAddressAdapter(checkAddressList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(checkAddressAdapter);
        checkAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's data at the tapped position, which is the list
                // filled in onResume.
                CheckAddressBean.DataBean checkManBean = ((CheckAddressBean.DataBean) adapter.getData().get(position));

                // The router lookup can return null; in that case no event is posted and nothing
                // opens.
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (iMyProvider != null) {
                    EventBusUtil.sendStickyEvent(new MessageEvent("check_address_dara", checkManBean));//粘性事件，解决后面的页面无法接收该事件
                    iMyProvider.goCheckAddressEditActivity(CheckAddressActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Falls back to -1 when no sponsor id is saved, and that value is still sent as the
        // filter.
        int sponsorId = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);//存入本地的赞助商id

        Map<String, Integer> map = new HashMap();
        map.put("sponsor_id", sponsorId);
        // The filter and the operator maps share the key "sponsor_id". For a saved id of 12 the
        // request carries {"sponsor_id":12} with operator {"sponsor_id":"="}, which asks for
        // venues whose sponsor id equals 12.
        final String filterToJson = new Gson().toJson(map);

        Map<String, String> mapOp = new HashMap();
        mapOp.put("sponsor_id", "=");
        String opToJson = new Gson().toJson(mapOp);
        Log.i("opToJson", "onResume: " + opToJson);
        Log.i("filterToJson", "onResume: " + filterToJson);

        // The request runs on the io scheduler and its result arrives on the main thread, so
        // onNext can change views directly.
        BaseModule.createrRetrofit().requestCheckAddressList(filterToJson, opToJson, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CheckAddressBean.DataBean>>>() {

                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(BaseResponse<List<CheckAddressBean.DataBean>> baseBean) {
                                   if (baseBean != null) {
                                       // A non-empty result replaces the rows; an empty result
                                       // clears them and shows the tip instead of the list.
                                       if (baseBean.getData().size() > 0) {
                                           tvCheckTip.setVisibility(View.GONE);
                                           recyclerView.setVisibility(View.VISIBLE);
                                           checkAddressList.clear();
                                           checkAddressList.addAll(baseBean.getData());
                                           checkAddressAdapter.notifyDataSetChanged();
                                       } else {
                                           checkAddressList.clear();
                                           checkAddressAdapter.notifyDataSetChanged();
                                           tvCheckTip.setVisibility(View.VISIBLE);
                                           recyclerView.setVisibility(View.GONE);
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure only the exception message is shown as a toast;
                                   // the rows and the visibility of the tip and the list stay as
                                   // they were.
                                   ToastUtils.showShort(e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the add-venue screen through the router; when the user comes back, onResume fetches
     * the list again, including the new venue.
     */
    @OnClick({R2.id.btn_add_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_address) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.gotoAddCheckAddressActivity(this);
            }
        }
    }


}
