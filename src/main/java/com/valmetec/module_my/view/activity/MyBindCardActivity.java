/*
 * Collects identity and bank details plus two uploaded images, submits them to bind a bank card,
 * and records the binding in the locally stored user info. onViewClicked serves three buttons.
 * Each upload button lets the user pick one image, previews it, uploads it and keeps the returned
 * URL in certImageUp or certImageDown. The confirm button checks the five text fields and stops at
 * the first empty one with a toast; otherwise it sends all values through an RxJava call
 * subscribed on the io scheduler and observed on the main thread. On success it updates the stored
 * info and closes the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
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

public class MyBindCardActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_user_name)
    EditText tvUserName;
    @BindView(R2.id.tv_user_phone)
    EditText tvUserPhone;
    @BindView(R2.id.tv_bank_phone)
    EditText tvBankPhone;
    @BindView(R2.id.tv_bank_card)
    EditText tvBankCard;
    @BindView(R2.id.tv_bank_cert)
    EditText tvBankCert;
    @BindView(R2.id.glideImageView_one)
    GlideImageView glideImageViewOne;
    @BindView(R2.id.glideImageView_two)
    GlideImageView glideImageViewTwo;
    /**
     * URLs returned by the two image uploads. Each is null until its upload callback runs, and is
     * sent with the form as it stands at submit time.
     */
    private String certImageDown;
    private String certImageUp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("绑定提现银行卡");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

    }


    /**
     * ButterKnife annotations in a library module take R2 ids, while the comparisons below use R;
     * at runtime both refer to the same views.
     */
    @OnClick({R2.id.tv_sure_bind,R2.id.btn_upload_up,R2.id.btn_upload_down})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_sure_bind){
            // Values are trimmed, so a field that holds only spaces counts as empty below.
            String username = tvUserName.getText().toString().trim();
            String userPhone = tvUserPhone.getText().toString().trim();
            String bankPhone = tvBankPhone.getText().toString().trim();
            String bankCard = tvBankCard.getText().toString().trim();
            String bankCert = tvBankCert.getText().toString().trim();
            // The checks run in field order and return at the first empty value, so only one toast
            // shows per tap; the image URLs are not checked.
            if(username.isEmpty()){
                ToastUtils.showShort("姓名不能为空");
                return;
            }
            if(userPhone.isEmpty()){
                ToastUtils.showShort("手机号不能为空");
                return;
            }
            if(bankPhone.isEmpty()){
                ToastUtils.showShort("银行预留手机号不能为空");
                return;
            }
            if(bankCard.isEmpty()){
                ToastUtils.showShort("银行卡号不能为空");
                return;
            }
            if(bankCert.isEmpty()){
                ToastUtils.showShort("身份证号不能为空");
                return;
            }
            // The progress dialog is dismissed in both onNext and onError, the two paths that end
            // this request.
            KProgressUtil progress = KProgressUtil.newInstance();
            progress.showProgress(this);
            BaseModule.createrRetrofit()
                    .goBindBankOut(username,userPhone,bankPhone,bankCard,bankCert,certImageUp,certImageDown)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> result) {
                            // Any emitted response is handled as success. The cached personal info
                            // is read, marked as bound with the new card number and reserved
                            // phone, and written back under the same key, so later reads of
                            // SP_PERSONAL_INFO see the binding.
                            UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) SPUtil.readObject(getApplication(), SPKey.SP_PERSONAL_INFO);
                            dataBean.setIs_bind_bank("1");
                            dataBean.setBankcardnum(bankCard);
                            dataBean.setBank_mobile(bankPhone);
                            SPUtil.writeObject(getApplication(),SPKey.SP_PERSONAL_INFO,dataBean);
                            progress.dismissProgress();
                            ToastUtils.showShort("绑定成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            progress.dismissProgress();
                            // The throwable's message is shown as it is.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else if(view.getId() == R.id.btn_upload_up){
            // Requests a single image and uses the first path for both the preview and the upload.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> selectList) {
                    // The preview shows at once, but certImageUp changes only when the upload
                    // callback returns, so a submit before then sends its previous value.
                    glideImageViewOne.load(selectList.get(0));
                    glideImageViewOne.setVisibility(View.VISIBLE);
                    ImageLoadUtil.getInstance().uploadFile(MyBindCardActivity.this, selectList.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String localPath, String imgUrl) {
                            certImageUp = imgUrl;
                        }
                    });
                }
            });
        }else if(view.getId() == R.id.btn_upload_down){
            // Same flow as the other upload button, filling glideImageViewTwo and certImageDown.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> selectList) {
                    glideImageViewTwo.load(selectList.get(0));
                    glideImageViewTwo.setVisibility(View.VISIBLE);
                    ImageLoadUtil.getInstance().uploadFile(MyBindCardActivity.this, selectList.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String localPath, String imgUrl) {
                            certImageDown = imgUrl;
                        }
                    });
                }
            });
        }
    }
}
