/*
 * Binds calendar course nodes into rows of a single layout, showing each node's start and end
 * time, sub-node name and course name. Every value is first passed through Util.getNotNullStr.
 */
package com.edu.quyuansu.mycourse.adapters;

import android.content.Context;

import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;

import java.util.List;

public class CalendarCourseAdapter extends BaseRecyclerAdapter<CourseNodeInfo> {



    public CalendarCourseAdapter(List<CourseNodeInfo> data, Context context) {
        super(data, context);
    }


    @Override
    public void bindData(BaseViewHolder holder, int pos, CourseNodeInfo item) {
        holder.setText(R.id.tvStartTime, Util.getNotNullStr(item.getStartTime()));
        holder.setText(R.id.tvEndTime,Util.getNotNullStr(item.getEndTime()));
        holder.setText(R.id.tvClassHour, Util.getNotNullStr(item.getSubnodeName()));
        holder.setText(R.id.tvCourseName,Util.getNotNullStr(item.getCourseName()));
        
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_calendar_courses;
    }


}
