/*
 * Looks up each view the order detail screen needs in the source view, stores it in the matching
 * field of the target activity, and attaches listeners that forward events to the activity. Clicks
 * on text_right, the pay confirm text, the receive-address text, the current-address layout and
 * layout_back all go to target.onClick, so that method must tell them apart by view id. The three
 * payment radio buttons all go to target.onCheckedChanged. Each lookup happens once, in the
 * constructor, and unbind leaves the fields and listeners as set.
 */
package com.edu.quyuansu.pay.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread and before the activity reads any bound field, since those fields
   * are null until assigned here. Every lookup is required: a missing id or a view of the wrong
   * type makes ButterKnife throw, and the quoted string names the field or method in that error.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    View view;
    // A view that both fills a field and takes a listener is found once as a plain View and then
    // cast for the field, so the same instance gets the listener. The local variable is reused for
    // each such pair.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not reach onClick twice; this matters most for the pay confirm text below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPayTip = Utils.findRequiredViewAsType(source, R.id.text_pay_tip, "field 'textPayTip'", TextView.class);
    target.layoutCourseContent = Utils.findRequiredViewAsType(source, R.id.layout_course_content, "field 'layoutCourseContent'", LinearLayout.class);
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'textCountDown'", TextView.class);
    target.textPayMoney = Utils.findRequiredViewAsType(source, R.id.text_pay_money, "field 'textPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pay_confirm, "field 'textPayConfirm' and method 'onClick'");
    target.textPayConfirm = Utils.castView(view, R.id.text_pay_confirm, "field 'textPayConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_weixin, "field 'radioWeixin' and method 'onCheckedChanged'");
    target.radioWeixin = Utils.castView(view, R.id.radio_weixin, "field 'radioWeixin'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_ali, "field 'radioAli' and method 'onCheckedChanged'");
    target.radioAli = Utils.castView(view, R.id.radio_ali, "field 'radioAli'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_qr, "field 'radioQr' and method 'onCheckedChanged'");
    target.radioQr = Utils.castView(view, R.id.radio_qr, "field 'radioQr'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_receive_address, "field 'textReceiveAddress' and method 'onClick'");
    target.textReceiveAddress = Utils.castView(view, R.id.text_receive_address, "field 'textReceiveAddress'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_current_address, "field 'layoutCurrentAddress' and method 'onClick'");
    target.layoutCurrentAddress = Utils.castView(view, R.id.layout_current_address, "field 'layoutCurrentAddress'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textAddressMessage = Utils.findRequiredViewAsType(source, R.id.text_address_message, "field 'textAddressMessage'", TextView.class);
    // layout_back binds only a click handler and no field, so the activity holds no reference to
    // it.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
