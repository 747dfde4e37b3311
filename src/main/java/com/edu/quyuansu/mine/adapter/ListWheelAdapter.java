/*
 * Serves a list to a wheel picker: the count is the list size, an index outside 0 to size-1 gives
 * null instead of throwing, and lookup by value uses the list's own indexOf.
 */
package com.edu.quyuansu.mine.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 滚轮的数据：一个列表
 */
public class ListWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
