/*
 * Builds the Retrofit call for the trip popular data: createCall takes the apps domain from
 * AppConfig, gets a Service proxy for that host and passes it the JSON body from getRequestParam.
 * The response is typed as GetCommonData<TripPopular>. The path appears both in the @POST
 * annotation and in getReqPath, so a change to the endpoint must be made in both places.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.TripPopular;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 트립 > 요즘인기
 * api - /api/trip/popular/main.ssg
 */
public class ReqTripPopular extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/trip/popular/main.ssg")
        Call<GetCommonData<TripPopular>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/trip/popular/main.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("siteNo", mParameters.getString("siteNo"));
        // tabId is added only when TextUtils.isEmpty is false, meaning the value is neither null
        // nor "". Without a tab, the body holds only siteNo and itemImgSize before addCommonParams
        // runs.
        if(!TextUtils.isEmpty(mParameters.getString("tabId"))) {
            json.addProperty("tabId", mParameters.getString("tabId"));
        }
        json.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        // The object returned by addCommonParams, not the local json, is what createCall sends as
        // the body.
        return addCommonParams(json);
    }

}
