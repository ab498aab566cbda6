/*
 * Wraps code and msg around one DataBean describing a badge: ids, int flags, names, two image
 * strings, text fields and a list of RuleBean entries, each a name with an is_qualifications int.
 * Every getter returns the stored value as is and every setter overwrites it, so the bean holds no
 * derived state. A rule list that was never set reads null, not empty.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Detail of one badge with the rules to get it.
 */
public class MyMadelDeatilBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id and title_id are separate ints; both read 0 when unset, so 0 cannot be told apart
         * from a missing value.
         */
        private int id;
        private int title_id;
        /**
         * The three int flags is_fill_in, get_badge and is_get are stored independently; nothing
         * here keeps them consistent with each other.
         */
        private int is_fill_in;
        private int get_badge;
        private int is_get;
        /**
         * Strings from here down are stored unparsed; get_time in particular is text, not a date.
         */
        private String certificate_path;
        private String name;
        private String image;
        private String unlit_image;
        private String get_time;
        /**
         * A text field separate from sub_title; the two are read and written independently.
         */
        private String shuoming;
        private String sub_title;
        /**
         * getRule returns this list itself, so changes made through it show in the bean.
         */
        private List<RuleBean> rule;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        public int getIs_fill_in() {
            return is_fill_in;
        }

        public void setIs_fill_in(int is_fill_in) {
            this.is_fill_in = is_fill_in;
        }

        public int getGet_badge() {
            return get_badge;
        }

        public void setGet_badge(int get_badge) {
            this.get_badge = get_badge;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public String getCertificate_path() {
            return certificate_path;
        }

        public void setCertificate_path(String certificate_path) {
            this.certificate_path = certificate_path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUnlit_image() {
            return unlit_image;
        }

        public void setUnlit_image(String unlit_image) {
            this.unlit_image = unlit_image;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public String getShuoming() {
            return shuoming;
        }

        public void setShuoming(String shuoming) {
            this.shuoming = shuoming;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public List<RuleBean> getRule() {
            return rule;
        }

        public void setRule(List<RuleBean> rule) {
            this.rule = rule;
        }

        public static class RuleBean {
            private String name;
            /**
             * One int per rule; an unset value reads 0 and nothing restricts its range.
             */
            private int is_qualifications;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIs_qualifications() {
                return is_qualifications;
            }

            public void setIs_qualifications(int is_qualifications) {
                this.is_qualifications = is_qualifications;
            }
        }
    }
}
