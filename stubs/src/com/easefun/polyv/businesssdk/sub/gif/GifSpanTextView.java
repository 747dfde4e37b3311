/*
 * Stand-in for the Polyv live SDK (chat text view), served by no registry here.
 */
package com.easefun.polyv.businesssdk.sub.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for chat text with emoji images in it. */
public class GifSpanTextView extends AppCompatTextView {
    public GifSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
