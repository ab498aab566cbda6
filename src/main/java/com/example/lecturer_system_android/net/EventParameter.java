/*
 * Holds string keys for event types; MyFragment tags its logout event with EXTRA_HTTP_STATE.
 */
package com.example.lecturer_system_android.net;

public class EventParameter {
    public static final String EXTRA_HTTP_STATE = "http_state";
    public static final String EXTRA_MAIN_POSITION = "lecturer_main_position";


    //失效暂停
    public static final String DISCONTINUE_SERVICE = "discontinue_service";
}
