/*
 * Stand-in for the Polyv live SDK (media controller interface), served by no registry here.
 */
package com.easefun.polyv.businesssdk.api.common.meidaControl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;

import java.util.List;

/** The controls a video view hands its player's events to. */
public interface IPolyvMediaController {
    void initialConfig(ViewGroup view);

    void initialLines(List lines);

    void initialBitrate(PolyvBitrateVO bitrate);

    void setMediaPlayer(Object mediaPlayer);

    Object getMediaPlayer();

    void setMediaPlayer(MediaController.MediaPlayerControl control);

    void release();

    void destroy();

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void changeToLandscape();

    void changeToPortrait();

    void setViewBitRate(String rate, int messageId);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void onLongBuffering(String line);

    void onPrepared(Object mediaPlayer);

    void updateControllerWithCloseSubView();

    void showOnce(View view);
}
