/*
 * Binds EditSchoolActivity's cancel and confirm texts, title and school field from source, and
 * throws at bind time if an id is missing or has another type. Debounced clicks on cancel and
 * confirm go to the activity's click, which tells them apart by id.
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

public class EditSchoolActivity_ViewBinding implements Unbinder {

    @UiThread
    public EditSchoolActivity_ViewBinding(final EditSchoolActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'click'");
        target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.textTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'click'");
        target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", TextView.class);
        // Debouncing keeps a double tap on confirm from sending updateSchool twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.editSchool = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_school, "field 'editSchool'", EditText.class);
    }

    /**
     * unbind clears nothing; the bound fields stay set after it is called.
     */
    @CallSuper
    @UiThread
    @Override
    public void unbind() {

    }
}
