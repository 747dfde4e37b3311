/*
 * Draws a battery outline with a cap and a fill bar whose length follows a 0–100 power level, plus
 * a centred charge glyph while charging. Colours, text size, cap width and glyph come from the
 * BatteryView styleable in the constructor, and initPaints turns them into three paints. onMeasure
 * stores the spec sizes in width and height, and onDraw derives all three rectangles from them on
 * every pass. setPower and setIsCharging change state and invalidate.
 */
package com.edu.quyuansu.live.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.edu.quyuansu.R;

public class BatterView extends View {
    private float textSize;

    /**
     * Used both as the border stroke width and as the inset of the fill bar from the body's edges.
     */
    private float borderWidth = 2;

    private int borderColor;

    private int fillColor;

    private String chargeText = "⚡";

    private int chargingColor;

    /**
     * 电量，取值 0-100
     */
    private int power = 10;

    private float capWidth;

    private Paint borderPaint;

    private Paint fillPaint;

    private Paint textPaint;

    private float chargeTextWidth = 0;

    private RectF capRect, bodyRect, levelRect;

    private boolean charging;

    private int width;

    private int height;

    public BatterView(Context context) {
        this(context, null);
    }

    public BatterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);

        // The defaults 18 and 4 are raw pixel values, because getDimension returns pixels and its
        // fallback is not scaled.
        textSize = typedArray.getDimension(R.styleable.BatteryView_batteryTextSize, 18);
        borderColor = typedArray.getColor(R.styleable.BatteryView_batteryBorderColor, Color.WHITE);
        fillColor = typedArray.getColor(R.styleable.BatteryView_batteryFillColor, Color.WHITE);
        chargingColor = typedArray.getColor(R.styleable.BatteryView_batteryChargingColor, 0xFF7CCD7C);
        // getString gives null when the attribute is missing, and the empty check below then
        // brings back the default glyph.
        chargeText = typedArray.getString(R.styleable.BatteryView_batteryChargeText);
        capWidth = typedArray.getDimension(R.styleable.BatteryView_batteryCapWidth, 4);
        if (TextUtils.isEmpty(chargeText)) {
            chargeText = "⚡";
        }
        typedArray.recycle();

        initPaints();
    }

    /**
     * Reads the colour and size fields, so it has to run after they are set from the attributes. A
     * later colour change needs another call to take effect.
     */
    public void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (charging) {
            fillPaint.setColor(chargingColor);
        } else {
            fillPaint.setColor(fillColor);
        }

        // Example with width 100, height 40, capWidth 4: the body spans x 2–86, the cap spans x
        // 86–90 and y 9.5–27, and at power 50 the fill runs from 4 to (86 − 2) / 100 × 50 − 2 =
        // 40.
        bodyRect = new RectF(2, 2, width - 10 - capWidth, height - 4);
        capRect = new RectF(width - 10 - capWidth, (height - 2) * 0.25f, width - 10, (height - 4) * 0.75f);
        levelRect = new RectF(borderWidth + 2, borderWidth + 2, ((float) (width - 10 - capWidth) - 2) / 100 * power - 2, height - (borderWidth + 2) - 2);

        canvas.drawRoundRect(bodyRect, 5, 5, borderPaint);
        canvas.drawRoundRect(capRect, 5, 5, borderPaint);
        canvas.drawRoundRect(levelRect, 5, 5, fillPaint);

        if (charging) {
            Rect textBounds = new Rect();
            textPaint.getTextBounds(chargeText, 0, chargeText.length(), textBounds);
            chargeTextWidth = textBounds.width();

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // fontMetrics.top is negative, so subtracting half of top plus bottom from the
            // mid-height puts the glyph's vertical centre on the view's centre line.
            int baseLineY = (int) (height / 2 - top / 2 - bottom / 2);
            // Centres the glyph across the width minus the cap, not across the body rectangle.
            canvas.drawText(chargeText, ((width - chargeTextWidth - capWidth) / 2), baseLineY, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever the measure mode is, so the view fills whatever size the
        // parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setIsCharging(boolean isCharging) {
        charging = isCharging;
        invalidate();
    }

    /**
     * Clamps to 0–100: setPower(-5) stores 0 and setPower(130) stores 100, which keeps the fill
     * bar inside the body.
     */
    public void setPower(int power) {
        if (power < 0) {
            power = 0;
        } else if (power > 100) {
            power = 100;
        }
        this.power = power;
        invalidate();
    }
}
