/*
 * Stand-in for Android-SpinKit's Sprite (served by no registry here), under the name the app's copies
 * of CircleSpriteGroup and SpriteContainer use: an animatable drawable that draws itself with
 * a(Canvas) and keeps an alpha and its own drawing bounds.
 */
package com.github.ybq.android.spinkit.d;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class f_2 extends Drawable implements Animatable, Drawable.Callback {

    private int alpha = 255;
    private final Rect drawBounds = new Rect();
    private ValueAnimator animator;

    /** The alpha. */
    public int a() {
        return alpha;
    }

    /** Sets the alpha. */
    public void b(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        b(alpha);
    }

    @Override
    public int getAlpha() {
        return a();
    }

    /** Draws the sprite. */
    protected abstract void a(Canvas canvas);

    /** The animation of the sprite, or null. */
    public abstract ValueAnimator p();

    /** The largest square inside the bounds, centred. */
    public Rect a(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    /** Sets where the sprite draws. */
    public void a(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        a(canvas);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = p();
        }
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
