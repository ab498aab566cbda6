/*
 * Drives the phone-binding screen: each method makes one call on the Retrofit service from
 * MainModule, composes it with a transformer built from the current view, and on success passes
 * the decoded data bean to a matching view callback. It covers phone login, sending an SMS code,
 * the city phone list, user info, fast login and WeChat login with or without phone binding. No
 * state is shared beyond the view and presenter, and each call starts its own subscription, so a
 * repeated call sends another request.
 */
package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.WxLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;

import java.util.List;
import java.util.Map;

public class BindPhonePresenter extends IMainContract.BindPhonePresenter {

    private static final String TAG = "BindPhonePresenter";

    @Override
    public void requestPhoneLogin(RequestParam param) {
        BaseApi.getRequestBody(param);
        // Every value is read by key and cast to String, so a missing key passes null to the
        // request, and a non-String value throws ClassCastException before any call is made.
        Map<String, Object> parameter = param.getParameter();
        String mobile = (String) parameter.get("mobile");//手机号
        String captcha = (String) parameter.get("captcha");//验证码
        String auth = (String) parameter.get("auth");
        String code = (String) parameter.get("code");
        String checkFlag = (String) parameter.get("checkFlag");

        // Arguments go in fixed positions: mobile, captcha, auth, five empty strings, code,
        // checkFlag and a constant "1"; adding a parameter means matching that order in the
        // service method.
        MainModule.createRetrofit()
                .requestPhoneLogin(mobile, captcha, auth, "", "", "", "", "", code, checkFlag, "1")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<LoginInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(LoginInfoBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().intoMainActivity(response);
                    }
                });
    }

    @Override
    public void sendPhoneCode(String phone, String code) {
        MainModule.createRetrofit()
                .requestSendPhoneCode(phone, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    // The SMS code request returns a list of BaseBean, and the view interprets it
                    // in sendPhoneCodeState.
                    @Override
                    public void onSuccess(List<BaseBean> response) {
                        Logger.e(TAG, response);
                        getView().sendPhoneCodeState(response);
                    }
                });
    }

    @Override
    public void requestSelectCityPhone() {
        MainModule.createRetrofit()
                .selectCityPhone()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CityPhoneBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CityPhoneBean.DataBean response) {
                        Logger.e(TAG, response);
                        getView().getCityPhoneData(response);
                    }
                });
    }

    /**
     * Takes no parameters; the user info bean is logged and then forwarded to the view's
     * getUserInfor.
     */
    @Override
    public void getUserInfor() {
        MainModule.createRetrofit()
                .requestUserInfo()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {
                                @Override
                                public void onSuccess(UserInfoBean.DataBean bean) {
                                    Logger.e(TAG, bean);
                                    getView().getUserInfor(bean);
                                }
                           }
                );
    }

    @Override
    public void loginDialog(String mobile, String capicha, String code, String checkFlag, String logoInType, String accessToken, String token) {
        // The service method takes the arguments in a different order from this method: captcha
        // first, then mobile, checkFlag, logoInType, accessToken, token, and code last, so
        // swapping them here would send the wrong fields.
        MainModule.createRetrofit()
                .fast(capicha, mobile, checkFlag, logoInType, accessToken, token, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FaseLoginBean.DataBean>(this) {
                    @Override
                    public void onSuccess(FaseLoginBean.DataBean response) {
                            // Unlike the other callbacks here, the response is not logged before
                            // it reaches getInvatePhone.
                            getView().getInvatePhone(response);
                    }
                });
    }

    //微信登录
    @Override
    public void wxLogin(String openid, String unionid) {
        MainModule.createRetrofit()
                .wxLogin(openid, unionid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WxLoginBean.DataBean>(this) {
                               @Override
                               public void onSuccess(WxLoginBean.DataBean bean) {
                                   Logger.e(TAG, bean);
                                   getView().wxLogin(bean);
                               }
                           }
                );
    }

    //微信登录绑定手机号
    @Override
    public void wxLoginBindPhone(String openid, String unionid, String mobile, String captcha, String type, String smscode) {
        // Arguments go to the service in the same order they arrive here, unlike fast, and the
        // bean is logged before it reaches wxLoginBindPhone.
        MainModule.createRetrofit()
                .wxLoginBindPhone(openid, unionid, mobile, captcha, type, smscode)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<wxLoginBindPhoneBean.DataBean>(this) {
                               @Override
                               public void onSuccess(wxLoginBindPhoneBean.DataBean bean) {
                                   Logger.e(TAG, bean);
                                   getView().wxLoginBindPhone(bean);
                               }
                           }
                );
    }





}
