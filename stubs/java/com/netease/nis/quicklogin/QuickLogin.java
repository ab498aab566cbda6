// Stand-in for NetEase one-tap login's QuickLogin (com.netease.nis.quicklogin), a carrier
// sign-in SDK that is not rebuilt. It answers as a machine without a carrier would: the operator
// type is read from the SIM (5 when there is no SIM or the operator is not one of the three
// mainland carriers), and prefetching the number and getting a token both fail, so the app takes
// its phone-number login route. Answers come on the main thread, as from the SDK.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static QuickLogin instance;

    private final Context context;
    private final String businessId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyUiConfig uiConfig;

    private QuickLogin(Context context, String businessId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.businessId = businessId;
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null || !instance.businessId.equals(businessId)) {
            instance = new QuickLogin(context, businessId);
        }
        return instance;
    }

    /** 1 China Telecom, 2 China Mobile, 3 China Unicom, 5 none (no SIM or another operator). */
    public int getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return 5;
        }
        String operator = tm.getSimOperator();
        if (operator == null) {
            return 5;
        }
        switch (operator) {
            case "46003":
            case "46005":
            case "46011":
                return 1;
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 2;
            case "46001":
            case "46006":
            case "46009":
                return 3;
            default:
                return 5;
        }
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    /** No carrier gateway is reachable here: the number can't be prefetched. */
    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        // Always reports failure, posted to the main thread, whereas the SDK asks the carrier's
        // gateway for the number.
        final String reason = failure();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMobileNumberError("", reason);
            }
        });
    }

    /** No carrier gateway is reachable here: no token is issued. */
    public void onePass(final QuickLoginTokenListener listener) {
        // Always fails both the number step and the token step, whereas the SDK opens its
        // authorisation page and returns a token from the carrier.
        final String reason = failure();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMobileNumberError("", reason);
                listener.onGetTokenError("", reason);
            }
        });
    }

    /** Closes the authorisation page; it never opens here, so there is nothing to close. */
    public void quitActivity() {
    }

    private String failure() {
        return getOperatorType(context) == 5 ? "no SIM card of a supported carrier"
                : "the carrier's one-tap gateway cannot be reached";
    }
}
