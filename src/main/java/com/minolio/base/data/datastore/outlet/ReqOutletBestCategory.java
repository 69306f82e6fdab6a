/*
 * Requests the outlet best category list from the apps domain and expects a GetCommonData wrapping
 * BestCategory. No body of its own is built here: createCall sends the inherited
 * getDefaultRequestParam through the Service interface, whose POST path matches getReqPath.
 */
package com.minolio.base.data.datastore.outlet;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqOutletBestCategory extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getDefaultRequestParam());
    }

    @Override
    public String getReqPath() {
        return "/api/best/outlet/datas/category.ssg";
    }

    public interface Service {
        @POST("/api/best/outlet/datas/category.ssg")
        Call<GetCommonData<BestCategory>> call(@Body JsonObject reqParam);
    }
}
