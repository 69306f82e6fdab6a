/*
 * Fetches Chicor best-item category data with a POST to the apps domain whose body carries only
 * the common parameters. createCall builds the body through getRequestParam and sends it through
 * the Retrofit Service interface. getReqHost and getReqPath report the same host and path the call
 * uses.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorBestItemCategory;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor Best 카테고리 정보를 request
 */

public class ReqChicorBestItemCategory extends ApiRequest {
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
        return "/api/best/chicor/datas/category.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        return addCommonParams(param);
    }

    public interface Service {
        /**
         * Keep this path identical to the one getReqPath returns.
         */
        @POST("/api/best/chicor/datas/category.ssg")
        Call<GetCommonData<ChicorBestItemCategory>> call(@Body JsonObject param);
    }
}
