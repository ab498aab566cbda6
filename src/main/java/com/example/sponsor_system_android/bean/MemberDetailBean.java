/*
 * Models the full conference detail: basic info, price and time, cover images, registration
 * counts, the invite ranking, lecturers and the sponsor's contact. Nested lists and objects stay
 * null when their keys are absent, and int fields read as 0 then, so a 0 can be either a real zero
 * or a missing value.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 会务详情（api/conference/detail 的 data）。
 */
public class MemberDetailBean {

    public static class DataBean {

        private int id;
        private String conference_name;
        /**
         * Price is text, not a number, so a value such as "0.00" is kept exactly; parse it before
         * comparing.
         */
        private String price;
        private String start_time;
        private String end_time;
        private String addressInfo;
        private String describe;
        private String detail;
        private String qrcode;
        /**
         * Cover image addresses in the order sent; the list may be null or empty, so index 0 is
         * not guaranteed to exist.
         */
        private List<String> conference_cover_arr;
        /**
         * apply_status, is_offline, conference_class_id and user_card are plain int codes; a
         * missing key gives 0 for each, which cannot be told apart from a sent 0.
         */
        private int apply_status;
        private int is_offline;
        private int conference_class_id;
        private int user_card;
        /**
         * Total and applied counts are ints here, unlike HomeMainBean where the same names are
         * strings; for example, total 50 and applied 20 leave 30 by direct subtraction.
         */
        private int conference_total_num;
        private int conference_apply_num;
        /**
         * Invite ranking in the order sent; each entry's invite_num is a string.
         */
        private List<rankListBean> invite_rank;
        /**
         * Several lecturers can be listed, and only avatar and name are kept for each.
         */
        private List<LecturerBean> lecturer;
        /**
         * A single sponsor object, not a list; getSponsorInfo() returns null when the key is
         * missing.
         */
        private SponsorInfoBean sponsorInfo;

        public int getId() {
            return id;
        }

        public String getConference_name() {
            return conference_name;
        }

        public String getPrice() {
            return price;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDetail() {
            return detail;
        }

        public String getQrcode() {
            return qrcode;
        }

        public List<String> getConference_cover_arr() {
            return conference_cover_arr;
        }

        public int getApply_status() {
            return apply_status;
        }

        public int getIs_offline() {
            return is_offline;
        }

        public int getConference_class_id() {
            return conference_class_id;
        }

        public int getUser_card() {
            return user_card;
        }

        public int getConference_total_num() {
            return conference_total_num;
        }

        public int getConference_apply_num() {
            return conference_apply_num;
        }

        public List<rankListBean> getInvite_rank() {
            return invite_rank;
        }

        public List<LecturerBean> getLecturer() {
            return lecturer;
        }

        public SponsorInfoBean getSponsorInfo() {
            return sponsorInfo;
        }

        /**
         * 邀请排行的一位
         */
        public static class rankListBean {

            private String avatar;
            private String truename;
            private String group_name;
            private String invite_num;

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getInvite_num() {
                return invite_num;
            }
        }

        public static class LecturerBean {

            private String avatar;
            private String truename;

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }
        }

        public static class SponsorInfoBean {

            private String avatar;
            private String contact_person_mobile;
            private String contact_person_name;
            private String introduction;

            public String getAvatar() {
                return avatar;
            }

            public String getContact_person_mobile() {
                return contact_person_mobile;
            }

            public String getContact_person_name() {
                return contact_person_name;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
