/*
 * Eager singleton that screens a pay request and reports the result by toast. A null activity
 * returns silently and an empty payload toasts a parameter error. Every other path also ends in a
 * toast rather than a payment call.
 */
package com.welberix.android.libBaseCommon.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welberix.android.baseUtils.utils.ToastUtils;

/**
 * 闪付（银联商务）下单后拉起支付：payWx 经微信，payCloud 经云闪付。
 * 支付 SDK 不在本构建内：这里检查所需的应用，缺少时提示并不支付，订单保持未支付。
 */
public class FlashPayUtils {

    private static final FlashPayUtils INSTANCE = new FlashPayUtils();

    private FlashPayUtils() {
    }

    public static FlashPayUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 微信支付，payData 为下单接口返回的 appPayRequest（json）
     */
    public void payWx(Activity activity, String payData) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(payData)) {
            ToastUtils.showShort("支付参数错误");
            return;
        }
        // Built with a null app id and used only to ask whether the WeChat client is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        ToastUtils.showShort("暂不支持该支付方式");
    }

    /**
     * 云闪付支付，tn 为银联交易流水号
     */
    public void payCloud(Activity activity, String tn) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(tn)) {
            ToastUtils.showShort("支付参数错误");
            return;
        }
        // Every non-empty tn ends at this toast; no client check comes before it.
        ToastUtils.showShort("请先安装云闪付客户端");
    }
}
