/*
 * Copies a string to the system clipboard as plain text with no label, replacing the current
 * primary clip.
 */
package com.edu.lib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {
    fun clipboard(context: Context, text: String) {
        //获取剪贴板管理器
        val mClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //创建普通字符型ClipData
        val mClipData = ClipData.newPlainText(null, text)
        //将ClipData内容放到系统剪贴板里。
        mClipboardManager.setPrimaryClip(mClipData)
    }
}
