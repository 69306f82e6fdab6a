/*
 * Requests ID sampling data from the apps domain and reads the reply as GetCommonData<IdSampling>.
 * It takes no caller parameters at all.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.IdSampling;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * ID 샘플링 조회
 */
public class ReqIdSampling extends ApiRequest {

    public interface Service {

        @POST("/api/comm/targeting/idSampling.ssg")
        Call<GetCommonData<IdSampling>> call(@Body JsonObject body);
    }


    @Override
    public String getReqHost() {
       return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/comm/targeting/idSampling.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
       // No payload of its own is built: null is passed to wrapRequestBody, so whatever the body
       // contains comes from that wrapper alone.
       return wrapRequestBody(null);
    }
}
