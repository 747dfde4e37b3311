/*
 * Attaches HomeIndicatorFragment to its inflated layout with ButterKnife's Utils. It fills the
 * grade label, tab layout, view pager and refresh text, and forwards debounced clicks on the
 * refresh text to target.refresh().
 */
package com.edu.quyuansu.homecourse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeIndicatorFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeIndicatorFragment_ViewBinding(HomeIndicatorFragment target, View source) {
        // Setting grade here is why the fragment's own lookup in initListener runs only when this
        // binding has not.
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // The view is looked up once and used twice: castView checks that it is a TextView before
        // it goes into the field, and the same view receives the click listener.
        view = Utils.findRequiredView(source, R.id.textRefresh, "field 'textRefresh' and method 'refresh'");
        target.textRefresh = Utils.castView(view, R.id.textRefresh, "field 'textRefresh'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
