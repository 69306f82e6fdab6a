/*
 * Requests the morning best category list. createCall binds Service on a client for the apps
 * domain and posts a body that holds only what makeRequestParam adds to an empty JsonObject.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqEMorningBestCategory extends ApiRequest {
    @Override
    public Call createCall() {
        // Reads the domain directly instead of through getReqHost, so overriding getReqHost alone
        // would not change where this call goes.
        return getApiClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        return makeRequestParam(new JsonObject());
    }

    @Override
    public String getReqPath() {
        return "/api/best/morning/datas/category.ssg";
    }

    public interface Service {
        @POST("/api/best/morning/datas/category.ssg")
        Call<GetCommonData<BestCategory>> call(@Body JsonObject jObject);
    }
}
