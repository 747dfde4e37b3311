/*
 * Drives MainActivity under Robolectric: the privacy dialog on first start, its linked titles and
 * agree/reject buttons, the tab bar with its message badge, and the push service started with the
 * app. The shown helper finds the visible fragment, so tests can check which tab is on screen.
 */
package com.edu.quyuansu;

import static com.edu.quyuansu.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.edu.quyuansu.auth.PrivacyTipDialog;
import com.edu.quyuansu.common.CommonWebActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.gtpush.GtMessageReceiver;
import com.edu.quyuansu.homecourse.view.HomeIndicatorFragment;
import com.edu.quyuansu.mine.view.MineFragment;
import com.edu.quyuansu.mycourse.view.MyCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first fragment that isn't hidden, or null when none is added or every one is
     * hidden.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theFirstStartAsksForThePrivacyConsentOnceAndItsTitlesOpenTheirPages() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyTipDialog && privacy.isShowing());
        // Before consent no tab fragment is visible yet.
        assertNull(shown(main));

        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.text_content)).getText();
        ClickableSpan[] titles = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, titles.length);
        assertEquals("《学得慧用户协议》", text.subSequence(text.getSpanStart(titles[0]), text.getSpanEnd(titles[0])).toString());
        // The third span is clicked with the content view. It is expected to open
        // CommonWebActivity with the page's title in the type extra.
        titles[2].onClick(privacy.findViewById(R.id.text_content));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("学得慧儿童保护政策", page.getStringExtra("type"));

        click(privacy.findViewById(R.id.text_agree));
        assertFalse(privacy.isShowing());
        assertTrue(shown(main) instanceof HomeIndicatorFragment);

        // A second start must not show the dialog again, so the consent is expected to outlast the
        // first activity.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyTipDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(again) instanceof HomeIndicatorFragment);
    }

    @Test
    public void rejectingThePrivacyNoticeClosesTheApp() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_reject));
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentAndTheBadgeFollowsTheMessageStatus() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_agree));
        click(main.findViewById(R.id.tab_course));
        assertTrue(shown(main) instanceof MyCourseFragment);
        click(main.findViewById(R.id.tab_mine));
        assertTrue(shown(main) instanceof MineFragment);
        click(main.findViewById(R.id.tab_home));
        assertTrue(shown(main) instanceof HomeIndicatorFragment);

        LiveBus.getInstance().postValue("changeMessagePointStatus", true);
        // Waits.until runs the looper until the posted status shows on the badge, and later until
        // the badge hides again.
        Waits.until(() -> main.findViewById(R.id.view_badge).isShown());
        LiveBus.getInstance().postValue("changeMessagePointStatus", false);
        Waits.until(() -> !main.findViewById(R.id.view_badge).isShown());
    }

    @Test
    public void startingTheAppStartsThePushServiceAndHandsItsIntentServiceAClientId() {
        // No activity is set up here. The service start and the client-id log are expected from
        // the application's own start alone, and the id must be 32 lowercase hex digits.
        assertEquals(GtMessageReceiver.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.matches("onReceiveClientId [0-9a-f]{32}")));
    }
}
