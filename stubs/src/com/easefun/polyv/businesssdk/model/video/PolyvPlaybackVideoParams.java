/*
 * Stand-in for the Polyv live SDK (video parameters), served by no registry here.
 */
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

/** What a video view plays: the channel (and video) and options. */
public class PolyvPlaybackVideoParams {
    public final String videoId;
    public final String channelId;
    public final String userId;
    public final String viewerId;
    public final Map<String, Object> options = new HashMap<>();

    public PolyvPlaybackVideoParams(String videoId, String channelId, String userId, String viewerId) {
        this.videoId = videoId;
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }

    public PolyvPlaybackVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }
}
