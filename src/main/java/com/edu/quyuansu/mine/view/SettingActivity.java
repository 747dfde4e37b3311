/*
 * Runs the settings screen: it opens the account-safety, address and about screens, logs out, and
 * clears the image cache, with clicks routed to click by SettingActivity_ViewBinding. Logging out
 * only clears the token locally and posts "logout", which MineFragment handles by resetting its
 * header. The cache size label is read from CacheManager when the screen starts and again after a
 * clear.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.CacheManager;
import com.edu.quyuansu.mine.view.dialog.ClearCacheDialog;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;

public class SettingActivity extends BaseLifecycleActivity<MineViewModel> {


    TextView textBarTitle;
    LinearLayout layoutModifyPassword;

    LinearLayout layoutAddressManager;

    /**
     * Bound by SettingActivity_ViewBinding but not read or given a listener in this class.
     */
    CheckBox checkEye;

    LinearLayout layoutEye;
    TextView textCache;

    LinearLayout layoutClearCache;

    LinearLayout layoutAbout;


    TextView textLogout;

    @Override
    protected void initView() {
        textBarTitle.setText("设置");

        textCache.setText(CacheManager.getInstance().getCacheSize(this));

    }

    protected void click(View view){
        switch (view.getId()){

            case R.id.layout_modify_password:{
                startActivity(new Intent(this,AccountSafeActivity.class));
                break;
            }
            case R.id.layout_address_manager:{
                startActivity(new Intent(this,AddressManagerActivity.class));
                break;
            }
            // Clears the token in the shared account and notifies listeners before closing.
            // BaseApplication.getAccountInfo must be non-null here.
            case R.id.text_logout:{
                AccountInfo info = BaseApplication.getAccountInfo();
                info.setToken("");
                BaseApplication.setAccountInfo(info);
                LiveBus.getInstance().postValue("logout",null);
                finish();
                break;
            }
            case R.id.layout_clear_cache:{
                ClearCacheDialog dialog = new ClearCacheDialog();
                // Runs when the user confirms in ClearCacheDialog. Glide's cache is cleared on a
                // new thread, and the size label is refreshed on the main thread only after that
                // emission arrives.
                dialog.setListener(() -> {

                    Observable.create(emitter -> {
                        CacheManager.getInstance().clearGlideCache(mContext);
                        emitter.onNext(true);
                    })
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(obj -> {
                                textCache.setText(CacheManager.getInstance().getCacheSize(mContext));
                            });
                    // Dismissed right after subscribing, so the dialog closes before clearing
                    // finishes and the label updates later.
                    dialog.dismiss();
                });

                // Shown with no tag, so it cannot be looked up by tag later.
                dialog.show(getSupportFragmentManager(), null);
                break;
            }
            case R.id.layout_about:{
                startActivity(new Intent(this,AboutActivity.class));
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
        return 2131492921;
    }

    @Override
    protected int getStatusBarColor() {
        // Raw colour resource id handed to the base class.
        return 2131099826;
    }

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }
}
