/*
 * Stand-in for the Getui push SDK's PushService (com.igexin.sdk, served by no registry here): a plain
 * Android service that does nothing; no push server is reached.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
