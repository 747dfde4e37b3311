/*
 * Shows a short toast centered on screen, built from a custom inflated layout whose text view
 * holds the message. Nothing is shown when the message is empty.
 */
package com.edu.lib.toast

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.edu.baselib_http.R

/**
 * 自定义Toast
 */
object ToastUtil {
    fun showToast(context: Context, message: String) {
        val toast = Toast(context.applicationContext)
        val inflaterView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null)
        val textMessage = inflaterView.findViewById<TextView>(R.id.text_message)
        // The layout is inflated before this check, so an empty message still inflates a view but
        // shows no toast.
        if (!TextUtils.isEmpty(message)) {
            textMessage.text = message
            toast.view = inflaterView
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
