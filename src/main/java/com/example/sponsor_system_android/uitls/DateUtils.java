/*
 * Turns an integer from 0 to 9999 into Chinese numeral text. intToChinese writes the leading digit
 * and its place unit and stops when all lower digits are zero. Otherwise it branches on the digit
 * count to write the rest, adding 零 for a skipped place, and recurses for four-digit values whose
 * hundreds digit is not zero. getChinese and getUnitChinese supply the digit characters and the 十,
 * 百 and 千 units.
 */
package com.example.sponsor_system_android.uitls;

import android.text.SpannableStringBuilder;

public class DateUtils {

    /**
     * 阿拉伯数字转化成中文
     */
    public static String intToChinese(int num) {
        String ret;
        String sNum = String.valueOf(num);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int length = sNum.length();
        //大于10的样式
        if (length > 1) {
            // Passing length as type drops the 一 only for two digits, so 15 starts with 十, not 一十.
            // Five or more digits get the digit with an empty unit and nothing after it.
            sb.append(getChinese(num / (int) Math.pow(10, length - 1), length))
                    .append(getUnitChinese(length));
            // Round values end here: 20 gives 二十, 100 gives 一百, 3000 gives 三千.
            if (num % (int) Math.pow(10, length - 1) == 0) {
                return sb.toString();
            }
        }
        if (length == 1) {
            sb.append(getChinese(num, 1));
        }
        if (length == 2) {
            // Ones digit after the tens part, so 15 gives 十五 and 25 gives 二十五.
            sb.append(getChinese(num % 10, 0));
        }
        if (length == 3) {
            // 101 to 109 give 一百零X. Otherwise tens and ones follow, and a zero ones digit adds
            // nothing, so 120 gives 一百二十.
            if (num % 100 < 10) {
                sb.append("零")
                        .append(getChinese(num % 100, 3));
            } else {
                sb.append(getChinese(num % 100 / 10, 3))
                        .append("十")
                        .append(getChinese(num % 10, 0));
            }
        }
        if (length == 4) {
            // 1005 gives 一千零五 and 1050 gives 一千零五十. A non-zero hundreds digit recurses on the last
            // three digits: 1234 gives 一千 and then 二百三十四.
            if (num % 1000 < 10) {
                sb.append("零")
                        .append(getChinese(num % 1000, 3));
            } else if (num % 1000 < 100) {
                sb.append("零")
                        .append(getChinese(num % 1000 / 10, 3))
                        .append("十")
                        .append(getChinese(num % 10, 0));
            } else {
                sb.append(intToChinese(num % 1000));
            }
        }
        ret = sb.toString();
        return ret;
    }

    /**
     * Type 1 spells 0 as 零, for a lone zero; other types give an empty string for 0, and type 2
     * also gives one for 1. Values outside 0 to 9 give an empty string.
     */
    private static String getChinese(int num, int type) {
        String chinese = "";
        switch (num) {
            case 0:
                if (type == 1) {
                    chinese = "零";
                }
                break;
            case 1:
                if (type == 2) {
                    chinese = "";
                } else {
                    chinese = "一";
                }
                break;
            case 2:
                chinese = "二";
                break;
            case 3:
                chinese = "三";
                break;
            case 4:
                chinese = "四";
                break;
            case 5:
                chinese = "五";
                break;
            case 6:
                chinese = "六";
                break;
            case 7:
                chinese = "七";
                break;
            case 8:
                chinese = "八";
                break;
            case 9:
                chinese = "九";
                break;
        }
        return chinese;
    }

    /**
     * 根据位数返回对应的单位
     */
    private static String getUnitChinese(int length) {
        // Counts other than 2 to 4 give an empty unit.
        String unitChinese;
        switch (length) {
            case 2:
                unitChinese = "十";
                break;
            case 3:
                unitChinese = "百";
                break;
            case 4:
                unitChinese = "千";
                break;
            default:
                unitChinese = "";
        }
        return unitChinese;
    }
}
