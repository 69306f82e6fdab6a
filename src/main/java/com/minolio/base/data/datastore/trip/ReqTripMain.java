/*
 * Builds the flight main request against the apps domain, with the response decoded as
 * GetCommonData wrapping TripMain. createCall resolves the host, gets the Service proxy and posts
 * the body from getRequestParam.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.TripMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTripMain extends ApiRequest {

    public interface Service {
        @POST("/api/trip/flight/flightMain.ssg")
        Call<GetCommonData<TripMain>> call(@Body JsonObject req);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/trip/flight/flightMain.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // siteNo, itemImgSize and tabId are all copied without empty checks, so the caller
        // supplies each one, including the image width.
        paramObj.addProperty(
                "siteNo", mParameters.getString("siteNo"));//siteNo
        paramObj.addProperty(
                "itemImgSize", mParameters.getString("itemImgSize"));//itemImgSize
        paramObj.addProperty(
                "tabId", mParameters.getString("tabId"));//tabId
        return addCommonParams(paramObj);
    }
}
