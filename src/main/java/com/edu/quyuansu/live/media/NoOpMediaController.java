/*
 * Media controller that meets IPolyvMediaController while doing nothing. Every void method is
 * empty, getMediaPlayer returns null and isShowing returns false. A player given this controller
 * has no on-screen controls. The controller keeps no state, so calls may come in any order or be
 * repeated.
 */
package com.edu.quyuansu.live.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;

import java.util.List;

public class NoOpMediaController implements IPolyvMediaController {
    @Override
    public void initialConfig(ViewGroup cResIdView) {

    }

    @Override
    public void initialLines(List lines) {

    }

    @Override
    public void initialBitrate(PolyvBitrateVO bitrate) {

    }

    /**
     * Neither setMediaPlayer overload stores its argument.
     */
    @Override
    public void setMediaPlayer(Object mediaPlayer) {

    }

    @Override
    public Object getMediaPlayer() {
        // Null even after setMediaPlayer, because nothing is stored, so callers must not expect to
        // get a player back.
        return null;
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl) {

    }

    @Override
    public void release() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void show() {

    }

    @Override
    public void show(int timeout) {

    }

    @Override
    public void hide() {

    }

    @Override
    public boolean isShowing() {
        // Always reports hidden, even right after show.
        return false;
    }

    @Override
    public void changeToLandscape() {

    }

    @Override
    public void changeToPortrait() {

    }

    @Override
    public void setViewBitRate(String rate, int messageId) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void onLongBuffering(String line) {

    }

    @Override
    public void onPrepared(Object mediaPlayer) {

    }

    @Override
    public void updateControllerWithCloseSubView() {

    }

    @Override
    public void showOnce(View view) {

    }
}
