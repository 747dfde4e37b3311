/*
 * Turns millisecond values into text, using only static methods that keep no state. A timestamp is
 * formatted with a SimpleDateFormat pattern. A duration becomes Chinese hour and minute units, or
 * hh:mm:ss clock text. A duration can also be counted in whole days.
 */
package com.edu.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateFormat {
    /**
     * 将毫秒值转化成 自定义的 日期格式
     */
    public static String getFormatDateTime(String format, long millisecond) {
        // A new SimpleDateFormat per call uses the default locale and time zone. An invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        //设置长整型数值表示的时间,并将长整型数字转换成日期格式.
        Date date = new Date(millisecond);
        return sdf.format(date);
    }

    /**
     * @param dur         need to convert time
     * @param use         whether to show a zero unit
     * @param mark        whether to pad with 0
     */
    public static String millisToStringShort(long dur, boolean use, boolean mark) {
        // Example: dur 5,400,000 with mark true gives "01小时30分钟". Dur 1,800,000 with use true and
        // mark false gives "0小时30分钟". With use false, under one minute gives "".
        long mHour = 1000*60*60;
        long mMinute = 1000*60;
        long hur = mHour;
        long min = mMinute;
        String ret = "";
        String hun = "";
        String min_ = "";
        if (use) {
            if (mark) {
                hun = "00小时";
                min_ = "00分钟";
            } else {
                hun = "0小时";
                min_ = "0分钟";
            }
        }
        // Hours are not capped at 24: 90,000,000 ms with use false gives "25小时", and the zero
        // minutes add nothing.
        if (dur / hur > 0) {
            ret = "";
            if (mark) {
                if ((dur / hur) < 10) {
                    ret += "0";
                    ret += (dur / hur);
                } else {
                    ret += (dur / hur);
                    ret = ret + "";
                }
            } else {
                ret += (dur / hur);
            }
            ret = ret + "小时";
        } else {
            ret = hun;
        }
        // Milliseconds left over after whole minutes are dropped, so seconds never appear in this
        // output.
        dur = dur % hur;
        if (dur / min > 0) {
            if (mark) {
                if ((dur / min) < 10) {
                    ret += "0";
                    ret += (dur / min);
                } else {
                    ret += (dur / min);
                    ret = ret + "";
                }
            } else {
                ret += (dur / min);
            }
            ret = ret + "分钟";
        } else {
            ret = ret + min_;
        }
        return ret;
    }

    public static String timeParse(long duration) {
        long second = 1000;
        long minute = second * 60;
        long hour = minute * 60;
        long day = 24 * hour;
        // Whole days are discarded first, so hours range from 0 to 23. For example, 90,061,000 ms
        // leaves 3,661,000 ms.
        duration = duration - ((duration / day) * day);
        long hou = duration / hour;
        duration = duration - hou * hour;
        long min = duration / minute;
        duration = duration - min * minute;
        long sec = duration / second;

        StringBuffer time = new StringBuffer();
        //hou
        if (hou > 0) {
            // Non-zero hours are not zero-padded. So 3,661,000 ms gives "1:01:01", while 61,000 ms
            // gives "00:01:01".
            time.append(hou + ":");
        } else {
            time.append("00:");
        }
        if (min > 0) {
            if (min < 10) {
                time.append("0" + min + ":");
            } else {
                time.append(min + ":");
            }
        } else {
            time.append("00:");
        }
        if (sec > 0) {
            if (sec < 10) {
                time.append("0" + sec);
            } else {
                time.append(sec);
            }
        } else {
            time.append("00");
        }
        return time.toString();
    }

    public static int timeToDay(long millis) {
        // Partial days truncate, so 172,799,999 gives 1.
        return (int) (millis / 1000 / 60 / 60 / 24);
    }

}
