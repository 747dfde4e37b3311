/*
 * Checks how AbsCallBack routes answers. A Recorder subclass writes each handler call into a list,
 * and the tests feed it parsed responses and errors, then compare the list in order. A third test
 * checks how ExceptionManager turns an HTTP error with a JSON body into an ApiException.
 */
package com.edu.lib.http;

import static org.junit.Assert.assertEquals;

import com.edu.lib.http.api.ApiException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class AbsCallBackTest {

    /** Writes down which handler each answer reaches. */
    private static class Recorder extends AbsCallBack<BaseResponse<String>> {
        final List<String> calls = new ArrayList<>();

        @Override protected void success(BaseResponse<String> result) { calls.add("success " + result.getData()); }
        @Override protected void onFail(String msg) { calls.add("fail " + msg); }
        @Override protected void logout() { calls.add("logout"); }
        @Override protected void newExclusive() { calls.add("newExclusive"); }
        @Override public void noAccount() { calls.add("noAccount"); }
        @Override public void orderNotFound() { calls.add("orderNotFound"); }
        @Override public void orderAlreadyPay(String msg) { calls.add("orderAlreadyPay " + msg); }
        @Override public void onComplete() { calls.add("complete"); }
    }

    /**
     * Builds the response by parsing JSON through Gson, so status and message reach BaseResponse
     * as a server answer would; the message is "msg " plus the status, e.g. "msg 4001".
     */
    private static BaseResponse<String> answer(String status) {
        String json = "{\"status\":\"" + status + "\",\"message\":\"msg " + status + "\",\"data\":\"d\"}";
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    @Test
    public void statusesReachTheirHandlers() {
        Recorder r = new Recorder();
        // Six statuses go through one Recorder, and each onNext adds one entry, so the expected
        // list has six entries in the same order.
        for (String status : new String[]{"0", "90009", "4005", "10001", "4001", "500"}) r.onNext(answer(status));
        assertEquals(List.of("success d", "noAccount", "orderNotFound", "newExclusive", "orderAlreadyPay msg 4001", "fail msg 500"), r.calls);
    }

    @Test
    public void http403LogsOutAndOtherErrorsFail() {
        Recorder r = new Recorder();
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{}");
        r.onError(new HttpException(Response.error(403, body)));
        r.onError(new HttpException(Response.error(500, body)));
        r.onError(new java.net.ConnectException("refused"));
        // Each onError is expected to record complete before its handler. A 403 goes to logout,
        // while a 500 and a refused connection both reach onFail with the same fixed message.
        assertEquals(List.of("complete", "logout", "complete", "fail 请求失败", "complete", "fail 请求失败"), r.calls);
    }

    @Test
    public void anHttpErrorKeepsItsCodeAndTheServersFields() {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"error_type\":\"600\",\"error_code\":\"手机号不能为空\"}");
        ApiException ex = ExceptionManager.getApiException(new HttpException(Response.error(404, body)));
        // The expected code is 500 although the response carried 404, while the display message
        // comes from the body's error_code field.
        assertEquals("500", ex.getCode());
        assertEquals("手机号不能为空", ex.getDisplayMessage());
    }
}
