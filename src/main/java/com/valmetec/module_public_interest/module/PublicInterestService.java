/*
 * Declares the Retrofit endpoints for the public-welfare module as RxJava Observables, each
 * emitting a BaseResponse that wraps the payload type. GET calls send query parameters, and POST
 * calls are form-encoded with @Field values. Nothing is sent until an Observable is subscribed.
 * Paths come from the constants in PublicInterestApi.
 */
package com.valmetec.module_public_interest.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.module_public_interest.bean.InterestBannerBean;
import com.valmetec.module_public_interest.bean.InterestBean;
import com.valmetec.module_public_interest.bean.InterestCreatOrderBean;
import com.valmetec.module_public_interest.bean.InterestHistoryBean;
import com.valmetec.module_public_interest.bean.InterestShareBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PublicInterestService {
    /**
     * Page 1 with size 10 becomes ?page=1&page_size=10 on the list URL.
     */
    @GET(PublicInterestApi.interest_list)
    Observable<BaseResponse<InterestBean.DataBean>> getInterestList(
            @Query("page") int page,
            @Query("page_size") int page_size
    );

    /**
     * Returns a list of banner items filtered by the label query value.
     */
    @GET(PublicInterestApi.interest_banner)
    Observable<BaseResponse<List<InterestBannerBean.DataBean>>> getInterestBanner(
            @Query("label") String label
    );


    @FormUrlEncoded
    @POST(PublicInterestApi.interest_share)
    Observable<BaseResponse<InterestShareBean.DataBean>> getInterestShareList(
            @Field("type") int type,
            @Field("value") int value
    );

    @GET(PublicInterestApi.interest_deatil)
    Observable<BaseResponse<InterestDeatilBean.DataBean>> getInterestDeatil(
            @Query("pw_id") String pw_id
    );

    /**
     * All three fields are strings, so callers holding an int pw_id or int page numbers convert
     * them first.
     */
    @FormUrlEncoded
    @POST(PublicInterestApi.interest_history)
    Observable<BaseResponse<InterestHistoryBean.DataBean>> gethistory(
            @Field("pw_id") String pw_id,
            @Field("page") String page,
            @Field("page_size")String page_size
    );


    /**
     * Creates an order for one project, sending price and slogan as form fields alongside pw_id.
     */
    @FormUrlEncoded
    @POST(PublicInterestApi.interest_creat_order)
    Observable<BaseResponse<InterestCreatOrderBean.DataBean>> getCreatOorder(
            @Field("pw_id") String pw_id,
            @Field("price")String price,
            @Field("slogan")String slogan
    );
}
