package com.edu.quyuansu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * X5 web view with a two-way bridge to its page. The page calls the objects added with
 * addJavascriptObject through window._dsbridge.call("namespace.method", "{\"data\": …}"); callHandler
 * calls a handler of the page through window._handleMessageFromNative, and the page's answer comes back
 * as "_dsb.returnValue" {id, data} to the OnReturnValue given.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Maps each namespace to one object. A null namespace is stored as "", and adding again
     * replaces the earlier object.
     */
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    /**
     * Holds the waiting callHandler callbacks by call id. An entry leaves when its answer arrives
     * or when the message cannot be built.
     */
    private final Map<Integer, OnReturnValue> handlers = new HashMap<>();
    /**
     * The first id is 1. After 2147483647 calls the counter wraps to negative values.
     */
    private int callId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // JavaScript must be on, or the page cannot reach the bridge.
        getSettings().setJavaScriptEnabled(true);
        // This one object named "_dsbridge" receives every call of the page, and dispatch routes
        // it.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /**
     * Makes object's @JavascriptInterface methods callable by the page under namespace.
     */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        // An id is used even without a handler, so the page always gets a callbackId.
        int id = ++callId;
        if (handler != null) {
            handlers.put(id, handler);
        }
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", id);
            // The args go out as a JSON array turned into a string, so the page must parse data
            // itself, e.g. {"x"} is sent as "[\"x\"]".
            message.put("data", new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args)).toString());
            evaluateJavascript("window._handleMessageFromNative(" + message + ")", null);
        } catch (JSONException e) {
            // If the message cannot be built, its handler is dropped and nothing reaches the page.
            handlers.remove(id);
        }
    }

    /**
     * A call of the page: the answer to an earlier callHandler, or a method of an added object.
     */
    @SuppressWarnings("unchecked")
    String dispatch(String methodName, String argStr) {
        JSONObject result = new JSONObject();
        try {
            // A null argStr counts as "{}". Text that is not JSON throws and answers {"code":-1}.
            JSONObject arg = new JSONObject(argStr == null ? "{}" : argStr);
            if ("_dsb.returnValue".equals(methodName)) {
                // Removing the handler means each answer reaches it once. Unknown or repeated ids
                // are ignored, and a missing id reads as 0, which no call gets before the counter
                // wraps.
                OnReturnValue handler = handlers.remove(arg.optInt("id"));
                if (handler != null) {
                    handler.onValue(arg.opt("data"));
                }
                // This answers code 0 even when no handler matched.
                return result.put("code", 0).toString();
            }
            // The namespace is everything before the last dot: "a.b.m" gives object "a.b" and
            // method "m". With no dot the object is "".
            int dot = methodName.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            if (target != null) {
                for (Method m : target.getClass().getMethods()) {
                    // Only public methods marked @JavascriptInterface with exactly one parameter
                    // are callable. That parameter gets "data" as parsed: a JSONObject, a String,
                    // a number or null.
                    if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterTypes().length == 1) {
                        Object value = m.invoke(target, arg.opt("data"));
                        // A null return leaves out the "data" key, because JSONObject.put with
                        // null removes it.
                        return result.put("code", 0).put("data", value).toString();
                    }
                }
            }
            return result.put("code", -1).toString();
        } catch (Exception e) {
            // Any exception, including one thrown by the called method, answers {"code":-1}.
            return "{\"code\":-1}";
        }
    }
}
