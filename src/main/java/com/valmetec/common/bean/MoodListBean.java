/*
 * Models a page of diary posts: DataBean wraps a rows list. Each RowsBean carries title text,
 * media links, like and view counts, a poster and an admin profile, and a linked goods item.
 * RowsBean and both of its nested types implement Serializable, so a whole post, nested objects
 * included, can go through Java serialization.
 */
package com.valmetec.common.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Page of growth diary posts (/api/Experience/list); a post can be carried to its detail screen.
 */
public class MoodListBean {

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Java serialization walks every non-transient field, so user, admin and goods must stay
         * Serializable types; a new field of a non-serializable type makes writing a post throw
         * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from
         * the class shape, and changing fields makes copies serialized earlier unreadable.
         */
        public static class RowsBean implements Serializable {

            private int id;
            private String title;
            private String subtitle_title;
            private String createdate;
            /**
             * images is one String, not a list, and video_url holds a single link.
             */
            private String images;
            private String video_url;
            private int fabulous_num;
            /**
             * is_fab is an int flag, and an unfilled value reads as 0.
             */
            private int is_fab;
            private int see_num;
            private UserBean user;
            /**
             * admin reuses UserBean, so the poster and the admin share one avatar-and-nickname
             * shape. Either one can be null.
             */
            private UserBean admin;
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle_title() {
                return subtitle_title;
            }

            public String getCreatedate() {
                return createdate;
            }

            public String getImages() {
                return images;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getFabulous_num() {
                return fabulous_num;
            }

            public int getIs_fab() {
                return is_fab;
            }

            public int getSee_num() {
                return see_num;
            }

            public UserBean getUser() {
                return user;
            }

            public UserBean getAdmin() {
                return admin;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public static class UserBean implements Serializable {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }

            public static class GoodsBean implements Serializable {

                private String goods_id;
                private String goods_name;
                private String good_price;
                private String good_comment;
                private String images;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGood_price() {
                    return good_price;
                }

                public String getGood_comment() {
                    return good_comment;
                }

                public String getImages() {
                    return images;
                }
            }
        }
    }
}
