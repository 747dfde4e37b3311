/*
 * Lets the user pick the current grade from a three-column grid and saves the choice once the
 * server confirms it. The grid comes from GradeViewModel, the activity's main view model, through
 * the "getGradeSuccess" event. The update goes through a second MineViewModel created alongside
 * it. The chosen grade is held as JSON in pendingGradeJson until "refreshGradeSuccess" arrives; it
 * is then written to preferences, copied into the application-wide grade and account info and
 * posted as "getSubject", and the screen closes.
 */
package com.edu.quyuansu.mine.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.grade.GradeAdapter;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.grade.view.GradeChooseDialog;
import com.edu.quyuansu.grade.viewmodel.GradeViewModel;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.edu.quyuansu.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class EditGradeActivity extends BaseLifecycleActivity<GradeViewModel> {

    ImageView imageBarBack;
    LinearLayout layoutLeft;
    TextView textBarTitle;
    LinearLayout layoutRight;
    RecyclerView recyclerView;
    private GradeAdapter gradeAdapter;
    private List<GradeInfo> gradeList = new ArrayList<>();
    /**
     * Grade read from preferences at start. It sets the highlighted item and lets an unchanged
     * choice be skipped.
     */
    private GradeInfo selectedGrade;
    private MineViewModel mineViewModel;
    /**
     * JSON of the grade sent for update, kept so that the success handler stores exactly what was
     * requested.
     */
    private String pendingGradeJson;

    private void loadSavedGrade() {
        // If the stored JSON is missing or empty, selectedGrade stays null, so any leaf tap counts
        // as a change.
        String gradeJson = SharePreferenceHelper.getValue(this, "gradeAndGradeCode", String.class);
        if (!TextUtils.isEmpty(gradeJson)) {
            selectedGrade = JsonUtil.fromJson(gradeJson, GradeInfo.class);
        }
    }

    protected void click() {
        finish();
    }

    @Override
    protected void initView() {
        textBarTitle.setText("设置当前所在年级");
        loadSavedGrade();
        gradeAdapter = new GradeAdapter(gradeList, this);
        gradeAdapter.setSelectedInfo(selectedGrade);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Rows whose parentkey is 0 act as headers and take all three spans; the others take one
        // cell. For [header, g1, g2, g3, g4], the header fills a row, g1 to g3 share the next row
        // and g4 starts a third.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return gradeList.get(position).getParentkey() == 0 ? 3 : 1;
            }
        });
        gradeAdapter.setOnItemClickListenerWithData(data -> {
            if (data != null) {
                GradeInfo gradeInfo = (GradeInfo) data;
                // Header items (parentkey 0) cannot be chosen.
                if (gradeInfo.getParentkey() != 0) {
                    // 不相同更新，相同不更新
                    if (selectedGrade == null || !selectedGrade.equals(gradeInfo)) {
                        // 更新
                        pendingGradeJson = JsonUtil.toJson(gradeInfo);
                        if (!checkToken(true)) {
                            return;
                        }
                        mineViewModel.updateGrade(gradeInfo);
                    }
                }
            }
        });
        //适配器
        recyclerView.addItemDecoration(new GradeChooseDialog.SpaceItemDecoration(Util.dp2px(this, 12.0F)));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gradeAdapter);
        // Starts the load whose result arrives through "getGradeSuccess".
        viewModel.loadDefaultType();
    }

    @Override
    protected void releaseMemory() {
        // Both observers are bound to this activity's lifecycle. Every grade load also posts
        // "refreshUserInfo", and an empty result keeps the previous list on screen.
        LiveBus.getInstance().getLiveData("getGradeSuccess")
                .observe(this, data -> {
                    List<GradeInfo> list = (List<GradeInfo>) data;
                    LiveBus.getInstance().postValue("refreshUserInfo", null);
                    if (list.size() > 0) {
                        gradeList.clear();
                        gradeList.addAll(list);
                        gradeAdapter.notifyDataSetChanged();
                    }
                });
        LiveBus.getInstance().getLiveData("refreshGradeSuccess")
                .observe(this, data -> {
                    // Without a pending choice the event is ignored, so this screen only reacts
                    // after one of its own updates.
                    if (!TextUtils.isEmpty(pendingGradeJson)) {
                        SharePreferenceHelper.saveValue(EditGradeActivity.this, "gradeAndGradeCode", pendingGradeJson);
                        GradeInfo gradeInfo = JsonUtil.fromJson(pendingGradeJson, GradeInfo.class);
                        BaseApplication.setGradeInfo(gradeInfo);
                        AccountInfo accountInfo = BaseApplication.getAccountInfo();
                        accountInfo.getUserInfo().setGradeName(gradeInfo.getDicval());
                        // The grade is stored as dickey text and the name as dicval; for example,
                        // a dickey of 7 becomes "7".
                        accountInfo.getUserInfo().setGrade(gradeInfo.getDickey() + "");
                        BaseApplication.setAccountInfo(accountInfo);
                        LiveBus.getInstance().postValue("getSubject", gradeInfo.getDickey());
                        ToastUtil.INSTANCE.showToast(mContext, "设置成功");
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected GradeViewModel createViewModel() {
        // The second view model comes from the same activity scope. It is assigned here as a side
        // effect, so it is non-null only after the base class has called createViewModel.
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        return new ViewModelProvider(this).get(GradeViewModel.class);
    }

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }

    @Override
    protected int getLayoutId() {
        return 2131492903;
    }


}
