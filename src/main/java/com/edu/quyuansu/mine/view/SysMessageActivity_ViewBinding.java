/*
 * Assigns SysMessageActivity's title and list views from the layout. The back button calls its
 * no-argument click through a debounced listener. Lookups are required, so a missing id throws an
 * exception naming the field or method.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SysMessageActivity_ViewBinding implements Unbinder {
    @UiThread
    public SysMessageActivity_ViewBinding(SysMessageActivity target, View source) {

        target.textBarTitle = Utils.findRequiredViewAsType(source,R.id.textBarTitle,"field 'textBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerview,"field 'recyclerView'", XRecyclerView.class);

        Utils.findRequiredView(source,R.id.mine_back,"method 'click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    /**
     * Releases nothing; the fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
