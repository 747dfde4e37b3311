/*
 * Looks up the dialog's four views by id in the inflated source and assigns them to the target's
 * package-visible fields. Taps on the cancel and confirm views go to target.onClick through
 * ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.edu.quyuansu.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonDoubleClickDialog_ViewBinding implements Unbinder {

    @UiThread
    public CommonDoubleClickDialog_ViewBinding(final CommonDoubleClickDialog target, View source) {
        target.textContent = Utils.findRequiredViewAsType(source, 2131296957, "field 'textContent'", TextView.class);
        View view;
        // Throws if the id is absent; the description names the field and method in that error.
        view = Utils.findRequiredView(source, 2131296951, "field 'textCancel' and method 'onClick'");
        target.textCancel = Utils.castView(view, 2131296951, "field 'textCancel'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296956, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = Utils.castView(view, 2131296956, "field 'textConfirm'", TextView.class);
        // Both buttons share one onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.emptyView = Utils.findRequiredView(source, 2131296459, "field 'emptyView'");
    }

    @Override
    public void unbind() {
    }
}
