/*
 * POSTs a single ccd value from mParameters to the GNB advert status endpoint on the apps domain,
 * wrapped by wrapRequestBody. The reply is read as a bare Result rather than GetCommonData.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Gnb 광고 영역 사용 확인
 */
public class ReqGnbAdvertStatus extends ApiRequest {

    public interface Service {

        /**
         * This path has no .ssg suffix, matching getReqPath below, and both strings must be
         * changed together.
         */
        @POST("/api/setGnbAdvertStatus")
        Call<Result> call(@Body JsonObject body);
    }


    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/setGnbAdvertStatus";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }


    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();


        body.addProperty("ccd", mParameters.getString("ccd"));
        return wrapRequestBody(body);
    }
}
