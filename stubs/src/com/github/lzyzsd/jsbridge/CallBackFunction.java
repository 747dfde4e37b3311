/*
 * Stand-in for the Polyv live SDK (JsBridge callback used by its PPT processor), served by no registry here.
 */
package com.github.lzyzsd.jsbridge;

/** The answer to a call of the PPT page. */
public interface CallBackFunction {
    void onCallBack(String data);
}
