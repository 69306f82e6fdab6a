/*
 * Builds a Retrofit POST to the casamia newarrival code path on the AppConfig apps domain, with
 * the reply typed as GetCommonData<CasamiaNewItemCategory>. createCall reads the host from
 * AppConfig directly and posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaNewItemCategory;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaNewItemCategory extends ApiRequest {

    public interface Service {
        @POST("/api/newarrival/casamia/datas/code.ssg")
        Call<GetCommonData<CasamiaNewItemCategory>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/casamia/datas/code.ssg";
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
     * Sends no request-specific keys, only the result of addCommonParams on an empty object.
     */
    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        return addCommonParams(json);
    }
}
