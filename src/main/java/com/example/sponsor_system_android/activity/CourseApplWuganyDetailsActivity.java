/*
 * Collects an application for a wgk course and submits it. The form fields, the chosen region ids
 * and names, the lecturer id and the license image all live in this activity's fields. The region
 * comes from a dialog, the lecturer from an event-bus message, and the license image from an image
 * picker and upload. On submit, checkForm runs first, then exactly one license call
 * (checkSelfLicense or licenseCert), whose success callback calls toApply. toApply therefore reads
 * the fields as they are when the server answers. Changing the region clears licenseImage, so an
 * image uploaded for an earlier region is never sent with a new one.
 */
package com.example.sponsor_system_android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.CheckSelfBean;
import com.example.sponsor_system_android.bean.FacialLecturerBean;
import com.example.sponsor_system_android.bean.LicenseCertBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.EventParameter;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.net.RequestParam;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 武馆课（class_type 含 "wgk"）的开课申请：时间、地区、地址、人数、授课人和执照。
 * 授课人在“选择授课人”页挑选，以 select_teacher 事件带回。提交时执照按所选地区办理：
 * 上传了执照图片就先做执照认证（licenseCert），没上传就查本人在该地区是否已有执照（checkSelfLicense），
 * 有执照才发出申请（toApply），成功后打开“已提交”页。
 */
