/*
 * Sends the second-stage launch query to the apps domain and reads the reply as
 * GetCommonData<LaunchInfo2>. Unlike ReqInfo1, nothing is nested: seven values from mParameters go
 * flat into the body before wrapRequestBody.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LaunchInfo2;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 앱등록정보 2차 조회
 *
 * @see LaunchInfo2
 */
public class ReqInfo2 extends ApiRequest{


    public interface Service {

        @POST("/api/launch/datas/info2.ssg")
        Call<GetCommonData<LaunchInfo2>> call(@Body JsonObject body);
    }


    @Override
    public String getReqHost() {
      return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/launch/datas/info2.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject body = new JsonObject();

        // The values form three groups: a plain siteNo, then appBar and mallChng triples of
        // DispCtgId, SiteNo and CornrId. Every key is written even when the caller left it unset.
        body.addProperty("siteNo", mParameters.getString("siteNo"));
        body.addProperty("appBarDispCtgId", mParameters.getString("appBarDispCtgId"));
        body.addProperty("appBarSiteNo", mParameters.getString("appBarSiteNo"));
        body.addProperty("appBarCornrId", mParameters.getString("appBarCornrId"));
        body.addProperty("mallChngDispCtgId", mParameters.getString("mallChngDispCtgId"));
        body.addProperty("mallChngSiteNo", mParameters.getString("mallChngSiteNo"));
        body.addProperty("mallChngCornrId", mParameters.getString("mallChngCornrId"));

        return wrapRequestBody(body);
    }
}
