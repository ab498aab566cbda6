/*
 * Mutable cell record for the calendar view. The month layout fills type, day, date and time;
 * drawing then stores the text position, circle center, size and index, so later touches or
 * redraws can reuse them. Every field has a getter and setter except time, which has only a
 * setter.
 */
package com.example.lecturer_system_android.newsview;

/**
 * 日历中的一格（CalendarLinearView）：type 为 -1 上个月、0 本月、1 下个月；date 为 "yyyy-MM-dd"，
 * time 为当天 0 点的时间戳；其余是绘制时记下的文字坐标（x、y）、圆心（cx、cy）、文字大小和格子序号。
 */
public class Day {

    /**
     * Holds -1, 0 or 1 as described above; nothing here rejects other values.
     */
    private int type;
    /**
     * Day-of-month number, kept apart from the date string, so drawing it needs no parsing.
     */
    private int day;
    /**
     * Packed color int as used by Android paint.
     */
    private int textColor;
    private String date;
    /**
     * Write-only here: with no getter, the timestamp cannot be read back through this class.
     */
    private long time;
    private float x;
    private float y;
    private float cx;
    private float cy;
    private int position;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getCx() {
        return cx;
    }

    public void setCx(float cx) {
        this.cx = cx;
    }

    public float getCy() {
        return cy;
    }

    public void setCy(float cy) {
        this.cy = cy;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
