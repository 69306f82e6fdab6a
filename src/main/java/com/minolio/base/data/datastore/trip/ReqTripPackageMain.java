/*
 * Posts the trip package main request; the host and body come from the inherited
 * TripCategoryRequest members.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.TripCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.TripCategoryRequest;

public class ReqTripPackageMain extends TripCategoryRequest {

    public interface Service {
        @POST("/api/trip/package/main.ssg")
        Call<GetCommonData<TripCategory>> call(@Body JsonObject req);
    }

    @Override
    public Call createCategoryCall() {
        // Only the Service type and the response type are specific here; the body comes from the
        // inherited getRequestParam.
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqCategoryPath() {
        return "/api/trip/package/main.ssg";
    }
}
