/*
 * Stand-in for the Polyv live SDK (picture loading), served by no registry here.
 */
package com.easefun.polyv.commonui.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Loads chat pictures with Glide. */
public final class PolyvImageLoader {
    private static final PolyvImageLoader INSTANCE = new PolyvImageLoader();

    public static PolyvImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void loadImageNoDiskCache(Context context, String url, int placeholder, int error, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error).diskCacheStrategy(DiskCacheStrategy.NONE)).into(view);
    }
}
