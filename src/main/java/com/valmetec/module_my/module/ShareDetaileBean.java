/*
 * Holds one response as a numeric code, a message, a time string, one DataBean record and one
 * UserinfoBean record, each read and written through a plain getter and setter pair. DataBean
 * carries roll, conference, background, date, count, money and share fields, and UserinfoBean
 * carries two identifiers. No setter checks its argument or touches any other field, so fields can
 * be written in any order and are only as consistent as the caller makes them.
 */
package com.valmetec.module_my.module;

public class ShareDetaileBean {

    /**
     * Nothing in this class interprets code or msg; they are stored and returned unchanged.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Both nested records start null, so getData and getUserinfo return null until their setters
     * run, and chained reads such as getData().getRoll_id() would throw NullPointerException on a
     * fresh bean.
     */
    private DataBean data;
    private UserinfoBean userinfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Static nested, so it can be created without an outer ShareDetaileBean instance. Its fields
     * are declared between and after their accessors; Java field scope is class-wide regardless of
     * position, so moving a declaration changes nothing.
     */
    public static class DataBean {
                private String remark;
                private String get_share_roll_type;

                public int getRoll_id() {
                    return roll_id;
                }

                public void setRoll_id(int roll_id) {
                    this.roll_id = roll_id;
                }

                private int roll_id;

                public String getUse_link() {
                    return use_link;
                }

                private String use_link;

                public String getRoll_name() {
                    return roll_name;
                }

                public void setRoll_name(String roll_name) {
                    this.roll_name = roll_name;
                }

                private String roll_name;

                /**
                 * No range check is made, so a negative count is stored as given.
                 */
                public int getRoll_residue_count() {
                    return roll_residue_count;
                }

                public void setRoll_residue_count(int roll_residue_count) {
                    this.roll_residue_count = roll_residue_count;
                }

                private int roll_residue_count;

                public int getMoney() {
                    return money;
                }

                public void setMoney(int money) {
                    this.money = money;
                }

                /**
                 * money is an int, so only whole units fit; a value such as 9.5 must be rounded or
                 * scaled before it is passed to setMoney.
                 */
                private int money;

                /**
                 * use_text is typed Object, so callers get back exactly what was stored and must
                 * check its runtime type before casting it to String or anything else.
                 */
                public Object getUse_text() {
                    return use_text;
                }

                public void setUse_text(Object use_text) {
                    this.use_text = use_text;
                }

                private Object use_text;

                /**
                 * Start and end days are plain strings with no parsing or ordering check, so a
                 * start later than the end is accepted.
                 */
                public String getUse_start_day() {
                    return use_start_day;
                }

                public void setUse_start_day(String use_start_day) {
                    this.use_start_day = use_start_day;
                }

                public String getUse_end_day() {
                    return use_end_day;
                }

                public void setUse_end_day(String use_end_day) {
                    this.use_end_day = use_end_day;
                }

                private String use_start_day;
                private String use_end_day;

                public String getConference_name() {
                    return conference_name;
                }

                public void setConference_name(String conference_name) {
                    this.conference_name = conference_name;
                }

                private String conference_name;
                public String getValue_id() {
                    return value_id;
                }

                public void setValue_id(String value_id) {
                    this.value_id = value_id;
                }

                private String value_id;

                public String getRoll_show_bg() {
                    return roll_show_bg;
                }

                public void setRoll_show_bg(String roll_show_bg) {
                    this.roll_show_bg = roll_show_bg;
                }

                private String roll_show_bg;

                public String getRoll_use_bg() {
                    return roll_use_bg;
                }

                public void setRoll_use_bg(String roll_use_bg) {
                    this.roll_use_bg = roll_use_bg;
                }

                private String roll_use_bg;

                public String getRoll_bg() {
                    return roll_bg;
                }

                public void setRoll_bg(String roll_bg) {
                    this.roll_bg = roll_bg;
                }

                private String roll_bg;
                /**
                 * roll_type is declared here, but its accessors sit further down beside getRemark;
                 * keep that in mind when searching for them.
                 */
                private int roll_type;

                public int getRoll_use() {
                    return roll_use;
                }

                public void setRoll_use(int roll_use) {
                    this.roll_use = roll_use;
                }

                private int roll_use;

                public int getGet_roll_num() {
                    return get_roll_num;
                }

                public void setGet_roll_num(int get_roll_num) {
                    this.get_roll_num = get_roll_num;
                }

                private int get_roll_num;

                public int getRoll_type() {
                    return roll_type;
                }

                public void setRoll_type(int roll_type) {
                    this.roll_type = roll_type;
                }
                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getShare_text() {
                    return share_text;
                }

                public void setShare_text(String share_text) {
                    this.share_text = share_text;
                }

                /**
                 * This user_id is separate from UserinfoBean.user_id; setting one does not update
                 * the other.
                 */
                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                /**
                 * get_share_roll_type is a String while roll_type is an int, so comparing them
                 * needs a conversion, for example "1" to 1.
                 */
                public String getGet_share_roll_type() {
                    return get_share_roll_type;
                }

                public void setGet_share_roll_type(String get_share_roll_type) {
                    this.get_share_roll_type = get_share_roll_type;
                }

                public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        /**
         * These three fields back accessors declared above them; the two ints read 0 until set.
         */
        private String share_text;
        private int user_id;
        private int apply_status;
    }

    /**
     * Both ids are ints that read 0 when never set, so an unset id cannot be told apart from a
     * stored 0.
     */
    public static class UserinfoBean {

        private int user_id;
        private int group_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
    }
}
