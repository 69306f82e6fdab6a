/*
 * Posts the general popular corner request, with the response decoded as AreaCornrList; the host
 * and body come from the inherited TripPopularRequest members.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.TripPopularRequest;

public class ReqTripPopuPACornrItem extends TripPopularRequest {

    public interface Service {
        @POST("/api/trip/popular/datas.ssg")
        Call<GetCommonData<AreaCornrList>> call(@Body JsonObject req);
    }

    @Override
    public Call createPopularCall() {
        // The body is built by the inherited getRequestParam when the call is created.
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqPopularPath() {
        return "/api/trip/popular/datas.ssg";
    }

}
