/*
 * Connects EditMineInfoActivity to its inflated layout. The constructor looks up each view by id
 * under source, casts it to the field's type and stores it in the activity's package-private
 * fields, then hooks the tappable rows to the activity's click method. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the view has another type, and they put
 * the quoted description in the message. A layout change that drops or retypes one of these ids
 * therefore fails here at bind time rather than later as a null field.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.widget.RoundImageView;

public class EditMineInfoActivity_ViewBinding implements Unbinder {

    @UiThread
    public EditMineInfoActivity_ViewBinding(final EditMineInfoActivity target, View source) {
        target.imageArrow1 = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_arrow_1, "field 'imageArrow1'", ImageView.class);
        target.imageHead = (RoundImageView) Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", RoundImageView.class);
        // view is reused for every row that is both stored and clickable: it is fetched once, cast
        // into the field, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layout_head, "field 'layoutHead' and method 'click'");
        target.layoutHead = Utils.castView(view, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        // DebouncingOnClickListener ignores a click that arrives while an earlier one from any
        // such listener is still pending, so a double tap opens an edit screen only once. All five
        // rows and the back button forward to the same click method, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.imageArrow2 = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_arrow_2, "field 'imageArrow2'", ImageView.class);
        target.textName = (TextView) Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'click'");
        target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.imageArrow3 = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_arrow_3, "field 'imageArrow3'", ImageView.class);
        target.textGrade = (TextView) Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'textGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_grade, "field 'layoutGrade' and method 'click'");
        target.layoutGrade = Utils.castView(view, R.id.layout_grade, "field 'layoutGrade'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.imageArrow4 = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_arrow_4, "field 'imageArrow4'", ImageView.class);
        target.textSchool = (TextView) Utils.findRequiredViewAsType(source, R.id.text_school, "field 'textSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_school, "field 'layoutSchool' and method 'click'");
        target.layoutSchool = Utils.castView(view, R.id.layout_school, "field 'layoutSchool'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address_manager, "field 'layoutAddressManager' and method 'click'");
        target.layoutAddressManager = Utils.castView(view, R.id.layout_address_manager, "field 'layoutAddressManager'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // imageBarBack, textBarTitle and imageRight are bound without listeners; of these, the
        // activity uses imageBarBack in initView.
        target.imageBarBack = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_bar_back, "field 'imageBarBack'", ImageView.class);
        target.textBarTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
        target.imageRight = (ImageView) Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
        // The back button has no field in the activity. It is looked up only to attach the
        // listener, and its id layout_back makes click call finish.
        Utils.findRequiredView(source, R.id.layout_back, "method 'click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * unbind clears nothing; the activity's fields stay set after it is called.
     */
    @CallSuper
    @UiThread
    @Override
    public void unbind() {

    }
}
