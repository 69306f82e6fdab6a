/*
 * Posts reacting log entries as a JSON body to the react tracking domain; getRequestParam copies
 * the data entry from the inherited mParameters, so the body is an empty object when none was set.
 */
package com.minolio.base.data.datastore.analytics;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqNewReactingLog extends ApiRequest {
    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getReactTrackWebDomain();
    }

    @Override
    public String getReqPath() {
        return "/react";
    }

    public final JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();
        // The stored data must be a JsonArray, or the cast throws a ClassCastException.
        if(mParameters.getObject("data") != null)
            jsonObject.add("data", (JsonArray)mParameters.getObject("data"));
        return jsonObject;
    }

    public interface Service {
        @POST("/react")
        Call<Result> call(@Body JsonObject body);
    }
}
