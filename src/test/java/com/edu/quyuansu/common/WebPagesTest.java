/*
 * Opens the app's web screens under Robolectric and plays their page through Page. Commands go in
 * as JSON with a protocol number, and the app's replies are read from the last script it ran or
 * the last URL it loaded. The tests cover the instruction page, the consult page with its token
 * and back key, the share dialog with a proxied WeChat API, and the banner page.
 */
package com.edu.quyuansu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.Page;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.dialogs.ShareChooseDialog;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.homecourse.model.BannerInfo;
import com.edu.quyuansu.homecourse.view.BannerDetailActivity;
import com.edu.quyuansu.homecourse.view.ConsultActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Points the intent at the class before building and setting up the activity, so callers pass
     * only extras.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent extras) {
        return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void instructionPageGetsItsTypeAndCloses() {
        CommonWebActivity page = open(CommonWebActivity.class, new Intent().putExtra("type", "如何上课"));
        DWebView web = page.findViewById(R.id.webView);
        // The type 如何上课 is expected to load the instruction page's fixed URL.
        assertEquals("https://web.learning-portal.example/html5/instruction.html", Page.lastUrl(web));

        Page.send(web, "{\"protocol\":\"10011\",\"description\":\"pageInit\"}");
        String message = Page.lastMessage(web);
        assertTrue(message, message.startsWith("window._handleMessageFromNative("));
        assertTrue(message, message.contains("syncDispatchCommandToWeb") && message.contains("10011") && message.contains("如何上课"));

        // An unknown protocol must leave the last message unchanged and the page open, while 10002
        // closes it.
        Page.send(web, "{\"protocol\":\"99999\"}");
        assertEquals(message, Page.lastMessage(web));
        assertFalse(page.isFinishing());
        Page.send(web, "{\"protocol\":\"10002\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void consultPageGetsTheTokenAndANewOneAfterLoggingInAgain() {
        ConsultActivity page = open(ConsultActivity.class, new Intent().putExtra("token", "Bearer old"));
        DWebView web = page.findViewById(R.id.webView);
        // Protocol 10014 is answered with the token from the extra, kept as given including its
        // Bearer prefix.
        Page.send(web, "{\"protocol\":\"10014\"}");
        assertTrue(Page.lastMessage(web).contains("Bearer old"));

        // Protocol 10010 opens LoginActivity. The login is then posted on LiveBus under
        // pwdLingSuccess, and the page is expected to receive the new account's token as Bearer
        // fresh.
        Page.send(web, "{\"protocol\":\"10010\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        AccountInfo account = new AccountInfo("u1", new AccountInfo.UserInfoBean(), "fresh", 0, true);
        BaseApplication.setAccountInfo(account);
        LiveBus.getInstance().postValue("pwdLingSuccess", account);
        Waits.until(() -> Page.lastMessage(web).contains("Bearer fresh"));
        assertTrue(Page.lastMessage(web).contains("10010"));

        // The back key is expected to go to the page as 10015 instead of closing the screen.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(Page.lastMessage(web).contains("10015"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void shareSendsThePageToAWeChatChatOrTheTimeline() {
        ConsultActivity page = open(ConsultActivity.class, new Intent().putExtra("token", "Bearer t"));
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // The same share command is sent twice, once for each option in the choose dialog. Each
        // round waits for the dialog to appear and then to go away before the next.
        for (int option : new int[]{R.id.layoutWx, R.id.layoutFriend}) {
            Page.send(page.findViewById(R.id.webView), "{\"protocol\":\"10003\",\"data\":{\"title\":\"课\",\"url\":\"https://x\"}}");
            Waits.until(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
            ShareChooseDialog dialog = (ShareChooseDialog) page.getSupportFragmentManager().getFragments().get(0);
            // The proxy replaces the dialog's WeChat API, so sendReq calls are recorded in the
            // list.
            dialog.setWxApi(wechat(sent));
            dialog.getView().findViewById(option).performClick();
            Waits.until(() -> page.getSupportFragmentManager().getFragments().isEmpty());
        }
        assertEquals(2, sent.size());
        // Option order sets the scene: layoutWx sends to a chat and layoutFriend to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        assertEquals("https://x", ((WXWebpageObject) sent.get(1).message.mediaObject).webpageUrl);
    }

    /** WeChat's side of the SDK: a current client that keeps the requests sent to it. */
    private static IWXAPI wechat(List<SendMessageToWX.Req> sent) {
        // sendReq records the request and reports true, getWXAppSupportAPI returns a fixed support
        // level, and any other call returns null.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((SendMessageToWX.Req) args[0]);
                return true;
            }
            return method.getName().equals("getWXAppSupportAPI") ? 0x21020001 : null;
        });
    }

    @Test
    public void bannerPageLoadsTheBannersLink() {
        BannerInfo banner = com.edu.quyuansu.util.JsonUtil.fromJson("{\"description\":\"春季班\",\"href\":\"https://web.example/spring\"}", BannerInfo.class);
        BannerDetailActivity page = open(BannerDetailActivity.class, new Intent().putExtra("banner", banner));
        // The banner's description becomes the title bar text and its href the loaded URL.
        assertEquals("春季班", ((android.widget.TextView) page.findViewById(R.id.textBarTitle)).getText().toString());
        assertEquals("https://web.example/spring", Page.lastUrl(page.findViewById(R.id.webView)));
        page.findViewById(R.id.imageBarBack).performClick();
        Waits.until(() -> true);
        assertTrue(page.isFinishing());
        // Back closes the screen without starting any other activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
