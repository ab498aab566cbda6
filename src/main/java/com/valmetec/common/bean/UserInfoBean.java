/*
 * Models the signed-in user's profile. DataBean holds identity, location, wallet and bank fields,
 * role flags, many feature URLs and six nested objects: gift price, conference price, group,
 * lecturer, sponsor and real-name data. DataBean and every nested type implement Serializable, so
 * the whole profile, nested objects included, can be written and read back by Java serialization.
 * Only the bank card number, bank mobile and bind flag have setters, so those are the only values
 * a caller can change on a held profile.
 */
package com.valmetec.common.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in user's profile (/api/usercenter/detail); kept in SPUtil under SP_PERSONAL_INFO.
 */
public class UserInfoBean {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes it, and a profile serialized before the change then
     * fails to read with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String nickname;
        private String avatar;
        private String mobile;
        private String truename;
        /**
         * gender is an int but age is text. An unfilled gender reads 0, so 0 cannot tell a missing
         * value from a sent 0.
         */
        private int gender;
        private String age;
        private String birthday;
        private String province;
        private String city;
        private String area;
        /**
         * Location ids are text stored apart from the province, city and area names; nothing here
         * keeps a name and its id in step.
         */
        private String province_id;
        private String city_id;
        private String area_id;
        /**
         * money and withdraw_fee are text amounts, so a sum such as 100.00 minus a 2.00 fee is
         * left to the caller to parse and compute.
         */
        private String money;
        private String withdraw_fee;
        /**
         * The card number, bank mobile and is_bind_bank are text, and each has its own setter.
         * After a card change the caller updates all three on this object, since each setter
         * touches only its own field.
         */
        private String bankcardnum;
        private String bank_mobile;
        private String is_bind_bank;
        private int group_id;
        private String invite_nums;
        private String p_name;
        private String interest_id;
        private String work_id;
        private String wechat;
        private String wechat_qr_code_image;
        private int user_card;
        private String user_card_img;
        private String user_center_invite_img;
        private String user_score_url;
        private String user_sgin_url;
        private String salon_class_url;
        private String work_order_url;
        private String append_url;
        /**
         * The is_* role and feature flags are ints; unfilled flags read 0.
         */
        private int is_append;
        private int is_lecturer;
        private int is_sponsor;
        private int is_show_collect;
        private int isPickUp;
        private int isPickUpOpen;
        private int certificate_status;
        private String certification_type;
        private String expired_time;
        /**
         * Nested objects are null when never filled, so callers check them first; for example,
         * getLecturer().getLevel() throws NullPointerException on a profile with no lecturer.
         */
        private GiftPriceBean gift_price;
        private ConferencePriceBean conference_price;
        private GroupsBean groups;
        private LecturerBean lecturer;
        private SponsorBean sponsor;
        private TrueNameDataBean true_name_data;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTruename() {
            return truename;
        }

        public int getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getMoney() {
            return money;
        }

        public String getWithdraw_fee() {
            return withdraw_fee;
        }

        public String getBankcardnum() {
            return bankcardnum;
        }

        public void setBankcardnum(String bankcardnum) {
            this.bankcardnum = bankcardnum;
        }

        public void setBank_mobile(String bank_mobile) {
            this.bank_mobile = bank_mobile;
        }

        public String getIs_bind_bank() {
            return is_bind_bank;
        }

        public void setIs_bind_bank(String is_bind_bank) {
            this.is_bind_bank = is_bind_bank;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getInvite_nums() {
            return invite_nums;
        }

        public String getP_name() {
            return p_name;
        }

        public String getInterest_id() {
            return interest_id;
        }

        public String getWork_id() {
            return work_id;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWechat_qr_code_image() {
            return wechat_qr_code_image;
        }

        public int getUser_card() {
            return user_card;
        }

        public String getUser_card_img() {
            return user_card_img;
        }

        public String getUser_center_invite_img() {
            return user_center_invite_img;
        }

        public String getUser_score_url() {
            return user_score_url;
        }

        public String getUser_sgin_url() {
            return user_sgin_url;
        }

        public String getSalon_class_url() {
            return salon_class_url;
        }

        public String getWork_order_url() {
            return work_order_url;
        }

        public String getAppend_url() {
            return append_url;
        }

        public int getIs_append() {
            return is_append;
        }

        public int getIs_lecturer() {
            return is_lecturer;
        }

        public int getIs_sponsor() {
            return is_sponsor;
        }

        public int getIs_show_collect() {
            return is_show_collect;
        }

        public int getIsPickUp() {
            return isPickUp;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public int getIsPickUpOpen() {
            return isPickUpOpen;
        }

        public int getCertificate_status() {
            return certificate_status;
        }

        public String getCertification_type() {
            return certification_type;
        }

        public String getExpired_time() {
            return expired_time;
        }

        public GiftPriceBean getGift_price() {
            return gift_price;
        }

        public ConferencePriceBean getConference_price() {
            return conference_price;
        }

        public GroupsBean getGroups() {
            return groups;
        }

        public LecturerBean getLecturer() {
            return lecturer;
        }

        public SponsorBean getSponsor() {
            return sponsor;
        }

        public TrueNameDataBean getTrue_name_data() {
            return true_name_data;
        }

        /**
         * Declares no fields, so Gson keeps no content from the gift_price object, only the fact
         * that one was present.
         */
        public static class GiftPriceBean implements Serializable {
        }

        public static class ConferencePriceBean implements Serializable {

            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }
        }

        public static class GroupsBean implements Serializable {

            private String name;
            /**
             * group_level is an int beside the group name; an unfilled level reads 0.
             */
            private int group_level;

            public String getName() {
                return name;
            }

            public int getGroup_level() {
                return group_level;
            }
        }

        public static class LecturerBean implements Serializable {

            private int level;
            private String status_text;

            public int getLevel() {
                return level;
            }

            public String getStatus_text() {
                return status_text;
            }
        }

        public static class SponsorBean implements Serializable {

            /**
             * The sponsor id is an int while its status is text.
             */
            private int id;
            private String status;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class TrueNameDataBean implements Serializable {

            /**
             * Real-name data is all text; identity_num and mobile are kept as received, with no
             * masking here.
             */
            private String name;
            private String identity_num;
            private String mobile;

            public String getName() {
                return name;
            }

            public String getIdentity_num() {
                return identity_num;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
