/*
 * Login-screen presenter offering fast login, user info lookup, WeChat phone binding and SMS code
 * sending. Each is one request on MainModule's Retrofit service, and its success result is handed
 * to a view callback. Every request is composed with a transformer built from the view and
 * observed by a ProgressObserver tied to this presenter. These calls match those in the
 * phone-binding presenter, except that fast login success goes to login1.
 */
package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;

import java.util.List;

public class LoginPresenter extends IMainContract.LoginPresenter {
    private static final String TAG = "LoginPresenter";

    @Override
    public void loginDialog(String mobile, String capicha, String code, String checkFlag, String logoInType, String accessToken, String token) {
        // fast expects captcha before mobile and code last, so the parameters are reordered on the
        // way in; keep this order if either signature changes.
        MainModule.createRetrofit()
                .fast(capicha, mobile, checkFlag, logoInType, accessToken, token, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FaseLoginBean.DataBean>(this) {
                    @Override
                    public void onSuccess(FaseLoginBean.DataBean response) {

                        // This path does no logging; the whole data bean goes to login1.
                        getView().login1(response);
                    }
                });
    }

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

    //微信登录绑定手机号
    @Override
    public void wxLoginBindPhone(String openid, String unionid, String mobile, String captcha, String type, String smscode) {
        // Parameters pass through in the order they are received; the bean is logged, then given
        // to wxLoginBindPhone.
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

    @Override
    public void sendPhoneCode(String phone, String code) {
        // phone and code go straight to the SMS endpoint, and the list result is left for the view
        // to interpret in sendPhoneCodeState.
        MainModule.createRetrofit()
                .requestSendPhoneCode(phone, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> response) {
                        Logger.e(TAG, response);
                        getView().sendPhoneCodeState(response);
                    }
                });
    }
}
