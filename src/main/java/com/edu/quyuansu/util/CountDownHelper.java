/*
 * Extends Android's CountDownTimer and forwards each tick and the finish to an optional
 * TickListener, turning the remaining milliseconds into whole seconds.
 */
package com.edu.quyuansu.util;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {

    TickListener listener;

    public CountDownHelper(long millisInFuture, long countDownInterval, TickListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to the nearest second and subtracts one. For example, 59990 ms gives round(59.99)
        // = 60, reported as 59, and 1000 ms gives 0.
        int second = (int) ((Math.round(millisUntilFinished / 1000d)) - 1);
        if (listener != null) {
            listener.onTick(second);
        }
    }

    public interface TickListener {
        void onTick(int second);

        void onFinish();
    }

}
