package com.valmetec.common.wechathelper.bean;

/**
 * 错误码
 */
public interface ErrCode {
    /**
     * Codes are zero or negative, so zero is the only success value.
     */
    int COMMON = -1;//错误
    int SUCCESS = 0;//成功
    int CANCEL = -2;//取消
    int SENT_FAILED = -3;//发送失败
    int AUTH_DENIED = -4;//授权失败
    int UNSUPPORTED = -5;//不支持
    int BAN = -6;//被封禁
}
