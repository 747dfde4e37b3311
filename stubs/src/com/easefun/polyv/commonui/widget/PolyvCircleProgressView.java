/*
 * Stand-in for the Polyv live SDK (upload progress), served by no registry here.
 */
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The progress of a picture's upload, 0 to 100. */
public class PolyvCircleProgressView extends ProgressBar {
    public PolyvCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
