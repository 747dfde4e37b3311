/*
 * Text field for verification codes. It holds the caret at the end of the text and swallows a
 * press that comes within 500 ms of the previous one.
 */
package com.edu.quyuansu.widget.verifycode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any selection move is pushed back to the end of the text, so the user cannot place the caret
     * or select inside the code.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        //将光标一直锁定在最后一个item上
        setSelection(getText().length());
    }

    /**
     * Time in ms of the last ACTION_DOWN. The starting value of 0 lets the first press through.
     */
    private long lastTouchTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is timed, and every other action goes straight to the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final long now = System.currentTimeMillis();
            // check the double click threshold
            if (now - lastTouchTime < 500) {
                // update the previous pressed time
                lastTouchTime = now;
                // A press within 500 ms of the last is consumed. For example, presses at 1000 and
                // 1300 ms make the second return true. The time is still updated, so a chain of
                // quick presses keeps being swallowed.
                return true;
            }
            lastTouchTime = now;
        }

        return super.onTouchEvent(event);
    }
}
