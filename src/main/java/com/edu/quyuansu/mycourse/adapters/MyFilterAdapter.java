/*
 * Lists filter options of three kinds, SubjectInfo, CourseTypeInfo and MyCourseStatusInfo, and
 * highlights the one held in selected. For each row, bindData sets the option's name and applies
 * the highlighted background and accent colour in two cases. The first is when the option's name
 * matches the selected option's name. The second is when nothing is selected and the option's code
 * is the empty string. All other rows get the plain background and title colour.
 */
package com.edu.quyuansu.mycourse.adapters;

import android.content.Context;

import com.easefun.polyv.linkmic.R;
import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.beans.CourseTypeInfo;
import com.edu.quyuansu.beans.MyCourseStatusInfo;
import com.edu.quyuansu.beans.SubjectInfo;

import java.util.List;

public class MyFilterAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Holds one option of the same class as the listed items, or null. bindData casts it to the
     * class of the row it is compared with, so selected and the row items must be of the same
     * kind.
     */
    private Object selected;

    public MyFilterAdapter(List<Object> data,  Context context) {
        super(data, context);
    }

    /**
     * Only stores the option. Rows already bound keep their look until they are bound again, so
     * the caller must trigger a rebind for the new highlight to appear.
     */
    public void setSelected(Object selected) {
        this.selected = selected;
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos, Object item) {
        if (item instanceof SubjectInfo) {
            SubjectInfo filterTypeInfo = (SubjectInfo) item;
            holder.setText(R.id.tv_name, filterTypeInfo.getName());
            // Matching is by name, not code, so two options with the same name are both
            // highlighted.
            if (selected != null && filterTypeInfo.getName().equals(((SubjectInfo) selected).getName())) {
                holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg1);
                holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.colorAccent));
            } else {
                // With no selection, the option whose code is the empty string is the one
                // highlighted.
                if (selected == null && filterTypeInfo.getCode().equals("")) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg1);
                    holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.colorAccent));
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg2);
                    holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.c_text_title));
                }
            }
        }else if (item instanceof CourseTypeInfo){
            CourseTypeInfo filterTypeInfo = (CourseTypeInfo) item;
            holder.setText(R.id.tv_name, filterTypeInfo.getName());
            if (selected != null && filterTypeInfo.getName().equals(((CourseTypeInfo) selected).getName())) {
                holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg1);
                holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.colorAccent));
            } else {
                if (selected == null && filterTypeInfo.getCode().equals("")) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg1);
                    holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.colorAccent));
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg2);
                    holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.c_text_title));
                }
            }
        }else if (item instanceof MyCourseStatusInfo){
            MyCourseStatusInfo filterTypeInfo = (MyCourseStatusInfo) item;
            holder.setText(R.id.tv_name, filterTypeInfo.getName());
            if (selected != null && filterTypeInfo.getName().equals(((MyCourseStatusInfo) selected).getName())) {
                holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg1);
                holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.colorAccent));
            } else {
                if (selected == null && filterTypeInfo.getCode().equals("")) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg1);
                    holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.colorAccent));
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.item_bg2);
                    holder.getTextView(R.id.tv_name).setTextColor( Util.getColor(mContext,R.color.c_text_title));
                }
            }
        }
    }

    /**
     * All three kinds share one row layout.
     */
    @Override
    public int getLayoutId(int viewType) {
            return R.layout.item_filter_type;
    }
}
