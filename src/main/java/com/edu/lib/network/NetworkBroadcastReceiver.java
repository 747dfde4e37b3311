/*
 * Forwards every broadcast it receives to the listener, if one is set, without reading the intent;
 * the listener has to look up the new network state itself.
 */
package com.edu.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化广播（Android 5.0 以下）
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {
    private NetChangeListener netChangeListener;

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (netChangeListener != null) {
            netChangeListener.onNetworkChange();
        }
    }
}
