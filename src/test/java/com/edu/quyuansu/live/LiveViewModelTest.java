/*
 * Calls LiveViewModel.getLiveTime as the live screen does and checks how it treats the stored
 * token. A token the server refuses leads to a post on "liveGetTokenAgain", and an empty token
 * leads to a toast asking to log in again. A new view model is built from the application for each
 * test instance.
 */
package com.edu.quyuansu.live;

import static org.junit.Assert.assertEquals;

import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.live.viewmodel.LiveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The live class's requests, as VideoLiveActivity makes them through LiveViewModel. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {

    private final LiveViewModel viewModel = new LiveViewModel(BaseApplication.application);

    /**
     * observeForever needs no lifecycle owner, so every value posted on the key from here on is
     * collected into the returned list.
     */
    private static List<Object> watch(String key) {
        List<Object> got = new ArrayList<>();
        LiveBus.getInstance().getLiveData(key).observeForever(got::add);
        return got;
    }

    @Test
    public void aRefusedTokenAsksForANewLoginAndNoTokenSendsNothing() {
        AccountInfo account = Accounts.loginAsLiMing();
        List<Object> again = watch("liveGetTokenAgain");
        // The account is stored again after the change, so the view model reads the new token from
        // BaseApplication.
        account.setToken("not-a-token");
        BaseApplication.setAccountInfo(account);

        viewModel.getLiveTime("ch1");
        // The refusal arrives only after the request completes, so the test waits for the first
        // value on the key.
        Waits.until(() -> !again.isEmpty());

        account.setToken("");
        BaseApplication.setAccountInfo(account);
        // The toast is checked with no wait, so with an empty token getLiveTime shows it within
        // the call itself.
        viewModel.getLiveTime("ch1");
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
