/*
 * Collects a sponsor's personal certification and sends it in one request. Each photo button picks
 * a single image through pickAndUpload, which previews it and stores the uploaded URL in frontImg
 * or backImg when the upload answers. Save checks the name, the number and both URLs, then sends
 * them with the chosen document type. On success it records the certification in shared
 * preferences and closes.
 */
package com.valmetec.module_my.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Personal certification for sponsors, the counterpart of ApplyCompanyActivity: real name, the
 * kind and number of the ID document and photos of both sides. Saving marks the user as
 * certified ("个人") so the sponsor application can go ahead.
 */
public class ApplyPersonalActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_true_name)
    EditText etTrueName;
    @BindView(R2.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R2.id.et_certificate_num)
    EditText etCertificateNum;
    @BindView(R2.id.iv_certificate_front)
    GlideImageView ivCertificateFront;
    @BindView(R2.id.iv_certificate_back)
    GlideImageView ivCertificateBack;

    /**
     * Both the picker dialog items and the value sent on save: the tapped index selects the entry,
     * and that text is what the server receives.
     */
    private static final String[] CERTIFICATE_TYPES = {"身份证", "护照", "港澳通行证"};
    /**
     * Starts as the first entry, so a user who never opens the picker saves with that type.
     */
    private String certificateType = CERTIFICATE_TYPES[0];
    /**
     * Uploaded photo URLs; each is set only when its upload reports back.
     */
    private String frontImg;
    private String backImg;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate, which reads it.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("个人认证");
        myTitleBar.setImmersive(true);
        // Shows the default type before any pick, so the label and the value sent always agree.
        tvCertificateType.setText(certificateType);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_certificate_type, R2.id.btn_upload_front, R2.id.btn_upload_back, R2.id.btn_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_certificate_type) {
            new AlertDialog.Builder(this)
                    .setTitle("证件类型")
                    .setItems(CERTIFICATE_TYPES, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row's index in CERTIFICATE_TYPES, so it always
                            // falls inside the array.
                            certificateType = CERTIFICATE_TYPES[which];
                            tvCertificateType.setText(certificateType);
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.btn_upload_front) {
            pickAndUpload(ivCertificateFront, true);
        } else if (view.getId() == R.id.btn_upload_back) {
            pickAndUpload(ivCertificateBack, false);
        } else if (view.getId() == R.id.btn_save) {
            // Checked in screen order; the first failure stops the save.
            if (etTrueName.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("姓名不能为空");
                return;
            }
            if (etCertificateNum.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("证件号码不能为空");
                return;
            }
            // Save waits for both upload answers: a photo that is shown but still uploading leaves
            // its URL null and blocks the save.
            if (frontImg == null || frontImg.isEmpty() || backImg == null || backImg.isEmpty()) {
                ToastUtils.showShort("请上传证件正反面照片");
                return;
            }
            // Read from shared preferences under SP_DEVICES_ID, falling back to an empty string
            // when nothing is stored.
            String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            BaseModule.createrRetrofit()
                    .requestCertificationMan(token, "personal",
                            etTrueName.getText().toString().trim(),
                            certificateType,
                            etCertificateNum.getText().toString().trim(),
                            frontImg, backImg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> baseResponse) {
                            // Stores the certification kind under SP_IS_CERTIFICATION; the screen
                            // closes only on a response, so a failure keeps the entered data for
                            // another try.
                            SPUtil.put(ApplyPersonalActivity.this, SPKey.SP_IS_CERTIFICATION, "个人");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The user stays on the form with every field kept, so tapping save
                            // again resends the same data.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Shows the picked photo at once and keeps its URL when the upload answers.
     */
    private void pickAndUpload(final GlideImageView target, final boolean front) {
        // Asks for exactly one image, so only the first path of the result is used.
        ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> imgs) {
                // The preview appears before the upload finishes; picking again for the same side
                // replaces the URL when the newer upload answers.
                target.load(imgs.get(0));
                target.setVisibility(View.VISIBLE);
                ImageLoadUtil.getInstance().uploadFile(ApplyPersonalActivity.this, imgs.get(0), new ImageLoadUtil.UploadImageListener() {
                    @Override
                    public void getImages(String msg, String url) {
                        // The flag captured per call routes the URL to the right side, so the two
                        // uploads can finish in either order.
                        if (front) {
                            frontImg = url;
                        } else {
                            backImg = url;
                        }
                    }
                });
            }
        });
    }
}
