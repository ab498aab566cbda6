/*
 * Edits or deletes an existing address without a presenter: it reads the row from a sticky event,
 * fills the form in initData, and sends requests straight through BaseModule's Retrofit service
 * with RxJava. Save and delete both go through submit, which runs the call on the io scheduler,
 * handles the reply on the main thread and closes the screen on any non-null response. Region
 * changes come from the same address dialog as on the add screen. The ids start from the row's own
 * values, so a region the user leaves alone is sent again unchanged.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑收货地址
 * Edits or deletes one shipping address. The row comes from the list as the sticky event
 * "address_edit" (goMyAddressEditActivity takes no extras); without it the screen stays empty and
 * save and delete do nothing.
 */
public class AddressEditActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_address_name)
    EditText etAddressName;
    @BindView(R2.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R2.id.tv_address_region)
    TextView tvAddressRegion;
    @BindView(R2.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R2.id.switch_default)
    Switch switchDefault;

    /**
     * The row being edited, set only by receiveStickyEvent; its address_id names the address in
     * both save and delete.
     */
    private AddressListBean.DataBean.RowsBean data;
    /**
     * Seeded from the row in initData and replaced by a dialog pick; they are sent unchanged if
     * the region dialog is never used.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    @Override
    protected boolean isRegisterEventBus() {
        // Without registration the sticky row never arrives and the screen stays empty.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Delivered at registration, before initData fills the form from it.
        if (event.getCode().equals("address_edit")) {
            // The payload must be a RowsBean; an event with this code but another payload type
            // throws ClassCastException.
            data = (AddressListBean.DataBean.RowsBean) event.getData();
        }
        // Passed on so the base class still handles every event.
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the choice is already in place when the base setup runs;
        // the title comes from myTitleBar in the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("编辑收货地址");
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
        // No row means no event arrived; the fields stay empty and the ids stay 0.
        if (data == null) {
            return;
        }
        etAddressName.setText(data.getName());
        etAddressPhone.setText(data.getPhone());
        // Label only; the region names are joined with spaces, the same way the dialog pick writes
        // them.
        tvAddressRegion.setText(data.getProvince() + " " + data.getCity() + " " + data.getRegion());
        etAddressDetail.setText(data.getDetail());
        // Only the exact string "1" checks the switch; null or any other value leaves it off.
        switchDefault.setChecked("1".equals(data.getIsdefault()));
        provinceId = data.getProvince_id();
        // city_id is text in the row while the other two ids are ints, hence parseId; for example
        // " 12 " becomes 12 and "" becomes 0.
        cityId = parseId(data.getCity_id());
        areaId = data.getRegion_id();
    }

    @OnClick({R2.id.tv_address_region, R2.id.btn_save_address, R2.id.btn_del_address})
    public void onViewClicked(View view) {
        // Guards all three buttons, since save and delete both need data's address_id.
        if (data == null) {
            return;
        }
        if (view.getId() == R.id.tv_address_region) {
            new AddressDataDialog.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new AddressDataDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        }

                        @Override
                        public void onSelected(BaseDialog dialog, String province, String city, String area, int province_id, int city_id, int area_id) {
                            tvAddressRegion.setText(province + " " + city + " " + area);
                            provinceId = province_id;
                            cityId = city_id;
                            areaId = area_id;
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.btn_save_address) {
            String name = etAddressName.getText().toString().trim();
            String phone = etAddressPhone.getText().toString().trim();
            String detail = etAddressDetail.getText().toString().trim();
            // The same checks as on the add screen except the region: the ids were seeded from the
            // row, so no test for 0 is made.
            if (name.isEmpty()) {
                ToastUtils.showShort("请填写收货人");
                return;
            }
            if (phone.length() != 11) {
                ToastUtils.showShort("请填写正确的手机号");
                return;
            }
            if (detail.isEmpty()) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }
            // The toast text goes to submit and is shown only after a non-null reply.
            submit(BaseModule.createrRetrofit().requestAddressEdit(data.getAddress_id(), name, phone, provinceId, cityId, areaId,
                    switchDefault.isChecked() ? "1" : "0", detail), "保存成功");
        } else if (view.getId() == R.id.btn_del_address) {
            new MessageDialog.Builder(this)
                    .setTitle("删除地址")
                    .setMessage("确定要删除该地址？")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setAutoDismiss(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Runs only on confirm; cancel leaves the address untouched.
                            submit(BaseModule.createrRetrofit().requestAddressDel(data.getAddress_id()), "删除成功");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends the save or delete request; the screen closes once the server answers, and the list
     * reloads on resume.
     */
    private void submit(Observable<BaseResponse<BaseBean.DataBean>> request, final String doneText) {
        // Network on io and callbacks on main, so the toast and finish run on the UI thread.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseBean.DataBean> response) {
                        // Any non-null response counts as success; the response's own code is not
                        // inspected here.
                        if (response != null) {
                            ToastUtils.showShort(doneText);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open on error so the user can try again; the toast
                        // shows the throwable's message, which may be null.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The list sends city_id as text; an empty or malformed one counts as 0 (not chosen).
     */
    private static int parseId(String id) {
        try {
            // trim comes before parsing so surrounding spaces don't fail, and null short-circuits
            // to 0.
            return id == null ? 0 : Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" also yields 0, the same as not chosen.
            return 0;
        }
    }
}
