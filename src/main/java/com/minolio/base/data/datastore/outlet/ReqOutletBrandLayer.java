/*
 * Requests brand index data and expects GetCommonData of OutletBrandLayer. getRequestParam copies
 * siteNo and type from mParameters only when they are non-empty, and createCall posts the result
 * to the apps domain.
 */
package com.minolio.base.data.datastore.outlet;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletBrandLayer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqOutletBrandLayer extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject reqParams = new JsonObject();
        if (!TextUtils.isEmpty(mParameters.getString("siteNo")))
            reqParams.addProperty("siteNo", mParameters.getString("siteNo"));
        if (!TextUtils.isEmpty(mParameters.getString("type")))
            reqParams.addProperty("type", mParameters.getString("type"));
        // With neither key set, the object passed here is empty, and only what addCommonParams
        // returns is sent.
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        // Service's @POST repeats this path, and createCall goes through that annotation, so both
        // strings must change together.
        return "/api/brand/index.ssg";
    }

    public interface Service {
        @POST("/api/brand/index.ssg")
        Call<GetCommonData<OutletBrandLayer>> call(@Body JsonObject reqParam);
    }
}
