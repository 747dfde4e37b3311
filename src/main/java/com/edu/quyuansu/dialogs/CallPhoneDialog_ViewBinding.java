/*
 * Wires a CallPhoneDialog to its inflated view: it stores the phone label in the dialog's
 * textPhone field and sends taps on two more views to the dialog's click method, which tells them
 * apart by id. Each lookup is required, so a layout without one of these ids throws while binding
 * instead of leaving a null.
 */
package com.edu.quyuansu.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {

    @UiThread
    public CallPhoneDialog_ViewBinding(CallPhoneDialog target, View view) {
        target.textPhone = Utils.findRequiredViewAsType(view, R.id.textPhone, "field 'textPhone'", TextView.class);
        View view1 = Utils.findRequiredView(view, 2131296641, "method 'click'");
        // The debouncing listener ignores a tap that arrives right after the one before, so a
        // quick double tap runs click once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view2 = Utils.findRequiredView(view, 2131296640, "method 'click'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
