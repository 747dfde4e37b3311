/*
 * Stand-in for the Polyv live SDK (marquee item), served by no registry here.
 */
package com.easefun.polyv.businesssdk.sub.marquee;

/** The text running over the video. */
public class PolyvMarqueeItem {
}
