/*
 * Watches connectivity and reports the current network type to a registered CurrentNetworkType. On
 * Lollipop and later, registerNetwork installs a ConnectivityManager callback; before that it
 * registers a CONNECTIVITY_ACTION broadcast receiver. In both cases this object is the
 * NetChangeListener, so each change notification runs onNetworkChange, which classifies the active
 * network and forwards the result. unregisterNetwork releases the callback or receiver stored by
 * registerNetwork, so call it only after registerNetwork on the same instance.
 */
package com.edu.lib.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.edu.lib.network.callback.NetworkCallBackImp;

/**
 * 网络状况
 */
public class NetworkUtil implements NetChangeListener {
    private Context context;
    private NetworkBroadcastReceiver receiver;
    private NetworkCallBackImp networkCallBackImp;
    private CurrentNetworkType currentNetworkType;

    public NetworkUtil(Context context){
        this.context = context;
    }

    public void setCurrentNetworkType(CurrentNetworkType type){
        this.currentNetworkType = type;
    }

    @Override
    public void onNetworkChange() {
        // The result stays "none" when the service is missing, no network is active, or the active
        // network is not both available and connected.
        String netType = NetworkState.NETWORK_NONE;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if(info!=null&&info.isAvailable()&&info.isConnected()){
                if(info.getType() == ConnectivityManager.TYPE_WIFI){
                    netType = NetworkState.NETWORK_WIFI;
                }else {
                    // Any connected network other than Wi-Fi counts as mobile. It is reported as
                    // 4G only when the telephony network type is LTE.
                    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                    if(tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE)
                        netType = NetworkState.NETWORK_4G;
                    else  netType = NetworkState.NETWORK_MOBILE;
                }
            }
        }
        // With no CurrentNetworkType set, the type is computed and then dropped.
        if(currentNetworkType!=null)
            currentNetworkType.currentNetwork(netType);
    }

    /**
     * 注册
     */
    public void registerNetwork(){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
            networkCallBackImp = new NetworkCallBackImp();
            networkCallBackImp.setNetChangeListener(this);
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(manager!=null){
                // On N and later this follows the system default network. On Lollipop to
                // Marshmallow it listens for networks matching a default-built NetworkRequest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    manager.registerDefaultNetworkCallback(networkCallBackImp);
                else
                    manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallBackImp);
            }
        }else {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new NetworkBroadcastReceiver();
            receiver.setNetChangeListener(this);
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 取消注册
     */
    public void unregisterNetwork(){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
            if(networkCallBackImp!=null) {
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conn != null) {
                    conn.unregisterNetworkCallback(networkCallBackImp);
                }
            }
        }else {
            // Before Lollipop this unregisters the receiver saved by registerNetwork, so it
            // depends on that earlier call having set receiver.
            context.unregisterReceiver(receiver);
        }
    }
}
