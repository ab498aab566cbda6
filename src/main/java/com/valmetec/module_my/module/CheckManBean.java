/*
 * Maps a sponsor's checker list. data is a JSON array of DataBean, and each entry links a user to
 * a sponsor and a check place by id. Each entry also embeds the place's name and detail and the
 * user's avatar, name and mobile, so the ids and the display values arrive together in one reply.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Checkers (verifiers) of a sponsor.
 */
public class CheckManBean {
    private int code;
    private String msg;
    /**
     * data is null when the reply omits the array, so check it before binding a list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status 1 enabled, 0 disabled.
     */
    public static class DataBean {
        private int id;
        private int user_id;
        private int sponsor_id;
        /**
         * status is an int here, unlike the string status of the venue bean, so compare it with 1
         * directly. A missing key reads as 0, the same as disabled.
         */
        private int status;
        /**
         * check_place_id and place are filled separately from the reply, so nothing in this class
         * keeps them in step.
         */
        private int check_place_id;
        /**
         * place and user are null when the reply omits them, so check before reading their fields.
         */
        private PlaceBean place;
        private UserBean user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getSponsor_id() {
            return sponsor_id;
        }

        public void setSponsor_id(int sponsor_id) {
            this.sponsor_id = sponsor_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCheck_place_id() {
            return check_place_id;
        }

        public void setCheck_place_id(int check_place_id) {
            this.check_place_id = check_place_id;
        }

        public PlaceBean getPlace() {
            return place;
        }

        public void setPlace(PlaceBean place) {
            this.place = place;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * PlaceBean carries only name and detail, fewer fields than a venue in CheckAddressBean,
         * so it has no coordinates or status.
         */
        public static class PlaceBean {
            private String name;
            private String detail;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }

        public static class UserBean {
            private String avatar;
            private String truename;
            /**
             * mobile is text, so leading zeros and a plus sign are kept as sent.
             */
            private String mobile;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
