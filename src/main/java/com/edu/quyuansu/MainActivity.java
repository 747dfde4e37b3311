/*
 * Builds the three tab fragments only after privacy consent, either stored earlier or given in the
 * dialog, then switches among them by hiding and showing within one container. current is the
 * index of the shown tab, -1 before any; tabs stays null until consent, so tab clicks do nothing
 * until then.
 */
package com.edu.quyuansu;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.auth.PrivacyTipDialog;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.homecourse.view.HomeIndicatorFragment;
import com.edu.quyuansu.mine.view.MineFragment;
import com.edu.quyuansu.mycourse.view.MyCourseFragment;

/**
 * 主页：首页、我的课程、我的三个页签，一次显示一个；首次启动先请用户同意隐私政策
 */
public class MainActivity extends BaseLifecycleActivity<AbsViewModel> {
    private static final String PRIVACY_AGREED = "privacyAgreed";

    private Fragment[] tabs;
    private TextView[] tabButtons;
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected AbsViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        // Button order matches the fragment order in addTabs, so button i shows tabs[i].
        tabButtons = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_course), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabButtons.length; i++) {
            int index = i;
            tabButtons[i].setOnClickListener(v -> showTab(index));
        }
        if (SharePreferenceHelper.getValue(this, PRIVACY_AGREED, Boolean.class)) {
            addTabs();
        } else {
            PrivacyTipDialog privacy = new PrivacyTipDialog(this);
            // Agreeing saves the consent, so later starts skip the dialog, and builds the tabs;
            // declining closes the screen.
            privacy.setOnRightClickListener(result -> {
                SharePreferenceHelper.saveValue(this, PRIVACY_AGREED, true);
                privacy.dismiss();
                addTabs();
            });
            privacy.setOnLeftClickListener(() -> {
                privacy.dismiss();
                finish();
            });
            privacy.show();
        }
    }

    @Override
    protected void releaseMemory() {
        // Shows the badge view for a posted true and hides it for false, null or any other value.
        LiveBus.getInstance().getLiveData("changeMessagePointStatus").observe(this, show ->
                findViewById(R.id.view_badge).setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE));
    }

    private void addTabs() {
        tabs = new Fragment[]{HomeIndicatorFragment.newInstance(), new MyCourseFragment(), MineFragment.newInstance()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every tab is added once and hidden; switching later only toggles visibility, so the
        // fragments keep their state.
        for (Fragment tab : tabs) {
            transaction.add(R.id.layout_tab_content, tab).hide(tab);
        }
        // commitNow applies the adds synchronously, so showTab(0) finds the fragments already in
        // place.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int index) {
        // Clicking the tab already shown does nothing.
        if (tabs == null || index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // From tab 0 to 2: tab 0 is hidden and its button greyed, tab 2 shown and highlighted, and
        // current becomes 2; on the first call there is no previous tab.
        if (current >= 0) {
            transaction.hide(tabs[current]);
            tabButtons[current].setTextColor(Util.getColor(this, R.color.color_999));
        }
        transaction.show(tabs[index]).commitNow();
        tabButtons[index].setTextColor(Util.getColor(this, R.color.colorAccent));
        current = index;
    }
}
