/*
 * Binds the title bar, address list and empty-text views of an AddressManagerActivity to its
 * fields. Clicks on the bar's left layout and on the add button go to its click(View), which
 * branches on view id. Every lookup throws when its id is absent from the layout, and clicks pass
 * through ButterKnife's debouncing listener, which drops quick repeats.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    target.imageBarBack = Utils.findRequiredViewAsType(source, R.id.comm_title_bar_image_back, "field 'imageBarBack'", ImageView.class);
    View view;
    // One lookup fills layoutLeft and also serves as the click source.
    view = Utils.findRequiredView(source, R.id.title_bar_layout_left, "field 'layoutLeft' and method 'click'");
    target.layoutLeft = Utils.castView(view, R.id.title_bar_layout_left, "field 'layoutLeft'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title_tv, "field 'textBarTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.comm_title_bar_image_left, "field 'imageRight'", ImageView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.title_bar_layout_right, "field 'layoutRight'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_address_xrv, "field 'recyclerView'", XRecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.activity_address_text_empty, "field 'textEmpty'", TextView.class);
    // The add button is bound only for its click and is kept in no field.
    view = Utils.findRequiredView(source, R.id.activity_address_tv2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Empty, so the fields and listeners remain after unbind.
   */
  @Override
  public void unbind() {
  }
}
