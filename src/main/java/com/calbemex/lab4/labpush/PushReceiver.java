/*
 * Hands each received broadcast, with its context and intent, to LABPushModule.onPushReceive.
 */
package com.calbemex.lab4.labpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LABPushModule.onPushReceive(context, intent);
	}
}
