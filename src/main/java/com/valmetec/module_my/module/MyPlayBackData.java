/*
 * Wraps code and msg around one DataBean describing a playback: an id, a buy_state int, a price
 * string, a list of ChildBean lessons, a list of TeacherBean lecturers and one ConferBean with
 * describe and detail texts. Each TeacherBean nests a LecturerBean holding a list of image strings
 * and a title text, so a lecturer's name and picture come from two levels: getLecturer_name() on
 * the teacher and getLecturer().getImage() below it. Every getter returns its stored value
 * unchanged, and every object or list field reads null until its setter runs.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One playback: its lessons, lecturers and description.
 */
public class MyPlayBackData {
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
        private String id;
        /**
         * An int, so an unset value reads 0; the price string is stored separately and nothing
         * links the two.
         */
        private int buy_state;
        private String playback_price;
        /**
         * child and teacher are separate lists with no index relation between them.
         */
        private List<ChildBean> child;
        private List<TeacherBean> teacher;
        /**
         * A single object, not a list; null until setConfer runs.
         */
        private ConferBean confer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getBuy_state() {
            return buy_state;
        }

        public void setBuy_state(int buy_state) {
            this.buy_state = buy_state;
        }

        public String getPlayback_price() {
            return playback_price;
        }

        public void setPlayback_price(String playback_price) {
            this.playback_price = playback_price;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public void setTeacher(List<TeacherBean> teacher) {
            this.teacher = teacher;
        }

        public ConferBean getConfer() {
            return confer;
        }

        public void setConfer(ConferBean confer) {
            this.confer = confer;
        }

        public static class ChildBean {
            private String name;
            private String play_url;
            private String preface_url;
            /**
             * Each lesson carries its own playback_id string, which nothing here checks against
             * the parent's id.
             */
            private String playback_id;
            /**
             * is_try and try_time are two independent ints; both read 0 when unset and nothing
             * here ties them together.
             */
            private int is_try;
            private int try_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getPreface_url() {
                return preface_url;
            }

            public void setPreface_url(String preface_url) {
                this.preface_url = preface_url;
            }

            public String getPlayback_id() {
                return playback_id;
            }

            public void setPlayback_id(String playback_id) {
                this.playback_id = playback_id;
            }

            public int getIs_try() {
                return is_try;
            }

            public void setIs_try(int is_try) {
                this.is_try = is_try;
            }

            public int getTry_time() {
                return try_time;
            }

            public void setTry_time(int try_time) {
                this.try_time = try_time;
            }
        }

        public static class TeacherBean {
            private String lecturer_name;
            private LecturerBean lecturer;

            public String getLecturer_name() {
                return lecturer_name;
            }

            public void setLecturer_name(String lecturer_name) {
                this.lecturer_name = lecturer_name;
            }

            public LecturerBean getLecturer() {
                return lecturer;
            }

            public void setLecturer(LecturerBean lecturer) {
                this.lecturer = lecturer;
            }

            public static class LecturerBean {
                /**
                 * A list of strings, not one string, so showing a picture means checking for null
                 * and empty before taking an element.
                 */
                private List<String> image;
                private String title_text;

                public List<String> getImage() {
                    return image;
                }

                public void setImage(List<String> image) {
                    this.image = image;
                }

                public String getTitle_text() {
                    return title_text;
                }

                public void setTitle_text(String title_text) {
                    this.title_text = title_text;
                }
            }
        }

        public static class ConferBean {
            /**
             * Same field name as on the playback order beans, but held here inside confer rather
             * than at the top level.
             */
            private String playback_describe;
            /**
             * A second text field kept apart from playback_describe; both are returned as stored.
             */
            private String playback_detail;

            public String getPlayback_describe() {
                return playback_describe;
            }

            public void setPlayback_describe(String playback_describe) {
                this.playback_describe = playback_describe;
            }

            public String getPlayback_detail() {
                return playback_detail;
            }

            public void setPlayback_detail(String playback_detail) {
                this.playback_detail = playback_detail;
            }
        }
    }
}
