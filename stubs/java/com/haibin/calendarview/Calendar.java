// Stand-in for the haibin calendarview Calendar (one day, with its scheme marks), which no registry
// serves. Own code with the members the app calls; toString() is the yyyyMMdd key that
// CalendarView.setSchemeDate maps days by.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calendar implements Serializable {
    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme item) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(item);
    }

    /** True when the day carries a scheme text or at least one scheme mark. */
    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme) || (schemes != null && !schemes.isEmpty());
    }

    /** Copies the scheme of another day onto this one (the marks that setSchemeDate gave). */
    void copySchemeFrom(Calendar other) {
        if (other == null) {
            scheme = null;
            schemeColor = 0;
            schemes = null;
        } else {
            scheme = other.scheme;
            schemeColor = other.schemeColor;
            schemes = other.schemes == null ? null : new ArrayList<>(other.schemes);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }

    /** One mark on a day; the app adds plain ones so that hasScheme() reports the day. */
    public static class Scheme implements Serializable {
        /**
         * Carries nothing here; the library's Scheme also holds a type, a color and a text.
         */
        public Scheme() {
        }
    }
}
