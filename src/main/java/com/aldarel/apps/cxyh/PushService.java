/*
 * Subclasses JPush's JCommonService without adding or overriding anything.
 */
package com.aldarel.apps.cxyh;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
