/*
 * Fills each item_sys_message row from a SysMessageInfo: its creation time, formatted for display,
 * and its message text.
 */
package com.edu.quyuansu.mine.adapter;

import android.content.Context;

import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.mine.model.SysMessageInfo;

import java.util.List;

/**
 * 系统消息的adapter
 */
public class SysMessageAdapter extends BaseRecyclerAdapter<SysMessageInfo> {

    public SysMessageAdapter(List<SysMessageInfo> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_sys_message;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, SysMessageInfo info) {
        // The pattern asks for two-digit month and day followed by 24-hour hour and minute, so the
        // year is never shown.
        holder.setText(R.id.text_time, DateFormatUtil.INSTANCE.getFormatDateTime("MM月dd日 HH:mm",info.getCreateTime()));
        holder.setText(2131296997, Util.getNotNullStr(info.getMessage()));
    }
}
