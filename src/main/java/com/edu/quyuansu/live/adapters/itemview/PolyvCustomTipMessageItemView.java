/*
 * Chat item view for the teacher tip event, which ItemViewFactory.createTipItemView returns for
 * "DEFAULTTYPE". It inflates the same layout as the question item view. Because processMessage
 * leaves that layout untouched, every tip shows it as inflated, whatever the event carries.
 */
package com.edu.quyuansu.live.adapters.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.cloudclass.chat.event.PolyvCustomerMessageEvent;
import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.edu.quyuansu.R;

//老师发提示
public class PolyvCustomTipMessageItemView  extends IPolyvCustomMessageBaseItemView<PolyvCustomEvent<PolyvCustomerMessageEvent>>  {

    public PolyvCustomTipMessageItemView(@NonNull Context context) {
        super(context);
    }

    public PolyvCustomTipMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvCustomTipMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initView() {
        // Reuses polyv_item_custom_question_layout and keeps no reference to any child view, so
        // nothing in it changes per message.
        View.inflate(getContext(), R.layout.polyv_item_custom_question_layout, this);

    }

    @Override
    public void processMessage(PolyvCustomEvent<PolyvCustomerMessageEvent> model, int position) {

    }
}
