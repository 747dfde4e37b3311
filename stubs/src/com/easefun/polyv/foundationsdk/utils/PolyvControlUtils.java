/*
 * Stand-in for the Polyv live SDK (player gestures), served by no registry here.
 */
package com.easefun.polyv.foundationsdk.utils;

import android.content.Context;
import android.media.AudioManager;

/** Gesture steps of the player. */
public final class PolyvControlUtils {
    private PolyvControlUtils() {
    }

    /** The volume step, in percent, that moves the music stream by `step` of its own steps. */
    public static int getVolumeValidProgress(Context context, int step) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? step : Math.max(1, step * 100 / max);
    }
}
