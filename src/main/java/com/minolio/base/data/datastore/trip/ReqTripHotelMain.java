/*
 * Builds the hotel main request against the apps domain, with the response decoded as
 * GetCommonData wrapping TripHotelMain. createCall resolves the host, gets the Service proxy and
 * posts the body from getRequestParam, built at call creation.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.TripHotelMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTripHotelMain extends ApiRequest {

    public interface Service {
        @POST("/api/trip/hotel/hotelMain.ssg")
        Call<GetCommonData<TripHotelMain>> call(@Body JsonObject req);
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
        return "/api/trip/hotel/hotelMain.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        paramObj.addProperty(
                "siteNo", mParameters.getString("siteNo"));//siteNo
        // itemImgSize is read from the caller's parameters rather than from ItemImageSize, so the
        // caller has to supply the width.
        paramObj.addProperty(
                "itemImgSize", mParameters.getString("itemImgSize"));//itemImgSize
        // mainTabId and popuTabId are optional: each is added only when neither null nor "", so
        // both, one or none may be sent.
        if (!TextUtils.isEmpty(mParameters.getString("mainTabId"))) {
            paramObj.addProperty(
                    "mainTabId", mParameters.getString("mainTabId"));//mainTabId
        }
        if (!TextUtils.isEmpty(mParameters.getString("popuTabId"))) {
            paramObj.addProperty(
                    "popuTabId", mParameters.getString("popuTabId"));//popuTabId
        }
        return addCommonParams(paramObj);
    }
}
