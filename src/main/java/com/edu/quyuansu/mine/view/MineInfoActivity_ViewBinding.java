/*
 * Assigns MineInfoActivity's display views and edit row from the layout. Clicks on the edit row
 * and the back button go to its click method through debounced listeners that drop rapid repeat
 * clicks. Lookups are required, so a missing id throws with the quoted description. mine_back gets
 * only a listener and no field.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.widget.RoundImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    target.imageHead = Utils.findRequiredViewAsType(source,R.id.image_head,"field 'imageHead'",RoundImageView.class);
    target.textName = Utils.findRequiredViewAsType(source,R.id.text_name,"field 'textName'",TextView.class);
    target.textGrade = Utils.findRequiredViewAsType(source,R.id.text_grade,"field 'textGrade'",TextView.class);
    View view;
    view = Utils.findRequiredView(source,R.id.layout_edit,"field 'layoutEdit' and method 'click'");
    target.layoutEdit = Utils.castView(view,R.id.layout_edit,"field 'layoutEdit'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    Utils.findRequiredView(source,R.id.mine_back,"method 'click'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Releases nothing; the fields stay assigned.
   */
  @Override
  public void unbind() {
  }
}
