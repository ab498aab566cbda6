/*
 * Collects an application made of a description, a contact name, a phone number, an uploaded
 * avatar and an online and/or offline membership choice, and posts it through the module's
 * Retrofit service. Two checkbox listeners keep memberType in step with the boxes. The avatar flow
 * stores the uploaded image URL in headUrl once the upload callback fires. Submission is checked
 * in a fixed order and stops at the first failure with a toast. Otherwise the request runs on an
 * IO thread, and the screen closes when a response arrives. Other taps open further screens
 * through the router provider.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.https.widget.LoadingDialog;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyApplyMainActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;

    @BindView(R2.id.et_zhu_desc)
    EditText etZhuDesc;

    @BindView(R2.id.et_zhu_man)
    EditText etZhuMan;

    @BindView(R2.id.et_zhu_phone)
    EditText etZhuPhone;

    @BindView(R2.id.apply_zhu_submit)
    TextView applyZhuSubmit;

    @BindView(R2.id.radioGroup_ping)
    RadioGroup radioGroupPing;

    @BindView(R2.id.radio_0)
    CheckBox radio0;

    @BindView(R2.id.radio_1)
    CheckBox radio1;

    /**
     * Membership types sent with the application. Each checkbox adds its value when checked and
     * removes it when unchecked, so with both ticked the list holds the two values in the order
     * they were ticked, and with none it is empty.
     */
    private List<String> memberType = new ArrayList<>();
    /**
     * URL of the uploaded avatar, set only by the upload callback; until that callback runs,
     * submission is refused.
     */
    private String headUrl;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("申请主办方");
        myTitleBar.setImmersive(true);

        radio0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    memberType.add("online");
                } else {
                    memberType.remove("online");
                }
            }
        });

        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    memberType.add("offline");
                } else {
                    memberType.remove("offline");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.glideImageView, R2.id.ll_btn_geren, R2.id.ll_btn_qiye, R2.id.apply_zhu_submit, R2.id.tv_apply_instructions})
    public void onViewClicked(View view) {

        // Three of the taps fetch the router provider by path and open another screen, doing
        // nothing when no provider is returned.
        if (view.getId() == R.id.ll_btn_geren) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyApplyPersonalActivity(this);
            }
        } else if (view.getId() == R.id.glideImageView) {
            // Asks for a single image. The first selection is previewed at once from its local
            // path and then uploaded, and only the upload callback records headUrl, so tapping
            // submit before the upload finishes still reports a missing avatar.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> selectList) {
                    glideImageView.load(selectList.get(0), R.drawable.my_info_head, 18);
                    ImageLoadUtil.getInstance().uploadFile(MyApplyMainActivity.this, selectList.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String imgName, String imgUrl) {
                            headUrl = imgUrl;
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.ll_btn_qiye) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyApplyCompanyActivity(this);
            }
        } else if (view.getId() == R.id.tv_apply_instructions) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                    .navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyApplyIntroduceActivity(this);
            }
        } else if (view.getId() == R.id.apply_zhu_submit) {
            // Checks run in this order, and each failure shows a toast and returns: an empty
            // certification value read from preferences, then an empty contact name, phone or
            // description after trimming, then no uploaded avatar. For example, a certified user
            // with all text filled in but an avatar still uploading stops at the avatar check.
            String isCertObject = (String) SPUtil.get(this, SPKey.SP_IS_CERTIFICATION, "");
            if (isCertObject != null && isCertObject.isEmpty()) {
                ToastUtils.showShort("请先通过个人认证或企业认证");
                return;
            } else if (etZhuMan.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("联系人不能为空");
                return;
            } else if (etZhuPhone.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("手机号不能为空");
                return;
            } else if (etZhuDesc.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("简介不能为空");
                return;
            } else if (headUrl == null || headUrl.isEmpty()) {
                ToastUtils.showShort("请选择头像");
                return;

            } else {
                // The device id is read from preferences with an empty-string default and sent
                // along with the trimmed fields, the avatar URL and the membership list.
                String jpushId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
                // The call is subscribed on an IO thread and observed on the main thread, so the
                // callbacks below can show toasts and finish the activity.
                BaseModule.createrRetrofit().requestZhuApply(etZhuDesc.getText().toString().trim(),
                        etZhuMan.getText().toString().trim(), etZhuPhone.getText().toString().trim(),
                        headUrl, jpushId, memberType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<BaseBean.DataBean> baseBean) {
                                // Any non-null response closes the screen; its contents are not
                                // inspected here.
                                if (baseBean != null) {
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure shows the exception's message and leaves the form open
                                // for another attempt.
                                ToastUtils.showShort(e.getMessage());

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }
}
