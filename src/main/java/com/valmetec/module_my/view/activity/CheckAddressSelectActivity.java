/*
 * Lets the user pick one enabled venue for the screen that opened this one. The sponsor's venues
 * are loaded once in initData, with the same filter and operator JSON as the management list, and
 * shown in the same layout. Tapping a venue whose status is "1" posts a plain, non-sticky
 * "check_address_dara" event and closes the screen, so only screens that are alive and registered
 * at that moment get it, such as the verifier edit screen that opens this picker. A disabled venue
 * only shows a toast.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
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
 * 功能：核销场地选择 页面
 */
public class CheckAddressSelectActivity extends BaseActivity {
    /**
     * Backing list given to the adapter; results are appended to this same instance and the
     * adapter is then notified.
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
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(CheckAddressSelectActivity.this);
    }

    @Override
    public int setLayoutId() {
        // Reuses the management list's layout, which provides the same title bar, list, tip and
        // add button.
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
        myTitleBar.setImmersive(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        checkAddressAdapter = new CheckAddressAdapter(checkAddressList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(checkAddressAdapter);
        checkAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckAddressBean.DataBean checkAddressBean = ((CheckAddressBean.DataBean) adapter.getData().get(position));
                // Status "1" marks an enabled venue; every other value is refused with a toast and
                // the screen stays open.
                if (checkAddressBean.getStatus().equals("1")) {
                    // Sent as a normal event rather than a sticky one, so it reaches only
                    // subscribers registered now; CheckPersonEditActivity takes it in
                    // receiveEvent.
                    EventBusUtil.sendEvent(new MessageEvent("check_address_dara", checkAddressBean));
                    finish();
                } else {
                    ToastUtils.showShort("当前该地址未启用");
                }

            }
        });

    }

    @Override
    protected void initData() {

        // Falls back to -1 when no sponsor id is saved, and the same filter as the management list
        // is built from it.
        int sponsorId = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);//存入本地的赞助商id

        Map<String, Integer> map = new HashMap();
        map.put("sponsor_id", sponsorId);
        final String filterToJson = new Gson().toJson(map);

        Map<String, String> mapOp = new HashMap();
        mapOp.put("sponsor_id", "=");
        String opToJson = new Gson().toJson(mapOp);

        // Fetched once from initData. Unlike the management list, this screen does not fetch again
        // in onResume.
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
                                       // Rows and visibility change only for a non-empty result;
                                       // an empty one leaves the tip and the list as the layout
                                       // shows them.
                                       if (baseBean.getData().size() > 0) {
                                           tvCheckTip.setVisibility(View.GONE);
                                           recyclerView.setVisibility(View.VISIBLE);
                                           checkAddressList.addAll(baseBean.getData());
                                           checkAddressAdapter.notifyDataSetChanged();
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure only the exception message is shown; the list
                                   // stays as it was.
                                   ToastUtils.showShort(e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

    }

    @OnClick({R2.id.btn_add_address})
    public void onViewClicked(View view) {
        // Opens the add-venue screen through the router; nothing happens when the provider lookup
        // returns null.
        if (view.getId() == R.id.btn_add_address) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.gotoAddCheckAddressActivity(this);
            }
        }
    }


}
