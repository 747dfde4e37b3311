/*
 * Binds EditNameActivity's cancel and confirm texts, title, name field and tip text from source,
 * and throws at bind time if any id is missing or has another type. Cancel and confirm both
 * forward debounced clicks to the activity's click, which branches on the view id.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class EditNameActivity_ViewBinding implements Unbinder {

    @UiThread
    public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'click'");
        target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
        // The debounce means a quick double tap on confirm sends only one updateName request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.textTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'click'");
        target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.editName = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.textEditTip = (TextView) Utils.findRequiredViewAsType(source, R.id.text_edit_tip, "field 'textEditTip'", TextView.class);
    }

    /**
     * unbind clears nothing; the fields stay set after it is called.
     */
    @CallSuper
    @UiThread
    @Override
    public void unbind() {

    }
}
