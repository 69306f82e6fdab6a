/*
 * Sends a link-error report to the monitoring endpoint on the apps domain. The report uses the
 * fixed log ids APP_COMM and LINK_ERROR. createCall builds the body through getRequestParam, which
 * reads logId3 and logCntt from mParameters, so both should be set before the call is created.
 */
package com.minolio.base.data.datastore.monitoring;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqMonitoring extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        // Reads the host from AppConfig directly, not through getReqHost, so overriding getReqHost
        // does not change where this call goes.
        return getRetrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject reqParams = new JsonObject();
        reqParams.addProperty("logId1", "APP_COMM");
        reqParams.addProperty("logId2", "LINK_ERROR");
        reqParams.addProperty("logId3", mParameters.getString("logId3"));
        reqParams.addProperty("logCntt", mParameters.getString("logCntt"));
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        return "/api/monitoring/send.ssg";
    }

    public interface Service {
        @POST("/api/monitoring/send.ssg")
        Call<Object> call(@Body JsonObject reqParam);
    }
}
