/*
 * Holds string constants used for request header names and their values. Names such as
 * CONTENT_TYPE pair with values such as CONTENT.
 */
package com.example.lecturer_system_android.net;

public class HeaderParams {

        public static final String APP_KEY = "";
        public static final String APP_SECRET = "";
        public static final String METHOD_VERSION_CODE = "";
        public static final  String CLIENT_TYPE_LOAD = "client";
        /**
         * 请求头参数
         */
        public static final String SESSION_TOKEN = "token";
        public static final String VERSION = "version";
        public static final String CHANNEL = "channel";
        /**
         * This is a value rather than a header name, unlike the constants around it.
         */
        public static final String TYPE = "2";
        public static final String DEVICE_ID = "deviceId";
        /**
         * It holds the same text as SESSION_TOKEN.
         */
        public static final String TOKEN = "token";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String CLIENT_TYPE = "Client-Type";
        public static final String CONTENT = "application/x-www-form-urlencoded";

}
