package com.edu.lib.http;

import java.io.Serializable;

/**
 * The envelope of every server answer: a status ("0" is success, see AbsCallBack), a message and the data.
 */
public class BaseResponse<T> implements Serializable {

    /**
     * Kept as text, so success is the string "0", not a number.
     */
    private String status;

    private String message;

    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
