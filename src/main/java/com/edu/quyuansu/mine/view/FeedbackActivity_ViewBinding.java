/*
 * Binds FeedbackActivity's title, submit text and area, image preview, add and delete buttons and
 * feedback field from source, and throws at bind time if an id is missing or has another type. The
 * submit area, add button, delete button and back button all forward debounced clicks to the
 * activity's onClick, which branches on the view id.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.textBarTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
        target.textRight = (TextView) Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
        View view;
        // layoutRight is both stored and clicked. The activity's watcher later toggles its
        // clickable state, which decides whether this listener can fire at all.
        view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onClick'");
        target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutImage = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onClick'");
        target.layoutAdd = Utils.castView(view, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageFeed = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_feed, "field 'imageFeed'", ImageView.class);
        // Tapping delete goes to onClick, which hides the preview and sets imagePath to the empty
        // string.
        view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onClick'");
        target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editFeedback = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
        // The back button has no field; it is looked up only to attach the listener, and onClick
        // finishes the activity for its id.
        Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
