/*
 * Stand-in for the Polyv live SDK (question message), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

/** A question the student sent to the teacher. */
public class PolyvQuestionMessage extends PolyvBaseHolder {
}
