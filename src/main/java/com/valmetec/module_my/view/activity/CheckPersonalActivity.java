/*
 * Shows the check-man entries tied to the sponsor id kept in shared preferences and lets the user
 * open one for editing or add a new one. The list is fetched in onResume, so it is reloaded each
 * time the screen comes back into view, including after returning from the add or edit screens.
 * The adapter is built once in initView over checkManList, and each response refills that same
 * list in place before notifying the adapter. A row tap and the add button both reach the next
 * screen through an IMyProvider looked up by ARouter path, and a row tap first posts the row's
 * bean as a sticky event keyed check_man_data.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.valmetec.module_my.adapter.CheckManAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPersonalActivity extends BaseActivity {
    @BindView(R2.id.title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_check_tip)
    TextView tvCheckTip;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private CheckManAdapter checkManAdapter;
    /**
     * Handed to the adapter in initView; it is only cleared and refilled, never reassigned, so the
     * adapter always reads the current rows.
     */
    private List<CheckManBean.DataBean> checkManList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_check_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("核销员");
        myTitleBar.setImmersive(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        checkManAdapter = new CheckManAdapter(checkManList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(checkManAdapter);

        checkManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CheckManBean.DataBean checkManBean = (CheckManBean.DataBean) adapter.getData().get(position);
                    // ARouter's navigation() can yield null when nothing is registered at this
                    // path; the tap then does nothing at all.
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();

                    // The bean goes out as a sticky event before the edit screen is opened, so a
                    // subscriber that registers once that screen starts can still receive it.
                    if (iMyProvider != null) {
                        //传递核销员数据
                        EventBusUtil.sendStickyEvent(new MessageEvent<>("check_man_data",checkManBean));
                        //跳转到编辑核销员
                        iMyProvider.gotCheckManEditActivity(CheckPersonalActivity.this);
                    }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A missing sponsor id falls back to -1, which is still sent as the filter value. For
        // sponsor 42 the two JSON strings are {"sponsor_id":42} and {"sponsor_id":"="}, pairing
        // each filtered field with its operator.
        int sponsorId = (int)SPUtil.get(this, SPKey.SP_SPONSOR_ID,-1);
        Map<String,Integer> map = new HashMap<>();
        map.put("sponsor_id",sponsorId);

        String filterToJson = new Gson().toJson(map);
        Map<String,String> mapOp = new HashMap<>();
        mapOp.put("sponsor_id","=");
        String opToJson = new Gson().toJson(mapOp);

        // The call runs on the io scheduler and its callbacks on the main thread, which onNext
        // needs because it changes views and the adapter.
        BaseModule.createrRetrofit()
                .requestCheckManList(filterToJson,opToJson,1,1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CheckManBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CheckManBean.DataBean>> baseBean) {
                        // An empty result clears the previous rows and shows the tip again.
                        if (baseBean!=null&&baseBean.getData().size()>0){
                            // A non-empty result hides the tip and replaces the current rows
                            // rather than appending to them.
                            tvCheckTip.setVisibility(View.GONE);

                            recyclerView.setVisibility(View.VISIBLE);
                            checkManList.clear();
                            checkManList.addAll(baseBean.getData());
                            checkManAdapter.notifyDataSetChanged();
                        } else if (baseBean!=null){
                            checkManList.clear();
                            checkManAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.GONE);
                            tvCheckTip.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message; the list keeps whatever it
                        // showed before.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    @Override
    protected void initData() {

    }


    @OnClick({R2.id.btn_add_man})
    public void onViewClicked(View view) {
        // Only btn_add_man is bound to this handler, so the check matches every click routed here.
        // Unlike a row tap, no event is posted before the add screen is opened.
        if (view.getId() == R.id.btn_add_man) {//添加
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();

            if (iMyProvider != null) {
                //跳转到添加核销员
                iMyProvider.gotoAddCheckManActivity(CheckPersonalActivity.this);
            }
        }
    }
}
