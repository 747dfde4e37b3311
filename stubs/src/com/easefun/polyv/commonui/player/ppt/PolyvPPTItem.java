/*
 * Stand-in for the Polyv live SDK (the PPT area), served by no registry here.
 */
package com.easefun.polyv.commonui.player.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The area that holds the PPT view: show(mode) shows it (mode 0 hides the slides), hideSubView() shows them again. */
public class PolyvPPTItem extends FrameLayout {
    private final PolyvPPTView pptView;

    public PolyvPPTItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        pptView = new PolyvPPTView(context);
        addView(pptView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PolyvPPTView getPPTView() {
        return pptView;
    }

    public void show(int mode) {
        pptView.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    public void hideSubView() {
        pptView.setVisibility(View.VISIBLE);
    }
}
