/*
 * Wires a ChooseAddressDialog's views from an inflated layout: the cancel and confirm views get
 * debounced click listeners that call the dialog's click, and the three wheels are assigned to its
 * fields. Utils.findRequiredView throws, naming the field in its message, when an id is missing,
 * so the layout must hold all five views.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.edu.quyuansu.R;

public class ChooseAddressDialog_ViewBinding implements Unbinder {
  @UiThread
  public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'click'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    // The debouncing listener drops a quick second tap, so a fast double tap on confirm reports
    // the selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'click'");
    target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.wheelViewProvince = Utils.findRequiredViewAsType(source, R.id.wheelView_province, "field 'wheelViewProvince'", WheelView.class);
    target.wheelViewCity = Utils.findRequiredViewAsType(source, R.id.wheelView_city, "field 'wheelViewCity'", WheelView.class);
    target.wheelViewArea = Utils.findRequiredViewAsType(source, R.id.wheelView_area, "field 'wheelViewArea'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
