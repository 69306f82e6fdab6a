/*
 * Builds a Retrofit POST to the casamia shopinfo code path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaShopInfo>. createCall takes the host from getReqHost and
 * posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaShopInfo;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaShopInfo extends ApiRequest {

    public interface Service {
        @POST("/api/casamia/shopinfo/datas/code.ssg")
        Call<GetCommonData<CasamiaShopInfo>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/casamia/shopinfo/datas/code.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    /**
     * Adds no request-specific keys; only addCommonParams fills the body.
     */
    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        return addCommonParams(json);
    }
}
