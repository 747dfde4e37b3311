/*
 * Forwards ConnectivityManager.NetworkCallback events to a NetChangeListener. Only onAvailable and
 * onLost notify the listener. Capability changes, onLosing and onUnavailable are only logged.
 */
package com.edu.lib.network.callback;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.edu.lib.network.NetChangeListener;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallBackImp extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkCallBackImp";
    private NetChangeListener netChangeListener;

    /**
     * 当建立网络连接时，回调连接的属性
     */
    @Override
    public void onAvailable(Network network) {
        Log.e(TAG, "onAvailable");
        // Without a listener the event is just logged. With one, the listener re-queries the
        // active network.
        if(netChangeListener != null)
            netChangeListener.onNetworkChange();
    }

    /**
     * 失去网络连接时回调
     */
    @Override
    public void onLost(Network network) {
        Log.e(TAG, "onLost");
        if(netChangeListener != null)
            netChangeListener.onNetworkChange();
    }

    /**
     * 按照官方的字面意思是，当我们的网络的某个能力发生了变化回调，那么也就是说可能会回调多次
     */
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Only validated networks are logged, split into Wi-Fi, cellular or other transport. No
        // listener call happens here, so a capability change alone does not refresh the reported
        // type.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.e(TAG, "onCapabilitiesChanged wifi");
                //wifi
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                //蜂窝网络
                Log.e(TAG, "onCapabilitiesChanged 蜂窝网络");
            } else {
                Log.e(TAG, "onCapabilitiesChanged 其它网络");
            }
        }
    }

    /**
     * 在网络失去连接的时候回调，但是往往这个时候不一定会走onLost()方法
     */
    @Override
    public void onLosing(Network network, int maxMsToLive) {
        Log.e(TAG, "onLosing");
    }

    @Override
    public void onUnavailable() {
        Log.e(TAG, "onUnavailable");
    }


    /**
     * Set this before registering the callback, because the system may call onAvailable right
     * after registration.
     */
    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }
}
