/*
 * Builds the Retrofit call for the TV quick-category banner list, typed as
 * GetCommonData<TvQuickCateBannerResultData>. Unlike its sibling requests, it adds no
 * request-specific fields, and its host comes from getReqHost.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvQuickCateBannerResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV 퀵 카테고리 배너 리스트 조회
 * /api/best/tv/datas/category.ssg
 */
public class ReqQuickCateBannerItem extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/best/tv/datas/category.ssg")
        Call<GetCommonData<TvQuickCateBannerResultData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/best/tv/datas/category.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    /**
     * No JsonObject is built and mParameters is not read here, so the body is exactly what
     * getCommonParams returns.
     */
    public final JsonObject getRequestParam() {
        return getCommonParams();
    }

}
