/*
 * A QR scanner screen built on the zxing CaptureActivity. onCreate styles the title bar and
 * configures the capture helper for single, non-continuous QR scans, and each decoded string
 * reaches onResultCallback. That method first reads the text as URL query parameters through
 * reJsonH5Params and routes on roll_code or app. Otherwise it parses the text as JSON and routes
 * on its type field. Any exception falls back to the member check screen with the raw text, and
 * the activity finishes after handling a result.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.camera.FrontLightMode;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_my.R;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.HashMap;
import java.util.Map;

public class CustomCaptureActivity extends CaptureActivity {

    @Override
    public int getLayoutId() {
        // The layout must contain a TitleBar with the id myTitleBar, because onCreate looks it up
        // by that id.
        return R.layout.activity_custom_capture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);         // 设置状态栏透明
        StatusBar.setTextDark(this, true);      // 设置状态栏字体为深色主题
        // Looked up only after super.onCreate, since findViewById needs the content view to be in
        // place.
        TitleBar myTitleBar = findViewById(R.id.myTitleBar);
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("扫一扫");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 可根据自己的需求定制修改Config配置
        getCaptureHelper().playBeep(false)
                .vibrate(true)
                .supportVerticalCode(true)
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .frontLightMode(FrontLightMode.AUTO)
                .tooDarkLux(45f)
                .brightEnoughLux(100f)
                .continuousScan(false)
                .supportLuminanceInvert(true);
    }

    /**
     * 根据不同的扫描结果进行操作
     * "roll_code": 优惠券标识码，“app”：识别页面
     *
     * @param result:识别含义  roll_code :优惠券分享标识码
     *                              zt:自提标识码
     * @return 始终返回true
     */
    @Override
    public boolean onResultCallback(String result) {
        // An empty result skips all routing and only closes the scanner.
        if (!result.isEmpty()) {
            try {
                // Text with no '?' after its first character gives an empty map, which sends
                // control to the JSON branch. For example, "a?roll_code=abc" gives
                // {roll_code=abc}.
                HashMap<String, String> hashMap = reJsonH5Params(result);
                // roll_code takes priority over app when both are present. The coupon value is
                // passed on as the string extra id.
                if (!hashMap.isEmpty() && !TextUtils.isEmpty(hashMap.get("roll_code"))) {
                    Intent intent = new Intent(CustomCaptureActivity.this, ShareCouponActivity.class);
                    intent.putExtra("id", hashMap.get("roll_code"));
                    startActivity(intent);
                } else if (!hashMap.isEmpty() && !TextUtils.isEmpty(hashMap.get("app"))) {
                    // app=zt needs an orderId parameter that parses as an int. A missing or
                    // non-numeric value makes Integer.parseInt throw, the catch takes over, and
                    // the member check screen opens instead.
                    if (hashMap.get("app").equals("zt")) {
                        Intent intent = new Intent(CustomCaptureActivity.this, SelfMentionScancodeDetailes.class);
                        intent.putExtra("order_id", Integer.parseInt(hashMap.get("orderId")));
                        startActivity(intent);
                    } else if (hashMap.get("app").equals("web") && !TextUtils.isEmpty(hashMap.get("path")) && !TextUtils.isEmpty(hashMap.get("name")) && !TextUtils.isEmpty(hashMap.get("shareUserId"))) {
                        String shareUserId = hashMap.get("shareUserId");
                        String path = hashMap.get("path");
                        String name = hashMap.get("name");
                        IHomeProvider mHomeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                        if (mHomeService != null) {
                            // The address is the path followed by "?shareUserId=" and the id, then
                            // "&token=". For example, path p and id 7 give
                            // "p?shareUserId=7&token=".
                            mHomeService.goHomeWebViewNew(this, path + "?shareUserId=" + shareUserId + "&token=", name);
                        }
                    }
                } else {

                    // Reached when the text gives no roll_code or app parameter. Text that is not
                    // a JSON object makes this call throw, which lands in the catch.
                    Map<String, Object> jsonMap = JSON.parseObject(result);

                    // A type or code value that is not a String makes the cast throw, which also
                    // lands in the catch.
                    String type = (String) jsonMap.get("type");
                    String code = (String) jsonMap.get("code");

                    if ("spouse".equals(type)) {
                        IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                        if (myService != null) {
                            //扫码结果以粘性事件传给配偶页面
                            EventBusUtil.sendStickyEvent(new MessageEvent("scan_code", code));
                            // The event is posted as sticky before navigating, so it is still
                            // there when the spouse screen starts and subscribes.
                            myService.goMyWifeActivity(CustomCaptureActivity.this);
                        }

                    } else {
                        IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                        if (myService != null) {
                            // Any other JSON, including one with no type, passes the whole raw
                            // text rather than just code.
                            myService.goMemberCheckActivity(CustomCaptureActivity.this, result);
                        }
                    }
                }


            } catch (Exception e) {
                // Any exception above ends here, including a query pair without '=' in
                // reJsonH5Params. The raw scanned text is then handed to the member check screen.
                IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (myService != null) {
                    myService.goMemberCheckActivity(CustomCaptureActivity.this, result);
                }
                e.printStackTrace();
            }
        }
        // Finishing here means one launch handles exactly one result; continuousScan is off in the
        // config as well.
        finish();
        return true;
    }

    /**
     * 解析url中?后面的参数
     *
     * @param url 扫描得到的字符串
     * @return 参数名到参数值的映射
     */
    private HashMap<String, String> reJsonH5Params(String url) {
        // The map stays empty when '?' is absent or is the very first character, because the check
        // is indexOf > 0.
        HashMap<String, String> hashMap = new HashMap<>();
        // ?分隔获取参数字符串
        if (url.indexOf("?") > 0) {
            // Only the text between the first and second '?' is read. A '?' at the very end leaves
            // no second element and throws, which the caller catches.
            String url_args[] = url.split("\\?");
            // 获取参数字符串
            String argumentsStr = url_args[1];
            String argumentsArr[] = argumentsStr.split("&");
            Log.i("webview_url_arg=>>", url_args[1]);
            for (int i = 0; i < argumentsArr.length; i++) {
                // Each pair is split on every '=', so a value containing '=' keeps only the part
                // before it. A repeated name overwrites the earlier value, and a pair with no '='
                // throws. For example, "a=1&b=2" gives {a=1, b=2}.
                String[] tmp = argumentsArr[i].split("="); //tmp[0]为参数名，tmp[1]为参数值
                hashMap.put(tmp[0], tmp[1]);
            }
        }
        return hashMap;
    }
}
