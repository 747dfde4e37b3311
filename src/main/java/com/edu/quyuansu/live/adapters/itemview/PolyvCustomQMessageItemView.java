package com.edu.quyuansu.live.adapters.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.easefun.polyv.commonui.modle.PolyvCustomQBean;
import com.edu.quyuansu.R;

/**
 * Chat item for a question event. It shows one picture picked by the content type carried in the
 * event data.
 */
public class PolyvCustomQMessageItemView extends IPolyvCustomMessageBaseItemView<PolyvCustomEvent<PolyvCustomQBean>> {
    private ImageView imageView;

    public PolyvCustomQMessageItemView(@NonNull Context context) {
        super(context);
    }

    public PolyvCustomQMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvCustomQMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Inflates the layout into this view and caches the image. Binding assumes this ran first.
        View.inflate(getContext(), R.layout.polyv_item_custom_question_layout,this);
        imageView = findViewById(R.id.pic_question);
    }

    @Override
    public void processMessage(PolyvCustomEvent<PolyvCustomQBean> model, int position) {
        int contentType = model.getData().getContentType();
        // The resource name is built from the type, e.g. 3 gives "polyv_q3". A matching drawable
        // must exist for every type that can arrive.
        imageView.setImageResource(getDrawResourceID("polyv_q"+contentType));
    }

}
