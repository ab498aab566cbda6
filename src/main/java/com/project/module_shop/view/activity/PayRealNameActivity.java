/*
 * Runs the real-name verification step of payment setup: the user enters a name, certificate type
 * and number, phone and SMS code, and a submitted form moves on to the bank-binding screen through
 * the shop provider and closes this one. The fields are pre-filled from a stored real-name record
 * when one exists. Three other server calls feed the form: the certificate type list fills a
 * picker dialog that sets bindType, the country list opens a country picker that sets the dialling
 * code, and the SMS request sends the phone with that code. All four calls run on the io scheduler
 * and report back on the main thread.
 */
package com.project.module_shop.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.project.module_shop.R;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CertficateTypeBean;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayRealNameActivity extends BaseActivity {
    @BindView(R.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_cert_name)
    EditText etCertName;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.et_cert_num)
    EditText etCertNum;
    @BindView(R.id.et_cert_phone)
    EditText etCertPhone;
    @BindView(R.id.et_cert_code)
    EditText etCertCode;
    @BindView(R.id.tv_btn_send)
    SendButton mSendButton;
    @BindView(R.id.tv_btn_cert)
    RoundTextView tvBtnCert;
    @BindView(R.id.select_country)
    TextView selectCountry;
    @BindView(R.id.country_number)
    TextView countryNumber;

    /**
     * Type id sent with the submission. It is null until the stored record sets it to "1" or the
     * user picks an entry from the type dialog, which also sets the visible label.
     */
    private String bindType; // 绑定证件类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the lower
        // fields and the button stay reachable. This and setHaveTitle are applied before
        // super.onCreate hands control to the base activity.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_real_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("实名认证");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayRealNameActivity.this.finish();
            }
        });

        // The send button asks this listener for the phone number and for the send action. The
        // request carries the country code text exactly as shown, for example "+86" after a pick
        // that returned telCode 86.
        mSendButton.setOnSendClickListener(new SendButton.SendClickListener() {
            @Override
            public String onGetVerifyPhone() {
                return etCertPhone.getText().toString().trim();
            }

            @Override
            public void onSendVerificationCode() {
                // An empty phone only shows a toast, and no request is made.
                if (etCertPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    // 调用发送验证码接口
                    getSendPhoneCode(etCertPhone.getText().toString().trim(), countryNumber.getText().toString().trim());
                }
            }
        });


        // 获取存储数据
        UserInfoBean.DataBean.TrueNameDataBean userInfor = (UserInfoBean.DataBean.TrueNameDataBean) SPUtil.readObject(this, SPKey.UERR_BANK_INFOR);
        // With no stored record the form stays blank, and bindType stays null until the user picks
        // a type.
        if (userInfor == null) {
            return;
        }
        etCertName.setText(userInfor.getName());
        etCertNum.setText(userInfor.getIdentity_num());
        etCertPhone.setText(userInfor.getMobile());
        // A stored record is treated as an identity-card record, so the label and the type id "1"
        // are set together and stay matched.
        tvCertType.setText("身份证");
        bindType = "1";
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_cert_type, R.id.tv_btn_cert, R.id.select_country})
    public void onViewClicked(View view) {
        // Submit path: the checks run in the order name, type label, number, phone, code, and only
        // the first empty one is reported. The request goes out only when all five are filled. The
        // type check reads the label text, while the request sends bindType.
        if (view.getId() == R.id.tv_btn_cert) {
            final String certName = etCertName.getText().toString().trim();
            final String certType = tvCertType.getText().toString().trim();
            final String certNumber = etCertNum.getText().toString().trim();
            final String certCode = etCertCode.getText().toString().trim();
            String certPhone = etCertPhone.getText().toString().trim();
            if (certName.isEmpty()) {
                ToastUtils.showShort("请填写真实姓名");
            } else if (certType.isEmpty()) {
                ToastUtils.showShort("请选择证件类型");
            } else if (certNumber.isEmpty()) {
                ToastUtils.showShort("请填写证件号");
            } else if (certPhone.isEmpty()) {
                ToastUtils.showShort("请填写手机号");
            } else if (certCode.isEmpty()) {
                ToastUtils.showShort("请填写手机验证码");
            } else {
                requestPayCertName(certName, bindType, certNumber, certCode, certPhone);
            }

        } else if (view.getId() == R.id.tv_cert_type) {
            getCertificateType();
        } else if (view.getId() == R.id.select_country) {
            // Loads the country list before opening the picker, so the picker opens only when
            // there are entries to show.
            ShopModule.createrRetrofit().selectCityPhone()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<CityPhoneBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CityPhoneBean.DataBean> result) {
                          // A response without data or other-list opens nothing. An empty list
                          // opens nothing.
                          if (result.getData() != null && result.getData().getOther() != null && result.getData().getOther().size()>0){
                              // Posted as a sticky event so the list is still held when the picker
                              // screen, started on the next line, subscribes after this post.
                              EventBusUtil.sendStickyEvent(new MessageEvent<>("country_city", result.getData().getOther()));
                              startActivityForResult(CountryCityActivity.class, new ActivityCallback() {
                                  @Override
                                  public void onActivityResult(int resultCode, Intent data) {
                                      // Only result code 100 with data is used. For example,
                                      // cityName "X" and telCode "86" show as "国家/地区：X" and "+86",
                                      // and that "+86" text is what later SMS requests send.
                                      if (resultCode == 100 && data != null) {
                                          String cityName = data.getStringExtra("cityName");
                                          String telCode = data.getStringExtra("telCode");
                                          selectCountry.setText("国家/地区："+cityName);
                                          countryNumber.setText("+"+telCode);
                                      }

                                  }
                              });


                          }
                        }

                        // A failed country request is dropped without a message, and the picker
                        // stays closed.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }
    }

    /**
     * The service call takes phone before code, which is the reverse of this method's own
     * parameter order, so the two arguments must not be reordered by position alone.
     */
    private void requestPayCertName(String certName, String bindType, String certNumber, String certCode, String certPhone) {
        CommonModule.createrRetrofit().goPayRealCert(certName, bindType, certNumber, certPhone, certCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> result) {
                        // Any response emitted here moves on, whatever its body holds. The screen
                        // closes only when the provider is found, so a missing route leaves the
                        // user on this form.
                        IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (iShopProvider != null) {
                            iShopProvider.goPayBindBankActivity(PayRealNameActivity.this);
                            finish();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the throwable's message, and the form keeps its input for
                        // another try.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests an SMS code. Success only shows a toast; the user then types the received code into
     * etCertCode.
     */
    private void getSendPhoneCode(String phone, String countryCode) {

        CommonModule.createrRetrofit().getPhoneCode(phone, countryCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> result) {
                        ToastUtils.showShort("发送成功");


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the certificate types and shows them as a dialog list. A missing or empty list shows
     * nothing.
     */
    private void getCertificateType() {
        ShopModule.createrRetrofit().certificateType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CertficateTypeBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseResponse<List<CertficateTypeBean.DataBean>> certficateList) {
                        if (certficateList.getData() != null && certficateList.getData().size() > 0) {
                            // Names are copied into the array in server order, so dialog index i
                            // maps back to getData().get(i).
                            final String[] strArr = new String[certficateList.getData().size()];
                            for (int i = 0; i < certficateList.getData().size(); i++) {
                                strArr[i] = certficateList.getData().get(i).getName();
                            }
                            // The dialog is set not cancelable, so it closes only when the user
                            // picks a type.
                            AlertDialog.Builder build = new AlertDialog.Builder(PayRealNameActivity.this);
                            build.setTitle("证件类型：");
                            build.setItems(strArr, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int item) {
                                    // For example, tapping index 1 shows the second name and sets
                                    // bindType to the second entry's type, which keeps the label
                                    // and the id in step.
                                    tvCertType.setText(strArr[item]);
                                    // 更新证件类型后，对应的id也需要更新
                                    bindType = certficateList.getData().get(item).getType();
                                }
                            });
                            //创建并显示
                            build.setCancelable(false);
                            // Skips showing the dialog when the activity is finishing. The
                            // response can arrive after the user has left, and a dialog on a
                            // closing window can fail to show.
                            if (!isFinishing()) {
                                build.show();
                            }
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
