/*
 * Builds a paged Retrofit POST to the casamia newarrival item path on the AppConfig apps domain,
 * with the reply typed as GetCommonData<ItemUnitList>. createCall reads the host from AppConfig
 * directly and posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaNewItem extends ApiRequest {

    public interface Service {
        @POST("/api/newarrival/casamia/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/casamia/datas/item.ssg";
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

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // Both keys are always added with no emptiness check. A null from getString becomes JSON
        // null.
        json.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        json.addProperty("page", mParameters.getString("page"));

        return addCommonParams(json);
    }
}
