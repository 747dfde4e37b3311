/*
 * Declares a dialog on BaseDialog with a content text view that its view binding assigns.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.edu.quyuansu.base.BaseDialog;

public class DeleteAddressDialog<T> extends BaseDialog {

    TextView textContent;

    protected void click(View view) {
        throw null;
    }

    protected DeleteAddressDialog() {
        super(null);
    }
}
