/*
 * Stand-in for the Polyv live SDK (mic link; a device, not rebuilt), served by no registry here.
 */
package com.easefun.polyv.linkmic;

/** Joining the teacher on the microphone: no device here, so there is no channel to leave. */
public final class PolyvLinkMicWrapper {
    private static final PolyvLinkMicWrapper INSTANCE = new PolyvLinkMicWrapper();

    public static PolyvLinkMicWrapper getInstance() {
        return INSTANCE;
    }

    public void leaveChannel() {
    }
}
