/*
 * Fetches the category list for the SIV best-item screen. It posts an empty JSON object, passed
 * through wrapParams, to the Service endpoint and reads the reply as GetCommonData of
 * OutletNewItemCategory.
 */
package com.minolio.base.data.datastore.siv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItemCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqSIVBestItemCategory extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/best/siv/datas/category.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        /**
         * Must match getReqPath, since createCall gives Retrofit only the host as its base.
         */
        @POST("/api/best/siv/datas/category.ssg")
        Call<GetCommonData<OutletNewItemCategory>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {

        // No entry of mParameters is read here, so every call sends the same body whatever the
        // caller set.
        JsonObject jsonParam = new JsonObject();
        return wrapParams(jsonParam);
    }
}
