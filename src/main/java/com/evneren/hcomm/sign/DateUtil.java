/*
 * Reads the current date from a default Calendar and returns pieces of it for the current month
 * and day.
 */
package com.evneren.hcomm.sign;

import java.util.Calendar;

public class DateUtil {
    /**
     * 获取当前月的天数
     */
    public static int getCurrentMonthLastDay()
    {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field and wraps without touching the month, so day 1 rolled
        // back by one becomes the last day, for example 30 in a 30-day month.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取当前年月
     */
    public static String getCurrentYearAndMonth()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 0 becomes 1 in the returned label.
        int month = c.get(Calendar.MONTH)+1;
        return year+"年"+month+"月";
    }

    /**
     * 当前是几号
     */
    public static String getCurrentDayOfMonth(){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        return day+"";
    }


    /**
     * 当前月份的第一天星期几
     */
    public static int getFirstDayOfMonth()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH,1);
        // The result is a Calendar weekday constant, from 1 for SUNDAY to 7 for SATURDAY.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        return i;
    }
}
