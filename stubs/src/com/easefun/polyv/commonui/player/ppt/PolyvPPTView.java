/*
 * Stand-in for the Polyv live SDK (the PPT page view; a renderer, not rebuilt), served by no registry here.
 */
package com.easefun.polyv.commonui.player.ppt;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's slides. No PPT page can run here: the view is a plain surface with its loading
 * indicator; a run says when the teacher ends the class (liveFinished).
 */
public class PolyvPPTView extends FrameLayout {
    public interface OnLiveFinishListener {
        void onLiveFinish();
    }

    private final List<IPolyvWebMessageProcessor> processors = new ArrayList<>();
    private final ProgressBar loading;
    private OnLiveFinishListener liveFinishListener;

    public PolyvPPTView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void addWebProcessor(IPolyvWebMessageProcessor processor) {
        processors.add(processor);
    }

    public void setLoadingViewVisible(int visibility) {
        loading.setVisibility(visibility);
    }

    public void setOnLiveFinishListener(OnLiveFinishListener listener) {
        liveFinishListener = listener;
    }

    /** Reloads the slides: the loading indicator shows again. */
    public void reLoad() {
        loading.setVisibility(View.VISIBLE);
    }

    /** The teacher ended the class. */
    public void liveFinished() {
        if (liveFinishListener != null) {
            liveFinishListener.onLiveFinish();
        }
    }

    public void destroy() {
        processors.clear();
        liveFinishListener = null;
    }
}
