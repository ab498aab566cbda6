/*
 * Collects a new shipping address and hands it to the presenter named in the annotation; success
 * comes back through AddressAdd, which shows a toast and closes the screen. The region row opens
 * the address dialog, and its seven-argument onSelected fills the label and the three ids. Save
 * checks the fields in screen order and only then calls addressAdd, sending the default switch as
 * "1" or "0".
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressAddPresenter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增收货地址
 * New shipping address: receiver, mobile, region picked with the address dialog (which hands back
 * the region ids the server stores), street detail and the default switch.
 */
@CreatePresenterAnnotation(AddressAddPresenter.class)
public class AddressAddActivity extends BaseMyInfoActivity<MyInfoContract.AddressAddView, MyInfoContract.addressAddPresenter>
        implements MyInfoContract.AddressAddView {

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
     * Region ids stay 0 until the dialog returns a pick; 0 means "not chosen".
     */
    private int provinceId = 0;
    private int cityId = 0;
    private int areaId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar text, to match the black title and back icon that initView sets.
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("新增收货地址");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing to load: the form starts empty and the ids start at 0.
     */
    @Override
    protected void initData() {

    }

    @Override
    public AddressAddActivity getThis() {
        return this;
    }

    /**
     * The view callback of MyInfoContract.AddressAddView; its argument is not read, and only its
     * arrival matters.
     */
    @Override
    public void AddressAdd(BaseBean.DataBean dataBeans) {
        ToastUtils.showShort("保存成功");
        finish();
    }

    @OnClick({R2.id.tv_address_region, R2.id.btn_save_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_address_region) {
            new AddressDataDialog.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new AddressDataDialog.OnListener() {
                        // Only the seven-argument variant carries ids, so this one and onCancel
                        // leave the form unchanged.
                        @Override
                        public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        }

                        @Override
                        public void onSelected(BaseDialog dialog, String province, String city, String area, int province_id, int city_id, int area_id) {
                            tvAddressRegion.setText(province + " " + city + " " + area);
                            // A pick overwrites all three ids together, so they always come from
                            // the same selection.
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
            // Checked in screen order; the first missing field stops the save.
            if (name.isEmpty()) {
                ToastUtils.showShort("请填写收货人");
                return;
            }
            // Only the length is checked: exactly 11 characters after trim, so 10 or 12 are
            // rejected.
            if (phone.length() != 11) {
                ToastUtils.showShort("请填写正确的手机号");
                return;
            }
            // Only provinceId is tested, relying on the dialog setting all three ids in a single
            // step.
            if (provinceId == 0) {
                ToastUtils.showShort("请选择所在地区");
                return;
            }
            if (detail.isEmpty()) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }
            // Arguments go as name, phone, the three ids, the default flag, then detail; the order
            // must match the presenter's signature.
            getMvpPresenter().addressAdd(name, phone, provinceId, cityId, areaId, switchDefault.isChecked() ? "1" : "0", detail);
        }
    }
}
