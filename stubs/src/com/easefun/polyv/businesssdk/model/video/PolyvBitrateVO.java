/*
 * Stand-in for the Polyv live SDK (bit rate model), served by no registry here.
 */
package com.easefun.polyv.businesssdk.model.video;

/** A stream's bit rates. */
public class PolyvBitrateVO {
}
