/*
 * Collects an enterprise certification request: company name, registration code, owner name and
 * one business licence image. The upload button picks one local image, previews it and uploads it,
 * and the upload callback stores the returned URL in companyBusinessImg. The save button checks
 * the three text fields and that URL, then sends them with the saved token through BaseModule's
 * Retrofit service on an IO thread and handles the reply on the main thread. A reply stores a
 * certification value in preferences and closes the screen; an error only shows its message.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyCompanyActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.rl_top_tip)
    RelativeLayout rlTopTip;
    @BindView(R2.id.et_company_name)
    EditText etCompanyName;
    @BindView(R2.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R2.id.et_boss_name)
    EditText etBossName;
    @BindView(R2.id.iv_business)
    GlideImageView glideImageView;
    /**
     * Remote URL of the uploaded licence; it stays null until the upload callback delivers a URL,
     * and save is refused while it is null or empty.
     */
    private String companyBusinessImg;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_company;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("主办方");

        myTitleBar.setImmersive(true);




    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @OnClick({R2.id.iv_cancel, R2.id.btn_upload_up, R2.id.btn_save})
    public void onViewClicked(View view) {
        // Hiding the top tip lasts for the rest of this screen's life, since nothing here shows it
        // again.
        if (view.getId()==R.id.iv_cancel){
            rlTopTip.setVisibility(View.GONE);

        }else if (view.getId()==R.id.btn_upload_up){//上传营业执照图片
            // Asks the picker for one image; imgs.get(0) needs the returned list to hold at least
            // one path.
            ImageSelectUtil.getInstance()
                    .getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                        @Override
                        public void getImages(List<String> imgs) {//获取图片本地路径
                            // The local file is previewed at once, before the upload finishes, so
                            // the preview can show an image whose URL is not stored yet.
                            glideImageView.load(imgs.get(0));
                            glideImageView.setVisibility(View.VISIBLE);

                            ImageLoadUtil.getInstance()
                                    .uploadFile(ApplyCompanyActivity.this, imgs.get(0), new ImageLoadUtil.UploadImageListener() {
                                        @Override
                                        public void getImages(String msg, String url) {
                                            // Overwrites any earlier URL, so picking again
                                            // replaces the licence sent on save; msg is not used.
                                            companyBusinessImg = url;//获取图片uri
                                        }
                                    });

                        }
                    });
        }else if (view.getId()==R.id.btn_save){
            // Checks run in field order and stop at the first failure, so each tap shows at most
            // one toast; trim() makes whitespace-only input count as blank.
            if (etCompanyName.getText().toString().trim().isEmpty()){
                ToastUtils.showShort("企业名称不能为空");
                return;
            }
            if (etCompanyCode.getText().toString().trim().isEmpty()){
                ToastUtils.showShort("注册码不能为空");
                return;
            }
            if (etBossName.getText().toString().trim().isEmpty()){
                ToastUtils.showShort("姓名不能为空");
                return;
            }
            if (companyBusinessImg==null||companyBusinessImg.isEmpty()){
                ToastUtils.showShort("请上传营业执照");
                return;
            }

            String token= (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");

            // Sends the fixed value "enterprise" as the second argument, followed by the same
            // trimmed texts the checks above passed.
            BaseModule.createrRetrofit()
                    .requestCertificationCompany(token, "enterprise",
                            etCompanyName.getText().toString().trim(),
                            etCompanyCode.getText().toString().trim(),
                            etBossName.getText().toString().trim(),
                            companyBusinessImg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> baseResponse) {
                            // The response body is not inspected, so any reply that reaches onNext
                            // stores "公司" under SP_IS_CERTIFICATION and closes the form.
                            SPUtil.put(ApplyCompanyActivity.this, SPKey.SP_IS_CERTIFICATION, "公司");

                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the form stays filled, so the user can tap save again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }
}
