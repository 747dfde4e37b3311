/*
 * Binds each order row in three steps: one inflated sub-row per course detail inside
 * layoutContent, then the payment status or time, then a count-and-total summary. Rows are
 * recycled, so every field is reset on each bind instead of only when data is present.
 */
package com.edu.quyuansu.pay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.pay.model.OrderDetailInfo;
import com.edu.quyuansu.pay.model.OrderListInfo;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListInfo> {

    public OrderListAdapter(List<OrderListInfo> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, OrderListInfo model) {
        LinearLayout layoutItem = holder.getView(R.id.layoutContent);

        // Clears the sub-rows left by the previous order bound to this holder. Without this, a
        // recycled row would stack old courses above the new ones.
        layoutItem.removeAllViews();
        if (model.getDetail() != null && model.getDetail().size() > 0) {
            // recycled holders may have been hidden by an order without details
            holder.getView(R.id.layoutContent).setVisibility(View.VISIBLE);
            for (OrderDetailInfo info : model.getDetail()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_order_course_message, null);

                TextView textViewSubjectClassType = view.findViewById(R.id.textViewSubjectClassType);
                TextView textViewName = view.findViewById(R.id.textViewName);
                TextView textViewCourseMessage = view.findViewById(R.id.textViewCourseMessage);
                textViewSubjectClassType.setText(info.getSubClassTypeName());
                textViewName.setText(info.getCourseName());
                // With no teacher list, the line shows the date and teacherName. One list entry
                // appends that entry's name, and more than one appends 班主任 instead of any names.
                // For example, teacherName A plus one listed teacher B gives "date A B".
                if (info.getTeacherList() == null || info.getTeacherList().size() == 0) {
                    textViewCourseMessage.setText(info.getCourseDate() + " " + Util.getNotNullStr(info.getTeacherName()));
                } else if (info.getTeacherList().size() == 1) {
                    textViewCourseMessage.setText(info.getCourseDate() + " " + Util.getNotNullStr(info.getTeacherName())
                            + " " + Util.getNotNullStr(info.getTeacherList().get(0).getTeacherName()));
                } else if (info.getTeacherList().size() > 1) {
                    textViewCourseMessage.setText(info.getCourseDate() + " " + Util.getNotNullStr(info.getTeacherName()) + " 班主任");
                }
                layoutItem.addView(view);
            }
        } else {
            holder.getView(R.id.layoutContent).setVisibility(View.GONE);
        }

        // Status 0 shows 待支付 in red. Any other status shows the formatted pay time in the normal
        // colour, or blank when payTime is 0. The colour is set in both branches because a
        // recycled holder may still carry red.
        if (model.getOrderStatus() == 0) {
            holder.getTextView(R.id.textViewPayTime).setTextColor(Util.getColor(mContext, R.color.status_red));
            holder.setText(R.id.textViewPayTime, "待支付");
        } else {
            holder.getTextView(R.id.textViewPayTime).setTextColor(Util.getColor(mContext, R.color.c_32));
            if (model.getPayTime() != 0) {
                holder.setText(R.id.textViewPayTime, DateFormatUtil.INSTANCE.getFormatDateTime("yyyy年MM月dd日 HH:mm",model.getPayTime()));
            } else {
                holder.setText(R.id.textViewPayTime, "");
            }
        }
        // A null detail list counts as 0. For example, two details with an order amount of 300
        // show 共2项,总计:300.
        holder.setText(R.id.textViewCourseCount, "共" + (model.getDetail() != null ? model.getDetail().size() : 0) + "项,总计:" + model.getOrderAmount());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.view_item_order_list;
    }
}
