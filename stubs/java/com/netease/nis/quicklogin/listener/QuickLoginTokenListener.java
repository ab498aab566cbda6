// Stand-in for NetEase one-tap login's QuickLoginTokenListener (com.netease.nis.quicklogin), a
// carrier sign-in SDK that is not rebuilt: the answer to onePass; the number callbacks are
// optional.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
    }

    public void onGetMobileNumberError(String YDToken, String msg) {
    }
}
