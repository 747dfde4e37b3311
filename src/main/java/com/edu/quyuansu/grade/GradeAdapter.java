/*
 * Binds a flat list of grades into a grid where entries with parentkey 0 act as section titles
 * showing their description, and all others are selectable cells showing dicval. The cell equal to
 * the selected grade, compared by dickey through GradeInfo.equals, is drawn bold with the accent
 * color and pressed background; the others get the normal style.
 */
package com.edu.quyuansu.grade;

import android.content.Context;
import android.graphics.Typeface;

import com.easefun.polyv.linkmic.R;
import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.quyuansu.grade.model.GradeInfo;

import java.util.List;

public class GradeAdapter extends BaseRecyclerAdapter<GradeInfo> {

    /**
     * Not refreshed on change; set it before rows bind, or notify the adapter afterwards.
     */
    private GradeInfo selectedInfo;
    public static int TYPE_HEADER = 0;
    public static int TYPE_ITEM = 1;

    public GradeAdapter(List<GradeInfo> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position, final GradeInfo item) {
        if (TYPE_HEADER == getItemViewType(position)) {
            holder.setText(R.id.item_text, item.getDescription());
        } else {
            holder.setText(R.id.item_grade, item.getDicval());

            // Both branches set typeface, color and background because recycled views keep the
            // previous row's styling.
            if (selectedInfo != null && selectedInfo.equals(item)) {
                holder.getTextView(R.id.item_grade).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.getTextView(R.id.item_grade).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.getTextView(R.id.item_grade).setBackgroundResource(R.drawable.bg_grade_item_press);
            } else {
                holder.getTextView(R.id.item_grade).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.getTextView(R.id.item_grade).setTextColor(mContext.getResources().getColor(R.color.c_262626));
                holder.getTextView(R.id.item_grade).setBackgroundResource(R.drawable.bg_grade_item_normal);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows are recognised by parentkey 0, the value a freshly built GradeInfo has, which
        // is how GradeRemoteSource marks the titles it inserts.
        if (data.size() > 0 && data.get(position).getParentkey() == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return R.layout.item_grade_title;
        } else {
            return R.layout.item_grade;
        }
    }

    public void setSelectedInfo(GradeInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }
}
