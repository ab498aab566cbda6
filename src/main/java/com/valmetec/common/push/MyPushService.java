/*
 * Declares an empty subclass of JPush's JCommonService, inheriting all its behavior unchanged.
 */
package com.valmetec.common.push;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {

}
