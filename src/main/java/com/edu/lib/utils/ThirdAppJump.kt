/*
 * Checks whether a package is installed, and launches one of two apps by its stored package name.
 * If launching fails, it shows a short toast instead of throwing.
 */
package com.edu.lib.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.widget.Toast

object ThirdAppJump {
    private var QQ_PACKAGE_NAME: String = "com.tencent.mobileqq"

    private const val WEI_XIN_MAIN_UI = "com.tencent.mm.ui.LauncherUI"

    var WEI_XIN = "com.tencent.mm"
        private set


    /**
     * 判断app是否安装
     */
    fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        if (pkgName.isEmpty()) {
            return false
        }

        // Compares names exactly, one package at a time, over whatever list the package manager
        // returns to this caller.
        val packageInfos = context.packageManager.getInstalledPackages(0)

        if (packageInfos != null) {
            for (packageInfo in packageInfos) {
                if (pkgName == packageInfo.packageName) {
                    return true
                }
            }
        }
        return false
    }

    fun getWechatApi(activity: Activity) {
        // Any exception thrown while starting the launch intent is caught and reported with a
        // toast rather than propagated.
        try {
            activity.startActivity(
                activity.packageManager.getLaunchIntentForPackage(WEI_XIN)
            )
        } catch (e: Exception) {
            Toast.makeText(activity, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Uses the same launch-or-toast pattern as getWechatApi, but with QQ_PACKAGE_NAME.
     */
    fun jumpToQq(activity: Activity) {
        try {
            activity.startActivity(
                activity.packageManager.getLaunchIntentForPackage(QQ_PACKAGE_NAME)
            )
        } catch (e: Exception) {
            Toast.makeText(activity, "请安装QQ后使用该功能", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
