/*
 * Holds one page of goods reviews directly on the outer class. Each review has the writer's avatar
 * and nickname, a star rating, text, optional pictures and a creation time.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Page of goods reviews: the whole data object of the review list endpoint.
 */
public class ShopCommdeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String nickname;
        /**
         * star is a float, so half stars such as 4.5 survive parsing.
         */
        private float star;
        private String content;
        /**
         * image is null, not empty, when a review comes without the pictures field.
         */
        private List<String> image;
        private String created_at;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public float getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
