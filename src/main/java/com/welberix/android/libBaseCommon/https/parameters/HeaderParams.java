/*
 * Constants for HTTP request headers: header names such as Content-Type, Client-Type, channel and
 * deviceId, plus fixed values such as a form-urlencoded content type and the client type value,
 * with no logic of their own.
 */
package com.welberix.android.libBaseCommon.https.parameters;

public class HeaderParams {

    public static final String APP_KEY = "";
    public static final String VERSION = "version";

    public static final String METHOD_VERSION_CODE = "";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT = "application/x-www-form-urlencoded";

    public static final String TOKEN = "token";
    /**
     * Same value as TOKEN, so either constant names one header key.
     */
    public static final String SESSION_TOKEN = "token";

    public static final String CHANNEL = "channel";
    public static final String DEVICE_ID = "deviceId";
    public static final String TYPE_S = "vt";
    public static final String TYPE = "2";
    public static final String APP_SECRET = "";

    public static final String CLIENT_TYPE = "Client-Type";
    public static final String CLIENT_TYPE_LOAD = "client";

}
