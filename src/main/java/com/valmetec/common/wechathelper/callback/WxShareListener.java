/*
 * Callback pair for a share's outcome; failure carries an error code.
 */
package com.valmetec.common.wechathelper.callback;

/**
 * 微信分享回调
 */
public interface WxShareListener {
    void onSucceed();
    void onFailed(int errCode);
}
