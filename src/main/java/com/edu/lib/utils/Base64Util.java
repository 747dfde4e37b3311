/*
 * Converts between Base64 text and images. One method decodes a Base64 string into a Bitmap; the
 * other reads a file's raw bytes into a Base64 string. Both print any exception and return null on
 * failure.
 */
package com.edu.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 进行base64编码和解码
 */
public class Base64Util {
    /***
     * 将Base64编码转化为Bitmap图片
     */
    public static Bitmap base64ToBitmap(String base64Str) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = null;
            // Malformed Base64 throws and is caught. Bytes that are not a decodable image make
            // decodeByteArray return null. Both cases end in a null result.
            bitmapArray = Base64.decode(base64Str, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    public static String imageToBase64(String path) {
        // A null or empty path returns null without touching the file system.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream inputStream = null;
        byte[] data = null;
        String result = null;
        try{
            // The file is read into one buffer sized by available(). Base64.DEFAULT output
            // contains line breaks every 76 characters, and the stream is closed in finally either
            // way.
            inputStream = new FileInputStream(path);
            //创建一个字节数组
            data = new byte[inputStream.available()];
            //将inputStream中的数据写入到字节数组中
            inputStream.read(data);
            //用默认的编码格式进行编码

            result = Base64.encodeToString(data,Base64.DEFAULT);

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null !=inputStream){
                try{
                    inputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
