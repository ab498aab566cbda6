/*
 * Holds one long timestamp with no code and msg envelope; its unit is whatever the server sends.
 */
package com.valmetec.module_my.module;

/**
 * Server time; the whole object is the response data.
 */
public class GetServerTimeBean {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
