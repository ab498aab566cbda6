package com.valmetec.common.wechathelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmetec.common.wechathelper.bean.ErrCode;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxLoginListener;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.wechathelper.callback.WxShareListener;
import com.valmetec.common.wechathelper.wxapi.WXPayEntryActivity;
import com.valmetec.common.weight.GoMapUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * WeChat (and QQ) entry point of the app: login, app pay, mini program launch and pay, and link,
 * picture and mini program shares. It works through the WeChat open SDK; when WeChat is not
 * installed every request stops with a toast and its listener gets ErrCode.UNSUPPORTED. QQ has no
 * SDK here: QQ shares go to the QQ app through a system share intent when it is installed.
 * Responses come back through handleResponse (called by WXPayEntryActivity): login and share
 * results go to the listener of the last request, pay and mini program results to the
 * activity's handler.
 */
public class WxHelper {

    /** App id used when a caller names none; callers that pass one use their own. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private static final WxHelper instance = new WxHelper();

    private IWXAPI api;
    private String apiAppId;
    private WxLoginListener loginListener;
    private WxShareListener shareListener;
    /**
     * WXPayEntryActivity holds the pay listener weakly; this keeps it alive until the result
     * arrives or the next pay replaces it.
     */
    private WxPayListener payListener;

    private WxHelper() {
    }

    public static WxHelper getInstance() {
        return instance;
    }

    private IWXAPI api(String appId) {
        String id = TextUtils.isEmpty(appId) ? WX_APP_ID : appId;
        if (api == null || !id.equals(apiAppId)) {
            api = WXAPIFactory.createWXAPI(Utils.getApp(), id, true);
            api.registerApp(id);
            apiAppId = id;
        }
        return api;
    }

