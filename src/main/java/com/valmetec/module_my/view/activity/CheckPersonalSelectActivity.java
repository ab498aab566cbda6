/*
 * Lets the user search for people by mobile number and pick one to hand back as a check-man entry.
 * initData first loads the sponsor's existing check men into myCheckManList, which serves only as
 * the duplicate list. The search button fills checkManList, the list the adapter shows, with rows
 * converted from the search response. Tapping a row whose user_id is already in the duplicate list
 * shows a toast and keeps the screen open; otherwise the row's bean is posted as a normal event
 * keyed check_man_data and the activity finishes. Both requests subscribe on the io scheduler and
 * deliver on the main thread, where the lists and the adapter are changed.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valmetec.module_my.module.CheckManSearchBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPersonalSelectActivity extends BaseActivity {
    @BindView(R2.id.title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_man_name)
    EditText etManName;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private CheckManAdapter checkManAdapter;
    /**
     * Rows shown by the adapter; only search results fill it, and each non-empty search rebuilds
     * it from scratch.
     */
    private List<CheckManBean.DataBean> checkManList = new ArrayList<>();
    /**
     * Holds the user_id values the sponsor already has, so the same person cannot be picked twice.
     * It is never shown, and it stays empty until the initData request succeeds, so taps made
     * before then pass the check.
     */
    private List<CheckManBean.DataBean> myCheckManList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_check_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("选择核销员");
        myTitleBar.setImmersive(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        checkManAdapter = new CheckManAdapter(checkManList);

        recyclerView.setLayoutManager(linearLayoutManager);

        checkManAdapter.setState(false);
        recyclerView.setAdapter(checkManAdapter);

        checkManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckManBean.DataBean checkManBean = (CheckManBean.DataBean) adapter.getData().get(position);

                //判断是否有重复
                if (myCheckManList != null && myCheckManList.size() > 0) {
                    // The scan compares by user_id and stops at the first match. For example, if
                    // the sponsor already has user 7 and the tapped search row came from a record
                    // with id 7, a toast appears and nothing is posted.
                    for (int i = 0; i < myCheckManList.size(); i++) {
                        if (myCheckManList.get(i).getUser_id() == checkManBean.getUser_id()) {
                            ToastUtils.showShort("该核销员已关联");
                            return;
                        }
                    }
                }

                CheckManBean.DataBean checkManBean2 = (CheckManBean.DataBean) adapter.getData().get(position);

                //传递选的核销员
                EventBusUtil.sendEvent(new MessageEvent<>("check_man_data", checkManBean2));
                // The selection is posted just above with sendEvent, not the sticky variant, so
                // only subscribers registered at that moment receive it; finishing then returns to
                // the previous screen.
                finish();

            }
        });

    }

    @Override
    protected void initData() {

        // Uses the same sponsor filter as the check-man list screen: the sponsor id from
        // preferences, -1 if absent, matched with the = operator.
        int sponsorId = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);
        Map<String, Integer> map = new HashMap<>();
        map.put("sponsor_id", sponsorId);

        String filterToJson = new Gson().toJson(map);
        Map<String, String> mapOp = new HashMap<>();
        mapOp.put("sponsor_id", "=");
        String opToJson = new Gson().toJson(mapOp);

        //获取我的核销员列表
        requestCheckManList(filterToJson, opToJson);
    }

    private void requestCheckManList(String filterToJson,String opToJson) {
        BaseModule.createrRetrofit()
                .requestCheckManList(filterToJson, opToJson, 1, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CheckManBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CheckManBean.DataBean>> baseBean) {
                        // Rows are appended without clearing first, and a null or empty response
                        // leaves the duplicate list unchanged.
                        if (baseBean != null && baseBean.getData().size() > 0) {
                            myCheckManList.addAll(baseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only toasts the message and leaves the duplicate list
                        // empty, so no later tap is blocked.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick({R2.id.tv_btn_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_search) {//搜索

            int sponsorId = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);
            Map<String, Object> map = new HashMap<>();
            // The typed text is trimmed and sent as a mobile filter. Typing " 138 " gives
            // {"mobile":"138"} with the operator map {"mobile":"LIKE"}.
            map.put("mobile", etManName.getText().toString().trim());

            String filterToJson = new Gson().toJson(map);
            Map<String, Object> mapOp = new HashMap<>();
            mapOp.put("mobile", "LIKE");
            String opToJson = new Gson().toJson(mapOp);

            //获取核销员列表
            requestCheckManSearchList(filterToJson, opToJson);
        }
    }

    private void requestCheckManSearchList(String filterToJson, String opToJson) {
        // The search sends the user id from preferences, -1 if absent, in place of the sponsor id,
        // along with the same fixed 1 and 10 that the sponsor request uses.
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        BaseModule.createrRetrofit()
                .requestCheckManSearchList(filterToJson, opToJson, userId, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CheckManSearchBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CheckManSearchBean.DataBean> baseBean) {
                        // An empty result leaves the previous search rows on screen; only a
                        // non-empty one clears and rebuilds the list.
                        if (baseBean != null && baseBean.getData().getRows().size() > 0) {
                            checkManList.clear();
                            // Each search row is converted to a CheckManBean.DataBean so the
                            // shared adapter can show it. The row id becomes user_id, which is the
                            // value the duplicate check compares. Only avatar and truename are
                            // copied into the nested user, and other fields are left unset.
                            for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                                CheckManBean.DataBean dataBean = new CheckManBean.DataBean();
                                CheckManBean.DataBean.UserBean user = new CheckManBean.DataBean.UserBean();
                                dataBean.setUser_id(baseBean.getData().getRows().get(i).getId());

                                user.setAvatar(baseBean.getData().getRows().get(i).getAvatar());
                                user.setTruename(baseBean.getData().getRows().get(i).getTruename());

                                dataBean.setUser(user);
                                checkManList.add(dataBean);
                            }
                            checkManAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search keeps the previous rows and only toasts the message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
