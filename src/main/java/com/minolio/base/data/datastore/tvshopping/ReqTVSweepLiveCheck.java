/*
 * Builds the Retrofit call that checks a sweep live banner, typed as
 * GetCommonData<TvSweepLiveCheckResultData>. The host comes from getReqHost, and the body
 * identifies the banner by two caller-supplied values.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveCheckResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 싹쓸이 라이브 체크
 * /api/tvshop/sweepLive/check.ssg
 */
public class ReqTVSweepLiveCheck extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/tvshop/sweepLive/check.ssg")
        Call<GetCommonData<TvSweepLiveCheckResultData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/tvshop/sweepLive/check.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // bannerId and bannerSeq are both copied from mParameters without an empty check. Neither
        // the image size nor the page is sent for this check.
        json.addProperty("bannerId", mParameters.getString("bannerId"));
        json.addProperty("bannerSeq", mParameters.getString("bannerSeq"));

        return addCommonParams(json);
    }

}
