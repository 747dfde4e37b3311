/*
 * Computes MD5 digests as lowercase hexadecimal text. It can hash a file's contents, read in 1 KB
 * chunks, or the bytes of a string.
 */
package com.edu.lib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 生成MD5
 */
public class Md5Util {
    /**
     * 获取文件的md5
     *
     * @return 如果不是文件返回{@code ""}, 读取失败返回{@code null}, 其他返回md5
     */
    public static String getFileMD5(File file) {
        // Both a missing path and a directory return an empty string, while a read or digest
        // failure returns null.
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest;
        byte buffer[] = new byte[1024];
        int len;
        try (FileInputStream in = new FileInputStream(file)) {
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // BigInteger drops leading zeros, so a digest whose first byte is 0x0a yields 31
        // characters here. md5 below pads every byte to two digits.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    /**
     * 生成md5
     *
     * @return 加密后的字符串
     */
    public static String md5(String string) {
        // Null or empty input returns an empty string, not the digest of empty input.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
