/*
 * Page-change listener for the home pager. On each selection it walks every tab of the host's
 * indicator, sizing the selected title 20 and the others 16. During each non-selected step it also
 * sets the first tab's typeface to the default.
 */
package com.edu.quyuansu.homecourse.view;

import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页标签切换时放大选中标签的标题文字
 */
class HomeTabPageListener implements ViewPager.OnPageChangeListener{



    /**
     * host.indicator is read at each selection, so the listener follows whatever tab layout the
     * host holds at that time.
     */
    final HomeIndicatorFragment host;
    HomeTabPageListener(HomeIndicatorFragment host)
    {
        this.host=host;
    }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < host.indicator.getTabCount(); i++) {
                if (position == i) {
                    host.indicator.getTitleView(position).setTextSize(20);
                }
                else {
                    host.indicator.getTitleView(i).setTextSize(16);
                    host.indicator.getTitleView(0).setTypeface(Typeface.DEFAULT);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

}
