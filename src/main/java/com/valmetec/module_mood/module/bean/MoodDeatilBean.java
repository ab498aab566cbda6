/*
 * Wraps one parsed post in data, with the author under admin. Every field is read through a getter
 * only. Counts such as fabulous_num and see_num are strings, while is_fab and is_coll are ints
 * that stay 0 when the answer leaves them out.
 */
package com.valmetec.module_mood.module.bean;

/**
 * One mood post (MoodService.getMoodDeatil).
 */
public class MoodDeatilBean {

    /**
     * This is null when the answer has no data, so check it before calling the post's getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * images is a single string, not a list.
         */
        private String images;
        private String title;
        private String subtitle_title;
        private String video_url;
        private String content;
        private String video_content;
        private String createdate;
        /**
         * Parse this count before any arithmetic. For example, adding one after a like to "12" as
         * a string concatenates to "121".
         */
        private String fabulous_num;
        private int is_fab;
        private int is_coll;
        private String see_num;
        private AdminBean admin;

        public String getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle_title() {
            return subtitle_title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getContent() {
            return content;
        }

        public String getVideo_content() {
            return video_content;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getFabulous_num() {
            return fabulous_num;
        }

        public int getIs_fab() {
            return is_fab;
        }

        public int getIs_coll() {
            return is_coll;
        }

        public String getSee_num() {
            return see_num;
        }

        public AdminBean getAdmin() {
            return admin;
        }

        /**
         * Holds the author's avatar and nickname; getAdmin returns null when the post has no
         * admin.
         */
        public static class AdminBean {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
