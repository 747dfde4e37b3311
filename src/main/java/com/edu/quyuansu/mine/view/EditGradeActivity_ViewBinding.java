/*
 * Binds the title bar and grade list of an EditGradeActivity to its fields and sends clicks on the
 * left title layout to its no-argument click(). Each lookup throws if its id is missing from the
 * layout, and the debouncing listener drops rapid repeat clicks.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class EditGradeActivity_ViewBinding implements Unbinder {
  @UiThread
  public EditGradeActivity_ViewBinding(final EditGradeActivity target, View source) {
    target.imageBarBack = Utils.findRequiredViewAsType(source, R.id.comm_title_bar_image_back, "field 'imageBarBack'", ImageView.class);
    View view;
    // One lookup fills layoutLeft and also serves as the click source.
    view = Utils.findRequiredView(source, R.id.title_bar_layout_left, "field 'layoutLeft' and method 'click'");
    target.layoutLeft = Utils.castView(view, R.id.title_bar_layout_left, "field 'layoutLeft'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title_tv, "field 'textBarTitle'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.title_bar_layout_right, "field 'layoutRight'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_edit_grade_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Empty, so nothing is released on unbind.
   */
  @Override
  public void unbind() {
  }
}
