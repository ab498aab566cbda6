/*
 * Holds a single integer total, today_time_total, with a getter and a setter and no unit or
 * conversion applied.
 */
package com.valmetec.module_my.module;

public class CommitTimeBean {

    /**
     * today_time_total : 111
     */

    private int today_time_total;

    public int getToday_time_total() {
        return today_time_total;
    }

    public void setToday_time_total(int today_time_total) {
        this.today_time_total = today_time_total;
    }
}
