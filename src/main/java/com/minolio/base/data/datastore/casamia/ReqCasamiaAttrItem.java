/*
 * Builds a Retrofit POST to the casamia attrshop item path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<ItemUnitList>. getRequestParam copies four caller parameters into a
 * JSON body and then passes it to addCommonParams.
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

public class ReqCasamiaAttrItem extends ApiRequest {

    public interface Service {
        @POST("/api/attrshop/casamia/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/attrshop/casamia/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        // Resolves the host with the same expression as getReqHost instead of calling it. An
        // override of getReqHost would therefore not change where this call goes.
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        final AppConfig config = AppConfig.getInstance();
        return config.getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // There is no emptiness check, so each of the four keys is always present. A key holds
        // JSON null if getString yields null.
        json.addProperty("shopType", mParameters.getString("shopType"));
        json.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("cornrSetId", mParameters.getString("cornrSetId"));

        return addCommonParams(json);
    }
}
