/*
 * Looks up the pager, point layout and indicator by id in the inflated banner layout and assigns
 * them to the matching package-visible fields of a BannerView. Each lookup is required and checked
 * against the expected type. Unbind leaves those fields untouched.
 */
package com.edu.quyuansu.widget.banner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.lib.banner.AutoScrollViewPager;
import com.edu.quyuansu.R;
import me.relex.circleindicator.CircleIndicator;

public class BannerView_ViewBinding implements Unbinder {
    @UiThread
    public BannerView_ViewBinding(BannerView target, View source) {
        target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pagerBanner'", AutoScrollViewPager.class);
        target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
    }
}
