/*
 * Stand-in for Android-SpinKit's Sprite (served by no registry here), as the app's copies of
 * CircleSpriteGroup and SpriteContainer use it: an animatable drawable that draws itself with
 * drawSelf(Canvas) and keeps a colour, an alpha and its own drawing bounds.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable, Drawable.Callback {

    private int color;
    private int alpha = 255;
    private final Rect drawBounds = new Rect();
    private ValueAnimator animator;

    /** The colour. */
    public int getColor() {
        return color;
    }

    /** Sets the colour. */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    /** Draws the sprite. */
    protected abstract void drawSelf(Canvas canvas);

    /** The animation of the sprite, or null. */
    public abstract ValueAnimator onCreateAnimation();

    /** The largest square inside the bounds, centred. */
    public Rect clipSquare(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());
        int left = bounds.centerX() - size / 2;
        int top = bounds.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }

    /** Sets where the sprite draws. */
    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws with no translate, scale or rotate, unlike SpinKit's Sprite, which applies them
        // before drawSelf.
        drawSelf(canvas);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = onCreateAnimation();
        }
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Nothing is reset after ending, unlike SpinKit's Sprite.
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
