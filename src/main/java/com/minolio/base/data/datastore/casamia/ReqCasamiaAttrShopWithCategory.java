/*
 * Builds a Retrofit POST to the casamia attrshop data path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaAttrShopWithCategory>. The body carries only the shopType
 * parameter plus whatever addCommonParams adds.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaAttrShopWithCategory;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaAttrShopWithCategory extends ApiRequest {

    public interface Service {
        @POST("/api/attrshop/casamia/datas.ssg")
        Call<GetCommonData<CasamiaAttrShopWithCategory>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/attrshop/casamia/datas.ssg";
    }

    @Override
    public Call createCall() {
        // Takes the host from AppConfig directly, the same value getReqHost returns. The returned
        // Call is not sent until the caller executes or enqueues it.
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        final AppConfig config = AppConfig.getInstance();
        return config.getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("shopType", mParameters.getString("shopType"));

        return addCommonParams(json);
    }
}
