package com.valmetec.common.wechathelper.callback;

/**
 * 微信支付回调
 */
public interface WxPayListener {
    /**
     * com.tencent.mm.opensdk.modelbase.BaseResp的成功，取消，错误常量如下
     * ERR_OK = 0(用户同意)
     * ERR_AUTH_DENIED = -4（用户拒绝授权）
     * ERR_USER_CANCEL = -2（用户取消）
     * ERR_SENT_FAILED = -3
     * ERR_UNSUPPORT = -5
     * ERR_COMM = -1;
     */
    void onSucceed(String msg);//成功

    /**
     * errCode follows the BaseResp constants listed above, and msg carries text that depends on
     * the response type.
     */
    void onFailed(int errCode, String msg);//失败
}
