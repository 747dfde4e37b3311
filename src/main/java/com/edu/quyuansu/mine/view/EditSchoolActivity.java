/*
 * Lets the user edit their school name and saves it through MineViewModel's updateSchool. Confirm
 * is enabled only while the field is non-empty. The updateSchoolSuccess LiveBus event stores the
 * new value in BaseApplication's account info, posts refreshUserInfo, shows a toast and closes the
 * screen; onDestroy removes that key.
 */
package com.edu.quyuansu.mine.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;

public class EditSchoolActivity extends BaseLifecycleActivity<MineViewModel> {

    TextView textCancel;
    TextView textTitle;
    TextView textConfirm;
    EditText editSchool;

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected void releaseMemory() {
        // The stored school is taken from the field's current text, not from the reply.
        LiveBus.getInstance().getLiveData("updateSchoolSuccess").observe(this, o -> {
            LiveBus.getInstance().postValue("refreshUserInfo", null);
            AccountInfo accountInfo = BaseApplication.getAccountInfo();
            accountInfo.getUserInfo().setSchool(editSchool.getText().toString());
            BaseApplication.setAccountInfo(accountInfo);
            // The toast uses the application context because finish follows straight away.
            ToastUtil.INSTANCE.showToast(BaseApplication.application, "修改成功");
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492907;
    }

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }

    @Override
    protected void initView() {
        // Confirm starts disabled, and the stored school is set before the watcher is attached.
        // Opening the screen therefore leaves confirm disabled; only a user edit that leaves the
        // field non-empty enables it.
        textConfirm.setTextColor(Util.getColor(mActivity, 2131099720));
        textConfirm.setEnabled(false);
        editSchool.setText(BaseApplication.getAccountInfo().getUserInfo().getSchool());
        editSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    textConfirm.setTextColor(Util.getColor(mActivity, 2131099720));
                    textConfirm.setEnabled(false);
                } else {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.colorAccent));
                    textConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void click(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                finish();
                return;
            case R.id.text_confirm:
                // Repeats the watcher's empty-text rule at send time and explains it with a toast
                // instead of sending an empty school.
                if (TextUtils.isEmpty(editSchool.getText().toString())) {
                    ToastUtil.INSTANCE.showToast(this, "请填写学校名称");
                    return;
                } else {
                    // checkToken(true) gates the request; when it fails, nothing is sent and the
                    // screen stays open.
                    if (checkToken(true)) {
                        viewModel.updateSchool(editSchool.getText().toString());
                    }
                }
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveBus.getInstance().removeData("updateSchoolSuccess");
    }
}
