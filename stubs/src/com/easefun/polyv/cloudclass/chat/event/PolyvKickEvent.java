/*
 * Stand-in for the Polyv live SDK (a kick event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A kick, as the chat server sends it. */
public class PolyvKickEvent extends PolyvBaseHolder {
}
