/*
 * Shared static values for order kinds, a page-type key and string order-status codes, plus a
 * helper that puts plain text on the system clipboard.
 */
package com.valmetec.module_my.contract;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class GloubleUtils {
    public static int ADMINISTRATORS_ORDER = 0;
    public static int DEFAULT_ORDER = 1;
    public static String PAGE_TAPE = "pageTape";

    /**
     * Status codes are strings, so compare them with equals rather than ==.
     */
    public static String TOBEMENTIONED = "40";
    //已完成
    public static String COMPLETED = "30";
    //售后
    public static String AFTERSALE = "60";
    //待付款
    public static String DAIFUKUAN = "10";
    //已取消
    public static String YIQUXIAO = "20";

    /**
     * Returns true only when the clip was set; any exception while getting the clipboard service
     * or setting the clip is swallowed and yields false, so callers must check the result.
     */
    public static boolean copyStr(Context mContext,String copyStr){
        try {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            return true;
        }catch (Exception e){

        }
        return false;
    }

}
