/*
 * Stand-in for the Polyv live SDK (replay video view), served by no registry here.
 */
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTView;

/**
 * The replay video view, a renderer stand-in: it draws no picture, but keeps a replay's playback
 * state: it is prepared right after playByMode, its position runs with the clock at the chosen speed
 * while it plays, and seeking, pausing and the end are reported to the listeners.
 */
public class PolyvPlaybackVideoView extends FrameLayout {
    /** The length of every replay here: 45 minutes. */
    public static final int DURATION = 45 * 60 * 1000;

    private IPolyvVideoViewListenerEvent.OnPPTShowListener pptShowListener;
    private IPolyvVideoViewListenerEvent.OnPreparedListener preparedListener;
    private IPolyvVideoViewListenerEvent.OnVideoPlayListener playListener;
    private IPolyvVideoViewListenerEvent.OnVideoPauseListener pauseListener;
    private IPolyvVideoViewListenerEvent.OnCompletionListener completionListener;
    private IPolyvVideoViewListenerEvent.OnErrorListener errorListener;
    private IPolyvVideoViewListenerEvent.OnInfoListener infoListener;
    private PolyvPlaybackVideoParams params;
    private boolean playing;
    private long position;
    private long playingSince;
    private float speed = 1f;

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPPTShowListener(IPolyvVideoViewListenerEvent.OnPPTShowListener listener) {
        pptShowListener = listener;
    }

    public void setOnPreparedListener(IPolyvVideoViewListenerEvent.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoPlayListener(IPolyvVideoViewListenerEvent.OnVideoPlayListener listener) {
        playListener = listener;
    }

    public void setOnVideoPauseListener(IPolyvVideoViewListenerEvent.OnVideoPauseListener listener) {
        pauseListener = listener;
    }

    public void setOnCompletionListener(IPolyvVideoViewListenerEvent.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IPolyvVideoViewListenerEvent.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(IPolyvVideoViewListenerEvent.OnInfoListener listener) {
        infoListener = listener;
    }

    public void bindPPTView(PolyvPPTView pptView) {
    }

    /** Loads the replay; it is prepared on the next turn of the main loop and starts playing. */
    public void playByMode(PolyvPlaybackVideoParams params, int mode) {
        this.params = params;
        position = 0;
        if (preparedListener != null) {
            preparedListener.onPreparing();
        }
        post(() -> {
            if (this.params == null) {
                return;
            }
            if (pptShowListener != null) {
                pptShowListener.showPPTView(1);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            start();
        });
    }

    public int getCurrentPosition() {
        long now = playing ? position + (long) ((SystemClock.uptimeMillis() - playingSince) * speed) : position;
        if (now >= DURATION && playing) {
            position = DURATION;
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
            return DURATION;
        }
        return (int) Math.min(now, DURATION);
    }

    /**
     * Once a replay is loaded, this stub gives the fixed DURATION for every replay, whereas a real
     * player reports the length of the video it loaded.
     */
    public int getDuration() {
        return params == null ? 0 : DURATION;
    }

    /**
     * Always 100 in this stub, as nothing is downloaded; a real player reports how much of the
     * replay has buffered so far.
     */
    public int getBufferPercentage() {
        return 100;
    }

    public void seekTo(int millis) {
        position = Math.max(0, Math.min(DURATION, millis));
        playingSince = SystemClock.uptimeMillis();
    }

    public void start() {
        position = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        boolean first = !playing;
        playing = true;
        if (playListener != null) {
            playListener.onPlay(first);
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        if (pauseListener != null) {
            pauseListener.onPause();
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void destroy() {
        playing = false;
        params = null;
    }
}
