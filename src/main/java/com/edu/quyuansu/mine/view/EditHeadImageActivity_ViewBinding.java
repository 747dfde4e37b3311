/*
 * Binds the title bar and avatar image of an EditHeadImageActivity to its fields and sends clicks
 * on the left and right title layouts to its click(View), which branches on view id. The two
 * layouts are bound only for clicks and are kept in no field. Each lookup throws when its id is
 * absent, and the debouncing listener drops rapid repeat clicks.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class EditHeadImageActivity_ViewBinding implements Unbinder {
  @UiThread
  public EditHeadImageActivity_ViewBinding(final EditHeadImageActivity target, View source) {
    target.imageBarBack = Utils.findRequiredViewAsType(source, R.id.comm_title_bar_image_back, "field 'imageBarBack'", ImageView.class);
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title_tv, "field 'textBarTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.comm_title_bar_image_left, "field 'imageRight'", ImageView.class);
    target.viewHeadImage = Utils.findRequiredViewAsType(source, R.id.activity_edit_head_image_imageView, "field 'viewHeadImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_layout_left, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Same handler as the left layout; click(View) tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.title_bar_layout_right, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Empty, so the bindings stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
