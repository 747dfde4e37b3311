/*
 * Draws a horizontal progress track with a round thumb and marker dots, and lets the user drag the
 * thumb to pick a new progress. Size comes from onMeasure, which with the progress setters places
 * the thumb through updateThumbPosition. During a drag onTouchEvent moves thumbX directly. On
 * release it turns thumbX back into a progress value and reports it through
 * OnProgressChangeListener. The touchable flag turns the drag handling off.
 */
package com.edu.quyuansu.live.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.edu.quyuansu.R;
import com.edu.quyuansu.beans.VideoPoint;

import java.util.List;

/**
 * 进度条
 */

public class QysSeekBar extends View {

    private int width;

    private int height;

    private Paint progressPaint;

    /**
     * 已经播放的进度
     */
    private int progress = 0;

    /**
     * Holds the value computed on each release, even when the release doesn't come from a drag;
     * progress takes it only after a drag that changed it.
     */
    private int newProgress = 0;

    private int secondProgress = 0;

    private int thumbColor;

    private float thumbX;

    private float thumbY;

    private boolean dragging;

    private Paint backgroundPaint;

    private Paint borderPaint;

    private Paint pointPaint;

    /**
     * The thumb radius also sets the margins of the usable track: thumb centres range from
     * thumbRadius to width − thumbRadius.
     */
    private int thumbRadius = 20;

    private int trackHeight = 6;

    private int progressColor;

    private Paint thumbPaint;

    private int borderColor;

    private int backgroundColor;

    private float lastTouchX;

    private OnProgressChangeListener progressListener;

    private int borderWidth = 4;

    private List<VideoPoint> points;

    /**
     * 最大进度
     */
    private int maxProgress = 100;

    /**
     * 触摸事件是否可用
     */
    private boolean touchable = true;

    private Paint secondProgressPaint;
    private int secondProgressColor;

    public QysSeekBar(Context context) {
        this(context, null);
    }

