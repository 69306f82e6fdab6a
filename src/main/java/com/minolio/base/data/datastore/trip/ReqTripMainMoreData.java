/*
 * Builds the paged flight data request against the apps domain. The flag given at construction
 * chooses between two Retrofit interfaces that post to the same path with the same body, so the
 * response is decoded either as TripMainItem or as ThangItemUnit. getRequestParam always sends
 * siteNo, typeId, page and pageSize, and adds areaId, sortTypeCd and cornrId only when they are
 * set.
 */
package com.minolio.base.data.datastore.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTripMainMoreData extends ApiRequest {
    /**
     * Read each time createCall runs, so changing this public field after construction changes the
     * response type for calls created afterwards.
     */
    public boolean isThangFilter;
    public interface Service {
        @POST("/api/trip/flight/flightDatas.ssg")
        Call<GetCommonData<TripMainItem>> call(@Body JsonObject req);
    }

    /**
     * Same path and body as Service; only the decoded response type differs.
     */
    public interface ServiceThangFilter {
        @POST("/api/trip/flight/flightDatas.ssg")
        Call<GetCommonData<ThangItemUnit>> call(@Body JsonObject req);
    }

    public ReqTripMainMoreData(boolean _isThangFilter) {
        isThangFilter = _isThangFilter;
    }

    @Override
    public Call createCall() {
        // For example, new ReqTripMainMoreData(true) yields a Call for GetCommonData of
        // ThangItemUnit, and false yields one for TripMainItem.
        if( isThangFilter ) {
            return getClient(getReqHost()).service(ServiceThangFilter.class).call(getRequestParam());
        }
        else {
            return getClient(getReqHost()).service(Service.class).call(getRequestParam());
        }
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/trip/flight/flightDatas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        paramObj.addProperty(
                "siteNo", mParameters.getString("siteNo"));//siteNo
        paramObj.addProperty(
                "typeId", mParameters.getString("typeId"));//typeId
        // areaId, sortTypeCd and cornrId are each added only when non-empty, while page and
        // pageSize are added afterwards with no check.
        if (!TextUtils.isEmpty(mParameters.getString("areaId"))) {
            paramObj.addProperty(
                    "areaId", mParameters.getString("areaId"));//areaId
        }
        if (!TextUtils.isEmpty(mParameters.getString("sortTypeCd"))) {
            paramObj.addProperty(
                    "sortTypeCd", mParameters.getString("sortTypeCd"));//sortTypeCd
        }
        if (!TextUtils.isEmpty(mParameters.getString("cornrId"))) {
            paramObj.addProperty(
                    "cornrId", mParameters.getString("cornrId"));//cornrId
        }
        paramObj.addProperty(
                "page", mParameters.getString("page"));//page
        paramObj.addProperty(
                "pageSize", mParameters.getString("pageSize"));//pageSize
        return addCommonParams(paramObj);
    }
}
