/*
 * Lets the user change their display name, capped at a weighted length of 16 by TextLengthUtil,
 * and saves it through MineViewModel. initView fills the field with the stored name and asks the
 * view model for the last change date. That answer comes back on the LiveBus key
 * getLaseDateSuccess and may lock the field. Confirm sends updateName; the updateNameSuccess event
 * then writes the new name into BaseApplication's account info, posts refreshUserInfo and closes
 * the screen. onDestroy removes both keys.
 */
package com.edu.quyuansu.mine.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.TextLengthUtil;
import com.edu.quyuansu.mine.model.TimeInfo;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;

public class EditNameActivity extends BaseLifecycleActivity<MineViewModel> {
    TextView textCancel;
    TextView textTitle;
    TextView textConfirm;
    EditText editName;
    TextView textEditTip;

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected void releaseMemory() {
        // A TimeInfo whose isCanChange is false locks the screen: the field is disabled, confirm
        // is hidden, and the tip shows the last change time formatted as yyyy-MM-dd HH:mm:ss. Any
        // other payload is ignored.
        LiveBus.getInstance().getLiveData("getLaseDateSuccess").observe(this, o -> {
            if (o != null) {
                if (o instanceof TimeInfo) {
                    TimeInfo timeInfo = (TimeInfo) o;
                    if (!timeInfo.isCanChange()) {
                        editName.setEnabled(false);
                        textConfirm.setVisibility(View.GONE);
                        textEditTip.setText("您上次修改姓名时间为:" + DateFormatUtil.INSTANCE.getFormatDateTime("yyyy-MM-dd HH:mm:ss", timeInfo.getLast_modify_date()));
                    } else {
                        textConfirm.setEnabled(true);
                        textEditTip.setText("");
                    }
                }
            }
        });
        LiveBus.getInstance().getLiveData("updateNameSuccess").observe(this, o -> {
            // The saved name is read back from the field, not from the server reply, so the field
            // must still hold the sent text when this event arrives.
            AccountInfo accountInfo = BaseApplication.getAccountInfo();
            accountInfo.getUserInfo().setCustomerName(editName.getText().toString());
            BaseApplication.setAccountInfo(accountInfo);
            ToastUtil.INSTANCE.showToast(mContext, "修改成功");
            LiveBus.getInstance().postValue("refreshUserInfo", null);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492906;
    }

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }

    @Override
    protected void initView() {
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextLengthUtil.isLengthValid(s.toString(), 16)) {
                    textConfirm.setTextColor(Util.getColor(mContext, R.color.colorAccent));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setTextColor(Util.getColor(mContext, 2131099720));
                    textConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop the last character once the weighted length goes past 16
                int textLength = TextLengthUtil.getExtraLength(s);
                // Each setText re-enters this watcher with the shortened text, so trimming repeats
                // one character at a time. For example, 15 characters with an extra length of 3
                // give 18, which is trimmed to 14 characters and then checked again.
                if (s.length()+textLength > 16) {
                    editName.setText(s.subSequence(0, s.length() - 1));
                }
                // Moves the cursor back to the end after a trim, since setText would otherwise
                // reset it.
                editName.setSelection(editName.getText().toString().length());
            }
        });
        if (checkToken(true)) {
            viewModel.getLastDate();
        }
        // This runs after the watcher is attached, so the stored name immediately goes through the
        // length check and sets confirm's state.
        editName.setText(BaseApplication.getAccountInfo().getUserInfo().getCustomerName());
    }

    protected void click(final View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                finish();
                return;
            case R.id.text_confirm:
                if (checkToken(true)) {
                    viewModel.updateName(editName.getText().toString());
                }
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveBus.getInstance().removeData("updateNameSuccess");
        LiveBus.getInstance().removeData("getLaseDateSuccess");
    }
}
