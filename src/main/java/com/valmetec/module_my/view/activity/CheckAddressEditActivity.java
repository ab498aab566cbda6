/*
 * Edits or deletes one verification venue. The venue arrives as a sticky "check_address_dara"
 * event, is kept in data, and initData copies its status, name, phone, address and coordinates
 * into the form. Tapping the address field opens the map picker, and its "map_location" event
 * replaces the address text and both coordinates. Save sends the form with the venue id, and
 * delete sends the venue id with the token saved in preferences. Each one closes the screen on any
 * non-null response, and both do nothing when no venue was received.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.module.EditAddressBean;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：核销地址 编辑 页面
 */
public class CheckAddressEditActivity extends BaseActivity {
    /**
     * Venue being edited; it stays null when no sticky event arrived, and then save and delete
     * return at once.
     */
    private CheckAddressBean.DataBean data;
    /**
     * Mirrors the switch as "1" for on and "0" for off, and is sent as the status on save.
     */
    private String isOpen;
    /**
     * Coordinates sent on save. Each starts at 0.0 and is replaced by the venue's stored values in
     * initData or by a map pick, whichever happens later.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.switch_action)
    Switch switchAction;
    @BindView(R2.id.et_address_name)
    EditText etAddressName;
    @BindView(R2.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R2.id.et_address_detail)
    TextView etAddressDetail;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only this code is handled here; every event, handled or not, is then passed on to the
        // base class.
        if (event.getCode().equals("check_address_dara")) {
            data = (CheckAddressBean.DataBean) event.getData();
            // Taken off the bus once read, so screens that listen for picked venues later
            // (AddCheckPersonalActivity) do not start with this row.
            EventBusUtil.removeStickyEvent(event);
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        if (event.getCode().equals("map_location")) {
            // This local MapBean hides the data field only inside this block; the venue in the
            // field is not touched.
            MapBean data = (MapBean) event.getData();
            etAddressDetail.setText(data.getAddress());
            // The picker's actual latitude and longitude overwrite any coordinates loaded from the
            // venue, so a save sends the picked place.
            latitude = data.getActualLat();
            longitude = data.getActualLon();
        }

        super.receiveEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(CheckAddressEditActivity.this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_address_edit;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("编辑核销场地");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

        // The listener is attached before setChecked below. setChecked(false) on a switch that is
        // already off fires no callback, so isOpen is also assigned directly in each branch.
        switchAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOpen = "1";
                } else {
                    isOpen = "0";
                }
            }
        });

        if (data != null) {
            // Only "0" and "1" are matched; any other status leaves the switch as the layout set
            // it and leaves isOpen unset.
            if (data.getStatus().equals("0")) {
                switchAction.setChecked(false);
                isOpen = "0";
            } else if (data.getStatus().equals("1")) {
                switchAction.setChecked(true);
                isOpen = "1";
            }
            etAddressName.setText(data.getName());
            etAddressPhone.setText(data.getMobile());
            etAddressDetail.setText(data.getDetail());

            // Longitude is parsed under the same test as latitude, so the two are read as a pair;
            // an empty latitude keeps both at 0.0.
            if (!data.getLatitude().isEmpty()) {
                latitude = Double.parseDouble(data.getLatitude());
                longitude = Double.parseDouble(data.getLongitude());
            }
        }


    }

    @OnClick({R2.id.btn_add_address, R2.id.btn_del_address, R2.id.et_address_detail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_address) {//保存
            if (data == null) return;
            requestEditAddressSave();
        } else if (view.getId() == R.id.et_address_detail) {//跳转地点
            // After a place is picked, the "map_location" event handled in receiveEvent fills the
            // address and the coordinates.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMapLocationActivity(this);
            }
        } else if (view.getId() == R.id.btn_del_address) {//删除
            if (data == null) return;
            // Falls back to an empty string when no value is saved under this key, and that value
            // is still sent with the delete request.
            final String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");//存入本地的token

            BaseModule.createrRetrofit().requestDelAddress(data.getId(), token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {

                                   @Override
                                   public void onSubscribe(Disposable d) {

                                   }

                                   @Override
                                   public void onNext(BaseResponse<BaseBean.DataBean> baseBean) {
                                       if (baseBean != null) {
                                           // The body of the response is not checked; any non-null
                                           // response ends the screen.
                                           finish();
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       ToastUtils.showShort(e.getMessage());
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );
        }
    }

    /**
     * Sends the venue id, isOpen, and the trimmed name, phone and address text. Longitude goes
     * before latitude, and each is turned into text by string concatenation: 120.15 becomes
     * "120.15", and the default 0.0 becomes "0.0". Any non-null reply closes the screen, and the
     * list screen then reloads in its onResume.
     */
    private void requestEditAddressSave() {

        BaseModule.createrRetrofit().requestCheckAddressSave(data.getId(), isOpen, etAddressName.getText().toString().trim(),
                etAddressPhone.getText().toString().trim(), longitude + "", latitude + "", etAddressDetail.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditAddressBean>() {

                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(EditAddressBean baseBean) {
                                   if (baseBean != null) {
                                       finish();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   ToastUtils.showShort(e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }
}
