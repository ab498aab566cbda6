/*
 * The only thing it carries is the located city's id, inside DataBean.
 */
package com.valmetec.module_member.module;

/**
 * The city that holds a position (MemberService.requestLocation); id -1 when none is found.
 */
public class LocationBean {

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
