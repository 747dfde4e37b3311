/*
 * Stand-in for the Polyv live SDK (video parameters), served by no registry here.
 */
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

/** What a video view plays: the channel (and video) and options. */
public class PolyvCloudClassVideoParams {
    public final String channelId;
    public final String userId;
    public final String viewerId;
    public final Map<String, Object> options = new HashMap<>();

    public PolyvCloudClassVideoParams(String channelId, String userId, String viewerId) {
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }

    public PolyvCloudClassVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }
}
