/*
 * Declares the Retrofit calls for the mood feature, each returning an RxJava Observable of a
 * BaseResponse that wraps the parsed data. GET calls send their arguments as query parameters,
 * while POST calls are form-encoded with @Field values. The request is sent when the Observable is
 * subscribed.
 */
package com.valmetec.module_mood.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.module.bean.MoodAddBean;
import com.valmetec.module_mood.module.bean.MoodDeatilBean;
import com.valmetec.module_mood.module.bean.MoodListCollBean;
import com.valmetec.module_mood.module.bean.MoodShareBean;
import com.valmetec.module_mood.module.bean.MoodTypeListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMoodList and getMoodCollList hit the same list path with the same type_id, page and limit
 * parameters and differ only in the type the body is parsed into. The collect and like calls parse
 * their data as a plain Object.
 */
public interface MoodService {
    //体验师分类
    @GET(MoodApi.mood_type_list)
    Observable<BaseResponse<List<MoodTypeListBean.DataBean>>> getMoodTypeList();

    //体验师列表
    @GET(MoodApi.mood_list)
    Observable<BaseResponse<MoodListBean.DataBean>> getMoodList(@Query("type_id") int type_id, @Query("page") int page, @Query("limit") int limit);

    //体验师收藏列表
    @GET(MoodApi.mood_list)
    Observable<BaseResponse<MoodListCollBean.DataBean>> getMoodCollList(@Query("type_id") int type_id, @Query("page") int page, @Query("limit") int limit);


    //获取分享
    @FormUrlEncoded
    @POST(MoodApi.mood_share)
    Observable<BaseResponse<MoodShareBean.DataBean>> getMoodShare(@Field("type") int type, @Field("value") int value);

    //体验师详情
    @GET(MoodApi.mood_deatil)
    Observable<BaseResponse<MoodDeatilBean.DataBean>> getMoodDeatil(@Query("id") int id);

    //收藏
    @FormUrlEncoded
    @POST(MoodApi.mood_coll)
    Observable<BaseResponse<Object>> getMoodColl(@Field("id") int id);

    //点赞
    @FormUrlEncoded
    @POST(MoodApi.mood_fab)
    Observable<BaseResponse<Object>> getMoodFab(@Field("id") int id);

    //体验师添加
    @FormUrlEncoded
    @POST(MoodApi.mood_add)
    Observable<BaseResponse<MoodAddBean>> getMoodAdd(@Field("content") String content, @Field("images") String images, @Field("goods_id") int goods_id);


}
