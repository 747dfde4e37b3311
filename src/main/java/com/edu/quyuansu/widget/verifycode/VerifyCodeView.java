/*
 * Shows a six-box verification code entry. An EditText from layout_verifycode takes the typing,
 * and after each change its text is copied one character per box into six TextViews. The current
 * text is also stored for getEditContent. If a listener is set, it is told whether the length has
 * reached six. Changes made before a listener is set only update the boxes.
 */
package com.edu.quyuansu.widget.verifycode;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.quyuansu.R;

public class VerifyCodeView extends RelativeLayout {

    private EditText editText;
    private TextView[] codeViews;
    /**
     * The array is sized by this value but filled by six fixed lookups, so the two must agree.
     */
    private static int codeLength = 6;

    /**
     * Null until the first text change.
     */
    private String editContent;
    private InputCompleteCallback listener;

    public String getEditContent() {
        return editContent;
    }


    public void setInputCompleteListener(InputCompleteCallback listener) {
        this.listener = listener;
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.layout_verifycode, this);
        codeViews = new TextView[codeLength];
        codeViews[0] = findViewById(R.id.code1);
        codeViews[1] = findViewById(R.id.code2);
        codeViews[2] = findViewById(R.id.code3);
        codeViews[3] = findViewById(R.id.code4);
        codeViews[4] = findViewById(R.id.code5);
        codeViews[5] = findViewById(R.id.code6);
        // The watcher is added only after every box is found, since afterTextChanged writes to all
        // of them.
        editText = findViewById(R.id.editText);
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editContent = editText.getText().toString();
                if (listener != null) {
                    // onComplete fires on every change while the length is six or more, not just
                    // once. Typing the sixth digit fires onComplete, and deleting one then fires
                    // onIncomplete.
                    if (editContent.length() >= codeLength) {
                        listener.onComplete();
                    } else {
                        listener.onIncomplete();
                    }
                }
                // Each box shows the character at its index or is cleared, and characters past the
                // sixth are not shown. Entering 123 fills boxes 0 to 2 and blanks boxes 3 to 5.
                for (int i = 0; i < codeLength; i++) {
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
        });
    }

    /**
     * Gets one call after each text change, chosen by whether the length has reached codeLength.
     */
    public interface InputCompleteCallback {
        void onComplete();

        void onIncomplete();
    }
}
