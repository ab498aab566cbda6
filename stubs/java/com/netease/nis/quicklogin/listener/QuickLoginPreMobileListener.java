// Stand-in for NetEase one-tap login's QuickLoginPreMobileListener (com.netease.nis.quicklogin),
// a carrier sign-in SDK that is not rebuilt: the answer to prefetchMobileNumber.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
