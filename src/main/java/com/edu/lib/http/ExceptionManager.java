/*
 * Turns any throwable from a request into an ApiException that carries a category code and a
 * display message. getApiException picks the category from the exception type and sends HTTP
 * errors to constructApiExceptionFromHttp. That method reads the error body as JSON with
 * "error_type" and "error_code" fields and stores both values on the exception. The public codes
 * 1000 to 1003 are this library's own categories; the private constants are HTTP status codes
 * matched in the switch.
 */
package com.edu.lib.http;

import com.google.gson.JsonParseException;

import com.edu.lib.http.api.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ExceptionManager {

    /**
     * 未知
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 协议错误
     */
    public static final int HTTP_ERROR = 1003;


    /**
     * 未认证
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 拒绝执行
     */
    private static final int FORBIDDEN = 403;
    /**
     * 找不到
     */
    private static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 错误网关
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * retrofit2.HttpException, which the rxjava2 adapter throws (its own HttpException extends it),
     * is the HTTP branch.
     */
    public static ApiException getApiException(Throwable e){
        // The stack trace is printed for every error before it is mapped.
        e.printStackTrace();
        // HttpException is checked first, so any HTTP status is handled there even if a later
        // branch would also match.
        if (e instanceof HttpException){
            return constructApiExceptionFromHttp(e);
        } else if(e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException){
            ApiException ex = new ApiException(e,PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
            return ex;
        } else if(e instanceof ConnectException) {
            ApiException ex = new ApiException(e,NETWORK_ERROR);
            ex.setDisplayMessage("连接失败");
            return ex;
        } else if(e instanceof SocketTimeoutException){
            ApiException ex = new ApiException(e,NETWORK_ERROR);
            ex.setDisplayMessage("连接超时");
            return ex;
        } else{
            ApiException ex = new ApiException(e,UNKNOWN);
            ex.setDisplayMessage("未知错误");
            return ex;
        }
    }

    /**
     * HTTP异常处理
     */
    private static ApiException constructApiExceptionFromHttp(Throwable e) {
        HttpException httpException = (HttpException) e;

        ApiException ex = new ApiException(e,HTTP_ERROR);
        // The switch decides the code and the display message from the HTTP status on the
        // response.
        switch (httpException.code()) {
            case UNAUTHORIZED:
            case FORBIDDEN:
            case NOT_FOUND:
            case REQUEST_TIMEOUT:
            case GATEWAY_TIMEOUT:
            case INTERNAL_SERVER_ERROR:
                // All six listed statuses report the code "500", which replaces HTTP_ERROR, so a
                // caller can tell them apart only by the server error fields.
                ex.setCode(String.valueOf(INTERNAL_SERVER_ERROR));
                ResponseBody body = httpException.response().errorBody();
                String error_type = null;
                String error_code = null;
                try {
                    // An OkHttp ResponseBody can be read only once, so the text is parsed right
                    // away. A missing body, text that is not JSON, or a missing key all end in the
                    // catch below.
                    String jsonString = body.string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    error_type = jsonObject.getString("error_type");
                    error_code = jsonObject.getString("error_code");
                    ex.setServerErrorType(error_type);
                    ex.setServerErrorCode(error_code);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    ex.setDisplayMessage("网络错误 : " + e.getMessage());
                }
                // This sets the final message for these statuses: only an error_type of "600"
                // shows the server's error_code text. Any other type, or a body that fails to
                // parse, shows the generic "contact the administrator" message.
                if("600".equals(error_type)) {
                    ex.setDisplayMessage(error_code);
                } else {
                    ex.setDisplayMessage("出现异常，请联系管理员");
                }
                break;
            // Any other status, including 502 and 503, keeps the HTTP_ERROR code.
            default:
                // The message is set before parsing, so it stays "网络错误" when the body parses and
                // gets the exception message appended when it does not.
                ex.setDisplayMessage("网络错误");
                ResponseBody errorBody = httpException.response().errorBody();
                try {
                    String jsonString = errorBody.string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String serverErrorType = jsonObject.getString("error_type");
                    String serverErrorCode = jsonObject.getString("error_code");
                    ex.setServerErrorType(serverErrorType);
                    ex.setServerErrorCode(serverErrorCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    ex.setDisplayMessage("网络错误 : " + e.getMessage());
                }
                break;
        }
        return ex;
    }

}
