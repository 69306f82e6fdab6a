/*
 * Builds the popular hotel request against the apps domain, with the response decoded as
 * GetCommonData wrapping TripMainItem. createCall resolves the host, gets the Service proxy and
 * posts the body from getRequestParam, built at call creation.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.TripMainItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTripHotelPopularData extends ApiRequest {

    public interface Service {
        @POST("/api/trip/hotel/hotelDatas/popularHotel.ssg")
        Call<GetCommonData<TripMainItem>> call(@Body JsonObject req);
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
        return "/api/trip/hotel/hotelDatas/popularHotel.ssg";
    }

    public final JsonObject getRequestParam() {

        JsonObject paramObj = new JsonObject();
        // popuTabId is optional and is left out when null or "".
        if (!TextUtils.isEmpty(mParameters.getString("popuTabId"))) {
            paramObj.addProperty(
                    "popuTabId", mParameters.getString("popuTabId"));//popuTabId
        }
        // siteNo and itemImgSize are always added; itemImgSize comes from the caller's parameters,
        // not from ItemImageSize.
        paramObj.addProperty(
                "siteNo", mParameters.getString("siteNo"));//siteNo
        paramObj.addProperty(
                "itemImgSize", mParameters.getString("itemImgSize"));//itemImgSize
        return addCommonParams(paramObj);
    }
}
