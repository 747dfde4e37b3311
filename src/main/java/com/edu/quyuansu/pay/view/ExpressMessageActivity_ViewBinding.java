/*
 * Binds ExpressMessageActivity. The constructor finds six views in the source layout and stores
 * them in the activity's fields, then makes a click on imageBack call the activity's click method.
 */
package com.edu.quyuansu.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class ExpressMessageActivity_ViewBinding implements Unbinder {
  @UiThread
  public ExpressMessageActivity_ViewBinding(ExpressMessageActivity target, View source) {
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into the message. A layout change therefore fails at bind time rather
    // than later.
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.textBarTitle, "field 'textBarTitle'", TextView.class);
    target.layoutCourseContent = Utils.findRequiredViewAsType(source, R.id.layoutCourseContent, "field 'layoutCourseContent'", LinearLayout.class);
    target.textExpressCost = Utils.findRequiredViewAsType(source, R.id.textExpressCost, "field 'textExpressCost'", TextView.class);
    target.textExpressCompany = Utils.findRequiredViewAsType(source, R.id.textExpressCompany, "field 'textExpressCompany'", TextView.class);
    target.textExpressNumber = Utils.findRequiredViewAsType(source, R.id.textExpressNumber, "field 'textExpressNumber'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'click'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap on back reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This binding keeps no references to release.
  }
}
