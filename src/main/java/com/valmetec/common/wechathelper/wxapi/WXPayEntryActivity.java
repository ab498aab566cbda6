/*
 * Receives WeChat SDK responses and turns them into calls on a statically held WxPayListener.
 * onCreate and onNewIntent both pass the current intent to WxHelper's handleResponse with this
 * activity as handler, which leads to onResp. onResp reports either a mini-program launch result
 * or a payment result, then always finishes the activity. The listener is set through
 * setWxPayListener before the response arrives. Because onDestroy clears it, a listener serves one
 * response and must be set again before the next.
 */
package com.valmetec.common.wechathelper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxPayListener;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static so a caller can register before this activity exists; weak so the listener is not
     * kept alive from here. If it is null or collected, responses are dropped silently.
     */
    private static WeakReference<WxPayListener> wxPayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxHelper.getInstance().handleResponse(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent for any later read.
        setIntent(intent);
        WxHelper.getInstance().handleResponse(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        boolean hasWxPayListener = wxPayListener != null && wxPayListener.get() != null;

        if (baseResp != null){
            // A mini-program launch returns its extMsg through onSucceed. String.valueOf makes a
            // null value log as "null".
            if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extraData =launchMiniProResp.extMsg; //对应JsApi navigateToMiniProgram 的 extraData 字段的数据
                Log.e("wxPayLog",String.valueOf(extraData));
                if (hasWxPayListener){
                    this.wxPayListener.get().onSucceed(extraData);
                }
            }else {
                // Every type other than mini-program launch is cast to PayResp. Any other response
                // type fails with a ClassCastException here. Cancel is reported as 2 and error as
                // 1, the codes the pay screens test.
                PayResp payResp = (PayResp)baseResp;
                // Other codes, such as -3, -4 or -5, reach no listener call, though the activity
                // still finishes.
                switch (payResp.errCode){
                    case  -2://取消
                        if (hasWxPayListener){
                            this.wxPayListener.get().onFailed(2,payResp.extData);
                        }
                        break;
                    case -1://失败
                        if (hasWxPayListener){
                            this.wxPayListener.get().onFailed(1,payResp.extData);
                        }
                        break;
                    case 0:
                        if (hasWxPayListener){
                            this.wxPayListener.get().onSucceed(payResp.extData);
                        }
                        break;
                }
            }
        }
        // Runs for every response, including a null one, so this activity never stays on screen.
        finish();
    }

    public static void setWxPayListener(WxPayListener listener) {
        // Each call replaces the previous listener.
        wxPayListener = new WeakReference<WxPayListener>(listener);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static field, not per-instance state.
        this.wxPayListener = null;
        super.onDestroy();
    }
}
