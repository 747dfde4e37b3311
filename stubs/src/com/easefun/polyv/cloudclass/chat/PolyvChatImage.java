/*
 * Stand-in for the Polyv live SDK (a picture of the chat), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

/** A picture sent to the chat: where it was uploaded and its size. */
public class PolyvChatImage {
    private String uploadImgUrl;
    private SizeBean size;

    public String getUploadImgUrl() {
        return uploadImgUrl;
    }

    public SizeBean getSize() {
        return size;
    }

    public static class SizeBean {
        private double width;
        private double height;

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }
}
