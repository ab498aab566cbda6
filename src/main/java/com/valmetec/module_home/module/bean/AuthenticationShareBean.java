package com.valmetec.module_home.module.bean;

/**
 * Answer of the teacher-certification share request (HomeApi.authentication_share).
 */
public class AuthenticationShareBean {

    /**
     * Payload of getAuthenticationShare; no caller reads a field of it.
     */
    public static class DataBean {
    }
}
