/*
 * Stand-in for the Polyv live SDK (live video view), served by no registry here.
 */
package com.easefun.polyv.cloudclass.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.businesssdk.sub.marquee.PolyvMarqueeItem;
import com.easefun.polyv.businesssdk.sub.marquee.PolyvMarqueeView;
import com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent;

/**
 * The live video view, a renderer stand-in: no stream can be had here, so after playByMode it shows
 * the no-stream indicator until a run says what the stream does (streamStarted, liveEnded, playError).
 */
public class PolyvCloudClassVideoView extends FrameLayout {
    private IPolyvVideoViewListenerEvent.OnErrorListener errorListener;
    private IPolyvVideoViewListenerEvent.OnVideoViewRestart restartListener;
    private IPolyvVideoViewListenerEvent.OnPreparedListener preparedListener;
    private IPolyvVideoViewListenerEvent.OnPPTShowListener pptShowListener;
    private IPolyvCloudClassListenerEvent.OnCameraShowListener cameraShowListener;
    private IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener noLiveListener;
    private View noStreamIndicator;
    private PolyvCloudClassVideoParams params;
    private int volume = 50;

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(IPolyvMediaController controller) {
    }

    public void setMarqueeView(PolyvMarqueeView view, PolyvMarqueeItem item) {
    }

    public void setOnErrorListener(IPolyvVideoViewListenerEvent.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnVideoViewRestartListener(IPolyvVideoViewListenerEvent.OnVideoViewRestart listener) {
        restartListener = listener;
    }

    public void setOnPreparedListener(IPolyvVideoViewListenerEvent.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnPPTShowListener(IPolyvVideoViewListenerEvent.OnPPTShowListener listener) {
        pptShowListener = listener;
    }

    public void setOnCameraShowListener(IPolyvCloudClassListenerEvent.OnCameraShowListener listener) {
        cameraShowListener = listener;
    }

    public void setOnNoLiveAtPresentListener(IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener listener) {
        noLiveListener = listener;
    }

    public void setNoStreamIndicator(View indicator) {
        noStreamIndicator = indicator;
    }

    /** Connects to the channel: the view waits for a stream, which does not come by itself. */
    public void playByMode(PolyvCloudClassVideoParams params, int mode) {
        boolean again = this.params != null;
        this.params = params;
        if (preparedListener != null) {
            preparedListener.onPreparing();
        }
        if (again && restartListener != null) {
            restartListener.restartLoad(true);
        }
        post(this::noStream);
    }

    private void noStream() {
        if (noStreamIndicator != null) {
            noStreamIndicator.setVisibility(VISIBLE);
        }
        if (noLiveListener != null) {
            noLiveListener.onNoLiveAtPresent();
        }
    }

    /** For a run: the teacher's stream starts, with the PPT shown or not. */
    public void streamStarted(boolean withPpt) {
        if (noStreamIndicator != null) {
            noStreamIndicator.setVisibility(GONE);
        }
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (pptShowListener != null) {
            pptShowListener.showPPTView(withPpt ? 1 : 0);
        }
        if (cameraShowListener != null) {
            cameraShowListener.cameraOpen(true);
        }
    }

    /** For a run: the teacher ends the live class. */
    public void liveEnded() {
        if (noLiveListener != null) {
            noLiveListener.onLiveEnd();
        }
    }

    /** For a run: the stream fails in that stage. */
    public void playError(int stage) {
        if (errorListener != null) {
            errorListener.onError(new PolyvPlayError(stage));
        }
    }

    /** The live stream has no local position: starting and pausing change nothing a run can see. */
    public void start() {
    }

    public void pause() {
    }

    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 50 : (int) (brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public void destroy() {
        params = null;
    }
}
