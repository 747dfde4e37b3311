/*
 * Attaches HomeCourseFragment to its inflated layout using ButterKnife's Utils. It looks up the
 * list and the empty-text view and forwards debounced clicks on the call view to target.call().
 */
package com.edu.quyuansu.homecourse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeCourseFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeCourseFragment_ViewBinding(HomeCourseFragment target, View source) {
        // The findRequired helpers throw if an id is missing or of the wrong type, so the layout
        // must contain all three views.
        target.xrecycler = Utils.findRequiredViewAsType(source, R.id.xrecycler, "field 'xrecycler'", XRecyclerView.class);
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.call, "method 'call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
    }

    /**
     * Keeps no references, so there is nothing to clear here.
     */
    @Override
    public void unbind() {
    }
}
