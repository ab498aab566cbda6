/*
 * Lets the user view and change three preferred teaching areas, each a province and a city.
 * `initData` loads the saved areas, fills the three labels and stores their province and city ids.
 * It also shows how many changes remain. Tapping an area row opens an address picker that
 * overwrites that slot's ids and label. Submit sends the six ids held at that moment, and a
 * success shows the server message and closes the screen.
 */
package com.example.lecturer_system_android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.AreasOfintBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/** 意向区域 */
public class AreasOfInterestActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.city_one_tx)
    TextView city_one_tx;
    @BindView(R.id.city_two_tx)
    TextView city_two_tx;
    @BindView(R.id.city_three_tx)
    TextView city_three_tx;
    @BindView(R.id.content)
    TextView content;
    /**
     * Province and city ids for the three slots; they stay 0, Java's default, until the detail
     * request or a picker fills them, and `onSubmit` sends whatever they hold.
     */
    private int province_one, city_one, province_two, city_two, province_three, city_three;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_of_interest_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("意向区域");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only a successful reply changes the screen; both failure callbacks are empty, so labels
        // and ids keep their previous values.
        NetUtilModel.getInstance().teachingAreaDetail(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse baseResponse = (BaseResponse) t;
                AreasOfintBean.DataBean dataBean = (AreasOfintBean.DataBean) baseResponse.getData();
                AreasOfintBean.DataBean.AreaOneBean areaOne = dataBean.getArea_one();
                AreasOfintBean.DataBean.AreaTwoBean areaTwo = dataBean.getArea_two();
                AreasOfintBean.DataBean.AreaThreeBean areaThree = dataBean.getArea_three();
                // Each label shows the city name followed by the province name.
                city_one_tx.setText(areaOne.getCity_name() + areaOne.getProvince_name());
                city_two_tx.setText(areaTwo.getCity_name() + areaTwo.getProvince_name());
                city_three_tx.setText(areaThree.getCity_name() + areaThree.getProvince_name());
                //记录三个意向的省市id
                province_one = areaOne.getProvince();
                city_one = areaOne.getCity();

                province_two = areaTwo.getProvince();
                city_two = areaTwo.getCity();

                province_three = areaThree.getProvince();
                city_three = areaThree.getCity();

                // Shown to the user as the number of changes still allowed this month.
                int can_update_num = dataBean.getCan_update_num();
                content.setText("备注:\n" +
                        "\n" +
                        "每个意向为不同省份，城市为单一城市并可匹配本省其他城市的课程:\n" +
                        "\n" +
                        "匹配条件为优先匹配一级意向的省份，二级意向省份，三级意向省份:\n" +
                        "\n" +
                        "每月仅可修改一次意向区域，请谨慎操作，当前可修改次数为: " + can_update_num + "次。");
            }

            @Override
            public <T> void onFiled(BaseResponse<T> tBaseResponse) {

            }

            @Override
            public void onError(String msg) {

            }
        }, mContext);
    }

    /**
     * The row ids map to slots 1 to 3, which `getAddressInfo` uses to decide which id pair to
     * overwrite.
     */
    @OnClick({R.id.city_one, R.id.city_two, R.id.city_three, R.id.submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.city_one) {
            getAddressInfo(city_one_tx, 1);
        } else if (id == R.id.city_two) {
            getAddressInfo(city_two_tx, 2);
        } else if (id == R.id.city_three) {
            getAddressInfo(city_three_tx, 3);
        } else if (id == R.id.submit) {
            onSubmit();
        }
    }

    /**
     * Sends the current ids even when no picker was used, so an untouched slot resubmits the
     * loaded values. Only success closes the screen.
     */
    private void onSubmit() {
        NetUtilModel.getInstance().teachingAreaApply(province_one, city_one, province_two, city_two, province_three, city_three, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse baseResponse = (BaseResponse) t;
                ToastUtils.showShort(baseResponse.getMsg());
                finish();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> tBaseResponse) {

            }

            @Override
            public void onError(String msg) {

            }
        }, mContext);
    }

    /**
     * Requires `tvAddAddress` to belong to a `FragmentActivity`, since its context is cast to one
     * to build the dialog.
     */
    public void getAddressInfo(TextView tvAddAddress, int type) {
        final Context context = tvAddAddress.getContext();
        new AddressDataDialog.Builder((FragmentActivity) context)
                .setTitle(context.getString(R.string.address_title))
                // 设置数据选择监听
                .setListener(new AddressDataDialog.OnListener() {

                    // The name-only overload does nothing; only the overload that also receives
                    // ids updates state.
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceID, int cityID, int areaID) {
                        // `type` selects the slot. For example, type 2 writes into `province_two`
                        // and `city_two`. Any other value changes only the label.
                        if (type == 1) {
                            province_one = provinceID;
                            city_one = cityID;
                        } else if (type == 2) {
                            province_two = provinceID;
                            city_two = cityID;
                        } else if (type == 3) {
                            province_three = provinceID;
                            city_three = cityID;
                        }
                        // The picker writes the province name before the city name.
                        tvAddAddress.setText(province + city);
                    }

                    // Cancelling leaves the slot's label and ids unchanged.
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
