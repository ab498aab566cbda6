/*
 * Loads the user's bound clap counter from the server on start. It fills in the name, info and
 * bind time, or shows "未绑定设备" and hides the unbind button. Unbind sends the server's remove
 * request; once it answers, the shared static MyBateActivity.bleDevice is disconnected and
 * cleared, "ble_dis_discon" goes out and the screen closes. Both requests run on the io scheduler
 * and report back on the main thread, where the views are touched.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.BateisBindBean;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备设置
 * Shows the clap counter bound to the user and lets them unbind it; unbinding also drops the
 * live connection held by MyBateActivity.
 */
public class BateBulethSetActicity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R2.id.tv_device_info)
    TextView tvDeviceInfo;
    @BindView(R2.id.tv_bind_time)
    TextView tvBindTime;
    @BindView(R2.id.btn_unbind)
    TextView btnUnbind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs; the layout supplies its own TitleBar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bate_buleth_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("设备设置");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches the binding state; onNext picks either the bound layout or the unbound one from
        // the answer.
        BaseModule.createrRetrofit().requestisBind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BateisBindBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BateisBindBean.DataBean> response) {
                        BateisBindBean.DataBean data = response == null ? null : response.getData();
                        // Only is_bind equal to 1 shows the device block; a null response, null
                        // data or any other value such as 0 falls into the unbound branch.
                        if (data == null || data.getIs_bind() != 1) {
                            tvDeviceName.setText("未绑定设备");
                            // Hidden so that no unbind request can be sent when nothing is bound;
                            // the info and bind time views keep their layout text in this branch.
                            btnUnbind.setVisibility(View.GONE);
                            return;
                        }
                        tvDeviceName.setText(data.getDevice_name());
                        tvDeviceInfo.setText(data.getDevice_info());
                        // bind_time is shown exactly as the server sends it, after a fixed label.
                        tvBindTime.setText("绑定时间：" + data.getBind_time());
                        btnUnbind.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows its message, and the views keep the layout's
                        // initial text.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.btn_unbind})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_unbind) {
            BaseModule.createrRetrofit().requestremove()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            // Checked for null because there may be no live link, for example
                            // after a restart of the app process, when the static starts out null.
                            if (MyBateActivity.bleDevice != null) {
                                BleManager.getInstance().disconnect(MyBateActivity.bleDevice);
                                // Cleared so that MyBateActivity does not keep using a device that
                                // is no longer linked.
                                MyBateActivity.bleDevice = null;
                            }
                            // Sent with a null payload, unlike the disconnect event that
                            // ConnetBleActivity posts with the device, so listeners must not rely
                            // on the payload.
                            EventBusUtil.sendEvent(new MessageEvent<>("ble_dis_discon", null));
                            ToastUtils.showShort("已解除绑定");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the device stays connected, the binding stays on the
                            // server and the screen stays open.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
