/*
 * Holds a status code, message and time alongside two nested holders. DataBean carries the
 * lecturer's profile: names, contact, avatar, QR code, level, flags, course counts, icon texts and
 * notice counters. UserinfoBean holds numeric user and group ids. Nothing is computed here; every
 * value is stored and returned as given.
 */
package com.example.lecturer_system_android.bean;

/*我的点击 数据展示 数据*/
public class MyDetailBean {

    /**
     * The code is stored as given; nothing in this class checks it for success or failure.
     */
    private int code;
    private String msg;
    /**
     * The time stays a raw String and is never parsed here.
     */
    private String time;
    /**
     * Both nested holders stay null until set, so callers must check getData() and getUserinfo()
     * for null before reading into them.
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
     * The lecturer profile. Plain Strings are returned unchanged, and int fields read 0 when never
     * set.
     */
    public static class DataBean {

        private String lecturer_id;
        private String truename;
        private String mobile;
        private String avatar;
        private String qrcode;
        /**
         * The level is a String, while level_text holds separate base and wgk texts. Nothing here
         * keeps the two consistent.
         */
        private String level;
        private LevelTextBean level_text;
        private String types;
        /**
         * These two flags are Strings, not booleans, so callers compare their text rather than
         * test true or false.
         */
        private String is_salon_speaker;
        private String is_common_lecturer;
        /**
         * Defaults to 0 when unset, which callers cannot tell apart from an explicit 0.
         */
        private int course_status;
        private CourseCountBean course_count;
        private IconBean icon;
        /**
         * Both notice counters are ints that default to 0, so an unset counter reads the same as
         * no notices.
         */
        private int beinvite_notice;
        private int violations_notice;
        /**
         * Returned exactly as stored; no formatting is applied.
         */
        private String customer_phone;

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

        public String getLecturer_id() {
            return lecturer_id;
        }

        public void setLecturer_id(String lecturer_id) {
            this.lecturer_id = lecturer_id;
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

        public String getIs_salon_speaker() {
            return is_salon_speaker;
        }

        public void setIs_salon_speaker(String is_salon_speaker) {
            this.is_salon_speaker = is_salon_speaker;
        }

        public int getCourse_status() {
            return course_status;
        }

        public void setCourse_status(int course_status) {
            this.course_status = course_status;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getIs_common_lecturer() {
            return is_common_lecturer;
        }

        public void setIs_common_lecturer(String is_common_lecturer) {
            this.is_common_lecturer = is_common_lecturer;
        }

        /**
         * Getters only, so the counts are 0 unless the fields are filled directly. Nothing checks
         * that passed, refused and cancel add up to all.
         */
        public static class CourseCountBean {

            private int all;
            private int passed;
            private int refused;
            private int cancel;

            public int getAll() {
                return all;
            }

            public int getPassed() {
                return passed;
            }

            public int getRefused() {
                return refused;
            }


            public int getCancel() {
                return cancel;
            }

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

        /**
         * Has the same shape as IconBean (base and wgk texts), but as a separate type the two
         * cannot be passed in place of each other.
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

        /**
         * Holds the base and wgk icon texts as plain Strings, returned unchanged.
         */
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

        public int getBeinvite_notice() {
            return beinvite_notice;
        }

        public void setBeinvite_notice(int beinvite_notice) {
            this.beinvite_notice = beinvite_notice;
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
    }

    /**
     * Both ids are ints and read 0 when never set.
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
