/*
 * Converts between epoch milliseconds and text with SimpleDateFormat in the default locale and
 * time zone, and builds a short relative date label. Every call creates its own formatter, so no
 * formatter state is shared between calls or threads.
 */
package com.lt.kejudian.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * 2018-06-04
     */
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    /**
     * 13:08:25
     */
    public static final String PATTERN_TIME = "HH:mm:ss";
    /**
     * 2018-06-04 13:08:25
     */
    public static final String PATTERN_DATE_TIME = PATTERN_DATE + " " + PATTERN_TIME;


    /**
     * 根据pattern格式化日期
     *
     * @param milliseconds 从1970年1月1日开始至现在的毫秒数
     * @param pattern      日期格式
     * @return formatted time
     */
    public static String timestampToFormatTime(long milliseconds, String pattern) {
        // The long is boxed to a Long, which SimpleDateFormat.format treats as epoch milliseconds;
        // for example, 0 with PATTERN_DATE gives 1970-01-01 in a UTC time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(milliseconds);
    }

    /**
     * 根据pattern格式将当前字符串格式转换为时间戳
     *
     * @param time
     * @param pattern
     * @return timestamp
     */
    public static long formatTimeToTimestamp(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Starts as the current time, so on a ParseException the method returns that moment
        // instead of throwing, and callers cannot tell a failed parse from a real timestamp of
        // now.
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();

            Log.d("TimeUtils", "FormatTimeToTimestamp: " + "时间格式错误");
        }
        return date.getTime();
    }

    /**
     * 获取描述性日期
     *
     * @param timestamp 时间戳
     * @return 返回描述日期
     */
    public static String getDescriptiveDate(long timestamp) {
        //获取当前时间
        Calendar currentCalendar = Calendar.getInstance();
        //获取目标时间
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(timestamp);

        int currentYear = currentCalendar.get(Calendar.YEAR);
        int targetYear = targetCalendar.get(Calendar.YEAR);

        String pattern;
        if (currentYear == targetYear) {
            int currentDayInYear = currentCalendar.get(Calendar.DAY_OF_YEAR);
            int targetDayInYear = targetCalendar.get(Calendar.DAY_OF_YEAR);
            // Days are compared only within the same year. A target on the last day of the
            // previous year, seen on the first day of this year, fails the year test and gets the
            // full yyyy年MM月dd日 form, not 昨天. Day 150 against 149 gives 昨天; 150 against 147 gives
            // MM月dd日.
            if (currentDayInYear - targetDayInYear == 0) {
                return "今天";
            } else if (currentDayInYear - targetDayInYear == 1) {
                return "昨天";
            } else {
                // A future date in the current year also lands here, because the day difference is
                // negative.
                pattern = "MM月dd日";
            }
        } else {
            pattern = "yyyy年MM月dd日";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(targetCalendar.getTime());
    }


    /**
     * 获取时分
     *
     * @param timestamp 时间戳
     * @return 返回时分
     */
    public static String getHourAndMinutes(long timestamp) {
        // HH is the 24-hour field, so 1:05 pm prints as 13:05.
        String pattern = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(timestamp);
    }

}
