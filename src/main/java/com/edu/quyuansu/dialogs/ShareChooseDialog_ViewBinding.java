/*
 * Binds ShareChooseDialog's three option views. Each is looked up as required, cast to its
 * declared type and stored in the matching field, then given a debouncing listener that forwards
 * the tap to click. Because every listener calls the same method, click tells them apart by view
 * id.
 */
package com.edu.quyuansu.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class ShareChooseDialog_ViewBinding implements Unbinder {

    @UiThread
    public ShareChooseDialog_ViewBinding(ShareChooseDialog target, View view) {
        View view1 = Utils.findRequiredView(view, R.id.layoutWx, "field 'layoutWx' and method 'click'");
        // castView throws if the found view is not a LinearLayout, naming the field in the
        // message.
        target.layoutWx = Utils.castView(view1, R.id.layoutWx, "field 'layoutWx'", LinearLayout.class);
        // Debouncing ignores a second tap that follows right after the first, so a double tap does
        // not send the share request twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.layoutFriend, "field 'layoutFriend' and method 'click'");
        target.layoutFriend = Utils.castView(view2, R.id.layoutFriend, "field 'layoutFriend'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.textCancel, "field 'textCancel' and method 'click'");
        target.textCancel = Utils.castView(view3, R.id.textCancel, "field 'textCancel'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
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
