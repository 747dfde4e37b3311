/*
 * Stand-in for the Polyv live SDK (a teacher answer event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A teacher answer, as the chat server sends it. */
public class PolyvTAnswerEvent extends PolyvBaseHolder {
}
