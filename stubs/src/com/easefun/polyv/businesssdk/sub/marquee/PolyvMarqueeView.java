/*
 * Stand-in for the Polyv live SDK (marquee view), served by no registry here.
 */
package com.easefun.polyv.businesssdk.sub.marquee;

import android.content.Context;
import android.view.View;

/** The view the marquee runs in. */
public class PolyvMarqueeView extends View {
    public PolyvMarqueeView(Context context) {
        super(context);
    }
}
