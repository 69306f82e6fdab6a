/*
 * Requests the category section of the Chicor brand home and parses the reply into the same
 * ChicorBrandHomeItem type the other brand home requests use. The body holds only the common
 * parameters added by addCommonParams. It is posted through the Retrofit Service to the apps
 * domain that getReqHost reports.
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
 * Chicor 브랜드 홈 카테고리 정보를 request
 */

public class ReqChicorBrandHomeCate extends ApiRequest {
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
        return "/api/brand/chicor/main/cate.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        return addCommonParams(param);
    }

    public interface Service {
        /**
         * Must match getReqPath, which returns this path as a separate string.
         */
        @POST("/api/brand/chicor/main/cate.ssg")
        Call<GetCommonData<ChicorBrandHomeItem>> call(@Body JsonObject param);
    }
}
