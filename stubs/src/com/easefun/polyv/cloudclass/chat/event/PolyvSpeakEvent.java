/*
 * Stand-in for the Polyv live SDK (a chat text event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A chat text, as the chat server sends it. */
public class PolyvSpeakEvent extends PolyvBaseHolder {
}
