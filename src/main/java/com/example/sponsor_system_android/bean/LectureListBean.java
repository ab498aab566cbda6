/*
 * Holds the lecturers returned by a search with conditions. DataBean wraps the list; each ListBean
 * is one lecturer with profile text and statistics, Serializable so the chosen one can be returned
 * through an Intent. Only status is numeric; money, counts and rates stay as the text sent.
 */
package com.example.sponsor_system_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按条件搜索的讲师（/api/course_arrange/lecturerList 的 data）。
 */
public class LectureListBean {

    public static class DataBean {

        /**
         * Null when the key is absent; treat that the same as an empty result.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status：1 空闲，2 休息，3 违规，4 授课；只有空闲的可选。随 Intent 带回申请页
         */
        public static class ListBean implements Serializable {

            private String user_id;
            /**
             * Only 1 marks a selectable lecturer; a missing key reads as 0, which is none of the
             * four states and so is not selectable either.
             */
            private int status;
            private String avatar;
            private String truename;
            private String introduction;
            private String mobile;
            /**
             * Kept as a string, so the sent formatting is preserved; parse it before comparing
             * amounts.
             */
            private String money;
            private String service_num;
            private String user_province;
            private String upgrade_rate;
            private String course_num;
            private String info;
            private String level;

            public String getUser_id() {
                return user_id;
            }

            public int getStatus() {
                return status;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMoney() {
                return money;
            }

            public String getService_num() {
                return service_num;
            }

            public String getUser_province() {
                return user_province;
            }

            public String getUpgrade_rate() {
                return upgrade_rate;
            }

            public String getCourse_num() {
                return course_num;
            }

            public String getInfo() {
                return info;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
