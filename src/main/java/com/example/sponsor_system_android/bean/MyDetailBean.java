/*
 * Holds a server reply about the current sponsor: a status code, a message and a time string
 * around two payloads, data and userinfo. DataBean carries profile text fields, several int fields
 * and three nested objects, LevelTextBean, IconBean and CourseCountBean. UserinfoBean sits beside
 * data rather than inside it and carries integer user and group ids. Every class here is a plain
 * holder with getters and setters, no logic and no shared state, so any nested object that was
 * never set comes back as null.
 */
package com.example.sponsor_system_android.bean;

public class MyDetailBean {

    /**
     * A primitive, so an instance whose code was never set reads as 0.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Object payloads stay null until setData or setUserinfo runs, so reading a nested field needs
     * a null check first.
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
     * Mixes String fields, primitive int fields that read as 0 when unset, and three object fields
     * that read as null when unset.
     */
    public static class DataBean {

        private String truename;
        private String mobile;
        private String avatar;
        /**
         * Both sponsor_id and level are held as Strings, unlike the int ids in UserinfoBean, so
         * comparing values across the two needs a conversion.
         */
        private String sponsor_id;
        private String level;
        private String types;
        /**
         * level_text and icon share the same base and wgk layout but use separate classes, so a
         * change to one shape does not touch the other.
         */
        private LevelTextBean level_text;
        private IconBean icon;
        private CourseCountBean course_count;
        /**
         * These three are kept as int rather than boolean, so they hold any integer given to them,
         * and an unset one reads as 0.
         */
        private int has_true_name;
        private int apply_notice;
        private int violations_notice;
        private String customer_phone;
        private int course_status;

        public int getCourse_status() {
            return course_status;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSponsor_id() {
            return sponsor_id;
        }

        public void setSponsor_id(String sponsor_id) {
            this.sponsor_id = sponsor_id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public IconBean getIcon() {
            return icon;
        }

        public void setIcon(IconBean icon) {
            this.icon = icon;
        }

        public LevelTextBean getLevel_text() {
            return level_text;
        }

        public void setLevel_text(LevelTextBean level_text) {
            this.level_text = level_text;
        }

        public CourseCountBean getCourse_count() {
            return course_count;
        }

        public void setCourse_count(CourseCountBean course_count) {
            this.course_count = course_count;
        }

        public int getHas_true_name() {
            return has_true_name;
        }

        public void setHas_true_name(int has_true_name) {
            this.has_true_name = has_true_name;
        }

        public int getApply_notice() {
            return apply_notice;
        }

        public void setApply_notice(int apply_notice) {
            this.apply_notice = apply_notice;
        }

        public int getViolations_notice() {
            return violations_notice;
        }

        public void setViolations_notice(int violations_notice) {
            this.violations_notice = violations_notice;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        /**
         * Pairs a base string with a wgk string; IconBean below has the identical two-field
         * layout.
         */
        public static class LevelTextBean {

            private String base;
            private String wgk;

            public String getBase() {
                return base;
            }

            public void setBase(String base) {
                this.base = base;
            }

            public String getWgk() {
                return wgk;
            }

            public void setWgk(String wgk) {
                this.wgk = wgk;
            }


        }

        public static class IconBean {

            private String base;
            private String wgk;

            public String getBase() {
                return base;
            }

            public void setBase(String base) {
                this.base = base;
            }

            public String getWgk() {
                return wgk;
            }

            public void setWgk(String wgk) {
                this.wgk = wgk;
            }



        }

        /**
         * Four independent counters with no total field and no summing method, so a caller adds
         * them itself, for example 5 + 3 + 2 + 0 = 10 for the sample values below. Because they
         * are primitives, a count that was never set reads as 0 and cannot be told apart from a
         * real zero.
         */
        public static class CourseCountBean {
            /**
             * passed : 5
             * refused : 3
             * checking : 2
             * cancel : 0
             */

            private int passed;
            private int refused;
            private int checking;
            private int cancel;

            public int getPassed() {
                return passed;
            }

            public void setPassed(int passed) {
                this.passed = passed;
            }

            public int getRefused() {
                return refused;
            }

            public void setRefused(int refused) {
                this.refused = refused;
            }

            public int getChecking() {
                return checking;
            }

            public void setChecking(int checking) {
                this.checking = checking;
            }

            public int getCancel() {
                return cancel;
            }

            public void setCancel(int cancel) {
                this.cancel = cancel;
            }
        }
    }

    /**
     * Both ids are primitives that read as 0 when never set, so a 0 here cannot be told apart from
     * a missing id.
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