    /** False (with a toast) when WeChat is not on the device. */
    private boolean wxReady(IWXAPI wxapi) {
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Hands a WeChat response intent to the SDK. Login and share answers go to the listeners of
     * their requests, and the handler's entry screen then finishes as it does after the other
     * answers (pay, mini program), which go to the handler.
     */
    public void handleResponse(Intent intent, IWXAPIEventHandler handler) {
        api(apiAppId).handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                handler.onReq(baseReq);
            }

            @Override
            public void onResp(BaseResp baseResp) {
                if (baseResp instanceof SendAuth.Resp) {
                    WxLoginListener listener = loginListener;
                    loginListener = null;
                    if (listener != null) {
                        if (baseResp.errCode == ErrCode.SUCCESS) {
                            listener.onSucceed(((SendAuth.Resp) baseResp).code);
                        } else {
                            listener.onFailed(baseResp.errCode);
                        }
                    }
                } else if (baseResp instanceof SendMessageToWX.Resp) {
                    WxShareListener listener = shareListener;
                    shareListener = null;
                    if (listener != null) {
                        if (baseResp.errCode == ErrCode.SUCCESS) {
                            listener.onSucceed();
                        } else {
                            listener.onFailed(baseResp.errCode);
                        }
                    }
                } else {
                    handler.onResp(baseResp);
                    return;
                }
                if (handler instanceof Activity) {
                    ((Activity) handler).finish();
                }
            }
        });
    }

    /** Sets the listener that the next pay or mini program pay result is reported to. */
    public void payWxCallback(WxPayListener listener) {
        payListener = listener;
        WXPayEntryActivity.setWxPayListener(listener);
    }

    /** WeChat app pay with the order's pay parameters; extData comes back in the result. */
    public void pay(WechatPayBean bean, String extData, WxPayListener listener) {
        IWXAPI wxapi = api(bean.getAppid());
        if (!wxReady(wxapi)) {
            if (listener != null) {
                listener.onFailed(ErrCode.UNSUPPORTED, "未安装微信");
            }
            return;
        }
        payWxCallback(listener);
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackages();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        req.extData = extData;
        if (!wxapi.sendReq(req) && listener != null) {
            listener.onFailed(ErrCode.SENT_FAILED, "支付请求发送失败");
        }
    }

    /**
     * Opens the pay page of a mini program (path carries the order); its answer reaches the
     * listener set with payWxCallback.
     */
    public void gotoMiniAppPay(String miniId, String path, String appId, int miniProgramType, Activity activity) {
        launchMiniProgram(miniId, path, appId, miniProgramType);
    }

    /** Opens a mini program page. */
    public void gotoMiniApp(String miniId, String path, String appId, int miniProgramType) {
        launchMiniProgram(miniId, path, appId, miniProgramType);
    }

    private void launchMiniProgram(String miniId, String path, String appId, int miniProgramType) {
        IWXAPI wxapi = api(appId);
        if (!wxReady(wxapi)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId;
        req.path = path;
        req.miniprogramType = miniProgramType;
        wxapi.sendReq(req);
    }

    /** Asks WeChat for an auth code; the listener gets the code or the error code. */
    public void login(WxLoginListener listener) {
        IWXAPI wxapi = api(null);
        if (!wxReady(wxapi)) {
            if (listener != null) {
                listener.onFailed(ErrCode.UNSUPPORTED);
            }
            return;
        }
        loginListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_" + System.currentTimeMillis();
        if (!wxapi.sendReq(req)) {
            loginListener = null;
            if (listener != null) {
                listener.onFailed(ErrCode.SENT_FAILED);
            }
        }
    }

    public void shareUrlToFriends(String link, String title, Bitmap thumb, String desc, WxShareListener listener, String appId) {
        shareUrl(link, title, thumb, desc, listener, appId, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareUrlToTimeline(String link, String title, Bitmap thumb, String desc, WxShareListener listener, String appId) {
        shareUrl(link, title, thumb, desc, listener, appId, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareUrl(String link, String title, Bitmap thumb, String desc, WxShareListener listener, String appId, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = thumbData(thumb);
        send(msg, "webpage", scene, listener, appId);
    }

    /**
     * Shares a mini program card; webUrl opens on WeChat versions without mini programs, thumb is
     * the card picture, extMsg goes along as the message's extra text.
     */
    public void miniAppShare(String webUrl, String miniId, String path, String title, String desc, File thumb,
                             String extMsg, int miniProgramType, String appId, WxShareListener listener) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webUrl;
        miniProgram.userName = miniId;
        miniProgram.path = path;
        miniProgram.miniprogramType = miniProgramType;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        if (!TextUtils.isEmpty(extMsg)) {
            msg.messageExt = extMsg;
        }
        if (thumb != null && thumb.exists()) {
            msg.thumbData = thumbData(BitmapFactory.decodeFile(thumb.getPath()));
        }
        send(msg, "miniProgram", SendMessageToWX.Req.WXSceneSession, listener, appId);
    }

    public void sharePictureToFriends(String path, WxShareListener listener, String appId) {
        sharePicture(path, listener, appId, SendMessageToWX.Req.WXSceneSession);
    }

    public void sharePictureToTimeline(String path, WxShareListener listener, String appId) {
        sharePicture(path, listener, appId, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void sharePicture(String path, WxShareListener listener, String appId, int scene) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            ToastUtils.showShort("图片不存在");
            if (listener != null) {
                listener.onFailed(ErrCode.COMMON);
            }
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumbData(bitmap);
        send(msg, "img", scene, listener, appId);
    }

    private void send(WXMediaMessage msg, String type, int scene, WxShareListener listener, String appId) {
        IWXAPI wxapi = api(appId);
        if (!wxReady(wxapi)) {
            if (listener != null) {
                listener.onFailed(ErrCode.UNSUPPORTED);
            }
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        shareListener = listener;
        if (!wxapi.sendReq(req)) {
            shareListener = null;
            if (listener != null) {
                listener.onFailed(ErrCode.SENT_FAILED);
            }
        }
    }

    /** A thumbnail of at most 150x150 px as JPEG bytes under WeChat's size limit; null without a bitmap. */
    private static byte[] thumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > THUMB_MAX_BYTES && quality > 10);
        return data;
    }

    /** Sends a link (title, summary and address) to QQ. */
    public void ShareToQQ(Context context, String title, String summary, String link, String imgUrl) {
        if (!GoMapUtils.isAvilible(context, QQ_PACKAGE)) {
            ToastUtils.showShort("您还未安装QQ客户端");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + link);
        intent.setPackage(QQ_PACKAGE);
        start(context, intent);
    }

    /** Sends a local picture to QQ. */
    public void shareImageToQQ(String path, Activity activity) {
        if (!GoMapUtils.isAvilible(activity, QQ_PACKAGE)) {
            ToastUtils.showShort("您还未安装QQ客户端");
            return;
        }
        Intent intent = imageIntent(activity, path);
        if (intent != null) {
            intent.setPackage(QQ_PACKAGE);
            start(activity, intent);
        }
    }

    /** Offers a local picture to every app that takes one, through the system share sheet. */
    public void shareSinglePictureBySystem(Context context, String title, String text, String path) {
        Intent intent = imageIntent(context, path);
        if (intent == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        Intent chooser = Intent.createChooser(intent, TextUtils.isEmpty(title) ? "分享到" : title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, chooser);
    }

    private Intent imageIntent(Context context, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            ToastUtils.showShort("图片不存在");
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, ShareFileProvider.authority(context), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可分享的应用");
        }
    }
}
