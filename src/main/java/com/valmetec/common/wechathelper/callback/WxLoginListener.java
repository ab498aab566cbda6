package com.valmetec.common.wechathelper.callback;

/**
 * 微信登录回调
 */
public interface WxLoginListener {
    /**
     * errCode = 0成功
     * errCode = -4表示用户拒绝授权
     * errCode = -2表示用户取消
     * */
    void onSucceed(String code);//成功
    /**
     * errCode follows the ErrCode values, e.g. -4 for denied authorization and -2 for cancel.
     */
    void onFailed(int errCode);//失败
}
