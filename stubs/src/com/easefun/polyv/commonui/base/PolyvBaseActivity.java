/*
 * Stand-in for the Polyv live SDK (UI module activity helpers), served by no registry here.
 */
package com.easefun.polyv.commonui.base;

import android.app.Activity;
import android.app.AlertDialog;

/** Helpers of the live screens. */
public class PolyvBaseActivity {
    /** Tells the user they were put out of the room; confirming leaves the screen. */
    public static void showKickTips(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).show();
    }
}
