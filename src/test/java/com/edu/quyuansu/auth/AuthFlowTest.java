/*
 * Walks the login screens under Robolectric against the backend that RetrofitManager reaches. It
 * covers password and SMS login, reset of a forgotten password, the first password of a new phone,
 * refusal of an unregistered phone, a forbidden answer, and the app's own input checks. Helpers
 * type into fields, click with a looper pass after each click, and wait for the next started
 * activity. Where one screen starts another for a result, the test builds the next screen from the
 * captured intent. For SMS login it also hands the result back to LoginActivity by hand.
 */
package com.edu.quyuansu.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.backend.Backend;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.db.DBManager;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    /**
     * A phone the tests treat as registered; passwordLoginStoresTheAccountAcrossARestart logs it
     * in with 123456.
     */
    private static final String PHONE = "13800000001";

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks go through ButterKnife's debouncing, which lets the next click pass once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        Waits.until(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the activity has started another screen, then takes that intent off the queue so
     * a later call sees the next one.
     */
    private static Intent nextStarted(Activity a) {
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Opens LoginActivity, switches to password mode, fills both fields and submits. It returns
     * only once the login finishes the activity, so a failed login ends in the wait's timeout
     * failure.
     */
    private static LoginActivity passwordLogin(String account, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.sms_pw_login);
        type(login, R.id.edit_account, account);
        type(login, R.id.edit_password, password);
        click(login, R.id.bt_login);
        Waits.until(login::isFinishing);
        return login;
    }

    @Test
    public void passwordLoginStoresTheAccountAcrossARestart() {
        // OkHttp's logger is captured around the login so the test can check that the new token
        // never appears in its output.
        List<String> logged = new CopyOnWriteArrayList<>();
        Logger http = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        http.addHandler(handler);
        try {
            passwordLogin(PHONE, "123456");
        } finally {
            http.removeHandler(handler);
        }
        String token = BaseApplication.getAccountInfo().getToken();
        assertFalse(token.isEmpty());
        assertFalse(String.join("\n", logged).contains(token)); // a release build logs no bodies
        assertEquals("李明", BaseApplication.getAccountInfo().getUserInfo().getCustomerName());

        // Running the application's onCreate again is treated as a restart. The account must come
        // back with the same token, and the stored account row must carry the phone.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(token, BaseApplication.getAccountInfo().getToken());
        assertEquals(PHONE, DBManager.getDaoSession().queryBuilder(AccountInfo.class).unique().getUserInfo().getPhone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.sms_pw_login);
        type(login, R.id.edit_account, PHONE);
        type(login, R.id.edit_password, "000000");
        click(login, R.id.bt_login);
        // The error arrives as a toast with the app's own view; the test reads R.id.text_message
        // from it and expects the screen to stay open.
        Waits.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginThroughSmsVerify() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.input_phone_num, PHONE);
        click(login, R.id.sms_login_get_code);
        ShadowActivity.IntentForResult verifyIntent = waitForResultIntent(login);
        assertEquals(PHONE, verifyIntent.intent.getStringExtra("phone"));
        // LoginActivity is paused and stopped as it would be behind the verify screen, and is
        // later given the result through receiveResult.
        controller.pause().stop();

        SmsVerifyActivity verify = Robolectric.buildActivity(SmsVerifyActivity.class, verifyIntent.intent).setup().get();
        // No button is clicked after typing the code Backend reports for the phone. The screen is
        // expected to submit on its own and finish with result 1000.
        type(verify, R.id.editText, Backend.get().smsCode(PHONE));
        Waits.until(verify::isFinishing);
        assertEquals(1000, shadowOf(verify).getResultCode());
        assertFalse(BaseApplication.getAccountInfo().getToken().isEmpty());

        shadowOf(login).receiveResult(verifyIntent.intent, 1000, null);
        assertTrue(login.isFinishing());
    }

    /**
     * Returns the newest start-for-result after clearing its twin from the plain start list. Later
     * checks of started activities, such as the one at the end of the reset test, then see only
     * new starts.
     */
    private static ShadowActivity.IntentForResult waitForResultIntent(Activity a) {
        Waits.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        shadowOf(a).getNextStartedActivity(); // the same start, in the list of all starts
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() {
        SmsVerifyActivity verify = Robolectric.buildActivity(SmsVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsVerifyActivity.class).putExtra("phone", PHONE)).setup().get();
        type(verify, R.id.editText, "000000");
        // The error shows in login_fail_tip rather than a toast, so the wait is on that text
        // becoming non-empty.
        Waits.until(() -> !text(verify, R.id.login_fail_tip).isEmpty());
        assertEquals("验证码错误", text(verify, R.id.login_fail_tip));
        assertFalse(verify.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.sms_pw_login);
        click(login, R.id.text_password);
        Intent resetIntent = waitForResultIntent(login).intent;
        assertTrue(resetIntent.getBooleanExtra("isForgot", false));
        controller.pause().stop();

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, resetIntent).setup().get();
        type(reset, R.id.input_phone_num, PHONE);
        click(reset, R.id.reset_get_sms_code);
        // Waits until Backend reports a code for the phone and the button's text starts with 重新获取.
        Waits.until(() -> Backend.get().smsCode(PHONE) != null && text(reset, R.id.reset_get_sms_code).startsWith("重新获取"));
        type(reset, R.id.input_sms, Backend.get().smsCode(PHONE));
        type(reset, R.id.input_pwd, "654321");
        type(reset, R.id.input_pwd2, "654321");
        click(reset, R.id.confirm);
        Waits.until(reset::isFinishing);

        // Restarting LoginActivity is when it is expected to notice the reset's login and finish
        // without opening the SMS verify screen.
        controller.restart().resume();
        Waits.until(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity()); // no 输入验证码 for the reset's code
        assertFalse(BaseApplication.getAccountInfo().getToken().isEmpty());
        // The new password must work for a fresh password login.
        passwordLogin(PHONE, "654321");
    }

    @Test
    public void unregisteredPhoneIsOfferedTheRegistration() {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("isForgot", true)).setup().get();
        type(reset, R.id.input_phone_num, "13900000009");
        click(reset, R.id.reset_get_sms_code);
        // The dialog is a fragment, so the wait is on the fragment list, and the first fragment is
        // taken as the dialog.
        Waits.until(() -> !reset.getSupportFragmentManager().getFragments().isEmpty());
        SingleContentTipDialog dialog = (SingleContentTipDialog) reset.getSupportFragmentManager().getFragments().get(0);
        assertEquals("该手机号未注册，是否现在为您注册?", ((TextView) dialog.getView().findViewById(R.id.textContent)).getText().toString());
        click(dialog.getView().findViewById(R.id.textConfirm));
        assertTrue(reset.isFinishing());
        // Confirming is expected to finish with result 1003 and the phone in the result intent,
        // and no SMS code is issued for the unregistered number.
        assertEquals(1003, shadowOf(reset).getResultCode());
        assertEquals("13900000009", shadowOf(reset).getResultIntent().getStringExtra("phone"));
        assertEquals(null, Backend.get().smsCode("13900000009"));
    }

    @Test
    public void firstSmsLoginOfANewPhoneSetsAPassword() {
        String phone = "13700000007";
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.input_phone_num, phone);
        click(login, R.id.sms_login_get_code);
        SmsVerifyActivity verify = Robolectric.buildActivity(SmsVerifyActivity.class, waitForResultIntent(login).intent).setup().get();
        type(verify, R.id.editText, Backend.get().smsCode(phone));
        Intent first = nextStarted(verify);
        // A phone the backend doesn't know logs in by SMS. It is expected to be sent on with an
        // account marked isFirst 1, and ResetPwdActivity receives that intent.
        assertEquals(1, ((AccountInfo) first.getSerializableExtra("account")).getUserInfo().getIsFirst());

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, first).setup().get();
        // The skip button must be shown on this first-password screen.
        assertTrue(reset.findViewById(R.id.skip).isShown());
        type(reset, R.id.input_pwd, "112233");
        type(reset, R.id.input_pwd2, "112233");
        click(reset, R.id.confirm);
        Waits.until(reset::isFinishing);
        passwordLogin(phone, "112233");
    }

    @Test
    public void forbiddenAnswerLogsOutAndOpensLogin() {
        // An account marked first-time whose password request the test expects to be forbidden, so
        // ResetPwdActivity is opened with it directly.
        AccountInfo account = new AccountInfo("u1", new AccountInfo.UserInfoBean(), "not-a-token", 0, true);
        account.getUserInfo().setIsFirst(1);
        BaseApplication.setAccountInfo(account);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("account", account)).setup().get();
        type(reset, R.id.input_pwd, "112233");
        type(reset, R.id.input_pwd2, "112233");
        click(reset, R.id.confirm);
        Intent next = nextStarted(reset);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After the forbidden answer, the in-memory account and the stored row are both expected
        // to remain but with an empty token.
        assertEquals("", BaseApplication.getAccountInfo().getToken());
        assertEquals("", DBManager.getDaoSession().queryBuilder(AccountInfo.class).unique().getToken());
    }

    @Test
    public void emptyFieldsAreRefusedWithTheAppsMessages() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.sms_login_get_code);
        // Each error text is read right after the click, with no wait on the backend.
        assertEquals("请输入手机号", text(login, R.id.tips_error));
        type(login, R.id.input_phone_num, "12345");
        click(login, R.id.sms_login_get_code);
        assertEquals("请输入正确的手机号", text(login, R.id.tips_error));
        click(login, R.id.sms_pw_login);
        type(login, R.id.edit_account, PHONE);
        click(login, R.id.bt_login);
        assertEquals("请输入密码", text(login, R.id.text_error_tip));

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("isForgot", true)).setup().get();
        type(reset, R.id.input_pwd, "123");
        type(reset, R.id.input_pwd2, "123");
        click(reset, R.id.confirm);
        // A three-character password that matches its repeat is still refused for length.
        assertEquals("密码不能少于6位", text(reset, R.id.tips_error));
    }
}
