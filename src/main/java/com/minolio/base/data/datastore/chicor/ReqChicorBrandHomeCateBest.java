/*
 * Requests best items for one brand home category by posting a dispCtgId plus the common
 * parameters to the apps domain, and reads the result as a ChicorBrandHomeItem.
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
 * Chicor 브랜드 홈의 Best 아이템 정보
 */

public class ReqChicorBrandHomeCateBest extends ApiRequest {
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
        return "/api/brand/chicor/main/catebest.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // dispCtgId is copied without an emptiness check, so the key is always sent. If the value
        // is null, Gson writes it as JSON null, and an empty id goes out as an empty string.
        param.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/brand/chicor/main/catebest.ssg")
        Call<GetCommonData<ChicorBrandHomeItem>> call(@Body JsonObject param);
    }
}
