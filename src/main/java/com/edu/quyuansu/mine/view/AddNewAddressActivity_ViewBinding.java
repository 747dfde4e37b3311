/*
 * Wires the views of an AddNewAddressActivity into its fields and sends clicks on three of them to
 * its click(View) method, which tells them apart by view id. Each lookup throws if its id is
 * missing from the layout, so the layout must contain all six ids.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    target.editName = Utils.findRequiredViewAsType(source, R.id.activity_add_new_address_edit1, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_new_address_edit2, "field 'editPhone'", EditText.class);
    View view;
    // One lookup serves as both the textAddress field and a click source. The description string
    // is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_add_new_address_tv1, "field 'textAddress' and method 'click'");
    target.textAddress = Utils.castView(view, R.id.activity_add_new_address_tv1, "field 'textAddress'", TextView.class);
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.editFullAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_new_address_edit3, "field 'editFullAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_add_new_address_tv3, "field 'textConfirm' and method 'click'");
    target.textConfirm = Utils.castView(view, R.id.activity_add_new_address_tv3, "field 'textConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This view is bound only for its click and is not kept in any field.
    view = Utils.findRequiredView(source, R.id.activity_add_new_address_rl3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Does nothing, so the fields assigned in the constructor stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
