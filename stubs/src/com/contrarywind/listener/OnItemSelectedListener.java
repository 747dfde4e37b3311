/* Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind, served by no registry here). */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
