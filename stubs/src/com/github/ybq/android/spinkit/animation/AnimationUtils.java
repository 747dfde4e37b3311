/*
 * Stand-in for Android-SpinKit's AnimationUtils (served by no registry here), as the app's
 * SpriteContainer calls it: start, stop and ask whether any of several sprites runs.
 */
package com.github.ybq.android.spinkit.animation;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class AnimationUtils {

    /** Whether any sprite runs. */
    public static boolean isRunning(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            if (sprite.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /** Starts every sprite. */
    public static void start(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            sprite.start();
        }
    }

    /** Stops every sprite. */
    public static void stop(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            sprite.stop();
        }
    }
}
