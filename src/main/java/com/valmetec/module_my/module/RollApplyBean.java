/*
 * Holds the answer of a coupon claim, application or audit as two int ids and an apply_status
 * string. Unlike the other classes it has no code or msg, only these fields, which read 0 or null
 * until set.
 */
package com.valmetec.module_my.module;

/**
 * Answer of a coupon claim, application or audit.
 */
public class RollApplyBean {
    private int user_roll_id;
    private int roll_id;
    /**
     * A string, so compare it with equals; nothing here gives any value a meaning.
     */
    private String apply_status;

    public int getUser_roll_id() {
        return user_roll_id;
    }

    public void setUser_roll_id(int user_roll_id) {
        this.user_roll_id = user_roll_id;
    }

    public int getRoll_id() {
        return roll_id;
    }

    public void setRoll_id(int roll_id) {
        this.roll_id = roll_id;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }
}
