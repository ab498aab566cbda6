/*
 * Spells a non-negative int of one to four digits in Chinese numerals. intToChinese writes the
 * leading digit with its place unit, then handles the rest by length, using getChinese for single
 * digits and getUnitChinese for units.
 */
package com.example.lecturer_system_android.uitls;

import android.text.SpannableStringBuilder;

public class DateUtils {


    public static String intToChinese(int number) {
        String numberStr = String.valueOf(number);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int length = numberStr.length();
        if (length > 1) {
            // For 15, getFirst is 1, which getChinese drops for length 2, so the prefix is just 十.
            int getFirst = number / (int) Math.pow(10, length - 1);
            String firstChinese = getChinese(getFirst, length);
            String unitChinese = getUnitChinese(length);
            stringBuilder.append(firstChinese).append(unitChinese);
            // Round numbers stop here: 300 gives 三百 and 10 gives 十, with no trailing zero.
            if (number % (int) Math.pow(10, length - 1) == 0) {
                return stringBuilder.toString();
            }
        }
        if (length == 1) {
            String firstChinese = getChinese(number, 1);
            stringBuilder.append(firstChinese);
        }
        if (length == 2) {
            int getSecond = number % 10;
            // length - 2 is 0, so a ones digit of 1 still reads 一: 11 gives 十一.
            String secondChinese = getChinese(getSecond, length - 2);
            stringBuilder.append(secondChinese);
        }
        if (length == 3) {
            // The zero-remainder case has already returned, so this branch sees 1 to 9: 105 gives
            // 一百零五.
            if (number % 100 < 10) {
                String secondChinese = getChinese(number % 100, length);
                stringBuilder.append("零").append(secondChinese);
            } else {
                int getSecond = number % 100 / 10;
                String secondChinese = getChinese(getSecond, length);
                int getThird = number % 10;
                // For 115, the tens digit 1 keeps 一 under length 3, giving 一百一十五. A ones digit of
                // 0 gives an empty string, so 120 is 一百二十.
                String thirdChinese = getChinese(getThird, length - 3);
                stringBuilder.append(secondChinese).append("十").append(thirdChinese);
            }

        }
        if (length == 4) {
            // 1005 gives 一千零五, and 1015 takes the next branch to give 一千零一十五.
            if (number % 1000 < 10) {
                String secondChinese = getChinese(number % 1000, length - 1);
                stringBuilder.append("零").append(secondChinese);
            } else {
                if (number % 1000 < 100) {
                    String secondChinese = getChinese(number % 1000 / 10, length - 1);
                    String thirdChinese = getChinese(number % 10, length - 4);
                    stringBuilder.append("零").append(secondChinese).append("十").append(thirdChinese);
                } else {
                    // When the hundreds digit is nonzero, the last three digits are spelled on
                    // their own, so 1234 appends 二百三十四 to 一千.
                    stringBuilder.append(intToChinese(number % 1000));
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * @param number  具体数字
     * @param numbers 数字的位数
     * @return 返回 中文
     */
    private static String getChinese(int number, int numbers) {
        switch (number) {
            case 0:
                // Zero reads 零 only as a lone digit; inside a larger number it adds nothing.
                if (numbers == 1) {
                    return "零";
                } else {
                    return "";
                }
            case 1:
                // The leading 1 of a two-digit number is dropped, so tens read 十 rather than 一十.
                if (numbers == 2) {

                    return "";
                }
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                return "";
        }
    }

    /**
     * Lengths outside two to four get no unit.
     */
    private static String getUnitChinese(int length) {
        switch (length) {
            case 2:
                return "十";
            case 3:
                return "百";
            case 4:
                return "千";
            default:
                return "";
        }
    }
}
