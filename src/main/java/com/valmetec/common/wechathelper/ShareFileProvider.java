package com.valmetec.common.wechathelper;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Hands local pictures to other apps (system share sheet, QQ) as content URIs; the shared
 * folders are listed in res/xml/share_file_paths_common.xml.
 */
public class ShareFileProvider extends FileProvider {

    public static String authority(Context context) {
        return context.getPackageName() + ".share.fileprovider";
    }
}
