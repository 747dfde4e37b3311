/*
 * Builds a full-width drop-down popup that shows one fixed set of filter choices in a grid and
 * passes the tapped item to a listener. The int type picks the set: subjects, course types or
 * course statuses. The constructor fills items first. Then initView hands that same list to
 * MyFilterAdapter and takes the grid column count from the same type. Callers register a listener
 * with setItemClickListener and call updateAdapter to mark the current choice.
 */
package com.edu.quyuansu.mycourse.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.beans.CourseTypeInfo;
import com.edu.quyuansu.beans.MyCourseStatusInfo;
import com.edu.quyuansu.beans.SubjectInfo;
import com.edu.quyuansu.mycourse.adapters.MyFilterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程筛选弹窗
 */

public class MyCourseFilterPopup extends PopupWindow {
    /**
     * Shared with MyFilterAdapter as its data. It holds SubjectInfo, CourseTypeInfo or
     * MyCourseStatusInfo entries depending on the type, so it is typed as Object.
     */
    private List<Object> items = new ArrayList<>();
    private XRecyclerView recyclerView;
    private MyFilterAdapter adapter;
    private OnItemClickListener itemClickListener;
    private Activity activity;
    /**
     * 0 is course status, 1 is subject and 2 is course type. Any other value leaves items empty
     * and uses two columns.
     */
    private int filterType;

    public MyCourseFilterPopup(Activity activity, int type) {
        super(activity);
        filterType = type;
        // Must run before initView, which builds the adapter over this list and reads filterType
        // for the column count.
        fillFilterItems(filterType);

        initView(activity);
    }

    private void initView(Activity context) {
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside touch and focus, lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        activity = context;
        View contentView = View.inflate(context, R.layout.view_rv_with_padding, null);
        setContentView(contentView);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        adapter = new MyFilterAdapter(items, activity);
        recyclerView.setLayoutManager(new GridLayoutManager(context, getSpanCount(filterType)));
        // With 14dp spacing each cell gets 7dp on the left and right and 14dp below, so
        // neighbouring cells end up 14dp apart.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(Util.dp2px(context, 14.0F)));
        // The list is a fixed in-memory set, so pull-to-refresh and load-more are switched off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);

        // The listener is read at click time, so it can be set after construction. Clicks that
        // arrive while it is still null are dropped.
        adapter.setOnItemClickListenerWithData((object-> {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(object);
            }
        }));
    }

    /**
     * Passes the chosen entry to the adapter, then redraws every row with notifyDataSetChanged so
     * the marked state shows.
     */
    public void updateAdapter(Object selectItem) {
        if (null != adapter) {
            adapter.setSelected(selectItem);
            adapter.notifyDataSetChanged();
        }
    }

    // 学科、课程类型、课程状态填充数据
    private void fillFilterItems(int type) {
        // Type 1 yields 10 subject entries, type 2 yields 5 course types and type 0 yields 2
        // statuses. Each list starts with a 全部 entry.
        if (1 == type) {
            items.add(new SubjectInfo("全部", ""));
            items.add(new SubjectInfo("语文", "201"));
            items.add(new SubjectInfo("数学", "202"));
            items.add(new SubjectInfo("英语", "203"));
            items.add(new SubjectInfo("物理", "204"));
            items.add(new SubjectInfo("化学", "205"));
            items.add(new SubjectInfo("生物", "206"));
            items.add(new SubjectInfo("历史", "207"));
            items.add(new SubjectInfo("地理", "208"));
            items.add(new SubjectInfo("思想政治", "209"));
        } else if (2 == type) {
            items.add(new CourseTypeInfo("全部", ""));
            items.add(new CourseTypeInfo("双师系统班", "401"));
            items.add(new CourseTypeInfo("语文班", "402"));
            items.add(new CourseTypeInfo("数学班", "403"));
            items.add(new CourseTypeInfo("英语班", "404"));
        } else if (0 == type) {
            items.add(new MyCourseStatusInfo("全部", ""));
            items.add(new MyCourseStatusInfo("已结束课程", "0"));
        }
    }

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // No top offset is set, so vertical gaps between rows come only from each cell's
            // bottom offset.
            outRect.bottom = spacing;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object data);
    }

    /**
     * Types 1 and 2 use 3 columns, while type 0 and any other value use 2. For example, the two
     * status entries fill exactly one row.
     */
    private int getSpanCount(int filterType) {
        int spanCount = 2;
        if (filterType == 2 || filterType == 1) {
            spanCount = 3;
        }
        return spanCount;
    }
}
