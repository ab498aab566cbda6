/*
 * Holds one page of a conference's inviters in DataBean.lists, and a null or empty list gives no
 * rows for that page.
 */
package com.valmetec.module_member.module;

import java.util.List;

/**
 * One page of a conference's invite ranking (MemberService.requestMemberInviteNums).
 */
public class MemberInviteListBean {

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }
    }

    /**
     * One inviter and how many people they invited.
     */
    public static class ListsBean {
        /**
         * ListsBean sits beside DataBean, not inside it, and matches MemberDetailBean's
         * rankListBean field for field. invite_num is a string, so parse it before comparing
         * counts.
         */
        private String avatar;
        private String truename;
        private String group_name;
        private String invite_num;

        public String getAvatar() {
            return avatar;
        }

        public String getTruename() {
            return truename;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getInvite_num() {
            return invite_num;
        }
    }
}
