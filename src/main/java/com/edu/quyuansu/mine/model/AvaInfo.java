/*
 * Carries the image URL returned after an avatar upload; read-only and Serializable.
 */
package com.edu.quyuansu.mine.model;

import java.io.Serializable;

/**
 * 头像上传结果
 */
public class AvaInfo implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
