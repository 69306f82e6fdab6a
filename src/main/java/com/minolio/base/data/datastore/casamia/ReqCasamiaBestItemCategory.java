/*
 * Builds a Retrofit POST to the casamia best category path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaBestItemCategory>. createCall reads the host from AppConfig
 * directly and posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaBestItemCategory;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaBestItemCategory extends ApiRequest {

    public interface Service {
        @POST("/api/best/casamia/datas/category.ssg")
        Call<GetCommonData<CasamiaBestItemCategory>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/best/casamia/datas/category.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    /**
     * Adds no request-specific keys, so the body is whatever addCommonParams returns for an empty
     * object.
     */
    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        return addCommonParams(json);
    }
}
