/*
 * Links AnswerViewLayout's fields to the views of its inflated layout and routes clicks on the
 * commit image to its onClick. The constructor runs once, from ButterKnife.bind, after inflation.
 * It assigns each package-private field by id and sets a click listener on the commit image.
 * unbind is empty, so the fields and the listener stay in place for the life of the view.
 */
package com.edu.quyuansu.live.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class AnswerViewLayout_ViewBinding implements Unbinder {
  @UiThread
  public AnswerViewLayout_ViewBinding(AnswerViewLayout target, View source) {
    // Each required lookup fails at once if the inflated layout lacks that id or the view has a
    // different type. A renamed id in layout_answer_view therefore shows up here, not later.
    target.textAnswerTitle = Utils.findRequiredViewAsType(source, R.id.text_answer_title, "field 'textAnswerTitle'", TextView.class);
    target.radioA = Utils.findRequiredViewAsType(source, R.id.radio_a, "field 'radioA'", RadioButton.class);
    target.radioB = Utils.findRequiredViewAsType(source, R.id.radio_b, "field 'radioB'", RadioButton.class);
    target.radioC = Utils.findRequiredViewAsType(source, R.id.radio_c, "field 'radioC'", RadioButton.class);
    target.radioD = Utils.findRequiredViewAsType(source, R.id.radio_d, "field 'radioD'", RadioButton.class);
    target.radioE = Utils.findRequiredViewAsType(source, R.id.radio_e, "field 'radioE'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.checkA = Utils.findRequiredViewAsType(source, R.id.check_a, "field 'checkA'", CheckBox.class);
    target.checkB = Utils.findRequiredViewAsType(source, R.id.check_b, "field 'checkB'", CheckBox.class);
    target.checkC = Utils.findRequiredViewAsType(source, R.id.check_c, "field 'checkC'", CheckBox.class);
    target.checkD = Utils.findRequiredViewAsType(source, R.id.check_d, "field 'checkD'", CheckBox.class);
    target.checkE = Utils.findRequiredViewAsType(source, R.id.check_e, "field 'checkE'", CheckBox.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    target.correctLayout = Utils.findRequiredViewAsType(source, R.id.correct_layout, "field 'correctLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.textResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'textResult'", TextView.class);
    target.textCorrect = Utils.findRequiredViewAsType(source, R.id.text_correct, "field 'textCorrect'", TextView.class);
    target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
    View view;
    // The commit image is looked up once as a plain View, then cast for the field, so the same
    // object gets both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.image_commit, "field 'imageCommit' and method 'onClick'");
    target.imageCommit = Utils.castView(view, R.id.image_commit, "field 'imageCommit'", ImageView.class);
    // The debouncing listener drops clicks that come right after one just handled, so fast taps
    // don't commit the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
