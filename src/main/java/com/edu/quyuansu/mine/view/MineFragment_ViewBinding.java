/*
 * Connects MineFragment to its layout. It assigns the header views and the four menu rows to the
 * fragment's fields, and routes clicks on those rows and on text_renzheng to MineFragment.onClick.
 * Each listener is a DebouncingOnClickListener, so rapid repeat clicks are dropped. Every lookup
 * is required, and the quoted description string names the field or method in the exception thrown
 * when an id is missing.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.widget.MineItemView;
import com.edu.quyuansu.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    target.imageHead = Utils.findRequiredViewAsType(source,R.id.image_head,"field 'imageHead'",RoundImageView.class);
    target.textLogin = Utils.findRequiredViewAsType(source,R.id.text_login,"field 'textLogin'",TextView.class);
    target.textLoginTip = Utils.findRequiredViewAsType(source,R.id.text_login_tip,"field 'textLoginTip'",TextView.class);

    View view;
    // Clickable views are fetched once with findRequiredView and then cast, so the same View
    // object both fills the field and receives the listener.
    view = Utils.findRequiredView(source,R.id.mine_order,"field 'mineOrder' and method 'onClick'");
    target.mineOrder = Utils.castView(view,R.id.mine_order,"field 'mineOrder'", MineItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source,R.id.mine_message,"field 'mineMessage' and method 'onClick'");
    target.mineMessage = Utils.castView(view,R.id.mine_message,"field 'mineMessage'", MineItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source,R.id.mine_feedback,"field 'mineFeedback' and method 'onClick'");
    target.mineFeedback = Utils.castView(view,R.id.mine_feedback,"field 'mineFeedback'", MineItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source,R.id.mine_setting,"field 'mineSetting' and method 'onClick'");
    target.mineSetting = Utils.castView(view,R.id.mine_setting,"field 'mineSetting'", MineItemView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // text_renzheng has no field in MineFragment, only a click handler.
    Utils.findRequiredView(source,R.id.text_renzheng,"method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases nothing; the fields stay assigned on the fragment.
   */
  @Override
  public void unbind() {
  }
}
