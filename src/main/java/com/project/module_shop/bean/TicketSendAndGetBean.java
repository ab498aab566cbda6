/*
 * Lists coupon transfers inside DataBean. Each row gives a person's avatar, nickname, group and
 * mobile, the coupon name, how many coupons moved and when.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Coupons the user gave away or received.
 */
public class TicketSendAndGetBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // list is null rather than empty when the field is missing.
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String nickname;
            private String group_name;
            private String mobile;
            /**
             * quantity is a whole count that reads 0 if missing; createtime is plain text, not a
             * parsed time.
             */
            private int quantity;
            private String roll_name;
            private String createtime;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getMobile() {
                return mobile;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getRoll_name() {
                return roll_name;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
