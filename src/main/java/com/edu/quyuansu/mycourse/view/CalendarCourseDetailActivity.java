/*
 * Hosts the course-node web page in a bridged WebView and answers the commands the page sends
 * through the base activity's callbacks. initView sets webView and nodeInfo before calling
 * super.initView, so both are ready for any base setup that follows. On the page's init command
 * the node is copied into a token-carrying form and pushed back to the page. Live and replay
 * commands open VideoLiveActivity with the page's data, contact-teacher copies the teacher's ID
 * and offers to open WeChat, and close finishes the activity.
 */
package com.edu.quyuansu.mycourse.view;

import android.content.Intent;

import com.edu.lib.utils.ClipboardUtil;
import com.edu.lib.utils.ThirdAppJump;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.base.BaseWebLifecycleActivity;
import com.edu.quyuansu.beans.JsCommunicationInfo;
import com.edu.quyuansu.beans.JsDataInfo;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.live.VideoLiveActivity;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;
import com.edu.quyuansu.mycourse.model.CourseNodeInfoWithToken;
import com.edu.quyuansu.util.JsonUtil;

/**
 * 课节页：服务器的网页；页面要直播（10008）或回放（10009）时打开直播间，联系老师（10012）时复制老师的微信号
 */
public class CalendarCourseDetailActivity extends BaseWebLifecycleActivity {
    /**
     * The live service account the channels belong to.
     */
    private static final String POLYV_USER_ID = "YOUR_POLYV_USER_ID";
    /**
     * playType values sent to VideoLiveActivity; PLAY_BACK also makes the isNormalLivePlayBack
     * extra true.
     */
    public static final int PLAY_BACK = 1001;
    public static final int LIVE = 1002;

    DWebView webView;
    private CourseNodeInfo nodeInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        // The intent must carry nodeInfo; it is what initNode sends to the page.
        nodeInfo = (CourseNodeInfo) getIntent().getSerializableExtra("nodeInfo");
        super.initView();
    }

    /**
     * No view model: this page gets its data from the intent and from the web page.
     */
    @Override
    protected AbsViewModel createViewModel() {
        return null;
    }

    @Override
    protected DWebView createWebView() {
        return webView;
    }

    @Override
    protected String getUrl() {
        return "https://web.coursesite.example/html5/coursenode.html";
    }

    @Override
    public void initNode(JsCommunicationInfo jsCommunicationInfo) {
        // Copies the node's fields into CourseNodeInfoWithToken through JsonUtil, then adds the
        // login token in the same Bearer form the other requests use and sets isMainPage to "0".
        CourseNodeInfoWithToken node = JsonUtil.convert(nodeInfo, CourseNodeInfoWithToken.class);
        node.setToken("Bearer " + BaseApplication.getAccountInfo().getToken());
        node.setIsMainPage("0");
        // Replies with command 10013 through the syncDispatchCommandToWeb handler; the page's
        // return value is ignored.
        webView.callHandler("syncDispatchCommandToWeb", new Object[]{buildJsResponse("10013", "课节初始化", node)}, retValue -> {
        });
    }

    @Override
    public void live(JsCommunicationInfo jsCommunicationInfo) {
        // The command's data is cast to JsDataInfo, so a payload of any other type throws
        // ClassCastException here.
        startActivity(videoLive((JsDataInfo) jsCommunicationInfo.getData(), LIVE));
    }

    @Override
    public void playBack(JsCommunicationInfo jsCommunicationInfo) {
        startActivity(videoLive((JsDataInfo) jsCommunicationInfo.getData(), PLAY_BACK));
    }

    @Override
    public void contactTeacher(JsCommunicationInfo jsCommunicationInfo) {
        JsDataInfo data = (JsDataInfo) jsCommunicationInfo.getData();
        // The number is copied before the dialog opens, so it stays on the clipboard whether the
        // user confirms or cancels.
        ClipboardUtil.INSTANCE.clipboard(this, Util.getNotNullStr(data.getTeacherNum()));
        SingleContentTipDialog dialog = new SingleContentTipDialog();
        dialog.setContent(Util.getNotNullStr(data.getTeacherName()) + "微信号" + Util.getNotNullStr(data.getTeacherNum()) + "已复制，将打开微信添加")
                .setCancelText("取消").setConfirmText("打开微信").setConfirmListener(() -> {
                    dialog.dismiss();
                    ThirdAppJump.INSTANCE.getWechatApi(this);
                }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void closeActivity(JsCommunicationInfo jsCommunicationInfo) {
        finish();
    }

    /**
     * Builds the VideoLiveActivity intent from the page's data. userId is always the fixed account
     * constant, and isNormalLivePlayBack is true only for PLAY_BACK: playType 1001 gives true,
     * 1002 gives false.
     */
    private Intent videoLive(JsDataInfo data, int playType) {
        return new Intent(this, VideoLiveActivity.class)
                .putExtra("channelId", data.getChannelId())
                .putExtra("videoId", data.getvId())
                .putExtra("userId", POLYV_USER_ID)
                .putExtra("subnodeId", data.getSubnodeId())
                .putExtra("subnodeName", data.getSubnodeName())
                .putExtra("marks", data.getMarks())
                .putExtra("seekMark", data.getSeekMark())
                .putExtra("timeDuration", data.getTimeDuration())
                .putExtra("playType", playType)
                .putExtra("isNormalLivePlayBack", playType == PLAY_BACK);
    }
}
