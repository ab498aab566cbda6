/*
 * DataBean declares no fields, so parsing keeps nothing of each node.
 */
package com.valmetec.module_member.module;

/**
 * A node of the province/city/area tree (MemberService.requestAddressData); no screen reads its fields.
 */
public class MemberAddressBean {

    public static class DataBean {
    }
}
