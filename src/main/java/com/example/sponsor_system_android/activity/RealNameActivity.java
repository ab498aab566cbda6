/*
 * Handles real-name verification: it loads the user's current status and either shows stored
 * details in a locked form or leaves the form open for entry. When status is 1, the name, phone
 * and both ID images are filled in, and isClickable is false, so taps on the images are ignored.
 * The submit button then first unlocks the form. Submitting checks four values and sends them,
 * then reloads the status. Each ID image is picked, uploaded, and stored in idFront or idBack, and
 * personType records which side the current upload is for.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.R2;
import com.example.sponsor_system_android.bean.RealNameDetail;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;

import java.util.List;

public class RealNameActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.username_tx)
    TextView username_tx;
    @BindView(R2.id.ed_name)
    EditText edName;
    @BindView(R2.id.ed_phone)
    EditText edPhone;
    @BindView(R2.id.submit_bt)
    TextView submitBt;
    @BindView(R2.id.id_img_front)
    GlideImageView idImgFront;
    @BindView(R2.id.id_img_back)
    GlideImageView idImgBack;

    /**
     * -1 until the detail request returns; 1 means already verified.
     */
    private int status = -1;
    /**
     * idFront and idBack hold the imgStr returned by the upload, not the display URL; the verified
     * branch of realNameDetail never fills them, so after unlocking, both sides must be uploaded
     * again before realNameApply will send.
     */
    private String idFront;
    private String idBack;
    /**
     * Set by onViewClicked just before uploadImg, and read when the upload callback returns.
     */
    private int personType; // 0 ： 正面   1： 反面
    /**
     * false while the stored verified details are shown; it gates image taps and decides what the
     * submit button does.
     */
    private boolean isClickable = true;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_real_name_layout;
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
        titleBar.setTitle("实名认证");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // &emsp; pads the label with an em space so "姓名" lines up with the wider labels next to
        // it.
        username_tx.setText(Html.fromHtml("姓&emsp;名："));
    }

    @Override
    protected void initData() {
        realNameDetail();
    }


    private void realNameDetail() {
        NetUtilModel.getInstance().realNameDetail(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T response) {
                BaseResponse baseResponse = (BaseResponse) response;
                RealNameDetail.DataBean dataBean = (RealNameDetail.DataBean) baseResponse.getData();
                status = dataBean.getStatus();
                // Verified: fields are locked and filled from info, and the button offers to edit.
                if (status == 1) {
                    isClickable = false;
                    edName.setEnabled(false);
                    edPhone.setEnabled(false);

                    RealNameDetail.DataBean.InfoBean infoBean = dataBean.getInfo();

                    submitBt.setText("已认证(点击修改)");
                    edName.setText(infoBean.getName());
                    edPhone.setText(infoBean.getMobile());
                    idImgFront.load(infoBean.getId_front(), R.drawable.icon_user_front,5);
                    idImgBack.load(infoBean.getId_back(), R.drawable.icon_user_back,5);
                } else {
                    edName.setEnabled(true);
                    edPhone.setEnabled(true);
                    submitBt.setText("提交");
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String errorStr) {

            }
        }, this.mContext);
    }

    private void realNameApply() {
        String name = edName.getText().toString();
        String mobile = edPhone.getText().toString();

        // The checks run in order, and only the first missing value gets a toast, e.g. an empty
        // name hides a missing phone.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请填写手机号");
            return;
        }  else if (TextUtils.isEmpty(idFront)) {
            ToastUtils.showShort("请上传身份证正面");
            return;
        }  else if (TextUtils.isEmpty(idBack)) {
            ToastUtils.showShort("请上传身份证反面");
            return;
        }

        NetUtilModel.getInstance().realNameApply(name, mobile, idFront, idBack, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T response) {
                BaseResponse baseResponse = (BaseResponse) response;
                ToastUtils.showShort(baseResponse.getMsg());
                // Re-fetches the detail so that status, field locking and the button label reflect
                // the result.
                initData();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                ToastUtils.showShort(response.getMsg());
            }

            @Override
            public void onError(String errorStr) {
                ToastUtils.showShort(errorStr);
            }
        }, this.mContext);
    }


    private void uploadImg() {
        // The picker is asked for one image, and only the first path in the list is uploaded.
        ImageSelectUtil.getInstance().getImageList(mContext, 1, new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> list) {
                ImageLoadUtil.getInstance().uploadFile(mContext, list.get(0), new ImageLoadUtil.UploadImageListener() {
                    @Override
                    public void getImages(String imgStr, String imgUrl) {
                        // The side is decided by personType when the upload finishes; a value
                        // other than 0 or 1 discards the result.
                        if (personType == 0) {
                            idFront = imgStr;
                            idImgFront.load(imgUrl,R.drawable.icon_user_front);
                        } else if(personType == 1) {
                            idBack = imgStr;
                            idImgBack.load(imgUrl,R.drawable.icon_user_back);
                        }
                    }
                });
            }
        });
    }

    @OnClick({R2.id.submit_bt, R2.id.id_img_front, R2.id.id_img_back})
    public void onViewClicked(View view) {
        // While locked, only submit_bt gets through; taps on the two images do nothing.
        if (isClickable || view.getId()==R.id.submit_bt) {
            int id = view.getId();
            if (id == R.id.submit_bt) {
                // Unlocked, submit sends the form; locked, the first tap only unlocks the fields
                // and relabels the button, and the next tap submits.
                if (isClickable) realNameApply();
                else {
                    isClickable = true;
                    edName.setEnabled(true);
                    edPhone.setEnabled(true);
                    submitBt.setText("提交");
                }
            } else if (id == R.id.id_img_front) {
                personType = 0;
                uploadImg();
            } else if (id == R.id.id_img_back) {
                personType = 1;
                uploadImg();
            }
        }
    }
}
