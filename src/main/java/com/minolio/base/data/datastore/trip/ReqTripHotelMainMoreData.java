/*
 * Builds the paged hotel data request against the apps domain, with the response decoded as
 * GetCommonData wrapping TripMainItem. createCall resolves the host, gets the Service proxy and
 * posts the body from getRequestParam. That method always copies siteNo and dataType, adds up to
 * five optional keys, then passes the result through addCommonParams.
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

public class ReqTripHotelMainMoreData extends ApiRequest {

    public interface Service {
        @POST("/api/trip/hotel/hotelDatas.ssg")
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
        return "/api/trip/hotel/hotelDatas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // siteNo and dataType are added without an empty check, so the caller must set both.
        paramObj.addProperty(
                "siteNo", mParameters.getString("siteNo"));// siteNo
        paramObj.addProperty(
                "dataType", mParameters.getString("dataType"));// dataType
        // page, pageSize, popuTabId, cityId and indexId are each added only when non-empty; for
        // example, page "2" with an unset pageSize and cityId "10" sends page and cityId and no
        // pageSize key.
        if (!TextUtils.isEmpty(mParameters.getString("page"))) {
            paramObj.addProperty(
                    "page", mParameters.getString("page"));// page
        }
        if (!TextUtils.isEmpty(mParameters.getString("pageSize"))) {
            paramObj.addProperty(
                    "pageSize", mParameters.getString("pageSize"));// pageSize
        }
        if (!TextUtils.isEmpty(mParameters.getString("popuTabId"))) {
            paramObj.addProperty(
                    "popuTabId", mParameters.getString("popuTabId"));// popuTabId
        }
        if (!TextUtils.isEmpty(mParameters.getString("cityId"))) {
            paramObj.addProperty(
                    "cityId", mParameters.getString("cityId"));// cityId
        }
        if (!TextUtils.isEmpty(mParameters.getString("indexId"))) {
            paramObj.addProperty(
                    "indexId", mParameters.getString("indexId"));// indexId
        }
        return addCommonParams(paramObj);
    }
}
