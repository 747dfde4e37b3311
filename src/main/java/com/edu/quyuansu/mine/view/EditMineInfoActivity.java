/*
 * Shows the signed-in user's avatar, name, grade and school, and opens a separate edit screen for
 * each row the user taps. The values come from BaseApplication's account info and are read again
 * in onResume. Changes that the edit screens store there therefore appear when the user returns;
 * for example, EditNameActivity saves the new name before it finishes. Taps reach click through
 * the listeners that the view binding attaches to each row and to the back button.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.edu.quyuansu.widget.RoundImageView;

public class EditMineInfoActivity extends BaseLifecycleActivity<MineViewModel> {

    /**
     * EditMineInfoActivity_ViewBinding fills these fields from the layout. Only imageHead,
     * imageBarBack and the three text views are written here; the row layouts serve as tap
     * targets.
     */
    ImageView imageArrow1;
    RoundImageView imageHead;
    RelativeLayout layoutHead;
    ImageView imageArrow2;
    TextView textName;
    RelativeLayout layoutName;
    ImageView imageArrow3;
    TextView textGrade;
    RelativeLayout layoutGrade;
    ImageView imageArrow4;
    TextView textSchool;
    RelativeLayout layoutAddressManager;
    ImageView imageRight;
    ImageView imageBarBack;
    TextView textBarTitle;
    RelativeLayout layoutSchool;

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return 2131492905;
    }

    @Override
    protected void initView() {
        imageBarBack.setBackgroundResource(2131230827);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The values are read on every resume rather than once in initView, which is what makes
        // edits from the child screens visible. When there is no account info, the views keep
        // whatever they last showed.
        AccountInfo accountInfo = BaseApplication.getAccountInfo();
        if (accountInfo != null) {
            // A null or empty avatar URL falls back to a bundled drawable resource, so a user
            // without an avatar still gets an image.
            if (!TextUtils.isEmpty(accountInfo.getUserInfo().getAvaUrl())) {
                Glide.with(this).load(accountInfo.getUserInfo().getAvaUrl()).into(imageHead);
            } else {
                Glide.with(this).load(2131230824).into(imageHead);
            }
            textName.setText(accountInfo.getUserInfo().getCustomerName());
            textGrade.setText(accountInfo.getUserInfo().getGradeName());
            // A null or empty school is shown as the fixed text 其他 instead of a blank row.
            textSchool.setText(TextUtils.isEmpty(accountInfo.getUserInfo().getSchool()) ? "其他" : accountInfo.getUserInfo().getSchool());
        }
    }

    protected void click(View v) {
        // Each row starts its edit screen without asking for a result; onResume picks up the new
        // value when the user comes back.
        switch (v.getId()) {
            case R.id.layout_head:
                startActivity(new Intent(mContext, EditHeadImageActivity.class));
                break;

            case R.id.layout_grade:
                startActivity(new Intent(mContext, EditGradeActivity.class));
                break;

            case R.id.layout_name:
                startActivity(new Intent(mContext, EditNameActivity.class));
                break;

            case R.id.layout_address_manager:
                startActivity(new Intent(mContext, AddressManagerActivity.class));
                break;

            case R.id.layout_school:
                startActivity(new Intent(mContext, EditSchoolActivity.class));
                break;

            case R.id.layout_back:
                finish();
            default:
                break;

        }


    }

}
