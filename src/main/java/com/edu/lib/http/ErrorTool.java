/*
 * Supplies the text shown for a failed request; errorMessage ignores the throwable it is given and
 * returns one fixed message.
 */
package com.edu.lib.http;

public class ErrorTool {

    public static String errorMessage(Throwable throwable){
        String msg="请求失败";

        //统一异常处理...
        return msg;
    }
}
