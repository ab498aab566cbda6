/*
 * Formats a duration as a zero-padded "HH:MM:SS" string. The long overload takes milliseconds and
 * the int overload takes seconds.
 */
package com.project.module_shop.utils;

public class TimeFormatUtils {
    public static String getStringFromLong(long timeLong){
       String timeString;
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        // The duration is split into whole hours, then the leftover minutes, then the leftover
        // seconds. For example, 3725000 ms gives 1, 2 and 5, which is returned as "01:02:05".
        long hour1 = timeLong / hh ;
        long min1 = ((timeLong - hour1 * hh) / mi) ;
        long sec1 = ((timeLong - hour1 * hh - min1 * mi) / ss);

        String sec2,min2,hour2;
        if (sec1 % 60 < 10){
            sec2 = "0"+ sec1 % 60;
        }else {
            sec2 = sec1 % 60 +"";
        }

        if (min1 % 60 < 10){
            min2 = "0"+ min1 % 60;
        }else {
            min2 = min1 % 60 +"";
        }

        if (hour1 % 60 < 10){
            hour2 = "0"+ hour1 % 60;
        }else {
            hour2 = hour1 % 60 +"";
        }

        timeString = hour2 + ":" + min2 + ":" + sec2;
        return timeString;
    }

    public static String getStringFromLong(int timeLong){
        // The 1000L literal makes the multiplication run in long arithmetic, so large second
        // counts do not overflow int before conversion.
        return getStringFromLong(timeLong * 1000L);
    }
}
