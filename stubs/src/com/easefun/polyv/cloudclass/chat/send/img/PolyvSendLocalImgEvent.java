/*
 * Stand-in for the Polyv live SDK (a picture being sent), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.send.img;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A picture of this device on its way to the chat. */
public class PolyvSendLocalImgEvent extends PolyvBaseHolder {
    private String imageFilePath;
    private int width;
    private int height;
    private int sendProgress;
    private boolean sendSuccess;
    private boolean sendFail;

    public String getImageFilePath() {
        return imageFilePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSendProgress() {
        return sendProgress;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public boolean isSendFail() {
        return sendFail;
    }
}
