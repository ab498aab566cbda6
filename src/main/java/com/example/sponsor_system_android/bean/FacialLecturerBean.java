/*
 * Holds lecturers that can be chosen for the wgk course type; DataBean wraps the list, and each
 * ListBean is one lecturer, Serializable so it can travel in an Intent.
 */
package com.example.sponsor_system_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 武馆课可选的授课人（/api/wgkconference/lecturerList 的 data）。
 */
public class FacialLecturerBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * is_salon_speaker 为 1 是主讲人，否则是讲师
         */
        public static class ListBean implements Serializable {

            /**
             * Unlike the lecturer beans elsewhere here, user_id is an int, so a missing key reads
             * as 0.
             */
            private int user_id;
            private String avatar;
            private String truename;
            private String title_text;
            /**
             * Any value other than 1 counts as a lecturer rather than a main speaker, and that
             * includes the 0 a missing key gives.
             */
            private int is_salon_speaker;

            public int getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public String getTitle_text() {
                return title_text;
            }

            public int getIs_salon_speaker() {
                return is_salon_speaker;
            }
        }
    }
}
