/*
 * Requests the new-arrival category codes for Chicor by posting only the common parameters to the
 * apps domain, and reads the reply as ChicorNewItemCategory. createCall, getReqHost and getReqPath
 * all point at the same host and path, and the Service annotation repeats that path.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorNewItemCategory;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor NEW 카테고리 아이템 정보를 request
 */

public class ReqChicorNewItemCategory extends ApiRequest {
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
        return "/api/newarrival/chicor/datas/code.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        return addCommonParams(param);
    }

    public interface Service {
        /**
         * Change together with getReqPath, because the two strings are independent.
         */
        @POST("/api/newarrival/chicor/datas/code.ssg")
        Call<GetCommonData<ChicorNewItemCategory>> call(@Body JsonObject param);
    }
}
