/*
 * Receives the network type string that NetworkUtil detects.
 */
package com.edu.lib.network;

public interface CurrentNetworkType {
    void currentNetwork(String type);
}
