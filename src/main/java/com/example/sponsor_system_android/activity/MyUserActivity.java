/*
 * Edits the sponsor's profile. initData loads the current values into the form, and the user can
 * change the text fields, pick an address from a dialog and upload a new sponsor image. The submit
 * button sends every field in one edit request and closes the screen on success. Address ids and
 * the image URL are not read back from views: they are held in spoUrl, provinceID, cityID and
 * areaID, which are filled from the loaded profile and then overwritten by the address dialog or
 * the upload callback. Two text watchers cap the introduction at 50 characters and keep a numeric
 * age between 1 and 99.
 */
package com.example.sponsor_system_android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.MySponsorInfo;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.net.RequestParam;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;

import java.util.List;

public class MyUserActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.user_img)
    GlideImageView userImg;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_age)
    EditText userAge;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.user_sponsor_img)
    GlideImageView userSponsorImg;
    @BindView(R.id.user_ed_brief)
    EditText userEdBrief;
    @BindView(R.id.user_submit)
    TextView userSubmit;
    @BindView(R.id.text_num)
    TextView text_num;

    /**
     * Sent as sponsor_img on submit: set from the loaded profile, then replaced by the URL of an
     * uploaded image.
     */
    private String spoUrl = "";
    /**
     * Address ids as strings: loaded from the profile, replaced by the numeric indices chosen in
     * the address dialog, and sent as province, city and area.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";


    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_my_user_layout;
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
        titleBar.setTitle("个人信息");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userEdBrief.addTextChangedListener(new TextWatcher() {
            // onTextChanged records the start position and count of the latest edit so
            // afterTextChanged can trim only the newly inserted characters.
            int maxEms = 50;
            int startEms = 0;
            int count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                startEms = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > maxEms) {
                    // Only the overflowing tail of the inserted text is removed. For example, at
                    // length 48 pasting 5 characters at position 10 gives length 53: limit = 3, ds
                    // = 10 + (5 - 3) = 12, and deleting [12, 15) keeps the first 2 pasted
                    // characters.
                    int limit = s.length() - maxEms;
                    int ds = startEms + (count - limit);

                    // The deletion fires this watcher again with count 0 and length 50, and that
                    // nested pass takes the else branch, so the counter still ends at 50/50.
                    s.delete(ds, ds + limit);
                }else {
                    text_num.setText(s.length()+"/50");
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
                // Only text that parses as an int is clamped: for example "0" becomes "1" and
                // "150" becomes "99". Empty text or a value too large for int throws, and the
                // catch leaves it as typed.
                String s1 = s.toString();
                try {
                    int i = Integer.parseInt(s1);
                    if (i <= 0) {
                        // Replacing the text re-enters this watcher, but the new value (1 or 99)
                        // is in range, so the recursion stops after one pass.
                        s.clear();
                        s.append("1");
                    } else if (i > 99) {
                        s.clear();
                        s.append("99");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void initData() {
        NetUtilModel.getInstance().sponsorInfo(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<MySponsorInfo.DataBean> res = (BaseResponse<MySponsorInfo.DataBean>) t;
                MySponsorInfo.DataBean dataBean = res.getData();
                // Every field is taken from the response without null checks, except the
                // introduction length below.
                userImg.loadCircle(dataBean.getAvatar());
                userSponsorImg.load(dataBean.getSponsor_img());
                spoUrl = dataBean.getSponsor_img();
                provinceID = dataBean.getProvince();
                cityID = dataBean.getCity();
                areaID = dataBean.getArea();
                userName.setText(dataBean.getContact_person_name());
                userAge.setText(dataBean.getAge());
                userAddress.setText(dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getArea_name());
                userPhone.setText(dataBean.getContact_person_mobile());
                userEdBrief.setText(dataBean.getIntroduction());
                String introduction = dataBean.getIntroduction();
                text_num.setText((introduction == null ? 0 : introduction.length())+"/50");

            }

            // A failed or errored load leaves the form at its layout defaults and shows nothing.
            @Override
            public <T> void onFiled(BaseResponse<T> res) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    private void updateMsg() {

        // The sponsor id comes from shared preferences and defaults to an empty string when it has
        // not been stored.
        String sponsor_id = ((String) SPUtil.get(mContext, SPKey.SP_SPONSOR_ID, ""));
        RequestParam param = new RequestParam();
        param.addParameter("sponsor_id", sponsor_id);
        // Text fields are sent as currently typed, while address and image come from the fields
        // set by the dialog and the upload rather than from the views.
        param.addParameter("age", userAge.getText().toString());
        param.addParameter("contact_person_name", userName.getText().toString());
        param.addParameter("contact_person_mobile", userPhone.getText().toString());
        param.addParameter("province", provinceID);
        param.addParameter("city", cityID);
        param.addParameter("area", areaID);
        param.addParameter("introduction", userEdBrief.getText().toString());
        param.addParameter("sponsor_img", spoUrl);
        NetUtilModel.getInstance().sponsorEdit(param, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<MySponsorInfo.DataBean> res = (BaseResponse<MySponsorInfo.DataBean>) t;
                // Only success shows the server message and closes the screen; on failure or error
                // the form stays open with no feedback.
                ToastUtils.showShort(res.getMsg());
                finish();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> res) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    @OnClick({R.id.user_address, R.id.user_sponsor_img, R.id.user_submit})
    public void onViewClicked(View view) {
        // The three ids handled here are the ones wired to this method in the @OnClick annotation.
        int id = view.getId();
        if (id == R.id.user_address) {
            getAddressInfo(userAddress);
        } else if (id == R.id.user_sponsor_img) {
            uploadImg();
        } else if (id == R.id.user_submit) {
            updateMsg();
        }
    }

    private void uploadImg() {
        // Asks for a single image, then uploads the first path. spoUrl keeps the returned url for
        // submission, while the view loads the returned name.
        ImageSelectUtil.getInstance().getImageList(mContext, 1, new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> list) {
                ImageLoadUtil.getInstance().uploadFile(mContext, list.get(0), new ImageLoadUtil.UploadImageListener() {
                    @Override
                    public void getImages(String url, String name) {
                        spoUrl = url;
                        userSponsorImg.load(name);
                    }
                });
            }
        });
    }

    public void getAddressInfo(TextView tvAddAddress) {
        // The text view's context is cast to FragmentActivity, so the view must be hosted in one
        // or the cast throws.
        final Context context = tvAddAddress.getContext();
        new AddressDataDialog.Builder((FragmentActivity) context)
                .setTitle(context.getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int i_provice, int i_city, int i_area) {
                        // Indices are stored as strings to match the string ids loaded from the
                        // profile and sent on submit.
                        provinceID = String.valueOf(i_provice);
                        cityID = String.valueOf(i_city);
                        areaID = String.valueOf(i_area);
                        tvAddAddress.setText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                })
                .show();
    }


}
