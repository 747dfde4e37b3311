/* Stand-in for Android-PickerView's WheelAdapter (com.contrarywind, served by no registry here): a wheel's items. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
