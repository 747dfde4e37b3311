/*
 * Stand-in for the Polyv live SDK (a chat text of the history), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.history;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A chat text of the room's history. */
public class PolyvSpeakHistory extends PolyvBaseHolder {
}
