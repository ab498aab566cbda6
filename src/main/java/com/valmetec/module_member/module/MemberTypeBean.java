/*
 * Each DataBean is one type, an id with its display name, and both can only be read after parsing.
 */
package com.valmetec.module_member.module;

/**
 * A conference type (MemberService.memberType): one tab of the list and one choice when launching.
 */
public class MemberTypeBean {

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
