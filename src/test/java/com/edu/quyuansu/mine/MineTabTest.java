/*
 * Exercises the "mine" tab with the LiMing account logged in and MineFragment shown in a host
 * activity that stays alive through each test. Editors, settings, feedback and messages are
 * started on their own from intents. The tests then check the host's header or badge, the account
 * state in BaseApplication, LiveBus values or the Backend to see each change arrive. Waits.until
 * is used wherever an effect arrives later than the tap that caused it.
 */
package com.edu.quyuansu.mine;

import static com.edu.quyuansu.Ui.click;
import static com.edu.quyuansu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.backend.Backend;
import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.Hosts;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Ui;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.view.EditGradeActivity;
import com.edu.quyuansu.mine.view.EditHeadImageActivity;
import com.edu.quyuansu.mine.view.EditNameActivity;
import com.edu.quyuansu.mine.view.EditSchoolActivity;
import com.edu.quyuansu.mine.view.FeedbackActivity;
import com.edu.quyuansu.mine.view.MineFragment;
import com.edu.quyuansu.mine.view.SettingActivity;
import com.edu.quyuansu.mine.view.SysMessageActivity;
import com.edu.quyuansu.splash.dialog.PermissionTipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Activity holding the fragment; header assertions read its views after the other screens
     * finish.
     */
    private AppCompatActivity host;

    @Before
    public void openTheTab() {
        Accounts.loginAsLiMing();
        host = Hosts.show(MineFragment.newInstance());
    }

    /**
     * The message item is a ViewGroup whose second child is the unread badge, so reordering that
     * layout breaks this lookup.
     */
    private View badge() {
        View item = host.findViewById(R.id.mine_message);
        return ((android.view.ViewGroup) item).getChildAt(1);
    }

    @Test
    public void theHeaderShowsTheAccountAndTheBadgeTheUnreadCountUntilTheMessagesAreRead() {
        assertEquals("李明", text(host, R.id.text_login));
        assertEquals("初一 实验中学", text(host, R.id.text_login_tip));
        Waits.until(() -> badge().isShown());
        // The badge shows the unread count, and the "changeMessagePointStatus" LiveBus value is
        // true while messages are unread.
        assertEquals("2", ((android.widget.TextView) badge()).getText().toString());
        assertEquals(true, LiveBus.getInstance().getLiveData("changeMessagePointStatus").getValue());

        click(host, R.id.mine_message);
        // Ui.started gives the intent the host launched for the message tap, and Ui.start builds
        // the message screen from it.
        Activity messages = Ui.start(Ui.started(host)).get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("您报名的《初一春季双师系统班》将于本周六开课", text(Ui.row(list, 0), R.id.text_message));
        // Once the three messages are listed, the badge hides and the LiveBus value turns false,
        // so opening the list marks them read.
        Waits.until(() -> !badge().isShown());
        assertEquals(false, LiveBus.getInstance().getLiveData("changeMessagePointStatus").getValue());
    }

    @Test
    public void theEditorsChangeTheProfileOnTheServerAndInTheHeader() {
        // Each editor is started directly rather than from the header, yet the header on the
        // still-open host updates, which the waits below check.
        EditNameActivity name = Ui.start(EditNameActivity.class, new Intent()).get();
        Ui.type(name, R.id.edit_name, "李小明");
        click(name, R.id.text_confirm);
        Waits.until(name::isFinishing);
        Waits.until(() -> text(host, R.id.text_login).equals("李小明"));

        EditSchoolActivity school = Ui.start(EditSchoolActivity.class, new Intent()).get();
        Ui.type(school, R.id.edit_school, "育才中学");
        click(school, R.id.text_confirm);
        Waits.until(school::isFinishing);
        Waits.until(() -> text(host, R.id.text_login_tip).equals("初一 育才中学"));

        EditGradeActivity grade = Ui.start(EditGradeActivity.class, new Intent()).get();
        RecyclerView grades = grade.findViewById(R.id.activity_edit_grade_recyclerView);
        Waits.until(() -> grades.getAdapter().getItemCount() == 7);
        // Of the seven grades, position 5 is chosen; the account's grade name and the stored grade
        // info's dickey 302 are checked below.
        click(Ui.row(grades, 5)); // 初二
        Waits.until(grade::isFinishing);
        assertEquals("初二", BaseApplication.getAccountInfo().getUserInfo().getGradeName());
        assertEquals(302, BaseApplication.getGradeInfo().getDickey());

        // the server's rule: one name change in 30 days
        EditNameActivity again = Ui.start(EditNameActivity.class, new Intent()).get();
        Waits.until(() -> text(again, R.id.text_edit_tip).startsWith("您上次修改姓名时间为"));
        assertFalse(again.findViewById(R.id.edit_name).isEnabled());
    }

    @Test
    public void aNameLongerThanSixteenUnitsIsRefused() {
        EditNameActivity name = Ui.start(EditNameActivity.class, new Intent()).get();
        // Eight of these characters are accepted and enable confirm. A ninth is dropped, leaving
        // the first eight, and clearing the field disables confirm.
        Ui.type(name, R.id.edit_name, "一二三四五六七八");
        assertTrue(name.findViewById(R.id.text_confirm).isEnabled());
        Ui.type(name, R.id.edit_name, "一二三四五六七八九");
        assertEquals("一二三四五六七八", text(name, R.id.edit_name));
        Ui.type(name, R.id.edit_name, "");
        assertFalse(name.findViewById(R.id.text_confirm).isEnabled());
    }

    @Test
    public void feedbackWithAndWithoutAPictureReachesTheServer() throws Exception {
        FeedbackActivity plain = Ui.start(FeedbackActivity.class, new Intent()).get();
        Ui.type(plain, R.id.edit_feedback, "课程很好");
        BaseApplication.getAccountInfo().setToken(""); // logged out meanwhile: the login opens, the text stays
        click(plain, R.id.layout_right);
        assertFalse(plain.isFinishing());
        Accounts.loginAsLiMing();
        // After logging in again, the same activity still holds the typed text, so the second tap
        // submits it.
        click(plain, R.id.layout_right);
        Waits.until(() -> Backend.get().feedbackOf("u1").contains("课程很好"));
        Waits.until(plain::isFinishing);
        assertEquals("提交成功", Ui.toast());

        // A real 8×8 JPEG is written to the cache dir so that the picker result below points at an
        // existing file.
        File picture = new File(host.getCacheDir(), "feedback.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FeedbackActivity withPicture = Ui.start(FeedbackActivity.class, new Intent()).get();
        Ui.type(withPicture, R.id.edit_feedback, "附一张截图");
        click(withPicture, R.id.layout_add);
        // Answers the picker that the tap started with RESULT_OK and the file's URI, as a gallery
        // would; the image layout then shows.
        shadowOf(withPicture).receiveResult(shadowOf(withPicture).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(withPicture.findViewById(R.id.layout_image).isShown());
        click(withPicture, R.id.layout_right);
        Waits.until(() -> Backend.get().feedbackOf("u1").contains("附一张截图"));
        assertTrue(Backend.get().feedbackOf("u1").contains("/9j/")); // a JPEG in base64
    }

    @Test
    public void clearingTheCacheEmptiesItAndLoggingOutReturnsTheTabToItsPrompt() throws Exception {
        // image_manager_disk_cache is Glide's default disk cache folder, and a 4096-byte file
        // there makes the shown size non-zero, in KB.
        File glide = new File(host.getCacheDir(), "image_manager_disk_cache");
        glide.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(glide, "picture.0"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Ui.start(SettingActivity.class, new Intent()).get();
        String before = text(settings, R.id.text_cache);
        assertTrue(before, before.endsWith("KB"));
        click(settings, R.id.layout_clear_cache);
        Fragment dialog = Ui.dialog(settings);
        click(dialog.getView().findViewById(R.id.text_confirm));
        // The wait needs both the file gone and the size text changed from its value before the
        // clearing.
        Waits.until(() -> !new File(glide, "picture.0").exists() && !text(settings, R.id.text_cache).equals(before));

        click(settings, R.id.text_logout);
        // Logging out in settings returns the host header to its login prompt and leaves the
        // stored token empty.
        Waits.until(() -> text(host, R.id.text_login).equals("登录/注册"));
        assertEquals("", BaseApplication.getAccountInfo().getToken());
    }

    @Test
    public void aRefusedCameraPermissionShowsTheTip() {
        // Nothing grants the camera permission here, so choosing the camera ends in
        // PermissionTipDialog, found as ShadowDialog's latest dialog.
        EditHeadImageActivity avatar = Ui.start(EditHeadImageActivity.class, new Intent()).get();
        click(avatar, R.id.title_bar_layout_right);
        Fragment choose = Ui.dialog(avatar);
        click(choose.getView().findViewById(R.id.text_camera));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PermissionTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
