/*
 * Shows a full-width popup with a grid of string tags that the user picks from, either several at
 * once or at most one, depending on mode. Tapping a tag toggles it in selectedMulti or
 * selectedSingle and redraws the grid; the clear button empties the selection, and the confirm
 * button hands the mode and selection to the listener and then dismisses. TagAdapter reads the
 * same selection fields to style each tag, so every change to them is followed by
 * notifyDataSetChanged. setItems and the two setSelected methods replace the tags and preset the
 * selection from outside.
 */
package com.edu.quyuansu.homecourse.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.linkmic.R;
import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.Util;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FilterPopup extends PopupWindow {
    private Activity activity;
    /**
     * setItems clears and refills this list instead of replacing it, and this same instance is the
     * one TagAdapter was built with.
     */
    private List<String> items = new ArrayList<>();
    private List<String> selectedMulti = new ArrayList<>(); // 多选项中选择内容集合
    /**
     * Starts as null, while clear and deselect set it to "", so a listener may receive either null
     * or "" for no choice.
     */
    private String selectedSingle; // 单选项中选择内容
    /**
     * Only 0 and 1 have branches; any other value gets the 3-column grid and sends selectedSingle
     * on confirm, but taps and clear change nothing.
     */
    private int mode;
    private OnItemSelectListener listener; // 选中监听
    XRecyclerView recyclerView;
    TextView clearButton;
    TextView confirmButton;
    private TagAdapter adapter;

    /**
     * 设置弹窗模式 多选或单选
     *
     * @param activity 上下文
     * @param mode     0：多选 1：单选
     */
    public FilterPopup(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        // The adapter is created inside initView, and setItems and both setSelected methods
        // dereference it, so this call must stay in the constructor.
        initView(activity);
    }

    private void initView(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.popup_filter_condition, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.xrv_list);
        clearButton = view.findViewById(R.id.tv_clear);
        confirmButton = view.findViewById(R.id.tv_confirm);
        // The lambda reads adapter when clicked, after initView has assigned it below; clearing
        // neither notifies the listener nor dismisses.
        clearButton.setOnClickListener(v -> {
            if (mode == 0) {
                selectedMulti.clear();
            } else if (mode == 1) {
                selectedSingle = "";
            }
            adapter.notifyDataSetChanged();
        });
        confirmButton.setOnClickListener(v -> {
            if (null != listener) {
                // In mode 0 the live selectedMulti list is passed, not a copy, so a listener that
                // keeps it sees later taps and clears unless it copies the list.
                listener.onItemSelected(mode, mode == 0 ? selectedMulti : selectedSingle);
            }
            dismiss();
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background for outside touches to dismiss it on older Android
        // versions; an empty BitmapDrawable supplies one.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Focus lets the popup take key events such as back, which dismisses it.
        setFocusable(true);
        adapter = new TagAdapter(items, activity);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // Mode 0 lays tags out in 2 columns; every other mode uses 3.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, mode == 0 ? 2 : 3));
        // The 14dp gap is converted to pixels once and shared by every item.
        recyclerView.addItemDecoration(new GridSpacingDecoration(Util.dp2px(activity, 14.0F)));
        adapter.setOnItemClickListenerWithData(data -> {
            // The adapter passes the tapped item as an Object, so it is cast back to the tag
            // string.
            String s = (String) data;
            if (mode == 0) {
                // contains and remove compare with equals, and a tag is added only when absent, so
                // selectedMulti never holds duplicates; equal tag strings in items toggle
                // together.
                if (selectedMulti.contains(s)) {
                    selectedMulti.remove(s);
                } else {
                    selectedMulti.add(s);
                }
            } else if (mode == 1) {
                // Tapping the selected tag again resets it to "", and tapping another tag replaces
                // it, so at most one tag is selected.
                if (null != selectedSingle && selectedSingle.equals(s)) {
                    selectedSingle = "";
                } else {
                    selectedSingle = s;
                }
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
    }

    private class TagAdapter extends BaseRecyclerAdapter<String> {
        public TagAdapter(List<String> list, Context context) {
            super(list, context);
        }

        @Override
        public void bindData(BaseViewHolder holder, int position, String data) {
            if (mode == 0) {
                // With an empty selection every tag gets the default style, which matches the
                // unselected branch below, so this check only skips the contains lookup.
                if (selectedMulti == null || selectedMulti.size() <= 0) {
                    holder.getTextView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_default_func_tag);
                    holder.getTextView(R.id.tv_tag).setTextColor(Util.getColor(activity, R.color.color_54));
                } else {
                    if (selectedMulti.contains(data)) {
                        holder.getTextView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_selected_func_tag);
                        holder.getTextView(R.id.tv_tag).setTextColor(Util.getColor(activity, R.color.colorAccent));
                    } else {
                        holder.getTextView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_default_func_tag);
                        holder.getTextView(R.id.tv_tag).setTextColor(Util.getColor(activity, R.color.color_54));
                    }
                }
            } else if (mode == 1) {
                if (null != selectedSingle && selectedSingle.equals(data)) {
                    holder.getTextView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_selected_func_tag);
                    holder.getTextView(R.id.tv_tag).setTextColor(Util.getColor(activity, R.color.colorAccent));
                } else {
                    holder.getTextView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_default_func_tag);
                    holder.getTextView(R.id.tv_tag).setTextColor(Util.getColor(activity, R.color.color_54));
                }
            }
            // In modes 0 and 1 each bind sets both background and text colour before the text, so
            // a recycled view never keeps the previous tag's styling.
            holder.setText(R.id.tv_tag, data);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.adapter_tag_filter;
        }
    }

    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Each item gets the full gap below it and half the gap on each side: with 14dp,
            // adjacent columns sit 7 + 7 = 14dp apart and the outer edges get 7dp.
            outRect.bottom = spacing;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

    /**
     * 设置标签内容
     */
    public void setItems(List<String> data) {
        // Selections are left untouched, so chosen strings stay selected if they reappear and
        // remain in the selection even if absent; addAll throws on a null list.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置多选情况下选中的标签
     */
    public void setSelectedMulti(List<String> selected) {
        // Replaces the contents of the existing list rather than the list itself; a null argument
        // throws in addAll.
        selectedMulti.clear();
        selectedMulti.addAll(selected);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedSingle(String s) {
        // Accepts null, which bindData treats as no selection and draws every tag unselected.
        selectedSingle = s;
        adapter.notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        /**
         * data is the List of selected strings in mode 0, and otherwise the single selected
         * String, which may be null or "".
         */
        void onItemSelected(int mode, Object data);
    }
}
