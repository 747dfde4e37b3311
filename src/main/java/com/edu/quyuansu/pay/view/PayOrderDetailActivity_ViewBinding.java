/*
 * Binds the paid order detail screen's title, course container and four summary text fields into
 * the activity. It also sends debounced clicks on layout_back to target.click, passing the clicked
 * view so that click can check its id.
 */
package com.edu.quyuansu.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class PayOrderDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public PayOrderDetailActivity_ViewBinding(final PayOrderDetailActivity target, View source) {
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
    target.layoutCourseContent = Utils.findRequiredViewAsType(source, R.id.layout_course_content, "field 'layoutCourseContent'", LinearLayout.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
    target.textPayType = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'textPayType'", TextView.class);
    target.textPayAmount = Utils.findRequiredViewAsType(source, R.id.text_pay_amount, "field 'textPayAmount'", TextView.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'textPayTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
