package com.example.sponsor_system_android.bean;

/**
 * Result codes shared across callers; zero is success and every failure is negative, so a check
 * for code < 0 catches all errors.
 */
public interface ErrCode {
    int SUCCESS        = 0;//成功
    int COMMON         = -1;//错误
    int CANCEL         = -2;//用户取消
    int SENT_FAILED    = -3;//发送失败
    int AUTH_DENIED    = -4;//授权失败
    int UNSUPPORTED    = -5;//不支持
    int BAN            = -6;//认证被否决
}
