/*
 * Bottom-anchored dialog that shares a web page to WeChat, either to a chat or to the timeline.
 * Callers supply shareData and wxApi through the chained setters before a tap can arrive. The
 * binding sends the three option taps to click, which builds and sends the request through
 * shareToWeChat and then dismisses. onCreateView makes the window transparent and anchors it to
 * the bottom, and onStart sizes it to full width and a fixed height.
 */
package com.edu.quyuansu.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.Base64Util;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseRxDialog;
import com.edu.quyuansu.beans.JsDataInfo;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareChooseDialog extends BaseRxDialog {
    LinearLayout layoutWx;
    LinearLayout layoutFriend;
    TextView textCancel;
    private IWXAPI wxApi;
    private JsDataInfo shareData;

    public ShareChooseDialog setShareData(JsDataInfo shareData) {
        this.shareData = shareData;
        return this;
    }

    @Override
    protected void initView() {
    }

    protected void click(View view) {
        // layoutFriend maps to the timeline scene and layoutWx to a chat session. Every branch
        // dismisses, even when shareToWeChat showed a toast instead of sending.
        switch (view.getId()) {
            case R.id.layoutFriend:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                dismiss();
                break;
            case R.id.layoutWx:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                dismiss();
                break;
            case R.id.textCancel:
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show. The animation style
        // and bottom gravity only take effect once the params are written back with setAttributes.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = 2131689669;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 2131492958;
    }

    @Override
    public void onStart() {
        // Full screen width, with a fixed height taken from Util.dp2px for 233.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, Util.dp2px(getActivity(), 233f));
        super.onStart();
    }

    public ShareChooseDialog setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
        return this;
    }

    private void shareToWeChat(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // shareData must already be set, because it is used here without a null check. url and
        // title pass through Util.getNotNullStr, while description is set as it stands.
        webpage.webpageUrl = Util.getNotNullStr(shareData.getUrl());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = shareData.getDescription();
        msg.title = Util.getNotNullStr(shareData.getTitle());
        // A bundled drawable is the default thumbnail. A non-empty base64 image in shareData
        // replaces it.
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), 2131230820);
        msg.setThumbImage(thumb);
        if (!TextUtils.isEmpty(shareData.getImageBase64())) {
            msg.setThumbImage(Base64Util.base64ToBitmap(Util.getNotNullStr(shareData.getImageBase64())));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The timeline request is sent only when the installed WeChat reports an API level at or
        // above TIMELINE_SUPPORTED_SDK_INT; otherwise a toast is shown and nothing is sent. The
        // return keeps the timeline case out of the plain send below.
        if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            if (wxApi.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                req.scene = scene;
                if (null != wxApi) {
                    wxApi.sendReq(req);
                }
            } else {
                ToastUtil.INSTANCE.showToast(getContext(), "\u60a8\u5f53\u524d\u7684\u5fae\u4fe1\u7248\u672c\u4e0d\u652f\u6301\u5206\u4eab\u5230\u670b\u53cb\u5708\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c");
            }
            return;
        }
        // The chat-session scene is sent with no version check.
        req.scene = scene;
        if (null != wxApi) {
            wxApi.sendReq(req);
        }
    }
}
