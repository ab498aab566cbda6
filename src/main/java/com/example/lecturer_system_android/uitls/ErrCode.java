package com.example.lecturer_system_android.uitls;

/**
 * Result codes returned by the platform authorization flow. Success is 0 and every failure is
 * negative.
 */
public interface ErrCode {
    int SUCCESS = 0;   //成功
    int COMMON = -1;   //普通错误
    int CANCEL = -2;   //用户点击取消并返回
    int SENT_FAILED = -3;  //发送授权信息失败
    int AUTH_DENIED = -4;  //用户拒绝授权
    int UNSUPPORTED = -5;  //不支持
    int BAN = -6;         //封禁
}
