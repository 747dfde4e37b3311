/*
 * Binds SingleContentTipDialog's content label, its two buttons and the spacer view into the
 * dialog's fields. Taps on both buttons go to click through debouncing listeners. Every lookup is
 * required, so a layout missing one of these ids throws while binding.
 */
package com.edu.quyuansu.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class SingleContentTipDialog_ViewBinding implements Unbinder {

    @UiThread
    public SingleContentTipDialog_ViewBinding(SingleContentTipDialog target, View view) {
        target.textContent = Utils.findRequiredViewAsType(view, R.id.textContent, "field 'textContent'", TextView.class);
        // The cancel view is fetched once and then cast and given the listener, so the field and
        // the listener refer to the same view.
        View view1 = Utils.findRequiredView(view, R.id.textCancel, "field 'textCancel' and method 'click'");
        target.textCancel = Utils.castView(view1, R.id.textCancel, "field 'textCancel'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.textConfirm, "field 'textConfirm' and method 'click'");
        target.textConfirm = Utils.castView(view2, R.id.textConfirm, "field 'textConfirm'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // viewEmpty is stored as a plain View with no listener; initView only changes its
        // visibility.
        target.viewEmpty = Utils.findRequiredView(view, R.id.viewEmpty, "field 'viewEmpty'");
    }

    @Override
    public void unbind() {
    }
}
