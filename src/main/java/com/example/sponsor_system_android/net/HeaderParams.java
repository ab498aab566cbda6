/*
 * Holds string constants for HTTP header names (version, token, device id, content type, channel,
 * client type) and a few header values, such as the form-urlencoded content type used with
 * CONTENT_TYPE.
 */
package com.example.sponsor_system_android.net;

public class HeaderParams {
    public static final String VERSION = "version";
    public static final String SESSION_TOKEN = "token";
    public static final String DEVICE_ID = "deviceId";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CHANNEL = "channel";
    public static final String CLIENT_TYPE = "Client-Type";
    public static final String CONTENT = "application/x-www-form-urlencoded";
    public static final String TYPE = "2";
    public static final String METHOD_VERSION_CODE = "";
    public static final String APP_KEY = "";
    public static final String APP_SECRET = "";
    public static final String CLIENT_TYPE_LOAD = "client";
}
