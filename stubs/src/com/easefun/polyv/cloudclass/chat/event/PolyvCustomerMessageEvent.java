/*
 * Stand-in for the Polyv live SDK (a teacher tip event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A teacher tip, as the chat server sends it. */
public class PolyvCustomerMessageEvent extends PolyvBaseHolder {
}
