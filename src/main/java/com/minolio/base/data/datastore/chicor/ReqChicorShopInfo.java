/*
 * Requests Chicor shop info codes, read as ChicorShopInfo, by posting a body of only the common
 * parameters to the host from getReqHost through the Retrofit Service. It shares its class comment
 * with the shop data request, but it targets the code endpoint and expects a different response
 * type.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorShopInfo;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor 매장 정보를 request
 */

public class ReqChicorShopInfo extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/chicor/shopinfo/datas/code.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/chicor/shopinfo/datas/code.ssg")
        Call<GetCommonData<ChicorShopInfo>> call(@Body JsonObject param);
    }
}
