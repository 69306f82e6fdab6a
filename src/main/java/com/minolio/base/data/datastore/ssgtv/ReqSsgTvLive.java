/*
 * Builds the POST request for the TV live list. createCall binds a Retrofit Service to the apps
 * host and sends getRequestParam as the JSON body, and the reply is parsed as GetCommonData of
 * SsgTvLiveUnit.
 */
package com.minolio.base.data.datastore.ssgtv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssgtv.SsgTvLiveUnit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV > LIVE > 라이브러리
 */
public class ReqSsgTvLive extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, since Retrofit requests that one.
    return "/api/ssgtv/ssglive/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqSsgTvLive.Service.class)
        .call(getRequestParam());
  }

  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    // Only request-specific field: the broadcast display category to exclude, passed through
    // unchanged as a string.
    jsonObject.addProperty("excludeBrocDispCtgId",     mParameters.getString("excludeBrocDispCtgId"));
    return appendCommonParams(jsonObject);
  }

  public interface Service {
    @POST("/api/ssgtv/ssglive/datas.ssg")
    Call<GetCommonData<SsgTvLiveUnit>> call(@Body JsonObject jsonObject);
  }

}
