/*
 * Stand-in for the Polyv live SDK (video view listeners), served by no registry here.
 */
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

/** The listeners of a video view. */
public interface IPolyvVideoViewListenerEvent {
    interface OnPPTShowListener {
        void showPPTView(int mode);

        void showNoPPTLive(boolean show);
    }

    interface OnPreparedListener {
        void onPrepared();

        void onPreparing();
    }

    interface OnErrorListener {
        void onError(int what, int extra);

        void onError(PolyvPlayError error);
    }

    interface OnVideoPlayListener {
        void onPlay(boolean isFirst);
    }

    interface OnVideoPauseListener {
        void onPause();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnVideoViewRestart {
        void restartLoad(boolean isRestart);
    }
}
