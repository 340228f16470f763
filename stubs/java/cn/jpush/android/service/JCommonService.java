// Stand-in for the JPush 5 SDK (cn.jpush.android.service): the SDK's long-connection service the
// app subclasses. There is no push server, so it holds no connection and takes no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
