/*
 * Stand-in for the Polyv live SDK (question message data), served by no registry here.
 */
package com.easefun.polyv.commonui.b;

/** The data of a "QMessage" custom event: the question's number, a(). */
public class a_2 {
    private int qnId;

    public int a() {
        return qnId;
    }
}
