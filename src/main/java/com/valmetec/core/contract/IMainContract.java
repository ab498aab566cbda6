/*
 * Declares the view and presenter contracts for five screens: main, launch, login, phone binding
 * and invite-number entry. Each pair couples an IBaseView subtype, whose getThis is narrowed to
 * that screen's own activity, with an abstract BasePresenter bound to that view type. Presenter
 * methods name the requests a screen can start. View methods take the payload types that
 * MainService returns inside BaseResponse, such as UserInfoBean.DataBean for the user detail call,
 * so a result can go to the view without conversion.
 */
package com.valmetec.core.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.module.bean.Dadabean;
import com.valmetec.core.module.bean.FaseLoginBean;
import com.valmetec.core.module.bean.ServerBaan;
import com.valmetec.core.module.bean.WxLoginBean;
import com.valmetec.core.module.bean.wxLoginBindPhoneBean;
import com.valmetec.core.view.ApplyNumActivity;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.LaunchActivity;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.core.view.MainActivity;

import java.util.List;

public interface IMainContract {

    interface View extends IBaseView {
        /**
         * Covariant override, so presenters bound to this view get a MainActivity from getThis
         * without a cast.
         */
        @Override
        MainActivity getThis();

        void getUserInfoData(UserInfoBean.DataBean data);
        void kufuApi(ServerBaan.DataBean data);
        void updateData(Dadabean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo();
        public abstract void initKuFu();
        /**
         * The int is the same kind of value that MainService.getHomeData sends as its version
         * query, and updateData takes the Dadabean.DataBean that call returns.
         */
        public abstract void httpTest(int version_code);
    }


    interface LaunchView extends IBaseView {
        @Override
        LaunchActivity getThis();
    }

    abstract class LaunchPresenter extends BasePresenter<LaunchView> {
        public abstract void getImage();
    }

    interface LoginView extends IBaseView {
        @Override
        LoginActivity getThis();
        /**
         * Receives the List<BaseBean> payload type that MainService.requestSendPhoneCode returns.
         */
        void sendPhoneCodeState(List<BaseBean> message);
        void wxLoginBindPhone(wxLoginBindPhoneBean.DataBean dataBean);// wx绑定手机号
        void getUserInfor(UserInfoBean.DataBean dataBean);
        /**
         * Takes FaseLoginBean.DataBean, the payload type of MainService.fast and fastLogin.
         */
        void login1(FaseLoginBean.DataBean dataBean);
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {
        public abstract void sendPhoneCode(String telPhone,String code); // 获取短信验证码
        public abstract void wxLoginBindPhone(String platform, String openid, String mobile, String captcha, String client_type, String clientOS); // wx登录绑定手机号
        public abstract void getUserInfor();// 获取用户信息；
        /**
         * All seven parameters are Strings, so a swapped argument still compiles; call sites must
         * keep this exact order.
         */
        public abstract void loginDialog(String captcha, String mobile, String checkFlag, String logoInType,
                                         String accessToken, String openId, String token);
    }

    // 绑定手机号
    interface BindPhoneView extends IBaseView{
        @Override
        BindPhoneActivity getThis();
        /**
         * Takes LoginInfoBean.DataBean, the payload of the form-encoded
         * MainService.requestPhoneLogin.
         */
        void intoMainActivity(LoginInfoBean.DataBean dataBean);
        void getCityPhoneData(CityPhoneBean.DataBean dataBean);
        void sendPhoneCodeState(List<BaseBean> list);
        void getUserInfor(UserInfoBean.DataBean dataBean);
        void getInvatePhone(FaseLoginBean.DataBean dataBean);
        void wxLoginBindPhone(wxLoginBindPhoneBean.DataBean dataBean);
        void wxLogin(WxLoginBean.DataBean dataBean);
    }

    abstract class BindPhonePresenter extends BasePresenter<BindPhoneView> {
        public abstract void sendPhoneCode(String mobile,String inviteFlag);// 发送短信验证码
        /**
         * Same name as LoginPresenter.wxLoginBindPhone but a different parameter list, so the two
         * presenters are called with different arguments.
         */
        public abstract void wxLoginBindPhone(String mobile, String code, String inviteFlag, String Flag, String openid, String useId);
        public abstract void loginDialog(String captcha, String mobile, String checkFlag, String logoInType,
                                         String accessToken, String openId, String token);
        public abstract void requestSelectCityPhone(); // 请求手机区号
        public abstract void requestPhoneLogin(RequestParam requestParam); // 发送phone登录
        public abstract void wxLogin(String openid, String inviteFlag);// wx第三方登录
        public abstract void getUserInfor();// 获取用户信息；
    }


    interface ApplyNumView extends IBaseView{
        @Override
        ApplyNumActivity getThis();
        void checkState(List<BaseBean> list);
    }

    abstract class ApplyNumPresenter extends BasePresenter<ApplyNumView>{
        /**
         * Pairs with ApplyNumView.checkState, which takes the List<BaseBean> that
         * MainService.requestCheckInviteCode returns.
         */
        public abstract void requestCheckInviteCode(RequestParam requestParam);
    }

}
