/*
 * Stand-in for the Polyv live SDK (live listeners), served by no registry here.
 */
package com.easefun.polyv.cloudclass.video.api;

/** The listeners of a live video view. */
public interface IPolyvCloudClassListenerEvent {
    interface OnNoLiveAtPresentListener {
        void onNoLiveAtPresent();

        void onLiveEnd();
    }

    interface OnCameraShowListener {
        void cameraOpen(boolean isShow);
    }
}
