/*
 * Turns second counts into hour, minute and second parts or into labelled duration text, and reads
 * or writes yyyy-MM-dd dates in the default time zone. getHours, getMins and getSeconds together
 * split one duration. Each date method builds its own SimpleDateFormat, so calls share no
 * formatter.
 */
package com.welberix.android.baseUtils.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 获取小时
     * @param second
     * @return
     */
    public static String getHours(long second){
        // Whole hours: 7384 gives "2", and anything under 3600, negatives included, gives "0".
        long d = 0;
        if(second>=3600){
            d = second / 3600;
        }
        return d+"";
    }
    /**
     * 获取分钟
     * @param second
     * @return
     */
    public static String getMins(long second){
        // Minutes left after the whole hours: 7384 leaves 184, giving "3". Under an hour it is
        // plain division, so 125 gives "2" and -125 gives "-2".
        long d = 0;
        long temp = second%3600;
        if(second>=3600){
            if(temp !=0 && temp>= 60 ){
                d = temp/60;
            }
        }else{
            d = second / 60;
        }
        return d+"";
    }
    /**
     * 获取秒
     * @param second
     * @return
     */
    public static String getSeconds(long second){
        // Seconds left after the whole minutes: 7384 gives "4" and 125 gives "5". A Java remainder
        // keeps its sign, so -5 gives "-5".
        long d = 0;
        long temp = second%3600;
        if(second>=3600){
            if(temp !=0){
                if(temp>= 60 ){
                    if(temp%60 !=0){
                        d = temp %60;
                    }
                }else{
                    d = temp;
                }
            }
        }else{
            if(second%60 !=0){
                d = second %60;
            }
        }

        return d+"";
    }
    /**
     * 转换时间
     *
     * @return
     */
    private static StringBuilder getStringTime(int second) {
        // Fields are zero-padded to two digits: 3725 gives 时长：01小时02分钟05秒, and 45 gives 时长：45秒.
        StringBuilder builder = new StringBuilder();
        builder.append("时长：");
        String time;
        if (second < 60) {
            time = String.format("%02d秒", second % 60);
        } else if (second < 3600) {
            time = String.format("%02d分钟%02d秒", second / 60, second % 60);
        } else {
            time = String.format("%02d小时%02d分钟%02d秒", second / 3600, (second % 3600) / 60, (second % 3600) % 60);
        }

        return builder.append(time);
    }

    /**
     * 转换时间
     *
     * @return
     */
    private static StringBuilder getStringForTime(int second) {
        // Clock-style text: 3725 gives 时长：01:02:05, 125 gives 时长：02:05, and 45 gives 时长：00:45.
        StringBuilder builder = new StringBuilder();
        builder.append("时长：");
        String time;
        if (second < 60) {
            time =  String.format("00:%02d", second % 60);
        } else if (second < 3600) {

            time = String.format("%02d:%02d", second / 60, second % 60);
        } else {
            time = String.format("%02d:%02d:%02d", second / 3600, (second % 3600) / 60, (second % 3600) % 60);
        }
        return builder.append(time);
    }

    /**
     * 获取时间差
     *
     * @param nowTime
     * @return
     */
    public static long getDistanceDays(String nowTime) {

        // Counts whole days from nowTime to today: a date two days back gives 2, a future date
        // gives a negative count, and unparsable text gives 0.
        long millionSecond = 0l;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date now = df.parse(nowTime);
            long l = now.getTime();
            Date date = new Date();
            // Formatting today and parsing it back drops the time of day, so both dates sit at
            // midnight.
            String format = df.format(date);
            Date today = df.parse(format);
            long l1 = today.getTime();
            millionSecond = (l1 - l) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millionSecond;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getNowData() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return df.format(date);
    }

    /**
     * 获取前一天的时间
     *
     * @return
     */
    public static String getBeforeData() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Calendar.add rolls back across month and year ends, so the first of a month yields the
        // last day of the month before.
        instance.add(Calendar.DAY_OF_MONTH,-1);
        Date time = instance.getTime();
        return df.format(time);
    }



}
