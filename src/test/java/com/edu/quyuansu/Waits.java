package com.edu.quyuansu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's requests answer on other threads: run the main looper, its clock and real time together
 * until what a test waits for holds.
 */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        // A limit of 30 s of real time, after which the test fails.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Moves the looper clock 10 ms, then sleeps 10 ms of real time so other threads can
            // deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and returns without failing, so the caller's next
                // assertion decides the outcome.
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting");
    }
}
