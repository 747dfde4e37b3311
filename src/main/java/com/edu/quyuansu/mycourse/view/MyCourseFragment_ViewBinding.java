/*
 * Wires the views of a MyCourseFragment layout into the fragment's fields and routes taps on six
 * of them to the fragment's click method. Each required lookup throws an exception naming the
 * field when its id is absent from the source view, so the layout must contain every id used here.
 * The fields are assigned directly, so the fragment must keep them visible to this package. Five
 * further views are only looked up and stored, with no click handling.
 */
package com.edu.quyuansu.mycourse.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.widget.DropDownItemView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCourseFragment_ViewBinding implements Unbinder {
  @UiThread
  public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
    // Reused for each clickable view: it holds the found view long enough both to cast it into its
    // field and to attach a click listener to it.
    View view;
    view = Utils.findRequiredView(source, R.id.layoutCourseCalendar, "field 'layoutCourseCalendar' and method 'click'");
    target.layoutCourseCalendar = Utils.castView(view, R.id.layoutCourseCalendar, "field 'layoutCourseCalendar'", LinearLayout.class);
    // DebouncingOnClickListener suppresses rapid repeat taps. All six clickable views share
    // target.click, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOfflineCache, "field 'layoutOfflineCache' and method 'click'");
    target.layoutOfflineCache = Utils.castView(view, R.id.layoutOfflineCache, "field 'layoutOfflineCache'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views without a click binding are found and cast in a single step, since no listener needs
    // the raw view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.itemViewStatus, "field 'itemViewStatus' and method 'click'");
    target.itemViewStatus = Utils.castView(view, R.id.itemViewStatus, "field 'itemViewStatus'", DropDownItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemViewSubject, "field 'itemViewSubject' and method 'click'");
    target.itemViewSubject = Utils.castView(view, R.id.itemViewSubject, "field 'itemViewSubject'", DropDownItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemViewType, "field 'itemViewType' and method 'click'");
    target.itemViewType = Utils.castView(view, R.id.itemViewType, "field 'itemViewType'", DropDownItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // viewGray is stored as a plain View, so no cast is needed.
    target.viewGray = Utils.findRequiredView(source, R.id.viewGray, "field 'viewGray'");
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textLoginOrRegister, "field 'textLoginOrRegister' and method 'click'");
    target.textLoginOrRegister = Utils.castView(view, R.id.textLoginOrRegister, "field 'textLoginOrRegister'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
