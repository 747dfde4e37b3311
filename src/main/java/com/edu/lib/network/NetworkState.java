/*
 * String constants naming network types. With SOURCE retention the annotation is discarded at
 * compile time, and only the constants are used.
 */
package com.edu.lib.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetworkState {
    String NETWORK_WIFI = "wifi";
    String NETWORK_4G = "4G";
    String NETWORK_MOBILE = "mobile";
    String NETWORK_NONE = "none";
}
