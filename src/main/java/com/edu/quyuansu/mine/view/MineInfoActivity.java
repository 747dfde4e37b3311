/*
 * Shows a read-only profile: name, grade with school, and avatar, all taken from the account in
 * BaseApplication. The views are filled in onResume rather than initView, so changes made in
 * EditMineInfoActivity appear when the user returns. Clicks arrive at click through
 * MineInfoActivity_ViewBinding.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.edu.quyuansu.widget.RoundImageView;

public class MineInfoActivity extends BaseLifecycleActivity<MineViewModel> {


    TextView textName;
    TextView textGrade;
    RoundImageView imageHead;
    LinearLayout layoutEdit;

    @Override
    protected void initView() {

    }

    /**
     * Dispatches on view id: the edit row opens EditMineInfoActivity and the back button closes
     * this screen.
     */
    protected void click(View view){
        switch (view.getId()){
            case R.id.layout_edit:{
                startActivity(new Intent(this,EditMineInfoActivity.class));
                break;
            }
            case R.id.mine_back:{
                finish();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492912;
    }



    @Override
    protected void onResume() {
        super.onResume();
        AccountInfo info = BaseApplication.getAccountInfo();
        // With no account the views keep their layout defaults.
        if(null != info) {
            textName.setText(info.getUserInfo().getCustomerName());
            // Grade name and school are joined by a middle dot, and an empty school is shown as
            // 其他. For example, grade "Grade 3" with no school gives "Grade 3·其他".
            textGrade.setText(Util.getNotNullStr(info.getUserInfo().getGradeName()) + "·" +
                    (TextUtils.isEmpty(info.getUserInfo().getSchool()) ? "其他" : info.getUserInfo().getSchool()));

            // Without an avatar URL nothing is loaded, so whatever image imageHead already holds
            // stays.
            if (!TextUtils.isEmpty(info.getUserInfo().getAvaUrl())) {
                Glide.with(this).load(info.getUserInfo().getAvaUrl())
                        .into(imageHead);
            }
        }
    }

    @Override
    protected MineViewModel createViewModel() {
        // Scoped to this activity, so it shares no state with MineFragment's model.
        return new ViewModelProvider(this).get(MineViewModel.class);
    }
}
