/*
 * Receives commands from web page JavaScript through a JavascriptInterface method and routes them
 * to a JsCommandListener. The argument is turned back into text, parsed with JsonUtil into a
 * JsCommunicationInfo<JsDataInfo>, and its protocol string selects at most one listener method.
 * The method returns success to the page even when the input is ignored.
 */
package com.edu.quyuansu.util;

import android.webkit.JavascriptInterface;

import com.edu.quyuansu.beans.JsCommunicationInfo;
import com.edu.quyuansu.beans.JsDataInfo;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class JsBridge {

    private JsCommandListener listener;

    public JsBridge(JsCommandListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public String syncDispatchCommandToNative(Object data) {
        // Anything other than a JSONObject, including a plain string, is ignored without dispatch
        // and still gets success back.
        if (data != null && data instanceof JSONObject) {
            // The anonymous TypeToken subclass keeps the generic JsDataInfo parameter, so Gson
            // fills the data field with that type instead of a map.
            JsCommunicationInfo<JsDataInfo> jsCommunicationInfo = JsonUtil.fromJson(data.toString(), new TypeToken<JsCommunicationInfo<JsDataInfo>>() {
            }.getType());
            // Protocols are matched as exact strings. A missing protocol makes equals throw, and
            // an unknown code falls through every branch without calling anything.
            if (jsCommunicationInfo.getProtocol().equals("10001")) {
                listener.getCourseInfo(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10002")) {
                listener.closeActivity(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10003")) {
                listener.share(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10005")) {
                listener.apply(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10007")) {
                // 10007 goes to getCourseInfo, the same method as 10001, so that method can tell
                // the two apart only by reading the protocol field of the info it receives.
                listener.getCourseInfo(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10008")) {
                listener.live(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10009")) {
                listener.playBack(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10010")) {
                listener.loginAgain(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10011")) {
                listener.pageInit(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10012")) {
                listener.contactTeacher(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10013")) {
                listener.initNode(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10014")) {
                listener.consultInit(jsCommunicationInfo);
            } else if (jsCommunicationInfo.getProtocol().equals("10004")) {
                // 10004 is checked last, but each test is an exact match, so the order of the
                // branches does not change which method runs.
                listener.consultCourse(jsCommunicationInfo);
            }
        }
        // The return value is fixed and does not show whether a listener method ran.
        return "success";
    }

    /**
     * Implementers must provide all twelve methods. Thirteen protocol codes map onto them because
     * 10001 and 10007 share getCourseInfo.
     */
    public interface JsCommandListener {
        //协议号对应的方法，可根据需求进行子视图嵌套webView的情况来一一对应

        //        2.1 分享课程协议号：10001
        void getCourseInfo(JsCommunicationInfo jsCommunicationInfo);

        //2.2关闭当前页面协议号：10002
        void closeActivity(JsCommunicationInfo jsCommunicationInfo);

        //2.3分享
        //协议号：10003 --使用指定Native的渠道进行分享
        void share(JsCommunicationInfo jsCommunicationInfo);

        //2.4
        //协议号：10004
        void consultCourse(JsCommunicationInfo jsCommunicationInfo);

        //2.5分享页面h5跳转native页面协议号：10005
        void apply(JsCommunicationInfo jsCommunicationInfo);

        //2.7:h5点击播放按钮通知进入直播协议号：10008
        void live(JsCommunicationInfo jsCommunicationInfo);

        //2.8:h5点击回放按钮通知进入回放间，协议号：10009
        void playBack(JsCommunicationInfo jsCommunicationInfo);

        //2.9:当html5过期时，跳转到登录页（更严格的逻辑这里需要加个判断）协议号：10010
        void loginAgain(JsCommunicationInfo jsCommunicationInfo);

        //2.11页面初始化，协议号：10011
        void pageInit(JsCommunicationInfo jsCommunicationInfo);

        //2.12
        //协议号：10012--联系老师
        void contactTeacher(JsCommunicationInfo jsCommunicationInfo);

        //2.13
        //协议号：10013--添加知识点节点树属性
        void initNode(JsCommunicationInfo jsCommunicationInfo);

        //2.14
        //协议号：10014--设置有无知识点节点树（初始化）
        void consultInit(JsCommunicationInfo jsCommunicationInfo);
    }
}
