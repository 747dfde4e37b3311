package com.edu.lib.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.edu.lib.banner.RecyclingPagerAdapter;

public abstract class InfinitePagerAdapter extends RecyclingPagerAdapter {

    /**
     * 无限循环 ViewPager 中 Adapter 的总数量的上限，实际数量取 item 数量的整数倍。
     */
    private static final int INFINITE_COUNT = 400;

    @Override
    public int getCount() {
        // With no items the pager must show no pages.
        if (getItemCount() == 0) {
            return 0;
        }

        // Rounds the cap down to a multiple of the item count so every real item repeats equally;
        // e.g. 3 items give 400 - 400 % 3 = 399 pages.
        return getItemCount() == 1 ? 1 : INFINITE_COUNT - INFINITE_COUNT % getItemCount();
    }

    /**
     * 获取 ViewPager 的 item position 对应的实际位置。
     *
     * @param currentPosition 当前 ViewPager 在 position。
     * @return ViewPager 中 item 对应的实际位置。
     */
    public int getPosition(int currentPosition) {
        if (getItemCount() == 1) {
            return 0;
        }

        // Pages are offset by one, so page 1 maps to item 0; e.g. with 3 items, page 4 gives (4 -
        // 1) % 3 = 0.
        if (currentPosition == 0) {
            // ViewPager 第一位，此处获取到的是实际内容的最后一个 item。
            return getItemCount() - 1;
        } else if (currentPosition == getCount() - 1) {
            // ViewPager 的最后一位，此处获取到的是实际内容的第一个 item。
            return 0;
        }

        return (currentPosition - 1) % getItemCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        return getItemView(position, convertView, container);
    }

    public abstract int getItemCount();

    public abstract View getItemView(int position, View convertView, ViewGroup container);
}
