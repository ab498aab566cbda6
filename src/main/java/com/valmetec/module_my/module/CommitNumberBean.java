/*
 * Holds two string fields, time and timestamp. Whatever text the caller sets is exactly what gets
 * uploaded, so numbers must be turned into strings before the setters are called.
 */
package com.valmetec.module_my.module;

/**
 * One clap count as it is uploaded (serialised with Gson).
 */
public class CommitNumberBean {
    private String time;
    private String timestamp;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
