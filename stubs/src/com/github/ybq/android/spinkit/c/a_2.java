/*
 * Stand-in for Android-SpinKit's AnimationUtils (served by no registry here), under the name the app's
 * SpriteContainer uses: start, stop and ask whether any of several sprites runs.
 */
package com.github.ybq.android.spinkit.c;

import com.github.ybq.android.spinkit.d.f_2;

public class a_2 {

    /** Whether any sprite runs. */
    public static boolean a(f_2... sprites) {
        for (f_2 sprite : sprites) {
            if (sprite.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /** Starts every sprite. */
    public static void b(f_2... sprites) {
        for (f_2 sprite : sprites) {
            sprite.start();
        }
    }

    /** Stops every sprite. */
    public static void c(f_2... sprites) {
        for (f_2 sprite : sprites) {
            sprite.stop();
        }
    }
}
