/*
 * Relative endpoint paths for the list, banner, share, detail, history and order calls, used as
 * compile-time constants in PublicInterestService's Retrofit annotations.
 */
package com.valmetec.module_public_interest.module;

public class PublicInterestApi {

    public static final String interest_list = "/api/public_welfare/get_list";
    public static final String interest_banner = "/api/homepage/banner";
    public static final String interest_share = "/api/user/share";
    public static final String interest_deatil = "/api/public_welfare/get_detail";
    public static final String interest_history = "/api/public_welfare/get_log";
    public static final String interest_creat_order = "/api/public_welfare/create_order";
}
