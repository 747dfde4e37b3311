/*
 * Stand-in for the Polyv live SDK (live PPT processor), served by no registry here.
 */
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

/** The live PPT page's calls to the app. */
public class PolyvCloudClassPPTProcessor implements IPolyvWebMessageProcessor {
    public interface CloudClassJSCallback {
        void screenPLSwitch(boolean isLandscape);

        void screenBSSwitch(boolean isBig);

        void backTopActivity();

        void startOrPause(boolean isStart);

        void brushPPT(String isEnableBrush);

        void reloadVideo();
    }

    CloudClassJSCallback callback;

    public PolyvCloudClassPPTProcessor(Object webView) {
    }

    public void registerJSHandler(CloudClassJSCallback callback) {
        this.callback = callback;
    }
}