    public QysSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public QysSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QysSeekBar);

        progressColor = typedArray.getColor(R.styleable.QysSeekBar_seekProgressColor, 0xFF00D090);
        secondProgressColor = typedArray.getColor(R.styleable.QysSeekBar_seekSecondProgressColor, 0xA214A2F4);
        thumbColor = typedArray.getColor(R.styleable.QysSeekBar_seekThumbColor, 0xFFFFFFFF);
        backgroundColor = typedArray.getColor(R.styleable.QysSeekBar_seekBackgroundColor, 0xFFFFFFFF);
        borderColor = typedArray.getColor(R.styleable.QysSeekBar_seekBorderColor, 0xFF14A2F4);

        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        secondProgressPaint = new Paint();
        secondProgressPaint.setColor(secondProgressColor);
        secondProgressPaint.setStyle(Paint.Style.FILL);
        secondProgressPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);
    }

    private void updateThumbPosition() {
        // Example with width 440, thumbRadius 20, progress 50 of 100: thumbX = (440 − 40 + 2) ×
        // 0.5 + 20 = 221.
        thumbX = (width - thumbRadius * 2 + 2) * (progress * 1.0f / maxProgress) + thumbRadius;
        thumbY = height / 2;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public List<VideoPoint> getPoints() {
        return points;
    }

    public int getProgress() {
        return progress;
    }

    public int getSecondProgress() {
        return secondProgress;
    }

    /**
     * The thumb position is recalculated in onMeasure and by the progress setters. secondProgress
     * is stored but never drawn.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is a trackHeight-tall band centred on the view's mid-height, drawn across the
        // full width.
        RectF tempRect = new RectF(0, (height - trackHeight) / 2, width, height / 2 + trackHeight / 2);
        canvas.drawRect(tempRect, backgroundPaint);

        // The played part ends at thumbX, not at a value derived from progress, so it follows the
        // thumb while dragging.
        tempRect = new RectF(0, (height - trackHeight) / 2, thumbX, height / 2 + trackHeight / 2);
        canvas.drawRect(tempRect, progressPaint);

        drawPoints(canvas, points);

        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
    }

    private void drawPoints(Canvas canvas, List<VideoPoint> points) {
        if (points == null) {
            return;
        }
        for (VideoPoint point : points) {
            // Markers are placed at point / max × width without the thumb margin. Example: point
            // 30 of 100 on width 440 sits at x 132 and takes the progress colour once thumbX
            // passes 152.
            if (point.getPoint() * 1.0f / maxProgress * width + thumbRadius < thumbX) {
                pointPaint.setColor(progressColor);
            } else {
                pointPaint.setColor(backgroundColor);
            }

            canvas.drawCircle(point.getPoint() * 1.0f / maxProgress * width, height / 2, 11, pointPaint);
        }

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        updateThumbPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is off, events go straight to View's handling and the thumb can't be dragged.
        if (!touchable) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Asks the parent not to intercept on every down event, even one that misses the
                // thumb.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = isTouchOnThumb(event);
                if (dragging) {
                    lastTouchX = event.getX();
                    if (progressListener != null) {
                        progressListener.onTrackingChanged(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float moveX = event.getX();
                    // Moves by the finger's change since lastTouchX. At either end the thumb is
                    // pinned and lastTouchX is not updated, so moving back has to cover the
                    // overshoot before the thumb follows.
                    thumbX += moveX - lastTouchX;
                    if (thumbX >= width - thumbRadius) {
                        thumbX = width - thumbRadius;
                    } else if (thumbX <= thumbRadius) {
                        thumbX = thumbRadius;
                    } else {
                        lastTouchX = moveX;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with width 440 and thumbRadius 20: thumbX 221 gives (201 / 400) × 100 =
                // 50.25, truncated to 50; the clamps then keep the result within 0 to maxProgress.
                newProgress = (int) ((thumbX - thumbRadius) * 1.0f / (width - thumbRadius * 2) * maxProgress);

                if (newProgress > maxProgress) {
                    newProgress = maxProgress;
                }
                if (newProgress < 0) {
                    newProgress = 0;
                }
                // A release with no drag started leaves progress and the listener alone.
                if (!dragging) {
                    break;
                }
                // Only a finished drag that changed the value updates progress and notifies the
                // listener. onTrackingChanged(false) follows the earlier true either way.
                if (progressListener != null) {
                    if (newProgress != progress) {
                        progress = newProgress;
                        progressListener.onProgressChanged(progress);
                    }
                    progressListener.onTrackingChanged(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Doesn't move the thumb or redraw; the new maximum only shows after the next progress setter
     * or measure pass.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * 检查触摸事件是否在当前拖动点上
     *
     * @param event 触摸事件
     * @return 触摸事件是否在
     */
    private boolean isTouchOnThumb(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }
        // Compares squared distances. With radius 20 a touch counts when its squared distance from
        // the thumb centre is at most 400 + 40 = 440, about 21 pixels.
        return (event.getX() - thumbX) * (event.getX() - thumbX) +
                (event.getY() - thumbY) * (event.getY() - thumbY) <= thumbRadius * thumbRadius + 20 * 2;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        progressListener = listener;
    }

    public void setPoints(List<VideoPoint> points) {
        this.points = points;
        invalidate();
    }

    /**
     * The value isn't clamped here; a value above maxProgress puts the thumb beyond the track's
     * right margin.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        updateThumbPosition();
        invalidate();
    }

    public void setSecondProgress(int progress) {
        this.secondProgress = progress;
        invalidate();
    }

    /**
     * Sets both values with a single thumb update and redraw, unlike calling the two setters one
     * after the other.
     */
    public void setProgresses(int secondProgress, int progress) {
        this.secondProgress = secondProgress;
        this.progress = progress;
        updateThumbPosition();
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public interface OnProgressChangeListener {
        void onTrackingChanged(boolean startTracking);
        /**
         * 进度变化监听回调
         *
         * @param progress 提交的进度
         */
        void onProgressChanged(int progress);
    }

}
