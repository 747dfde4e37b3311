/*
 * Stand-in for the Polyv live SDK (a removal event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** The teacher removed the message of id getId(). */
public class PolyvRemoveContentEvent extends PolyvBaseHolder {
}
