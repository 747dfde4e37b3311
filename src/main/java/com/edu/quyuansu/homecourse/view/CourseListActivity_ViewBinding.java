/*
 * Connects CourseListActivity to its layout. The constructor stores the back image, the title, the
 * XRecyclerView, the filter row and viewGb in the activity's fields, and routes taps on two views
 * to the activity's click method. Utils.findRequiredView and findRequiredViewAsType throw when the
 * layout lacks an id or the view has another type.
 */
package com.edu.quyuansu.homecourse.view;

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

public class CourseListActivity_ViewBinding implements Unbinder {
  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    target.imageBarBack = Utils.findRequiredViewAsType(source, R.id.imageBarBack, "field 'imageBarBack'", ImageView.class);
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.textBarTitle, "field 'textBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    target.viewGb = Utils.findRequiredView(source, R.id.viewGb, "field 'viewGb'");
    View view;
    // CourseListActivity.click compares against this same numeric id. Both taps pass through
    // DebouncingOnClickListener and land in that one click method, which tells them apart by id.
    view = Utils.findRequiredView(source, 2131296662, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagePhone, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