public class CourseApplWuganyDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.region_tx)
    TextView regionTx;
    @BindView(R.id.editte_address)
    EditText editteAddress;
    @BindView(R.id.edittext_num_person)
    EditText edittextNumPerson;
    @BindView(R.id.lecturer_select_tv)
    TextView lecturerSelectTv;
    @BindView(R.id.license_img)
    GlideImageView licenseImg;

    /**
     * -1 is the "no region chosen" marker that checkForm tests. The dialog callback sets city and
     * area together with it, so all three are valid once it is not -1.
     */
    private int mProvinceId = -1;
    private int mCityId;
    private int mAreaId;
    /**
     * The names stay null until a region is picked. They are only sent after checkForm has passed,
     * which requires mProvinceId to differ from -1.
     */
    private String mProvinceName;
    private String mCityName;
    private String mAreaName;
    /**
     * 所选授课人的 user_id，未选时为空
     */
    private String lecturerUserId = "";
    /**
     * 执照图片：上传后为上传地址，认证或查询后为服务器保存的地址
     */
    private String licenseImage = "";

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_wgk_apply_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is already in place when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("课程申请");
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
    }

    /**
     * Returning true has the base class deliver messages to receiveEvent. Without it, the lecturer
     * picked on the other page never reaches this form.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 选择授课人页带回的授课人
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Both the code and the payload type are checked before the cast. A message with the same
        // code but a different payload is ignored instead of throwing ClassCastException.
        if (EventParameter.EXTRA_SELECT_TEACHER.equals(event.getCode())
                && event.getData() instanceof FacialLecturerBean.DataBean.ListBean) {
            FacialLecturerBean.DataBean.ListBean teacher = (FacialLecturerBean.DataBean.ListBean) event.getData();
            // A user_id of 1024 is stored as "1024". An empty string is what checkForm treats as
            // no lecturer chosen.
            lecturerUserId = String.valueOf(teacher.getUser_id());
            lecturerSelectTv.setText(teacher.getTruename());
        }
    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.region_tx, R.id.lecturer_select_tv, R.id.license_img, R.id.submit_bt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.start_time) {
            // The text of the view is the value that checkForm checks and toApply sends as
            // start_time.
            GloblaUtils.selectDateTime(startTime);
        } else if (id == R.id.end_time) {
            GloblaUtils.selectDateTime(endTime);
        } else if (id == R.id.region_tx) {
            selectRegion();
        } else if (id == R.id.lecturer_select_tv) {
            // 可选的授课人按会务时间查询，所以先要选好时间
            if (TextUtils.isEmpty(startTime.getText()) || TextUtils.isEmpty(endTime.getText())) {
                ToastUtils.showShort("请先选择开始和结束时间");
            } else {
                // The chosen times are passed as the displayed text to the lecturer picker.
                GloblaUtils.goFacialTeacherActivity(mContext, startTime.getText().toString(), endTime.getText().toString());
            }
        } else if (id == R.id.license_img) {
            uploadLicense();
        } else if (id == R.id.submit_bt) {
            // Submit order is: form check, then a license step. An empty licenseImage means
            // nothing was uploaded, or the upload was cleared by a region change, so the server is
            // asked for an existing license. Otherwise the uploaded image is certified.
            String tips = checkForm();
            if (!TextUtils.isEmpty(tips)) {
                ToastUtils.showShort(tips);
            } else if (TextUtils.isEmpty(licenseImage)) {
                checkSelfLicense();
            } else {
                licenseCert();
            }
        }
    }

    /**
     * 第一个没填的项的提示；都填了时为空串
     */
    private String checkForm() {
        // Checks run in screen order and return the first gap, so only one message shows at a
        // time. For example, with times and region filled but no address, it returns the address
        // prompt. Only emptiness is checked; the person count is not parsed.
        if (TextUtils.isEmpty(startTime.getText())) {
            return "请选择开始时间";
        } else if (TextUtils.isEmpty(endTime.getText())) {
            return "请选择结束时间";
        } else if (mProvinceId == -1) {
            return "请选择区域";
        } else if (TextUtils.isEmpty(editteAddress.getText())) {
            return "请输入详细地址";
        } else if (TextUtils.isEmpty(edittextNumPerson.getText())) {
            return "请输入参与人数";
        } else if (TextUtils.isEmpty(lecturerUserId)) {
            return "请选择授课人";
        }
        // The empty string means everything is filled; onViewClicked tests it with
        // TextUtils.isEmpty.
        return "";
    }

    private void selectRegion() {
        // The dialog builder needs a FragmentActivity, which is taken from the region view's
        // context.
        Context context = regionTx.getContext();
        new AddressDataDialog.Builder((FragmentActivity) context)
                .setTitle(context.getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                        mProvinceId = provinceId;
                        mCityId = cityId;
                        mAreaId = areaId;
                        mProvinceName = province;
                        mCityName = city;
                        mAreaName = area;
                        // The names are joined with no separator into a single line of text.
                        regionTx.setText(province + city + area);
                        // 执照按地区办理，换了地区要重新认证
                        licenseImage = "";
                        // The preview goes back to the placeholder so the screen matches the
                        // cleared licenseImage.
                        licenseImg.loadDrawable(R.drawable.icon_detail_ch_uploadimg);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    private void uploadLicense() {
        // A count of 1 limits the picker to one image, which list.get(0) then uploads.
        ImageSelectUtil.getInstance().getImageList(mContext, 1, new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> list) {
                ImageLoadUtil.getInstance().uploadFile(mContext, list.get(0), new ImageLoadUtil.UploadImageListener() {
                    @Override
                    public void getImages(String url, String fullUrl) {
                        // Only url is kept and later sent to the server; fullUrl is used just to
                        // show the preview.
                        licenseImage = url;
                        licenseImg.load(fullUrl);
                    }
                });
            }
        });
    }

    /**
     * 本人（登录用户）的 id，登录时保存（存的是数字，按原样取出）；未登录时为空
     */
    private String selfUserId() {
        // The null default tells "no id stored" apart from a stored id; a stored number such as 57
        // becomes "57".
        Object id = SPUtil.get(mContext, SPKey.SP_USER_ID, null);
        return id == null ? "" : String.valueOf(id);
    }

    /**
     * 地区和本人 id，按 checkSelfLicense / licenseCert 的参数顺序
     */
    private List<String> regionParams(String... more) {
        // Fixed order: province id, city id, area id, the three names, the user's own id, then any
        // extra values. With no region ids set beyond the defaults this would be "-1","0","0", but
        // checkForm prevents that case.
        List<String> params = new ArrayList<>(Arrays.asList(String.valueOf(mProvinceId), String.valueOf(mCityId),
                String.valueOf(mAreaId), mProvinceName, mCityName, mAreaName, selfUserId()));
        // licenseCert adds the image url as an eighth value; checkSelfLicense adds nothing and
        // sends seven.
        params.addAll(Arrays.asList(more));
        return params;
    }

    /**
     * 没上传执照时：本人在该地区已有执照才能申请
     */
    private void checkSelfLicense() {
        NetUtilModel.getInstance().checkSelfLicense(regionParams(), new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // The response type depends on the checkSelfLicense request, which is why this
                // cast is unchecked.
                BaseResponse<CheckSelfBean.DataBean> response = (BaseResponse<CheckSelfBean.DataBean>) t;
                CheckSelfBean.DataBean data = response.getData();
                // Only status 1 counts. Null data or any other status shows the upload prompt and
                // stops here, so toApply is not called.
                if (data != null && data.getStatus() == 1) {
                    // The image the server already holds fills the empty licenseImage, so toApply
                    // sends it.
                    licenseImage = data.getLicense_image();
                    toApply();
                } else {
                    ToastUtils.showShort("请上传该地区的执照");
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }

            @Override
            public void onError(String error) {
            }
        }, mContext);
    }

    /**
     * 上传了执照时：先认证，再申请
     */
    private void licenseCert() {
        NetUtilModel.getInstance().licenseCert(regionParams(licenseImage), new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<LicenseCertBean.DataBean> response = (BaseResponse<LicenseCertBean.DataBean>) t;
                LicenseCertBean.DataBean data = response.getData();
                // If the server returns no image, the uploaded url is kept; toApply runs in either
                // case.
                if (data != null && !TextUtils.isEmpty(data.getLicense_image())) {
                    licenseImage = data.getLicense_image();
                }
                toApply();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }

            @Override
            public void onError(String error) {
            }
        }, mContext);
    }

    private void toApply() {
        // Region ids go in as ints and the names as text, the same values sent to the license
        // calls.
        RequestParam param = new RequestParam();
        param.addParameter("start_time", startTime.getText().toString());
        param.addParameter("end_time", endTime.getText().toString());
        param.addParameter("province", mProvinceId);
        param.addParameter("city", mCityId);
        param.addParameter("area", mAreaId);
        param.addParameter("province_name", mProvinceName);
        param.addParameter("city_name", mCityName);
        param.addParameter("area_name", mAreaName);
        param.addParameter("address", editteAddress.getText().toString());
        // The count is sent exactly as typed, without parsing.
        param.addParameter("conference_total_num", edittextNumPerson.getText().toString());
        param.addParameter("lecturer_user_id", lecturerUserId);
        param.addParameter("license_image", licenseImage);
        param.addParameter("user_id", selfUserId());
        NetUtilModel.getInstance().toApplyWuguan(param, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Only a successful response opens the submitted page; this activity is not
                // finished, so going back returns to the filled form.
                GloblaUtils.goApplyCourseSuccessActivity(mContext);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }

            @Override
            public void onError(String error) {
            }
        }, mContext);
    }
}
