/*
 * Carries the record id returned after a practice is submitted, wrapped in DataBean; the outer
 * class itself has no fields.
 */
package com.valmetec.module_home.module.bean;

/**
 * Answer of submitting a practice (HomeApi.play_back_aswer_commit).
 */
public class CommitAnswerBean {

    /**
     * user_exa_id names the stored record, which the report screen reads.
     */
    public static class DataBean {
        /**
         * Reads 0 until set, since an int field defaults to zero.
         */
        private int user_exa_id;

        public int getUser_exa_id() {
            return user_exa_id;
        }

        public void setUser_exa_id(int user_exa_id) {
            this.user_exa_id = user_exa_id;
        }
    }
}
