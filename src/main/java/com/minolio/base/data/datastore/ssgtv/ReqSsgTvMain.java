/*
 * Builds the POST request for the TV main screen. createCall binds a Retrofit Service to the apps
 * host and posts a JSON body holding dispVodcBrocId plus the common parameters, and the reply is
 * parsed as GetCommonData of SsgTvMain.
 */
package com.minolio.base.data.datastore.ssgtv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssgtv.SsgTvMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV
 */
public class ReqSsgTvMain extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, which is the one Retrofit sends to.
    return "/api/ssgtv/main/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqSsgTvMain.Service.class)
        .call(getRequestParam());
  }

  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    // Read as a string from mParameters and not checked here.
    jsonObject.addProperty("dispVodcBrocId",     mParameters.getString("dispVodcBrocId"));
    return appendCommonParams(jsonObject);
  }

  public interface Service {
    @POST("/api/ssgtv/main/datas.ssg")
    Call<GetCommonData<SsgTvMain>> call(@Body JsonObject jsonObject);
  }

}
