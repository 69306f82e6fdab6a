/*
 * Builds a POST to the apps domain's info3 path whose JSON body holds the siteNo parameter merged
 * with the common parameters. createCall resolves the host through getReqHost, creates the
 * Retrofit service from the nested Service interface and passes it the body from getRequestParam.
 * The reply is typed as GetCommonData wrapping LaunchInfo3.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LaunchInfo3;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 지면2 광고정보 (지면정보3)
 */

public class ReqInfo3 extends ApiRequest<GetCommonData<LaunchInfo3>> {

    @Override
    public Call<GetCommonData<LaunchInfo3>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }
    @Override
    public String getReqPath() {
        // This string must match the @POST value on Service.call, because createCall relies on the
        // annotation and never reads getReqPath.
        return "/api/launch/datas/info3.ssg";
    }

    public JsonObject getRequestParam() {
        JsonObject root = new JsonObject();
        // An empty string is passed as the default value for siteNo, where most sibling requests
        // use the one-argument getString.
        root.addProperty("siteNo", mParameters.getString("siteNo", ""));
        // addCommonParams receives root after siteNo is set, and its return value becomes the
        // request body.
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/launch/datas/info3.ssg") Call<GetCommonData<LaunchInfo3>> call(@Body JsonObject reqObj);

    }

}
