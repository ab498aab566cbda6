/*
 * Collects a name, a phone number and two ID card photos, then submits them through the presenter.
 * Tapping either photo view opens IDCardCamera with request code 1 or 2. onActivityResult shows
 * the captured image, uploads the file and, through a callback, stores the returned URL in
 * imgUrlPathZ or imgUrlPathF. Tapping next validates the fields in order and blocks submission
 * until both URLs are set. When the presenter reports success through memberApplyInfor, the
 * activity opens PhotoActivity and closes itself.
 */
package com.valmetec.module_member.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.module_member.R;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.camera.camera.IDCardCamera;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.presenter.MemberApplyInforPresenter;

@CreatePresenterAnnotation(MemberApplyInforPresenter.class)
public class MemberApplyInforActiivity extends BaseMemberActivity<IMemberContract.MemberApplyInforView, MemberApplyInforPresenter>
        implements IMemberContract.MemberApplyInforView {


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.id_photo_z)
    GlideImageView idPhotoZ;
    @BindView(R.id.id_photo_f)
    GlideImageView idPhotoF;
    @BindView(R.id.et_name)
    EditText exName;
    @BindView(R.id.et_phone)
    EditText exPhone;
    private int province_id = 0;
    private int city_id = 0;
    private int area_id = 0;
    /**
     * An empty string means no upload callback has arrived for that side yet; onViewClicked treats
     * it as "not uploaded".
     */
    private String imgUrlPathZ = "";
    private String imgUrlPathF = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_apply_infor_actiivity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("报名信息");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        // The back icon simply finishes the activity, discarding entered text and any uploaded
        // URLs.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
    }


    @OnClick({R.id.id_photo_z, R.id.id_photo_f, R.id.next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_photo_z) {
            // The numbers passed to openCamera come back as requestCode in onActivityResult, where
            // 1 updates idPhotoZ and imgUrlPathZ, and 2 updates idPhotoF and imgUrlPathF.
            IDCardCamera.create(this)
                    .openCamera(1);
        } else if (view.getId() == R.id.id_photo_f) {
            IDCardCamera.create(this)
                    .openCamera(2);
        } else if (view.getId() == R.id.next) {
            // Checks run in order and stop at the first failure with a toast: empty name, empty
            // phone, phone length not exactly 11, then the two image URLs. For example, a
            // 10-character phone gets the third toast. Only the length is tested, so 11 characters
            // of any kind pass.
            String name = exName.getText().toString();
            String phone = exPhone.getText().toString();
            if (name.equals("") && name != null) {
                ToastUtils.showShort("请填写姓名");
                return;
            }
            if (phone.equals("") && phone != null) {
                ToastUtils.showShort("请填写电话号");
                return;
            } else if (!phone.equals("") && phone != null && phone.length()!=11) {
                ToastUtils.showShort("请填写正确的手机号码");
                return;
            }
            // The URL is filled in asynchronously, so a tap made right after taking a photo can
            // still be blocked here while the upload is in progress.
            if (imgUrlPathZ.equals("")) {
                ToastUtils.showShort("身份证正面还没有上传");
                return;
            }
            if (imgUrlPathF.equals("")) {
                ToastUtils.showShort("身份证反面还没有上传");
                return;
            }
            getMvpPresenter().requestMemberApplyInfor(name, phone, imgUrlPathZ, imgUrlPathF);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 17 are handled; any other code leaves the previous preview
        // and URL unchanged.
        if (resultCode == 17) {
            //获取图片路径，显示图片
            final String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == 1) {
                    // The preview appears right away from the local path, before the upload
                    // finishes, so a visible image does not mean imgUrlPathZ is set yet.
                    idPhotoZ.load(path);
                    //身份证上传服务器
                    ImageLoadUtil.getInstance().uploadFile(MemberApplyInforActiivity.this, path, new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String url, String imgUrl) {
                            // Only the second callback argument is stored; that is the value later
                            // sent to the presenter.
                            imgUrlPathZ = imgUrl;
                            Log.i("imgUrlPathZ", "getImages: " + imgUrlPathZ);
                        }
                    });


                } else if (requestCode == 2) {
                    // A new capture replaces the earlier preview, but imgUrlPathF keeps its old
                    // value until this upload's callback arrives.
                    idPhotoF.load(path);
                    ImageLoadUtil.getInstance().uploadFile(MemberApplyInforActiivity.this, path, new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String url, String imgUrl) {
                            imgUrlPathF = imgUrl;
                            Log.i("imgUrlPathF", "getImages: " + imgUrlPathF);
                        }
                    });
                }
            }
        }
    }

    /**
     * Called back on success; finish() removes this form from the back stack, so pressing back
     * from PhotoActivity does not return to it.
     */
    @Override
    public void memberApplyInfor() {
        Intent intent = new Intent(this, PhotoActivity.class);
        startActivity(intent);
        finish();
    }

}
