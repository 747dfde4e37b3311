/*
 * Connects CalendarActivity to its inflated layout. It looks up each required view in source by
 * id, casts it to the field's type and assigns it to the target's package-private fields. It then
 * routes clicks on four views to target.click. Each click listener is a DebouncingOnClickListener,
 * which drops a click that comes too soon after one already handled. All lookups happen once, in
 * the constructor.
 */
package com.edu.quyuansu.mycourse.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.lib.views.RecyclerViewLayout;
import com.edu.quyuansu.R;
import com.haibin.calendarview.CalendarView;

public class CalendarActivity_ViewBinding implements Unbinder {
  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    View view;
    // layout_left is both stored as layoutLeft and given a click listener; the description string
    // is used in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_left, "field 'layoutLeft' and method 'click'");
    target.layoutLeft = Utils.castView(view, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.textYearMonth = Utils.findRequiredViewAsType(source, R.id.text_year_month, "field 'textYearMonth'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, 2131296398, "field 'calendarView'", CalendarView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'recyclerViewLayout'", RecyclerViewLayout.class);
    // These three views are only wired for clicks, not stored, and each passes itself to click,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, 2131296637, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296638, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296672, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * unbind is empty: calling it leaves the fields set and the listeners attached.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
