/*
 * Converts date strings to epoch milliseconds and back, and turns millisecond durations into
 * readable hour/minute or mm:ss text using integer division. Each method stands alone and creates
 * its own SimpleDateFormat per call, so no formatter is shared between calls.
 */
package com.edu.lib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    /**
     * 将字符串转为时间戳
     */
    fun dateToLong(time: String): Long {
        // Only the year-month-day part is read, so the result is midnight of that day in the
        // default time zone. Unparseable text returns 0 instead of throwing.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var date: Date?
        var l: Long
        try {
            date = sdf.parse(time)
            l = date.time
        } catch (e: ParseException) {
            l = 0L
            e.printStackTrace()
        }
        return l
    }

    /**
     * 根据传入的时间格式输出
     */
    fun getFormatDateTime(pattern: String, time: Long): String {
        // Uses the default locale, unlike dateToLong. An invalid pattern makes this constructor
        // throw.
        val sdf = SimpleDateFormat(pattern)
        val date = Date(time)
        return sdf.format(date)
    }

    /**
     * 毫秒转为“x小时x分钟”格式的文字
     */
    fun millisToStringShort(millis: Long, hasUnit: Boolean, isZeroPadding: Boolean): String {
        var text = ""
        var mint = ""
        if (hasUnit) {
            text = if (isZeroPadding) {
                "00小时"
            } else {
                "0小时"
            }
            mint = if (isZeroPadding) {
                "00分钟"
            } else {
                "0分钟"
            }
        }
        // Whole hours and the leftover whole minutes are kept, and seconds are dropped. For
        // 5,400,000 ms, hour = 1 and minute = 30, which gives "01小时30分钟" with padding.
        val ss = 1000
        val mi = ss * 60
        val hh = mi * 60
        var hour = millis / hh
        var minute = (millis - hour * hh) / mi
        // hasUnit only sets the zero placeholders. Nonzero parts always get their unit suffix, so
        // a zero duration without units returns an empty string.
        if (hour > 0) {
            text = if (isZeroPadding) {
                if (hour < 10) {
                    "0$hour"
                } else {
                    hour.toString()
                }
            } else {
                hour.toString()
            }
            text += "小时"
        }
        if (minute > 0) {
            text += if (isZeroPadding) {
                if (minute < 10) {
                    "0$minute"
                } else {
                    minute.toString()
                }
            } else {
                minute.toString()
            }
            text += "分钟"
        } else {
            text += mint
        }
        return text
    }

    /**
     * 解析时间
     */
    fun timeParse(duration: Long): String {
        val minute: Long
        val second: Long
        // 125,000 ms gives 02:05. Anything under one second, negatives included, gives 00:00.
        // Minutes are not capped, so 6,000,000 ms gives 100:00.
        if (duration >= 60 * 1000) {
            minute = duration / (60 * 1000)
            second = duration / 1000 - minute * 60
        } else if (duration in 1000..59999) {
            minute = 0
            second = duration / 1000
        } else {
            minute = 0
            second = 0
        }
        val time = StringBuffer()
        if (minute > 0) {
            if (minute < 10) {
                time.append("0$minute:")
            } else {
                time.append("$minute:")
            }
        } else {
            time.append("00:")
        }
        if (second > 0) {
            if (second < 10) {
                time.append("0$second")
            } else {
                time.append(second)
            }
        } else {
            time.append("00")
        }
        return time.toString()
    }

    /**
     * Integer division truncates, so 129,600,000 ms (1.5 days) gives 1.
     */
    fun timeToDay(time: Long): Int {
        return (time / 1000 / 60 / 60 / 24).toInt()
    }
}
