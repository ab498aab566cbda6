/*
 * Holds the relative URL paths for the mood endpoints that the MoodService annotations use.
 */
package com.valmetec.module_mood.module;

public class MoodApi {
    public static final String mood_type_list = "/api/new_experience/typeList";//体验师分类
    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path. The
     * paths that start with a slash replace that path from the host root.
     */
    public static final String mood_list = "api/new_experience/list";//体验师列表
    public static final String mood_share = "/api/user/share";//分享
    public static final String mood_deatil = "api/new_experience/detail";//体验师详情
    public static final String mood_coll = "/api/new_experience/sendColl";//体验师收藏
    public static final String mood_fab = "/api/new_experience/sendFab";//体验师点赞
    public static final String mood_add = "/api/Experience/add";//体验添加


}
