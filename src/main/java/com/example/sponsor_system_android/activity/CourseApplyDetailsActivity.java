/*
 * Runs a form screen for booking a course session, or for editing an existing booking when the
 * intent carries an apply_id. The user picks a start time (the end time is derived from it), a
 * region, a detailed address with map suggestions, one or two contacts, a head count and a
 * lecturer. The lecturer is either chosen on a separate screen or picked from a system-supplied
 * list. Dialog callbacks, suggestion taps, lecturer lists and the loaded record all write into
 * shared fields such as region ids, coordinates, lecturer id and forecast money. onSubmit or
 * onUpdate later reads those fields and sends them. Touch and keyboard flags decide when address
 * typing triggers suggestion lookups and when the other form sections are hidden to make room.
 */
package com.example.sponsor_system_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.CourseApplySystemAdapter;
import com.example.sponsor_system_android.adapter.DownPoiAdapter;
import com.example.sponsor_system_android.bean.ApplyRecordDetailBean;
import com.example.sponsor_system_android.bean.LectureListBean;
import com.example.sponsor_system_android.bean.MapGeoBean;
import com.example.sponsor_system_android.bean.PoiBean;
import com.example.sponsor_system_android.bean.RandomLecturerBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.NetUtils;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.net.RequestParam;
import com.example.sponsor_system_android.newsview.RoundCanvasLinearLayout;
import com.example.sponsor_system_android.uitls.SoftKeyboardStateHelper;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateTimeDialog;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CourseApplyDetailsActivity extends BaseActivity {
    /**
     * Passed with every map suggestion request and every geocode request made by this screen.
     */
    private final String key = "YOUR_MAP_API_KEY";
    /**
     * Set when a touch lands inside the address field, and cleared when the keyboard closes and
     * the hidden sections are restored; the keyboard callbacks only act while it is true.
     */
    boolean isEdAddress;
    /**
     * Filled by the region dialog or by a loaded record, and sent as the province_name, city_name
     * and area_name parameters.
     */
    private String mProvinceName, mCityName, mAreaName;
    @BindView(R.id.conference_name)
    TextView conference_name;
    @BindView(R.id.start_time)
    TextView startTime;
    //结束时间
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.select_linear)
    RoundCanvasLinearLayout select_linear;
    @BindView(R.id.lecturer_select_tv)
    TextView lecturer_select_tv;

    @BindView(R.id.edittext_num_person)
    EditText edittextNumPerson;

    @BindView(R.id.region_icon)
    ImageView regionIcon;

    @BindView(R.id.region_tx)
    TextView regionTx;
    /**
     * Holds the second-contact section's visibility from the moment the keyboard opened, so
     * closing the keyboard restores that section as it was rather than forcing it visible.
     */
    private int ddlVisble;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.zixuan_teacher)
    RadioButton zixuan_teacher;

    @BindView(R.id.submit_bt)
    TextView submitBt;
    @BindView(R.id.huanyihuan)
    TextView huanyihuan;

    @BindView(R.id.huan_img)
    ImageView huanImg;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.ed_detail_conteng)
    EditText ed_detail_conteng;

    @BindView(R.id.editte_address)
    EditText editteAddress;

    @BindView(R.id.selete_teacher)
    LinearLayout seleteTeacher;

    @BindView(R.id.rd_gp_teacher)
    RadioGroup rdGpTeacher;

    @BindView(R.id.down_recylce)
    RecyclerView down_recylce;

    @BindView(R.id.system_recycle)
    RecyclerView systemRecycle;

    //系统分配
    @BindView(R.id.system_teacher)
    RadioButton system_teacher;

    @BindView(R.id.name_add)
    TextView name_add;

    @BindView(R.id.add_user)
    LinearLayout add_user;
    @BindView(R.id.ddl_user)
    LinearLayout ddl_user;

    @BindView(R.id.name_ddl)
    TextView name_ddl;

    @BindView(R.id.ed_name_ddl)
    EditText ed_name_ddl;

    @BindView(R.id.ed_phone_ddl)
    EditText ed_phone_ddl;


    @BindView(R.id.teacher_grup)
    LinearLayout teacher_grup;

    @BindView(R.id.address_detail_linear)
    LinearLayout address_detail_linear;

    @BindView(R.id.usernum_grup)
    LinearLayout usernum_grup;

    @BindView(R.id.time_linear)
    LinearLayout time_linear;

    private CourseApplySystemAdapter systemAdapter;
    /**
     * Shared with systemAdapter: it is cleared and refilled in place, then the adapter is
     * notified, so the adapter always sees this same list object.
     */
    private List<RandomLecturerBean.DataBean> randomLecturerList = new ArrayList<>();
    /**
     * Index of the currently highlighted system lecturer row, or -1 for none; it is reset whenever
     * the list is reloaded or the selection mode changes.
     */
    private int lastPosition = -1;
    /**
     * 1 when the lecturer comes from the separate selection screen, 2 when it is picked from the
     * system list; sent as choose_lecturer_way.
     */
    private int choose_lecturer_way = 1;
    private String lecturer_user_id;
    /**
     * -1 means no region has been chosen yet; the lecturer-selection click checks for it. It is
     * also sent as the string "-1" when system lecturers are requested before a region is picked.
     */
    private int mProvinceId = -1, mCityId, mAreaId;
    private String class_type;
    /**
     * Increases by one before every system lecturer request and is sent with it, so the first
     * request sends 1, the next 2, and so on for the life of the screen.
     */
    private int click_num = 0;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_apply_detail_layout;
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
        // class_type selects the title here, the end-date offset in selectDateTime, and the
        // submitted class_type; a loaded record may later replace it.
        class_type = getIntent().getStringExtra("class_type");
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        // Only "junior" and "study" set a title; any other value leaves the title bar without one.
        if (class_type.equals("junior")) {
            titleBar.setTitle("基础班");
        } else if (class_type.equals("study")) {
            titleBar.setTitle("研修班");
        }

        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycle();
        // Keyboard open and close events drive the address-entry layout. On open, everything but
        // the address row and the suggestion list is hidden; on close, it is shown again.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.editte_address));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Acts only when the keyboard opened because the address field was touched, so
                // typing in other fields leaves the layout alone.
                if (isEdAddress) {
                    ddlVisble = ddl_user.getVisibility();
                    time_linear.setVisibility(View.GONE);
                    add_user.setVisibility(View.GONE);
                    ddl_user.setVisibility(View.GONE);
                    teacher_grup.setVisibility(View.GONE);
                    submitBt.setVisibility(View.GONE);
                    usernum_grup.setVisibility(View.GONE);
                    address_detail_linear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (isEdAddress) {
                    // The GONE check makes the restore run once per hide, and it clears
                    // isEdAddress so later keyboard events from other fields are ignored.
                    if (time_linear.getVisibility() == View.GONE) {
                        isEdAddress = false;
                        time_linear.setVisibility(View.VISIBLE);
                        add_user.setVisibility(View.VISIBLE);
                        ddl_user.setVisibility(ddlVisble);
                        teacher_grup.setVisibility(View.VISIBLE);
                        submitBt.setVisibility(View.VISIBLE);
                        usernum_grup.setVisibility(View.VISIBLE);
                        address_detail_linear.setVisibility(View.VISIBLE);
                        // The address may have changed, so in system-assigned mode the lecturer
                        // list is fetched again with the current coordinates.
                        if (choose_lecturer_way == 2) {
                            randomLecturer();
                        }
                        down_recylce.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * While true, text changes in the address field do not start a suggestion request; it is set
     * before the field's text is filled in code and cleared on a new touch in the field.
     */
    private boolean isPoiItemClick = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the DOWN event is checked, so one touch sequence inside the address field marks
        // address editing and re-enables suggestion lookups before the field receives the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = findViewById(R.id.editte_address);
            if (isTouchPointInView(v, (int) ev.getX(), (int) ev.getY())) {
                isEdAddress = true;
                isPoiItemClick = false;
            }
        }
        // The event is always passed on, so the check never blocks normal touch handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the point against the view's on-screen rectangle, with edges inclusive. For
     * example, a view at (40, 300) measuring 600 by 120 contains (100, 350) but not (100, 421),
     * since its bottom edge is 420.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    private DownPoiAdapter downPoiAdapter;

    private void initRecycle() {
        systemRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        systemAdapter = new CourseApplySystemAdapter(randomLecturerList);
        systemRecycle.setAdapter(systemAdapter);

        // Shown by the adapter in place of rows when the system lecturer list is empty.
        TextView textView = new TextView(mContext);
        textView.setText("暂无可选讲师");
        textView.setTextColor(0xff565656);
        systemAdapter.setEmptyView(textView);

        // Row taps and taps on a row's child views both go to the same selection logic.
        systemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onRandomTeacherSelect(position);
            }
        });

        systemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onRandomTeacherSelect(position);
            }
        });
        down_recylce.setLayoutManager(new LinearLayoutManager(mContext));
        downPoiAdapter = new DownPoiAdapter(poiList);
        down_recylce.setAdapter(downPoiAdapter);

        downPoiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The location is expected to be a "longitude,latitude" string; a null or
                // non-string value throws, the exception is caught, and the tap then does nothing.
                PoiBean.TipsBean tipsBean = poiList.get(position);

                try {
                    String obj = (String) tipsBean.getLocation();
                    if (obj.contains(",")) {
                        String[] split = obj.split(",");
                        down_recylce.setVisibility(View.GONE);
                        hideSoftKeyboard();
                        // The flag is raised before setText so that the text watcher does not
                        // start a new suggestion search for the address filled in here.
                        isPoiItemClick = true;

                        String s = "" + tipsBean.getName() + tipsBean.getAddress();
                        editteAddress.setText(s);
                        editteAddress.setSelection(s.length());
                        // The first part is taken as longitude and the second as latitude:
                        // "12.5,34.5" gives longitude "12.5". Any other number of parts leaves the
                        // previous coordinates in place.
                        if (split.length == 2) {
                            mLongitude = split[0];
                            mLatitude = split[1];
                        }

                    }

                } catch (Exception e) {

                }

            }
        });
        editteAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every typed change starts a new suggestion request unless a suggestion was just
                // picked or a record was loaded.
                if (!isPoiItemClick) {
                    onPoiRequest(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private String money;

    /**
     * Highlights the tapped system lecturer and stores its id and money for submission. Picking
     * row 2 and then row 0 clears row 2, sets row 0 and leaves lastPosition at 0; tapping the same
     * row twice keeps it selected.
     */
    private void onRandomTeacherSelect(int position) {
        RandomLecturerBean.DataBean dataBean = randomLecturerList.get(position);
        lecturer_user_id = dataBean.getUser_id();
        money = dataBean.getMoney();
        synchronized (systemAdapter) {
            dataBean.setSelected(true);
            if (lastPosition != -1 && lastPosition != position) {
                randomLecturerList.get(lastPosition).setSelected(false);
            }
        }
        lastPosition = position;
        systemAdapter.notifyDataSetChanged();
    }

    private String cityCode;
    private List<PoiBean.TipsBean> poiList = new ArrayList<>();

    /**
     * The list is emptied and hidden before each request; the response appends its tips and shows
     * the list again.
     */
    private void onPoiRequest(String content) {
        poiList.clear();
        down_recylce.setVisibility(View.GONE);

        // cityCode narrows the suggestions to the chosen region once onRequestCityCode has stored
        // it; before that it is null. The request runs on the IO scheduler and its results arrive
        // on the main thread.
        NetUtils.createMap().mapInput(content, key, cityCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PoiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PoiBean poiBean) {
                try {
                    down_recylce.setVisibility(View.VISIBLE);
                    List<PoiBean.TipsBean> tips = poiBean.getTips();
                    // A response without tips makes addAll throw; the exception is caught after
                    // the list has already been made visible.
                    poiList.addAll(tips);
                    downPoiAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Throwable e) {

                downPoiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                downPoiAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Geocodes the chosen province, city and area text and keeps the adcode of the first match as
     * cityCode for later suggestion requests; an empty or failed result leaves cityCode unchanged.
     */
    private void onRequestCityCode(String content) {
        NetUtils.createMap().mapGep(content, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MapGeoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MapGeoBean mapGeoBean) {
                try {
                    List<MapGeoBean.GeocodesBean> geocodes = mapGeoBean.getGeocodes();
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

    private String apply_id;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A non-empty apply_id puts the screen in edit mode: the record is loaded now, and the
        // submit button later calls onUpdate instead of onSubmit.
        if (!TextUtils.isEmpty(intent.getStringExtra("apply_id"))) {
            apply_id = intent.getStringExtra("apply_id");
            // Set before loading so that filling the address field from the record does not start
            // a suggestion search.
            isPoiItemClick = true;
            onApplyRecordDetail();


        }

    }

    /**
     * Requests the system lecturer list for the current times, coordinates and province id, and
     * replaces randomLecturerList with the result.
     */
    private void randomLecturer() {
        click_num++;
        String startTx = startTime.getText().toString();
        String endeDate = endTime.getText().toString();

        NetUtilModel.getInstance().randomLecturer(click_num, startTx, endeDate,
                mLongitude, mLatitude, String.valueOf(mProvinceId)
                , new RequestCallBack() {
                    @Override
                    public <T> void onSuccess(T t) {
                        BaseResponse response = (BaseResponse) t;
                        randomLecturerList.clear();

                        randomLecturerList.addAll((List<RandomLecturerBean.DataBean>) response.getData());
                        // Old indexes no longer point at the same lecturers once the list is
                        // replaced, so the highlight index is reset.
                        lastPosition = -1;
                        systemAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public <T> void onFiled(BaseResponse<T> response) {
                        // On failure the list is cleared and the adapter is notified, so the old
                        // rows are removed from the screen.
                        randomLecturerList.clear();
                        lastPosition = -1;
                        systemAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String s) {
                        randomLecturerList.clear();
                        lastPosition = -1;
                        systemAdapter.notifyDataSetChanged();
                    }
                }, mContext);
    }

    /**
     * Opens the region dialog. Only the overload that also passes ids does anything: it stores
     * names and ids, shows the combined name, enables the address field and looks up the region
     * code for suggestions.
     */
    public void getAddressInfo(TextView tvAddAddress) {
        Context context = tvAddAddress.getContext();
        new AddressDataDialog.Builder((FragmentActivity) context)
                .setTitle(context.getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                        mProvinceId = provinceId;
                        mProvinceName = province;
                        mCityId = cityId;
                        mCityName = city;
                        mAreaId = areaId;
                        mAreaName = area;
                        tvAddAddress.setText(province + city + area);
                        // The detailed address can be typed only after a region has been chosen
                        // here.
                        editteAddress.setEnabled(true);
                        editteAddress.setHint("请输入详细地址...");
                        onRequestCityCode(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * Set from a picked suggestion or a loaded record; sent with lecturer requests, the
     * lecturer-selection screen and submission.
     */
    private String mLongitude;
    private String mLatitude;

    /**
     * Returns the message for the first unfilled field in order, or an empty string when all are
     * filled. A value containing 请 counts as unfilled, so prompt text left in a view fails the
     * check. With isClick true, a missing lecturer replaces any earlier message.
     */
    private String onSelectClick(boolean isClick) {
        String tips = "";

        if (TextUtils.isEmpty(startTime.getText().toString()) || startTime.getText().toString().contains("请")) {
            tips = "请选择开始时间";
        } else if (TextUtils.isEmpty(ed_name.getText().toString()) || ed_name.getText().toString().contains("请")) {
            tips = "请输入联系人";
        } else if (TextUtils.isEmpty(ed_phone.getText().toString()) || ed_phone.getText().toString().contains("请")) {
            tips = "请输入联系电话";
        } else if (TextUtils.isEmpty(regionTx.getText().toString()) || regionTx.getText().toString().contains("请选择区域省市")) {
            tips = "请选择区域";
        } else if (TextUtils.isEmpty(editteAddress.getText().toString())) {
            tips = "请输入详细地址";
        } else if (TextUtils.isEmpty(edittextNumPerson.getText().toString()) || edittextNumPerson.getText().toString().contains("请")) {
            tips = "请输入参与人数";
        }

        if (isClick) {
            if (TextUtils.isEmpty(lecturer_user_id)) {
                tips = "请选择讲师";
            }
        }
        return tips;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the lecturer picked on the selection screen: a non-null lecturer_bean extra sets
        // the shown name, lecturer_user_id and the forecast money.
        if (requestCode == 0) {
            if (data != null && data.getExtras() != null && data.getSerializableExtra("lecturer_bean") != null) {
                LectureListBean.DataBean.ListBean lecturer_bean = (LectureListBean.DataBean.ListBean) data.getSerializableExtra("lecturer_bean");
                lecturer_select_tv.setTextColor(0xff242424);
                lecturer_select_tv.setText(lecturer_bean.getTruename() + " " + lecturer_bean.getLevel() + " " + lecturer_bean.getUser_province());
                lecturer_user_id = lecturer_bean.getUser_id();
                //得到预估金额
                money = lecturer_bean.getMoney();
            }
        }

    }

    /**
     * The start time is the picked day and time; the end time is the same date plus one day for
     * junior classes, or plus two days otherwise, always at 23:59.
     */
    public void selectDateTime(TextView startTime, TextView endTime) {

        Context context = startTime.getContext();
        new DateTimeDialog.Builder((FragmentActivity) context).setTitle(context.getString(R.string.time_title)).setConfirm(context.getString(R.string.common_confirm)).setCancel(context.getString(R.string.common_cancel)).setTime("00:00").setListener(new DateTimeDialog.OnListener() {

            @Override
            public void onSelected(BaseDialog dialog, int year, int month, int day, int hh, int ss) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The dialog gives a 1-based month while Calendar.MONTH is 0-based, so month 3
                // becomes 2, which Calendar reads as March.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hh);
                // The dialog's last value is used as minutes.
                calendar.set(Calendar.MINUTE, ss);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format = simpleDateFormat.format(calendar.getTime());
                startTime.setText(format);

                Calendar ca = Calendar.getInstance();
                ca.set(Calendar.YEAR, year);
                ca.set(Calendar.MONTH, month - 1);
                // Calendar is lenient by default, so a day past the month's end rolls over: day 30
                // of a 30-day month for a junior class gives day 31, which becomes day 1 of the
                // next month.
                if (class_type.equals("junior")) {
                    ca.set(Calendar.DAY_OF_MONTH, day + 1);
                } else {
                    ca.set(Calendar.DAY_OF_MONTH, day + 2);
                }

                SimpleDateFormat ddStart = new SimpleDateFormat("yyyy-MM-dd");
                String endTimeTx = ddStart.format(ca.getTime());

                // Only the date part of ca is formatted, so the hour left in ca from getInstance
                // does not matter.
                endTime.setText(endTimeTx + " 23:59");

            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }
        }).show();
    }

    /**
     * Sends a new application built from the form and the shared fields; only a successful
     * response navigates, to the success screen.
     */
    private void onSubmit() {

        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("start_time", startTime.getText().toString());
        requestParam.addParameter("end_time", endTime.getText().toString());
        requestParam.addParameter("province", mProvinceId);
        requestParam.addParameter("province_name", mProvinceName);


        requestParam.addParameter("city", mCityId);
        requestParam.addParameter("city_name", mCityName);

        requestParam.addParameter("area", mAreaId);
        requestParam.addParameter("area_name", mAreaName);

        // The address is sent as the address text, a "-" and the house number, which is also sent
        // on its own as house_number.
        requestParam.addParameter("address", editteAddress.getText().toString() + "-" + ed_detail_conteng.getText().toString());
        requestParam.addParameter("house_number", ed_detail_conteng.getText().toString());

        requestParam.addParameter("contact_name", ed_name.getText().toString());
        requestParam.addParameter("contact_mobile", ed_phone.getText().toString());
        requestParam.addParameter("contact_two_name", ed_name_ddl.getText().toString());
        requestParam.addParameter("contact_two_mobile", ed_phone_ddl.getText().toString());
        requestParam.addParameter("longitude", mLongitude);
        requestParam.addParameter("latitude", mLatitude);

        requestParam.addParameter("lecturer_user_id", lecturer_user_id);
        requestParam.addParameter("choose_lecturer_way", choose_lecturer_way);
        requestParam.addParameter("conference_total_num", edittextNumPerson.getText().toString());
        requestParam.addParameter("class_type", class_type);
        //预估金额
        requestParam.addParameter("forecast_money", money);
        NetUtilModel.getInstance().conferenceApply(requestParam, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                GloblaUtils.goApplyCourseSuccessActivity(mContext);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }

            @Override
            public void onError(String s) {
            }
        }, mContext);
    }

    /**
     * Sends the same fields as onSubmit plus apply_id, as an edit of the loaded booking.
     */
    private void onUpdate() {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("start_time", startTime.getText().toString());
        requestParam.addParameter("end_time", endTime.getText().toString());
        requestParam.addParameter("province", mProvinceId);
        requestParam.addParameter("province_name", mProvinceName);


        requestParam.addParameter("city", mCityId);
        requestParam.addParameter("city_name", mCityName);

        requestParam.addParameter("area", mAreaId);
        requestParam.addParameter("area_name", mAreaName);

        requestParam.addParameter("address", editteAddress.getText().toString() + "-" + ed_detail_conteng.getText().toString());

        requestParam.addParameter("contact_name", ed_name.getText().toString());
        requestParam.addParameter("contact_mobile", ed_phone.getText().toString());
        requestParam.addParameter("contact_two_name", ed_name_ddl.getText().toString());
        requestParam.addParameter("contact_two_mobile", ed_phone_ddl.getText().toString());
        requestParam.addParameter("longitude", mLongitude);
        requestParam.addParameter("latitude", mLatitude);

        requestParam.addParameter("lecturer_user_id", lecturer_user_id);
        requestParam.addParameter("choose_lecturer_way", choose_lecturer_way);
        requestParam.addParameter("conference_total_num", edittextNumPerson.getText().toString());
        requestParam.addParameter("class_type", class_type);
        //预估金额
        requestParam.addParameter("forecast_money", money);
        requestParam.addParameter("apply_id", apply_id);
        requestParam.addParameter("house_number", ed_detail_conteng.getText().toString());
        NetUtilModel.getInstance().conferenceEdit(requestParam, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                GloblaUtils.goApplyCourseSuccessActivity(mContext);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String s) {

            }
        }, mContext);
    }

    /**
     * end_time and editte_address are bound here but have no case in the switch, so clicks on them
     * do nothing in this method.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.zixuan_teacher, R.id.system_teacher, R.id.name_add, R.id.name_ddl, R.id.region_tx, R.id.region_icon, R.id.submit_bt, R.id.selete_teacher, R.id.huanyihuan, R.id.huan_img,R.id.editte_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择开始时间，并且设置结束时候的时间
            case R.id.start_time:
                selectDateTime(startTime, endTime);
                break;
            case R.id.region_tx:
            case R.id.region_icon:
                getAddressInfo(regionTx);
                break;
            case R.id.submit_bt:
                //先验证，可否点击
                if (TextUtils.isEmpty(onSelectClick(true))) {
                    // Edit mode is decided only by whether initData received an apply_id.
                    if (TextUtils.isEmpty(apply_id)) {
                        onSubmit();
                    } else {
                        onUpdate();
                    }
                } else {
                    ToastUtils.showShort(onSelectClick(true));
                }
                break;
            case R.id.selete_teacher:
                String start_date = startTime.getText().toString();
                String end_date = endTime.getText().toString();
                // The selection screen needs a region, so -1 blocks it with a prompt.
                if (mProvinceId == -1) {
                    ToastUtils.showShort("请选择区域");
                } else {
                    GloblaUtils.goSelectInstructorActivity(this, String.valueOf(mProvinceId), start_date, end_date, mLongitude, mLatitude);
                }

                break;
            case R.id.zixuan_teacher:
                // The previous lecturer and money are cleared before validation, so a failed check
                // still drops the earlier choice.
                money = "";
                lecturer_user_id = "";
                lastPosition = -1;
                //判定是否可以点击
                if (TextUtils.isEmpty(onSelectClick(false))) {
                    choose_lecturer_way = 1;
                    select_linear.setVisibility(View.VISIBLE);
                    systemRecycle.setVisibility(View.GONE);
                } else {
                    // On a failed check the self-choose button is toggled back and the system
                    // button is set to its opposite, so the two buttons stay mutually exclusive.
                    zixuan_teacher.setChecked(!zixuan_teacher.isChecked());
                    system_teacher.setChecked(!zixuan_teacher.isChecked());
                    ToastUtils.showShort(onSelectClick(false));
                }


                break;
            case R.id.system_teacher:
                money = "";
                lecturer_user_id = "";
                lecturer_select_tv.setText("");
                lastPosition = -1;
                //判定是否可以点击
                if (TextUtils.isEmpty(onSelectClick(false))) {
                    choose_lecturer_way = 2;
                    select_linear.setVisibility(View.GONE);
                    systemRecycle.setVisibility(View.VISIBLE);
                    randomLecturer();
                } else {

                    zixuan_teacher.setChecked(!zixuan_teacher.isChecked());
                    system_teacher.setChecked(!zixuan_teacher.isChecked());
                    ToastUtils.showShort(onSelectClick(false));
                }

                break;
            case R.id.huanyihuan:
            case R.id.huan_img:

                // A refresh fetches a new system list only in system-assigned mode; in self-choose
                // mode a passing check does nothing.
                if (TextUtils.isEmpty(onSelectClick(false))) {
                    if (choose_lecturer_way == 2) {
                        randomLecturer();
                    }

                } else {
                    ToastUtils.showShort(onSelectClick(false));
                }

                break;
            case R.id.name_add:
                // Shows the second-contact inputs and hides the add button; the name_ddl click
                // reverses this and empties both inputs, so a removed contact is sent as empty
                // strings.
                ddl_user.setVisibility(View.VISIBLE);
                name_add.setVisibility(View.GONE);
                break;
            case R.id.name_ddl:
                ddl_user.setVisibility(View.GONE);
                name_add.setVisibility(View.VISIBLE);
                ed_phone_ddl.setText("");
                ed_name_ddl.setText("");
                break;
        }


    }

    /**
     * Loads an existing booking and fills every form field and shared value from it, so an
     * unchanged form sent through onUpdate repeats the stored data.
     */
    private void onApplyRecordDetail() {
        NetUtilModel.getInstance().getApplyRecordDetail(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse response = (BaseResponse) t;
                ApplyRecordDetailBean.DataBean dataBean = (ApplyRecordDetailBean.DataBean) response.getData();

                mLatitude = dataBean.getLatitude();
                mLongitude = dataBean.getLongitude();

                mProvinceId = dataBean.getProvince();
                mProvinceName = dataBean.getProvince_name();

                mCityId = dataBean.getCity();
                mCityName = dataBean.getCity_name();

                mAreaId = dataBean.getArea();
                mAreaName = dataBean.getArea_name();
                // This replaces the class_type from the intent, so later end-date calculations and
                // updates use the record's type; the title set in initView is not updated.
                class_type = dataBean.getClass_type();


                startTime.setText(dataBean.getStart_time());
                endTime.setText(dataBean.getEnd_time());
                conference_name.setText(dataBean.getConference_name());
                ed_name.setText(dataBean.getContact_name());
                ed_phone.setText(dataBean.getContact_mobile());
                // The second-contact section is shown filled only when both its name and its
                // mobile are non-empty; otherwise the add button is shown instead.
                if (dataBean.getContact_two_mobile().isEmpty() || dataBean.getContact_two_name().isEmpty()) {
                    ddl_user.setVisibility(View.GONE);
                    add_user.setVisibility(View.VISIBLE);
                    name_add.setVisibility(View.VISIBLE);
                } else {
                    ddl_user.setVisibility(View.VISIBLE);
                    name_add.setVisibility(View.GONE);
                    name_ddl.setVisibility(View.VISIBLE);
                    ed_name_ddl.setText(dataBean.getContact_two_name());
                    ed_phone_ddl.setText(dataBean.getContact_two_mobile());
                }


                // The shown region is rebuilt by joining the three names with no separator, the
                // same way the region dialog builds it.
                regionTx.setText(dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getArea_name());
                // The stored address ends in "-" plus the house number (see onSubmit); the house
                // number has its own field, so it is taken off here.
                String houseSuffix = "-" + dataBean.getHouse_number();
                String address = dataBean.getAddress();
                editteAddress.setText(address.endsWith(houseSuffix) ? address.substring(0, address.length() - houseSuffix.length()) : address);
                ed_detail_conteng.setText(dataBean.getHouse_number());
                edittextNumPerson.setText(dataBean.getConference_total_num());


            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String s) {

            }
        }, mContext);
    }
}
