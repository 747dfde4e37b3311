/*
 * An exception that describes a request failure. It carries a string code, which ExceptionManager
 * sets to a category or HTTP code, a message for display, and the server's error_type and
 * error_code taken from the error body. Every field except code starts as null and is filled by
 * its setter; toString lists all four plus getMessage.
 */
package com.edu.lib.http.api;

public class ApiException extends Exception {

    private String code;
    private String displayMessage;
    /** 服务端格式  {"error_type":"...","error_code":"..."} **/
    private String serverErrorType;
    private String serverErrorCode;

    public ApiException(Throwable throwable, String code) {
        // Exception(Throwable) uses the cause's toString as its message when the cause is not
        // null.
        super(throwable);
        this.code = code;
    }

    public ApiException(String detailMessage, Throwable throwable, String code) {
        super(detailMessage, throwable);
        this.code = code;
    }

    /**
     * The int code is stored as text, for example 1001 becomes "1001", so it matches the string
     * codes set elsewhere.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code + "";
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getServerErrorCode() {
        return serverErrorCode;
    }

    public String getServerErrorType() {
        return serverErrorType;
    }

    public void setServerErrorType(String serverErrorType) {
        this.serverErrorType = serverErrorType;
    }

    public void setServerErrorCode(String serverErrorCode) {
        this.serverErrorCode = serverErrorCode;
    }

    @Override
    public String toString() {
        // The message shown here is the exception's own getMessage, which is separate from
        // displayMessage.
        return "ApiException{" +
                "code='" + code + '\'' +
                ", displayMessage='" + displayMessage + '\'' +
                ", serverErrorType='" + serverErrorType + '\'' +
                ", serverErrorCode='" + serverErrorCode + '\'' +
                ", message='" + getMessage() + '\'' +
                '}';
    }
}
