/*
 * Looks up both rows of a CounselHeadView in the given source view, stores them in the target's
 * fields and sets tap listeners that call target.click with the tapped view, which tells the rows
 * apart by id.
 */
package com.edu.quyuansu.widget.counsel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class CounselHeadView_ViewBinding implements Unbinder {
    @UiThread
    public CounselHeadView_ViewBinding(CounselHeadView target, View source) {
        View view;
        // findRequiredView fails with this description when the id is absent, so the layout must
        // contain both rows.
        view = Utils.findRequiredView(source, R.id.layout_how, "field 'layoutHow' and method 'click'");
        target.layoutHow = Utils.castView(view, R.id.layout_how, "field 'layoutHow'", LinearLayout.class);
        // DebouncingOnClickListener drops taps that arrive right after one it has handled, so a
        // quick double tap opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_consult, "field 'layoutConsult' and method 'click'");
        target.layoutConsult = Utils.castView(view, R.id.layout_consult, "field 'layoutConsult'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    /**
     * Nothing is cleared here: the fields and listeners stay set on the target.
     */
    @Override
    public void unbind() {
    }
}
