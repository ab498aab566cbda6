/*
 * Shows and edits a lecturer's profile. On start, initData loads the lecturer record into the
 * name, phone, age, region and address views. The submit button posts age, region ids, coordinates
 * and address back, then closes the screen on success. Picking a region in the address dialog
 * stores its ids and looks up a city code, which then scopes the suggestion queries sent as the
 * user types an address. Touches on the address field, the keyboard open and close callbacks, and
 * the isPoiItemClick and showKeyBar flags together decide when suggestions are requested and when
 * the other rows are hidden.
 */
package com.example.lecturer_system_android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.DownPoiAdapter;
import com.example.lecturer_system_android.bean.LecturerInfoBean;
import com.example.lecturer_system_android.bean.MapGeoBean;
import com.example.lecturer_system_android.bean.PoiBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.NetUtils;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.net.RequestParam;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.SoftKeyboardStateHelper;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class MyUserActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.user_img)
    GlideImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_submit)
    TextView userSubmit;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.user_age)
    EditText userAge;
    private int choose_lecturer_way = 1;
    /**
     * Stays -1 until initData copies the province from the lecturer record or the area dialog
     * supplies one; it is sent as the province parameter on submit.
     */
    private int mProvinceId = -1;
    private String mProvinceName;
    private int mCityId;
    private String mCityName;
    /**
     * Filled from the lecturer's record, then replaced by the area dialog's choice.
     */
    private int mAreaId;
    private String mAreaName;
    @BindView(R.id.down_recylce)
    RecyclerView down_recylce;
    private String class_type;
    /**
     * Area code from the first geocode result for the chosen region. It stays null until a region
     * is picked and is passed with every suggestion query.
     */
    private String cityCode;
    private DownPoiAdapter downPoiAdapter;
    /**
     * True once a suggestion is chosen, so the text written into the address field does not start
     * another query; the next touch down on that field resets it.
     */
    private boolean isPoiItemClick = false;
    /**
     * Held as strings. They are filled from the lecturer record, then overwritten by the location
     * of a chosen suggestion.
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<PoiBean.TipsBean> poiList = new ArrayList<>();
    @BindView(R.id.user_linear)
    LinearLayout user_linear;
    @BindView(R.id.user_name_linear)
    LinearLayout user_name_linear;
    @BindView(R.id.age_linear)
    LinearLayout age_linear;
    @BindView(R.id.phone_linear)
    LinearLayout phone_linear;
    @BindView(R.id.user_name_line)
    View user_name_line;
    @BindView(R.id.age_line)
    View age_line;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set ahead of super.onCreate, so it is already in place while the base class
        // runs its own setup.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }



    @Override
    public int setLayoutId() {
        return R.layout.lecturer_my_user_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("个人信息");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        down_recylce.setLayoutManager(new LinearLayoutManager(mContext));
        downPoiAdapter = new DownPoiAdapter(poiList);
        down_recylce.setAdapter(downPoiAdapter);
        downPoiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A location that is not a String, or is null, throws into the empty catch, and
                // the tap is ignored. A location without a comma changes nothing and leaves the
                // list open.
                PoiBean.TipsBean tipsBean = poiList.get(position);
                try {
                    String location = (String) tipsBean.getLocation();
                    if (location.contains(",")) {
                        String[] split = location.split(",");
                        down_recylce.setVisibility(View.GONE);
                        hideSoftKeyboard();
                        // Set before setText so that onTextChanged below skips the query this new
                        // text would otherwise fire.
                        isPoiItemClick = true;
                        String address = "" + tipsBean.getName() + tipsBean.getAddress();
                        ed_address.setText(address);
                        ed_address.setSelection(address.length());
                        // Only an exact pair updates the coordinates: "12.5,34.5" gives longitude
                        // "12.5" and latitude "34.5". A three-part value still fills the address
                        // but keeps the old coordinates.
                        if (split.length == 2) {
                            mLongitude = split[0];
                            mLatitude = split[1];
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        ed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // A query is sent only while the keyboard is open and the text did not come from a
                // suggestion. Because showKeyBar starts false, the setText in initData sends no
                // query.
                if (!isPoiItemClick && showKeyBar) {
                    onPoiRequest(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SoftKeyboardStateHelper softKeyboardStateHelper =
                new SoftKeyboardStateHelper(findViewById(R.id.ed_address));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                showKeyBar = true;
                // The other rows are hidden only when the keyboard opened after a touch on the
                // address field, which leaves room for the suggestion list.
                if (isEdAddress) {
                    user_linear.setVisibility(View.GONE);
                    user_name_linear.setVisibility(View.GONE);
                    age_linear.setVisibility(View.GONE);
                    phone_linear.setVisibility(View.GONE);
                    user_name_line.setVisibility(View.GONE);
                    age_line.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSoftKeyboardClosed() {
                showKeyBar = false;
                if (isEdAddress) {
                    // Restores the rows once, clears isEdAddress, and hides any open suggestion
                    // list. The next keyboard-open then leaves the rows in place unless the
                    // address field is touched again.
                    if (user_name_linear.getVisibility() == View.GONE) {
                        isEdAddress = false;
                        user_linear.setVisibility(View.VISIBLE);
                        user_name_linear.setVisibility(View.VISIBLE);
                        age_linear.setVisibility(View.VISIBLE);
                        phone_linear.setVisibility(View.VISIBLE);
                        user_name_line.setVisibility(View.VISIBLE);
                        age_line.setVisibility(View.VISIBLE);
                        down_recylce.setVisibility(View.GONE);
                    }
                }
            }
        });
        userAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                try {
                    // Clamps the age to 1..99. "0" becomes "1" and "150" becomes "99". Text that
                    // does not parse, such as "", is left unchanged. Each rewrite calls this
                    // method again, but the new value is in range, so it stops there.
                    int i1 = Integer.parseInt(s1);
                    if (i1 <= 0) {
                        s.clear();
                        s.append("1");
                    } else if (i1 > 99) {
                        s.clear();
                        s.append("99");
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Set by a touch down on the address field, and cleared when the keyboard closes with the rows
     * hidden.
     */
    boolean isEdAddress;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, and it runs before any child sees the event, so the
        // flags are already set when the keyboard opens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = findViewById(R.id.ed_address);
            if (isTouchPointInView(v, (int) ev.getX(), (int) ev.getY())) {
                isEdAddress = true;
                isPoiItemClick = false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Edges are inclusive and use the measured size. A view at screen (40, 300) that is 600 by 120
     * accepts x from 40 to 640 and y from 300 to 420.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] localtion = new int[2];
        view.getLocationOnScreen(localtion);
        int left = localtion[0];
        int top = localtion[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom) {
            if (x >= left && x <= right) {
                return true;
            }
        }
        return false;
    }

    private boolean showKeyBar;

    private void onPoiRequest(String content) {
        // Old suggestions are cleared and the list hidden before the request. The list reappears
        // only when a response arrives.
        poiList.clear();
        down_recylce.setVisibility(View.GONE);
        NetUtils.createMap().mapInput(content, "YOUR_MAP_KEY", cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PoiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PoiBean poiBean) {
                        try {
                            down_recylce.setVisibility(View.VISIBLE);
                            List<PoiBean.TipsBean> tips = poiBean.getTips();
                            // Results are appended to the list that was cleared when this request
                            // started.
                            poiList.addAll(tips);
                            downPoiAdapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refreshes the list even on failure, so the cleared list is shown empty
                        // instead of stale rows.
                        downPoiAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        downPoiAdapter.notifyDataSetChanged();
                    }
                });
    }

    private String lecturer_id;

    @Override
    protected void initData() {
        // The record's data is expected as LecturerInfoBean.DataBean. Failure and error callbacks
        // leave the views as laid out and lecturer_id null.
        NetUtilModel.getInstance().getIecturerInfo(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse baseResponse = (BaseResponse) t;
                LecturerInfoBean.DataBean dataBean = (LecturerInfoBean.DataBean) baseResponse.getData();
                userImg.loadCircle(dataBean.getAvatar());
                lecturer_id = dataBean.getLecturer_id();
                mLatitude =dataBean.getLatitude();
                mLongitude =dataBean.getLongitude();
                mProvinceId = dataBean.getProvince();
                mCityId = dataBean.getCity();
                mAreaId = dataBean.getArea();
                userName.setText(dataBean.getTruename());
                // This setText runs the age watcher, so a stored age outside 1..99 is clamped on
                // display.
                userAge.setText(dataBean.getAge());
                // The display text is the three names joined with no separator, while the ids are
                // kept separately for submit.
                userAddress.setText(dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getArea_name());
                ed_address.setText(dataBean.getAddress());
                userPhone.setText(dataBean.getMobile());

            }

            @Override
            public <T> void onFiled(BaseResponse<T> model) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);

    }


    @OnClick({R.id.user_submit, R.id.user_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_submit:
                updateMsg();
                break;
            case R.id.user_address:
                getAddressInfo(userAddress);
                break;
        }
    }

    /**
     * Sends the ids and coordinates held in fields, plus the current age and address text. On
     * success it shows the server message and closes; failures are silent.
     */
    private void updateMsg() {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("lecturer_id", lecturer_id);
        requestParam.addParameter("age", userAge.getText().toString());
        requestParam.addParameter("province", mProvinceId);
        requestParam.addParameter("city", mCityId);
        requestParam.addParameter("area", mAreaId);
        requestParam.addParameter("longitude", mLongitude);
        requestParam.addParameter("latitude", mLatitude);
        requestParam.addParameter("address", ed_address.getText().toString());
        NetUtilModel.getInstance().lecturerEdit(requestParam, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse baseResponse = (BaseResponse) t;
                ToastUtils.showShort(baseResponse.getMsg());
                finish();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> model) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }


    /**
     * 获取地址内容
     */
    public void getAddressInfo(TextView tvAddAddress) {
        // The dialog builder needs a FragmentActivity, so the TextView's context must be that
        // activity.
        final Context mContext = tvAddAddress.getContext();
        new AddressDataDialog.Builder((FragmentActivity) mContext)
                .setTitle(mContext.getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                        // Only the seven-argument callback stores anything. The ids replace those
                        // loaded in initData and are what submit sends.
                        mProvinceId = provinceId;
                        mProvinceName = province;
                        mCityId = cityId;
                        mCityName = city;
                        mAreaId=areaId;
                        mAreaName=area;
                        tvAddAddress.setText(province+city+area);
                        // The same joined text is geocoded to refresh cityCode for later address
                        // suggestions.
                        onRequestCityCode(province + city + area);
                    }


                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }
    private void onRequestCityCode(String city) {
        NetUtils.createMap().mapGep(city, "YOUR_MAP_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MapGeoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MapGeoBean mapGeoBean) {
                        try {
                            List<MapGeoBean.GeocodesBean> geocodes = mapGeoBean.getGeocodes();
                            // Only the first geocode is used. An empty or missing list throws into
                            // the catch and leaves cityCode unchanged.
                            cityCode = geocodes.get(0).getAdcode();
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
