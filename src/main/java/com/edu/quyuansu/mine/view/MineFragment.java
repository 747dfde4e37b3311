/*
 * Drives the "mine" tab: a header with the signed-in user's name, grade, school and avatar, plus
 * menu rows that open orders, messages, feedback and settings. Account state lives in
 * BaseApplication. The inline checks treat a user as logged in when that account is non-null and
 * its token is non-empty. The grade is also kept as JSON in shared preferences under
 * "gradeAndGradeCode"; onLoginSuccess writes it and the grade observers read it. Most updates
 * arrive as LiveBus events registered in initView, so SettingActivity and SysMessageActivity
 * change this header and the message badge by posting events rather than calling the fragment.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.edu.quyuansu.R;
import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleFragment;
import com.edu.quyuansu.db.DBManager;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.util.JsonUtil;
import com.edu.quyuansu.mine.model.MessageCountInfo;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.edu.quyuansu.pay.view.OrderListActivity;
import com.edu.quyuansu.widget.MineItemView;
import com.edu.quyuansu.widget.RoundImageView;

public class MineFragment extends BaseLifecycleFragment<MineViewModel> {


    /**
     * Assigned directly by MineFragment_ViewBinding, which is why these fields are
     * package-private. Each lookup is required, so a layout without the matching id fails at bind
     * time.
     */
    TextView textLogin;
    RoundImageView imageHead;
    TextView textLoginTip;
    MineItemView mineOrder;

    /**
     * Its badge is set from getMessageCountSuccess and cleared on MESSAGE_ALREADY_READ.
     */
    MineItemView mineMessage;

    MineItemView mineFeedback;

    MineItemView mineSetting;

    /**
     * Factory used in place of a constructor call; it passes no arguments.
     */
    public static Fragment newInstance(){
        return new MineFragment();
    }

    @Override
    protected void initView() {
        // Pushes the locally stored grade to the server. An empty stored value ends the handler
        // before any JSON parsing, and checkLogin(false) must pass before updateGrade runs.
        LiveBus.getInstance().getLiveData("refreshGrade")
                .observe(this,o -> {
                    String data = SharePreferenceHelper.getValue(getActivity(),"gradeAndGradeCode",String.class);
                    if(TextUtils.isEmpty(data))
                        return;
                    GradeInfo gradeInfo = JsonUtil.fromJson(data,GradeInfo.class);
                    if(checkLogin(false)){
                        viewModel.updateGrade(gradeInfo);
                    }
                });

        // Rebuilds the header from the stored grade. On the io scheduler it reads the single
        // AccountInfo row from the database, or uses a fresh AccountInfo when there is none. It
        // copies the grade into that account, stores it in BaseApplication and emits it to the
        // main thread for showUserInfo. If no grade is stored, the emitter returns without
        // emitting and the header stays unchanged.
        LiveBus.getInstance().getLiveData("refreshGradeSuccess")
                .observe(this,o -> Observable.<AccountInfo>create(emitter -> {
                            String data = SharePreferenceHelper.getValue(getActivity(),"gradeAndGradeCode",String.class);
                            AccountInfo info = DBManager.getDaoSession().queryBuilder(AccountInfo.class).unique();
                            if(null == info){
                                info = new AccountInfo();
                            }
                            if(TextUtils.isEmpty(data))
                                return;
                            GradeInfo gradeInfo = JsonUtil.fromJson(data,GradeInfo.class);
                            // The numeric key is stored as text, e.g. dickey 5 becomes grade "5".
                            // This is the string that onLoginSuccess parses back with
                            // Integer.parseInt.
                            info.getUserInfo().setGrade(String.valueOf(gradeInfo.getDickey()));
                            info.getUserInfo().setGradeName(gradeInfo.getDicval());
                            BaseApplication.setAccountInfo(info);
                            emitter.onNext(info);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(accountInfo -> showUserInfo(accountInfo))
                );

        // Mirrors the reset that SettingActivity performs before posting "logout". The token
        // becomes empty, which every login check here reads as logged out, and the header falls
        // back to the same fixed text and image resources that initListener uses.
        LiveBus.getInstance().getLiveData("logout")
                .observe(this,o -> {
                    AccountInfo info = BaseApplication.getAccountInfo();
                    info.setToken("");
                    BaseApplication.setAccountInfo(info);
                    textLogin.setText(getResources().getText(2131624045));
                    textLoginTip.setText(getResources().getText(2131624046));
                    Glide.with(this).load(2131230824).into(imageHead);
                });

        LiveBus.getInstance().getLiveData("refreshUserInfo")
                .observe(this,o -> {
                    showUserInfo(BaseApplication.getAccountInfo());
                });

        // The two login paths post different events, but both carry an AccountInfo payload that is
        // cast directly, and both go through onLoginSuccess.
        LiveBus.getInstance().getLiveData("pwdLingSuccess")
                .observe(this,o -> {
                    onLoginSuccess((AccountInfo) o);
                });

        LiveBus.getInstance().getLiveData("smsLoginSuccess")
                .observe(this,o -> {
                    onLoginSuccess((AccountInfo) o);
                });



        // Payloads that are not MessageCountInfo are ignored.
        LiveBus.getInstance().getLiveData("getMessageCountSuccess")
                .observe(this,o -> {
                    if(null != o && o instanceof MessageCountInfo){
                        MessageCountInfo info = (MessageCountInfo) o;
                        // The badge shows only when the server flags new messages and the count is
                        // positive; e.g. hasNew true with count 0 hides it.
                        // changeMessagePointStatus passes the same visibility on to other
                        // listeners.
                        if(info.isHasNew() && info.getCount() > 0){
                            mineMessage.updateBadge(true,String.valueOf(info.getCount()));
                            LiveBus.getInstance().postValue("changeMessagePointStatus",true);
                        }else{
                            mineMessage.updateBadge(false,"");
                            LiveBus.getInstance().postValue("changeMessagePointStatus",false);
                        }
                    }
                });

        // Posted by SysMessageActivity after its message list arrives.
        LiveBus.getInstance().getLiveData(SysMessageActivity.MESSAGE_ALREADY_READ)
                .observe(this,o -> {
                    //接到此事件说明消息已读  不再显示新消息提示
                    mineMessage.updateBadge(false,"");
                    LiveBus.getInstance().postValue("changeMessagePointStatus",false);
                });
    }

    /**
     * Sets the header's starting state from BaseApplication. With no account or no token it shows
     * the fixed logged-out resources; otherwise it shows the stored account's details.
     */
    @Override
    public void initListener() {
        if(null == BaseApplication.getAccountInfo() || TextUtils.isEmpty(BaseApplication.getAccountInfo().getToken())){
            Glide.with(this).load(2131230824).into(imageHead);
            textLogin.setText(getResources().getText(2131624045));
            textLoginTip.setText(getResources().getText(2131624046));
        }else{
            showUserInfo(BaseApplication.getAccountInfo());
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Window.setStatusBarColor exists only from API 21, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            //设置状态栏改变颜色
            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));
        }

        // The token is sent as a bearer value, e.g. token "abc" becomes "Bearer abc". Logged-out
        // users get no request.
        if(checkLogin(false)){
            viewModel.getMessageCount("Bearer " + BaseApplication.getAccountInfo().getToken());
        }
    }


    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    /**
     * Receives clicks for the four menu rows and text_renzheng, all wired by
     * MineFragment_ViewBinding. Dispatch is by view id, so any newly wired id needs its own case.
     */
    public void onClick(View v) {
        switch (v.getId()){

            // Opens the profile when logged in and the login screen otherwise.
            case R.id.text_renzheng:{
                if(null != BaseApplication.getAccountInfo() && !TextUtils.isEmpty(BaseApplication.getAccountInfo().getToken())){
                    startActivity(new Intent(getActivity(), MineInfoActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            }

            // The order, message and feedback rows share one rule. With a token they open their
            // screen; without one they reset the header text to the logged-out resources and open
            // LoginActivity.
            case R.id.mine_order:{
                if(null != BaseApplication.getAccountInfo() && !TextUtils.isEmpty(BaseApplication.getAccountInfo().getToken())){
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                }else{
                    textLogin.setText(getResources().getText(2131624045));
                    textLoginTip.setText(getResources().getText(2131624046));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            }

            case R.id.mine_message:{
                if(null != BaseApplication.getAccountInfo() && !TextUtils.isEmpty(BaseApplication.getAccountInfo().getToken())){
                    startActivity(new Intent(getActivity(), SysMessageActivity.class));
                }else{
                    textLogin.setText(getResources().getText(2131624045));
                    textLoginTip.setText(getResources().getText(2131624046));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            }

            case R.id.mine_feedback:{
                if(null != BaseApplication.getAccountInfo() && !TextUtils.isEmpty(BaseApplication.getAccountInfo().getToken())){
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }else{
                    textLogin.setText(getResources().getText(2131624045));
                    textLoginTip.setText(getResources().getText(2131624046));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            }

            // Uses checkLogin(true) in place of the inline token test. When it fails, this branch
            // only resets the header text and starts no activity itself.
            case R.id.mine_setting:{
                if(checkLogin(true)){
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }else{
                    textLogin.setText(getResources().getText(2131624045));
                    textLoginTip.setText(getResources().getText(2131624046));
                }
                break;
            }
        }
    }


    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    protected MineViewModel createViewModel() {
        // Scoped to this fragment, so this MineViewModel instance is separate from the ones the
        // activities create for themselves.
        return new ViewModelProvider(this).get(MineViewModel.class);
    }


    /**
     * A null account or null user info only resets the avatar and leaves both text views as they
     * were.
     */
    private void showUserInfo(AccountInfo userInfo){
        if(null != userInfo && null != userInfo.getUserInfo()){
            textLogin.setText(Util.getNotNullStr(userInfo.getUserInfo().getCustomerName()));
            // Grade name and school are joined with a space, e.g. "Grade 3" and "North School"
            // give "Grade 3 North School". Each part goes through Util.getNotNullStr first.
            textLoginTip.setText(
                    Util.getNotNullStr(userInfo.getUserInfo().getGradeName())
                            +" " +
                            Util.getNotNullStr(userInfo.getUserInfo().getSchool())
            );

            // An empty avatar URL falls back to the fixed image resource.
            if(!TextUtils.isEmpty(userInfo.getUserInfo().getAvaUrl())){
                Glide.with(this).load(userInfo.getUserInfo().getAvaUrl())
                        .into(imageHead);
            }else{
                Glide.with(this).load(2131230824).into(imageHead);
            }
        }else{
            Glide.with(this).load(2131230824).into(imageHead);
        }
    }
    /**
     * Completes a login. It marks the account as logged in, makes it the application account and
     * shows it. It then syncs the grade, asks for courses again and fetches the message count.
     */
    private void onLoginSuccess(AccountInfo accountInfo){
        accountInfo.setLogin(true);
        BaseApplication.setAccountInfo(accountInfo);
        showUserInfo(accountInfo);

        // A stored grade such as "3" becomes a GradeInfo with key 3. That GradeInfo is saved both
        // in BaseApplication and as JSON under "gradeAndGradeCode", and its key is posted as
        // "getSubject". Integer.parseInt throws on grade text that is not numeric.
        if(!TextUtils.isEmpty(accountInfo.getUserInfo().getGrade())){
            GradeInfo gradeInfo = new GradeInfo();
            gradeInfo.setDickey(Integer.parseInt(accountInfo.getUserInfo().getGrade()));
            gradeInfo.setDicval(accountInfo.getUserInfo().getGradeName());
            BaseApplication.setGradeInfo(gradeInfo);
            SharePreferenceHelper.saveValue(getActivity(),"gradeAndGradeCode", JsonUtil.toJson(gradeInfo));
            LiveBus.getInstance().postValue("getSubject",gradeInfo.getDickey());
        }else{
            // Without a grade, this posts the event handled by this fragment's own refreshGrade
            // observer, which sends any locally stored grade to the server.
            LiveBus.getInstance().postValue("refreshGrade",null);
        }
        LiveBus.getInstance().postValue("getMyCourseAgain",null);
        viewModel.getMessageCount("Bearer "+accountInfo.getToken());

    }
}
