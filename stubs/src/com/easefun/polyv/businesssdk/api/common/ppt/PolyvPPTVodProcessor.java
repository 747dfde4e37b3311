/*
 * Stand-in for the Polyv live SDK (replay PPT processor), served by no registry here.
 */
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor;

/** The replay PPT page's calls: it asks the video position and says when it is ready. */
public class PolyvPPTVodProcessor implements IPolyvWebMessageProcessor {
    public interface PolyvVideoPPTCallback {
        void callVideoDuration(com.github.lzyzsd.jsbridge.CallBackFunction function);

        void pptPrepare();
    }

    PolyvVideoPPTCallback callback;

    public PolyvPPTVodProcessor(Object webView) {
    }

    public void registerJSHandler(PolyvVideoPPTCallback callback) {
        this.callback = callback;
    }
}
