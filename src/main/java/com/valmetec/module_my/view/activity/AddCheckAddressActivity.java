/*
 * Form for adding a verification site. The user types a name and phone, picks a place on a map
 * screen and sets an on/off switch, and the form is then posted to the server under the stored
 * sponsor id. The map screen is opened through an ARouter provider and reports back over EventBus
 * with a "map_location" event, which fills the address text and the coordinates. Saving checks
 * name and address first; any non-null response closes the screen, and a failure shows a toast.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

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
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddCheckAddressActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.switch_action)
    Switch switchAction;
    @BindView(R2.id.et_address_name)
    EditText etAddressName;
    @BindView(R2.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R2.id.et_address_detail)
    TextView etAddressDetail;
    /**
     * Sent as the string "1" or "0"; it stays "1" until the switch is first toggled, whatever the
     * switch's initial state.
     */
    private String isOpen = "1";
    /**
     * Latitude and longitude stay 0.0 until a "map_location" event arrives.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    @Override
    protected boolean isRegisterEventBus() {
        // Returning true lets this screen take part in EventBus delivery, which receiveEvent
        // relies on for the map result.
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        // getCode() is compared first, so the cast to MapBean happens only for "map_location"
        // events; other codes still go on to super.
        if (messageEvent.getCode().equals("map_location")){
            MapBean mapBean = (MapBean) messageEvent.getData();
            etAddressDetail.setText(mapBean.getAddress());
            latitude = mapBean.getActualLat();
            longitude = mapBean.getActualLon();
        }
        super.receiveEvent(messageEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_check_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("添加核销场地");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        switchAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isOpen = "1";
                }else {
                    isOpen = "0";
                }
            }
        });
    }

    @OnClick({R2.id.btn_add_address,R2.id.et_address_detail})
    public void onViewClicked(View view) {
        // Validation runs name first, then address; phone is not checked and is sent even when
        // empty.
        if (view.getId() == R.id.btn_add_address) {
            if (etAddressName.getText().toString().trim().isEmpty()){
                ToastUtils.showShort("请填写场地名称");
                return;
            }
            // In this class, etAddressDetail is filled only by the map event, so a non-empty value
            // means a place was chosen.
            if (etAddressDetail.getText().toString().trim().isEmpty()){
                ToastUtils.showShort("请选择地理位置");
                return;
            }
            requestAddAddressSave();
        }else if (view.getId() == R.id.et_address_detail){
            // The path resolves to an IMyProvider; if navigation returns null, the click does
            // nothing.
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) myProvider.goToMapLocationActivity(AddCheckAddressActivity.this);
        }
    }

    private void requestAddAddressSave(){
        // The stored sponsor id, or -1 when none is saved; the cast expects an Integer to have
        // been stored.
        int id = (int) SPUtil.get(this,SPKey.SP_SPONSOR_ID,-1);
        BaseModule.createrRetrofit()
                .requestAddAddressSave(id,
                        etAddressName.getText().toString().trim(),
                        etAddressPhone.getText().toString().trim(),
                        latitude+"",
                        longitude+"",
                        etAddressDetail.getText().toString().trim(),
                        isOpen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseBean.DataBean> baseBeanDataBeanBaseResponse) {
                        // Any non-null response closes the form; the response body is not
                        // examined.
                        if (baseBeanDataBeanBaseResponse!=null){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
