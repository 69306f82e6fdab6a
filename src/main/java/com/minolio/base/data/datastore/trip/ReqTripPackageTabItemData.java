/*
 * Requests the trip package tab items: createCategoryCall POSTs getRequestParam() as the JSON body
 * to the host from getReqHost and parses the reply as GetCommonData of CornrItemList.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.TripCategoryRequest;

public class ReqTripPackageTabItemData extends TripCategoryRequest {

    @Override
    public Call createCategoryCall() {
        return createApi(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqCategoryPath() {
        return "/api/trip/package/tabItemDatas.ssg";
    }

    public interface Service {
        /**
         * Repeats the literal path returned by getReqCategoryPath; the two are separate strings
         * and must be edited separately.
         */
        @POST("/api/trip/package/tabItemDatas.ssg")
        Call<GetCommonData<CornrItemList>> call(@Body JsonObject jsonObject);
    }
}
