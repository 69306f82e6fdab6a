/*
 * Requests the Chicor brand home main data and reads the response as a ChicorBrandHomeItem.
 * createCall posts a body containing only the common parameters to the apps domain via the
 * Retrofit Service. getReqHost and getReqPath mirror the host and path the call actually uses.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorBrandHomeItem;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor 브랜드 홈 request
 */

public class ReqChicorBrandHome extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/brand/chicor/main.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        return addCommonParams(param);
    }

    public interface Service {
        /**
         * getReqPath returns this same path, so both must change together.
         */
        @POST("/api/brand/chicor/main.ssg")
        Call<GetCommonData<ChicorBrandHomeItem>> call(@Body JsonObject param);
    }
}
