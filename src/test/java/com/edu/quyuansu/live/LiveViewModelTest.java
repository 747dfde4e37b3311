package com.edu.quyuansu.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.live.model.LiveTimeInfo;
import com.edu.quyuansu.live.model.MarkResultInfo;
import com.edu.quyuansu.live.viewmodel.LiveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** The live class's requests, as VideoLiveActivity makes them through LiveViewModel. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {

    private final LiveViewModel viewModel = new LiveViewModel(BaseApplication.application);

    private static List<Object> watch(String key) {
        List<Object> got = new ArrayList<>();
        LiveBus.getInstance().getLiveData(key).observeForever(got::add);
        return got;
    }

    @Test
    public void liveTimeIsTheServersThenTheClockStarts() {
        Accounts.loginAsLiMing();
        List<Object> time = watch("getLiveTimeSuccess");
        List<Object> complete = watch("getLiveTimeComplete");

        viewModel.getLiveTime("ch1");
        Waits.until(() -> !complete.isEmpty());

        long nine = LocalDate.now().atTime(LocalTime.of(9, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        LiveTimeInfo info = (LiveTimeInfo) time.get(0);
        assertEquals(nine, info.getLiveStartTime());
        assertEquals(Math.max(0, info.getRequestTime() - nine), info.getLiveTime());
    }

    @Test
    public void markIsUploadedWithItsPicture() throws Exception {
        Accounts.loginAsLiMing();
        File picture = File.createTempFile("mark", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        List<Object> saved = watch("saveMarkSuccess");

        viewModel.saveMark("s1", "120000", picture.getPath());
        Waits.until(() -> !saved.isEmpty());

        MarkResultInfo mark = (MarkResultInfo) saved.get(0);
        assertEquals("s1", mark.getSubnodeId());
        assertEquals("120000", mark.getMark());
        assertTrue(mark.getMarkImageUrl().endsWith(".jpg"));
    }

    @Test
    public void aRefusedTokenAsksForANewLoginAndNoTokenSendsNothing() {
        AccountInfo account = Accounts.loginAsLiMing();
        List<Object> again = watch("liveGetTokenAgain");
        account.setToken("not-a-token");
        BaseApplication.setAccountInfo(account);

        viewModel.getLiveTime("ch1");
        Waits.until(() -> !again.isEmpty());

        account.setToken("");
        BaseApplication.setAccountInfo(account);
        viewModel.getLiveTime("ch1");
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
