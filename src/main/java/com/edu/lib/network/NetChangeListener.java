/*
 * Signals a connectivity change without details; the listener must re-read the state itself.
 */
package com.edu.lib.network;

/**
 * 网络状态监听
 */
public interface NetChangeListener {
    void onNetworkChange();
}
