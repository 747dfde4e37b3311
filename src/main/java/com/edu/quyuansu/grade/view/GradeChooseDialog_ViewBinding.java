/*
 * Wires GradeChooseDialog's grid and close icon from the inflated view by resource id using
 * ButterKnife helpers, and routes close-icon taps through a debouncing listener to onClick, which
 * dismisses the dialog.
 */
package com.edu.quyuansu.grade.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GradeChooseDialog_ViewBinding implements Unbinder {
  @UiThread
  public GradeChooseDialog_ViewBinding(final GradeChooseDialog target, View source) {
    target.recyclerGrade = Utils.findRequiredViewAsType(source, 2131296816, "field 'recyclerGrade'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, 2131296579, "field 'imageCancel' and method 'onClick'");
    target.imageCancel = Utils.castView(view, 2131296579, "field 'imageCancel'", ImageView.class);
    // The debouncing listener ignores repeat taps until the next frame, so rapid taps call onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
