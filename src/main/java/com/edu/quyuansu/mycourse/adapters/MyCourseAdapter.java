/*
 * Shows a course list that mixes String section headers with MyCourseInfo entries in one data
 * list. getItemViewType tells them apart by class, getLayoutId maps that type to a header or
 * course layout, and bindData fills in the header text or the course card. A course card shows an
 * optional tag, the main teacher, and the first entry of the teacher list as head teacher. For
 * courses that have not ended, it also shows a next-lesson line whose colour marks lessons due
 * within a day.
 */
package com.edu.quyuansu.mycourse.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.homecourse.model.TeacherInfo;
import com.edu.quyuansu.mycourse.model.MyCourseInfo;

import java.util.List;

public class MyCourseAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * View type codes shared by getItemViewType and getLayoutId; the two must agree for each row
     * to get the right layout.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;

    public MyCourseAdapter(List<Object> data, Context context) {
        super(data, context);
    }


    /**
     * Any String in data is a header and every other object is treated as a course, so the list
     * may hold only these two kinds.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.get(position) instanceof String) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos, Object item) {
        // Headers bind only the period text; any non-String item is cast to MyCourseInfo.
        if (getItemViewType(pos) == TYPE_HEADER) {
            holder.setText(R.id.tv_period, (String) item);
        } else {
            MyCourseInfo myCourseInfo = (MyCourseInfo) item;
            // Each branch sets visibility both ways, because a recycled holder keeps whatever the
            // last course bound to it left behind.
            if (TextUtils.isEmpty(myCourseInfo.getSubClassTypeName())) {
                holder.getView(R.id.tv_course_tag).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_course_tag) .setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_course_tag, myCourseInfo.getSubClassTypeName());
            }

            holder.setText(R.id.tv_course_title, myCourseInfo.getCourseName());
            holder.setText(R.id.tv_course_time, myCourseInfo.getCourseDate());
            // A null or empty image URL falls back to the default head drawable.
            if (!TextUtils.isEmpty(myCourseInfo.getMainTeacher().getImageUrl())) {
                Glide.with(mContext).load(myCourseInfo.getMainTeacher().getImageUrl()).into((holder.getImageView(R.id.iv_teacher_header)));
            } else {
                Glide.with(mContext).load(R.drawable.ic_default_head).into((holder.getImageView(R.id.iv_teacher_header)));
            }
            // A null or empty teacher list hides the head teacher avatar and line2. Otherwise only
            // the first teacher is shown, with a fixed label.
            if (myCourseInfo.getTeacherList() == null || myCourseInfo.getTeacherList().size() == 0) {
                holder.getView(R.id.iv_headTeacher).setVisibility(View.GONE);
                holder.getView(R.id.line2).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_headTeacher).setVisibility(View.VISIBLE);
                holder.getView(R.id.line2).setVisibility(View.VISIBLE);
                if (myCourseInfo.getTeacherList().size() > 0) {
                    TeacherInfo headTeacherInfo = myCourseInfo.getTeacherList().get(0);
                    holder.getTextView(R.id.tv_head_teacher_name).setText(Util.getNotNullStr(headTeacherInfo.getTeacherName()));
                    holder.getTextView(R.id.tv_head_teacher_flag).setText("班主任老师");
                    if (!TextUtils.isEmpty(headTeacherInfo.getImageUrl())) {
                        Glide.with(mContext).load(headTeacherInfo.getImageUrl()).into((holder.getImageView(R.id.iv_headTeacher)));
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_default_head).into(holder.getImageView(R.id.iv_headTeacher));
                    }

                }

            }
            holder.setText(R.id.tv_teacher_name, myCourseInfo.getMainTeacher().getTeacherName());
            // Ended courses hide the next-lesson dot and text.
            if (myCourseInfo.isEndStatus()) {
                holder.getView(R.id.ivPoint).setVisibility(View.GONE);
                holder.getView(R.id.tv_next_date).setVisibility(View.GONE);

            } else {
                holder.getView(R.id.ivPoint).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_next_date).setVisibility(View.VISIBLE);
                // gt is the time to the next lesson in milliseconds, and the limit is 86,400,000
                // ms, one day. A lesson two hours away gives 7,200,000, which is within the limit
                // and takes the course-status colour. A next date already past, or 0, gives a
                // negative gap and takes that colour too. A lesson three days away takes the plain
                // time colour.
                long gt = myCourseInfo.getNextDate() - System.currentTimeMillis();
                if (gt <= 1000 * 60 * 60 * 24) {
                    holder.getTextView(R.id.tv_next_date).setTextColor(Util.getColor(mContext,R.color.c_item_online_course_status));
                } else {
                    holder.getTextView(R.id.tv_next_date).setTextColor(Util.getColor(mContext,R.color.c_item_public_txt_time));
                }

                // A next date of 0 leaves the date part blank, so the teacher name and the time
                // are separated by two spaces. Otherwise the date is formatted as yyyy-MM-dd.
                holder.setText(R.id.tv_next_date, "下一次课 " +
                        myCourseInfo.getMainTeacher().getTeacherName() + " " + (myCourseInfo.getNextDate() == 0 ? "" : DateFormatUtil.INSTANCE.getFormatDateTime("yyyy-MM-dd", myCourseInfo.getNextDate())) +
                        " " + Util.getNotNullStr(myCourseInfo.getNextTime()));
            }
           

        }
    }

    /**
     * Header rows use the period layout; any other view type gets the course card.
     */
    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return R.layout.item_my_course_period;
        } else {
            return R.layout.item_my_course;
        }
    }


}
