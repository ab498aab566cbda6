/*
 * Models the whole sponsor home page from one response: a notice, the course-type block that
 * decides whether applying is open, the pending confirmations and the confirmed conferences.
 * DataBeanX is the data object. Most flags, counts and coordinates arrive as strings, so callers
 * compare them as text such as "1" and parse them before any arithmetic.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 主办方首页（/api/course_arrange/main 的 data）：通知、可申请的课程类型、待确认和已确认的会务。
 */
public class HomeMainBean {

    /**
     * Each of the four parts is null when its key is absent, and each has to be checked on its
     * own.
     */
    public static class DataBeanX {

        private MessageBean message;
        private CourseTypeBean courseType;
        private List<ToBeConfirmedDataBean> toBeConfirmedData;
        private List<HaveConfirmedDataBean> haveConfirmedData;

        public MessageBean getMessage() {
            return message;
        }

        public CourseTypeBean getCourseType() {
            return courseType;
        }

        public List<ToBeConfirmedDataBean> getToBeConfirmedData() {
            return toBeConfirmedData;
        }

        public List<HaveConfirmedDataBean> getHaveConfirmedData() {
            return haveConfirmedData;
        }

        /**
         * type 1 打开申请记录，2 打开违规信息
         */
        public static class MessageBean {

            private String message;
            /**
             * A string, so it must be compared with "1" or "2" as text; any other value, including
             * null, matches neither action.
             */
            private String type;

            public String getMessage() {
                return message;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * status 为 "1" 时可以申请开课
         */
        public static class CourseTypeBean {

            /**
             * Compared as the string "1"; any other value, including null, means applying is not
             * allowed.
             */
            private String status;
            private List<DataBean> data;

            public String getStatus() {
                return status;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * class_type 含 "wgk" 的是武馆课
             */
            public static class DataBean {

                /**
                 * Matched by containment, not equality: any value with wgk anywhere in it, for
                 * example "wgk_1", is treated as the wgk course type.
                 */
                private String class_type;
                private String name;
                private String logo;
                private String jump_pic;

                public String getClass_type() {
                    return class_type;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getJump_pic() {
                    return jump_pic;
                }
            }
        }

        /**
         * auto_time 是自动处理前剩余的秒数，auto_msg 是它的说明
         */
        public static class ToBeConfirmedDataBean {

            private String apply_id;
            private String title;
            private String date;
            private String province_name;
            private String city_name;
            private String class_name;
            private String auto_msg;
            /**
             * Remaining seconds held as text; for example "3600" is one hour. It must be parsed
             * before counting down, and null or non-numeric text cannot be parsed.
             */
            private String auto_time;

            public String getApply_id() {
                return apply_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getAuto_msg() {
                return auto_msg;
            }

            public String getAuto_time() {
                return auto_time;
            }
        }

        /**
         * status："0" 待开始，"1" 进行中，"2" 已结束；is_cancel 为 "1" 时可取消
         */
        public static class HaveConfirmedDataBean {

            /**
             * Two separate identifiers are kept: apply_id for the application and conference_id
             * for the conference. Do not use one in place of the other.
             */
            private String apply_id;
            private String conference_id;
            private String title;
            private String start_date;
            /**
             * Text status; values other than "0", "1" and "2", including null, match none of the
             * three states.
             */
            private String status;
            /**
             * A text flag; only "1" allows cancelling, so both null and "0" mean no.
             */
            private String is_cancel;
            private String class_ico;
            /**
             * The apply, total and check-off counts all arrive as strings; for example, apply "12"
             * and total "30" must be parsed to ints before 30 - 12 = 18 can be computed.
             */
            private String conference_apply_num;
            private String conference_total_num;
            private String conference_checkoff_num;
            private String lecturer_name;
            private String lecturer_mobile;
            private String province_name;
            private String city_name;
            private String address;
            /**
             * Latitude and longitude are strings, and either may be null; parse them to double
             * before handing them to a map.
             */
            private String latitude;
            private String longitude;

            public String getApply_id() {
                return apply_id;
            }

            public String getConference_id() {
                return conference_id;
            }

            public String getTitle() {
                return title;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_cancel() {
                return is_cancel;
            }

            public String getClass_ico() {
                return class_ico;
            }

            public String getConference_apply_num() {
                return conference_apply_num;
            }

            public String getConference_total_num() {
                return conference_total_num;
            }

            public String getConference_checkoff_num() {
                return conference_checkoff_num;
            }

            public String getLecturer_name() {
                return lecturer_name;
            }

            public String getLecturer_mobile() {
                return lecturer_mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
