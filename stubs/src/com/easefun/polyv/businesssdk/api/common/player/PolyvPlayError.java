/*
 * Stand-in for the Polyv live SDK (play error), served by no registry here.
 */
package com.easefun.polyv.businesssdk.api.common.player;

/** A playback error and the stage it happened in. */
public class PolyvPlayError {
    public static final int MAIN_STAGE = 1;
    public int playStage;

    public PolyvPlayError(int playStage) {
        this.playStage = playStage;
    }

    public boolean isMainStage() {
        return playStage == MAIN_STAGE;
    }
}
