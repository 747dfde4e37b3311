/*
 * Binds the order list screen's title, list and empty-state text into the activity's fields, and
 * routes debounced clicks on layout_back to target.click, which finishes the activity.
 */
package com.edu.quyuansu.pay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderListActivity_ViewBinding implements Unbinder {
  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    // Each lookup is required, so a layout lacking one of these ids, or holding a view of a
    // different type, makes ButterKnife throw while the activity is being set up.
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", XRecyclerView.class);
    target.textOrderEmpty = Utils.findRequiredViewAsType(source, R.id.text_order_empty, "field 'textOrderEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
