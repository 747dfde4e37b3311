/*
 * Shows the about screen. initView titles the bar, loads the app logo with rounded corners, and
 * fills in the app name and version name. AboutActivity_ViewBinding fills the view fields and
 * sends every bound tap to click. Depending on the view id, click closes the screen, opens the app
 * market page for this package, or opens CommonWebActivity with a type extra naming the page. The
 * view model comes from a ViewModelProvider scoped to this activity.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.lib.market.MarketUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.common.CommonWebActivity;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;

/**
 * 关于
 */
public class AboutActivity extends BaseLifecycleActivity<MineViewModel> {


    TextView textBarTitle;

    ImageView imageAppIcon;

    TextView textAppName;

    TextView textVersionName;

    TextView textNewVersion;

    LinearLayout layoutEvaluate;

    TextView textPhone;

    TextView textWorkTime;

    TextView textUserAgreement;

    TextView textPrivacy;

    TextView textChildrenPrivacy;

    TextView textMsg;

    protected void click(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            // The score text and the whole evaluate row both open the same market page for this
            // package.
            case R.id.text_score:
            case R.id.layout_evaluate:
                MarketUtil.jumpMarket(this, getPackageName());
                break;
            case R.id.text_common_question:
                // Each web case differs only in the type string passed to CommonWebActivity. A new
                // page needs a new view id case here and a click binding for that view.
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("type", "常见问题"));
                break;
            case R.id.text_user_agreement:
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("type", "学得慧用户协议"));
                break;
            case R.id.text_privacy:
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("type", "学得慧隐私政策"));
                break;
            case R.id.text_children_privacy:
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("type", "学得慧儿童保护政策"));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        textBarTitle.setText("关于");

        Glide.with(this)
                .load(R.drawable.icon_app_logo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Util.dp2px(this, 16f))))
                .into(imageAppIcon);

        textAppName.setText(Util.getString(this, R.string.app_name));
        textVersionName.setText("版本号: " + Util.getVersionName(this));
    }
}
