/*
 * Bottom sheet that lets the user pick a grade from a sectioned three-column grid, remembers the
 * choice as JSON in shared preferences, and reports it to an optional listener. initView restores
 * the saved grade, builds the adapter and layout, and asks the view model to load data; the grade
 * list then arrives on the getGradeSuccess LiveBus key handled in observeData. Until a grade has
 * been saved, the dialog cannot be dismissed by back, outside touch or the close icon.
 */
package com.edu.quyuansu.grade.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.grade.GradeAdapter;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.grade.viewmodel.GradeViewModel;
import com.edu.quyuansu.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：年级选择
 */

public class GradeChooseDialog extends BaseLifecycleDialog<GradeViewModel> {


    RecyclerView recyclerGrade;
    ImageView imageCancel;

    private List<GradeInfo> grades = new ArrayList<>();
    private GradeAdapter adapter;
    private OnGradeChosenListener listener;
    /**
     * Grade restored from preferences, or null on first use; null keeps the dialog open until a
     * choice is made.
     */
    private GradeInfo selectedGrade;

    private void loadSavedGrade() {
        String gradeString = SharePreferenceHelper.getValue(getActivity(), "gradeAndGradeCode", String.class);
        if (!TextUtils.isEmpty(gradeString)) {
            selectedGrade = JsonUtil.fromJson(gradeString, GradeInfo.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grade;
    }

    @Override
    protected GradeViewModel createViewModel() {
        return new ViewModelProvider(this).get(GradeViewModel.class);
    }

    @Override
    protected void initView() {
        loadSavedGrade();
        // The key listener consumes back presses by returning true, so with cancel-on-outside off
        // and the close icon hidden, only picking a grade closes the dialog.
        if (selectedGrade == null) {
            imageCancel.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }

        adapter = new GradeAdapter(grades, getActivity());
        adapter.setSelectedInfo(selectedGrade);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        // Title rows span all 3 columns and grade cells 1, so each section starts on a new row
        // with up to three grades per row; the test matches GradeAdapter's header check.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (grades.get(position).getParentkey() == 0) {
                    return 3;
                } else {
                    return 1;
                }

            }
        });


        adapter.setOnItemClickListenerWithData(o -> {

            if (o != null) {
                GradeInfo gradeInfo = (GradeInfo) o;

                // Clicks on titles are ignored. Choosing the grade already selected, compared by
                // dickey, only closes the dialog without saving or notifying.
                if (gradeInfo.getParentkey() != 0) {
                    if (selectedGrade == null || (!selectedGrade.equals(gradeInfo))) {
                        BaseApplication.setGradeInfo(gradeInfo);
                        // Saved under the same key that loadSavedGrade reads, so the next opening
                        // highlights this grade and allows cancelling.
                        SharePreferenceHelper.saveValue(getActivity(), "gradeAndGradeCode", JsonUtil.toJson(gradeInfo));

                        if (listener != null) {
                            listener.onGradeChosen(gradeInfo);
                        }
                    }

                    dismiss();
                }
            }


        });

        recyclerGrade.addItemDecoration(new SpaceItemDecoration(Util.dp2px(getActivity(), 12)));
        recyclerGrade.setLayoutManager(layoutManager);
        recyclerGrade.setAdapter(adapter);

        viewModel.loadDefaultType();
    }

    @Override
    protected void observeData() {
        //年级列表
        LiveBus.getInstance().getLiveData("getGradeSuccess").observe(this, o -> {
            // The list posted by GradeRemoteSource already has title entries interleaved. Because
            // LiveBus drops values written before this observer registered, a list posted earlier
            // is not replayed. An empty list leaves the current grid unchanged.
            List<GradeInfo> g = (List<GradeInfo>) o;
            if (g.size() > 0) {
                grades.clear();
                grades.addAll(g);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window styling is applied before the base class inflates the content: transparent
        // background, bottom gravity and the dialog animation.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.dialogWindowAnim;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Full width and a fixed 460 dp height, applied to the dialog window before the base
        // onStart runs.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Util.dp2px(getActivity(), 460));
        super.onStart();
    }

    public void setListener(OnGradeChosenListener listener) {
        this.listener = listener;
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder.getItemViewType() == GradeAdapter.TYPE_HEADER) {
                // Titles get double top spacing to separate sections; with 12 dp passed in, titles
                // sit 24 dp below the previous row and cells 12 dp, with 12 dp on each side.
                outRect.top = spacing * 2;
            } else {
                outRect.top = spacing;
            }
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    public interface OnGradeChosenListener {
        void onGradeChosen(GradeInfo gradeInfo);
    }
}
