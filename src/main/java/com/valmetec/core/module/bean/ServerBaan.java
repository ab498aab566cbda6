/*
 * Holds the client settings payload. The outer class carries a time string, a DataBean and a
 * UserInFor, and DataBean groups link, invite and upload settings with nested KefuBean and
 * InviteBean. MainService.getKeFuApi returns BaseResponse<ServerBaan.DataBean>, and
 * IMainContract.View.kufuApi takes that same DataBean, so the nested class is the part those calls
 * fill. All values stay as raw strings or ints, with no parsing or checks.
 */
package com.valmetec.core.module.bean;

public class ServerBaan {

    private String time;
    private DataBean data;
    private UserInFor userInFor;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the client settings request; each field is a String or nested bean and stays null
     * until set.
     */
    public static class DataBean {

        /**
         * Separate from InviteBean.img_bg_mp_url, so the two can hold different values.
         */
        private String img_bg_mp_url;
        /**
         * KefuBean also has a kefu_link_1; the two are separate fields, and reading one never
         * falls back to the other.
         */
        private String kefu_link_1;
        private String register_invite_number;
        private String register_invite_number_default;
        private String upload_identity;
        private String kefu_state;
        /**
         * Kept as a String, so a caller that needs a number must parse it and handle null or
         * non-numeric text.
         */
        private String wechat_limit_pay_fee;
        private InviteBean invite;
        private KefuBean kefu;

        public String getImg_bg_mp_url() {
            return img_bg_mp_url;
        }

        public void setImg_bg_mp_url(String img_bg_mp_url) {
            this.img_bg_mp_url = img_bg_mp_url;
        }

        public String getKefu_link_1() {
            return kefu_link_1;
        }

        public void setKefu_link_1(String kefu_link_1) {
            this.kefu_link_1 = kefu_link_1;
        }

        public String getRegister_invite_number() {
            return register_invite_number;
        }

        public void setRegister_invite_number(String register_invite_number) {
            this.register_invite_number = register_invite_number;
        }

        public String getRegister_invite_number_default() {
            return register_invite_number_default;
        }

        public void setRegister_invite_number_default(String register_invite_number_default) {
            this.register_invite_number_default = register_invite_number_default;
        }

        public String getUpload_identity() {
            return upload_identity;
        }

        public void setUpload_identity(String upload_identity) {
            this.upload_identity = upload_identity;
        }

        public String getKefu_state() {
            return kefu_state;
        }

        public void setKefu_state(String kefu_state) {
            this.kefu_state = kefu_state;
        }

        public String getWechat_limit_pay_fee() {
            return wechat_limit_pay_fee;
        }

        public void setWechat_limit_pay_fee(String wechat_limit_pay_fee) {
            this.wechat_limit_pay_fee = wechat_limit_pay_fee;
        }

        public InviteBean getInvite() {
            return invite;
        }

        public void setInvite(InviteBean invite) {
            this.invite = invite;
        }

        public KefuBean getKefu() {
            return kefu;
        }

        public void setKefu(KefuBean kefu) {
            this.kefu = kefu;
        }

        /**
         * Groups three link strings, each with its own getter and setter and no list or index
         * access.
         */
        public static class KefuBean {

            private String kefu_link_1;
            private String kefu_link_2;
            private String kefu_link_3;

            public String getKefu_link_1() {
                return kefu_link_1;
            }

            public void setKefu_link_1(String kefu_link_1) {
                this.kefu_link_1 = kefu_link_1;
            }

            public String getKefu_link_2() {
                return kefu_link_2;
            }

            public void setKefu_link_2(String kefu_link_2) {
                this.kefu_link_2 = kefu_link_2;
            }

            public String getKefu_link_3() {
                return kefu_link_3;
            }

            public void setKefu_link_3(String kefu_link_3) {
                this.kefu_link_3 = kefu_link_3;
            }
        }

        /**
         * Holds one image URL string, separate from the outer DataBean field of the same name.
         */
        public static class InviteBean {

            private String img_bg_mp_url;

            public String getImg_bg_mp_url() {
                return img_bg_mp_url;
            }

            public void setImg_bg_mp_url(String img_bg_mp_url) {
                this.img_bg_mp_url = img_bg_mp_url;
            }
        }
    }

    /**
     * User id, group id and an invite count; the ints read 0 until set, and invite_nums is a
     * String that must be parsed before it can be used as a number.
     */
    public static class UserInFor{
        private int user_id;
        private int group_id;
        private String invite_nums;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getInvite_nums() {
            return invite_nums;
        }

        public void setInvite_nums(String invite_nums) {
            this.invite_nums = invite_nums;
        }
    }
}
