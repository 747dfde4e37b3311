/*
 * Stand-in for the Polyv live SDK (picture loading), served by no registry here.
 */
package com.easefun.polyv.commonui.utils.e;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads chat pictures with Glide (a() the loader). */
public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void a(Context context, String url, int placeholder, int error, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }
}
