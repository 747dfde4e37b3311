/*
 * Stand-in for the Polyv live SDK (chat emoji), served by no registry here.
 */
package com.easefun.polyv.commonui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/** The chat's emoji: each key, as it stands in a message, and its picture. */
public final class PolyvFaceManager {
    private static final PolyvFaceManager INSTANCE = new PolyvFaceManager();
    private final Map<String, Integer> emoji = new LinkedHashMap<>();

    private PolyvFaceManager() {
        emoji.put("[微笑]", android.R.drawable.star_on);
        emoji.put("[大笑]", android.R.drawable.btn_star_big_on);
        emoji.put("[鼓掌]", android.R.drawable.ic_menu_add);
        emoji.put("[赞]", android.R.drawable.arrow_up_float);
        emoji.put("[疑问]", android.R.drawable.ic_menu_help);
        emoji.put("[再见]", android.R.drawable.ic_menu_close_clear_cancel);
    }

    public static PolyvFaceManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Integer> getFaceMap() {
        return emoji;
    }

    /** The picture of a key, 0 when it has none. */
    public int getFaceId(String key) {
        Integer id = emoji.get(key);
        return id == null ? 0 : id;
    }
}
