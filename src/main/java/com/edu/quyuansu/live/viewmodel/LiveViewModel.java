package com.edu.quyuansu.live.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.edu.lib.utils.Base64Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.live.api.LiveApi;

import java.util.HashMap;
import java.util.Map;

public class LiveViewModel extends AbsViewModel<LiveApi> {

    public LiveViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LiveApi createApi() {
        return new LiveApi();
    }

    /**
     * Sends the image at filePath as a Base64 string together with the node id and mark. Unlike
     * getLiveTime it does not check the account first, so a missing login fails here rather than
     * showing a toast.
     */
    public void saveMark(String subnodeId, String mark, String filePath) {
        Map<String, String> params = new HashMap<>(3);
        params.put("subnodeId", subnodeId);
        params.put("mark", mark);
        params.put("Base64", Base64Util.imageToBase64(filePath));

        api.uploadImage("Bearer " + BaseApplication.getAccountInfo().getToken(), params);
    }

    /**
     * Stops with a toast and sends nothing when there is no account or its token is empty.
     */
    public void getLiveTime(String channelId) {
        AccountInfo accountInfo = BaseApplication.getAccountInfo();
        if (accountInfo == null || TextUtils.isEmpty(accountInfo.getToken())) {
            Toast.makeText(BaseApplication.application, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>(1);
        params.put("channelId", channelId);

        // The token goes in the Authorization style value "Bearer <token>".
        api.getChannel("Bearer " + accountInfo.getToken(), params);
    }

}
