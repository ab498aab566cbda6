/*
 * Carries one parsed conference for the detail screen in DataBean, with nested types for its
 * lecturers, top inviters and organiser. Every field is read through a getter and keeps its
 * default when the answer leaves it out: null for strings and lists, 0 for ints. Values meant for
 * display, such as price, coordinates and invite counts, stay strings, so callers convert them
 * before doing arithmetic.
 */
package com.valmetec.module_member.module;

import java.util.List;

/**
 * A conference as the detail screen shows it (MemberService.requestMemberPuDetail).
 */
public class MemberDetailBean {

    /**
     * apply_status is the user's sign-up state (1 signed up, 5/23 to pay, 12 ended, 21/22 under
     * review, 50 not started, 52 live); is_offline 1 offline, 2 online; user_card 0 while the
     * user's identity is not on file. Times are "yyyy-MM-dd HH:mm:ss"; detail is HTML.
     */
    public static class DataBean {
        private int id;
        private String conference_name;
        private String price;
        private String start_time;
        private String end_time;
        /**
         * A value outside the listed states, such as 0 when the answer omits it, matches none of
         * them, so readers need a default branch.
         */
        private int apply_status;
        private int is_offline;
        private int conference_class_id;
        private int user_card;
        private int conference_total_num;
        private int conference_apply_num;
        private String qrcode;
        private String live_link;
        private String addressInfo;
        private String describe;
        private String detail;
        /**
         * Coordinates come as strings and must be parsed before a map can use them.
         * Double.parseDouble throws on null and on "", so check them first.
         */
        private String latitude;
        private String longitude;
        /**
         * The cover list may be null or empty when the answer has no covers.
         */
        private List<String> conference_cover_arr;
        private List<LecturerBean> lecturer;
        /**
         * rankListBean has the same four fields as MemberInviteListBean.ListsBean but is a
         * separate type, so one cannot be passed where the other is expected.
         */
        private List<rankListBean> invite_rank;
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

        public String getQrcode() {
            return qrcode;
        }

        public String getLive_link() {
            return live_link;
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

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<String> getConference_cover_arr() {
            return conference_cover_arr;
        }

        public List<LecturerBean> getLecturer() {
            return lecturer;
        }

        public List<rankListBean> getInvite_rank() {
            return invite_rank;
        }

        public SponsorInfoBean getSponsorInfo() {
            return sponsorInfo;
        }

        /**
         * A lecturer of the conference.
         */
        public static class LecturerBean {
            private int lecturer_id;
            private String truename;
            private String avatar;

            public int getLecturer_id() {
                return lecturer_id;
            }

            public String getTruename() {
                return truename;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * One of the top inviters.
         */
        public static class rankListBean {
            private String avatar;
            private String truename;
            private String group_name;
            /**
             * This count is a string, so parse it before comparing or sorting. As strings, "10"
             * sorts before "9".
             */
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

        /**
         * The organiser and its contact.
         */
        public static class SponsorInfoBean {
            private String contact_person_name;
            /**
             * Keeping the phone number as a string preserves leading zeros and a leading plus
             * sign.
             */
            private String contact_person_mobile;
            private String avatar;
            private String introduction;

            public String getContact_person_name() {
                return contact_person_name;
            }

            public String getContact_person_mobile() {
                return contact_person_mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
