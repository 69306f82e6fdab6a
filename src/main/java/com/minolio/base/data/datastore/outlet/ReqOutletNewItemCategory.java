/*
 * Requests the category codes for the outlet new-arrival view and expects GetCommonData of
 * OutletNewItemCategory. createCall posts the body from getRequestParam to the apps domain.
 */
package com.minolio.base.data.datastore.outlet;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItemCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqOutletNewItemCategory extends ApiRequest {
    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        // No request-specific keys are added and mParameters is not read. The body starts empty,
        // and whatever addCommonParams returns is what gets sent.
        JsonObject reqParams = new JsonObject();
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/outlet/datas/code.ssg";
    }

    public interface Service {
        @POST("/api/newarrival/outlet/datas/code.ssg")
        Call<GetCommonData<OutletNewItemCategory>> call(@Body JsonObject reqParam);
    }
}
