/*
 * Builds the POST request for the starfield main screen. createCall binds a Retrofit Service to
 * the apps host and posts a JSON body, and the reply is parsed as GetCommonData of StarfieldHome.
 */
package com.minolio.base.data.datastore.starfield;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.starfield.StarfieldHome;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 다이어리 > 스타 핌 > 메인화면
 */
public class ReqStarfieldHome extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, which Retrofit actually uses.
    return "/api/starfield/main.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqStarfieldHome.Service.class).call(getRequestParam());
  }

  /**
   * Adds no request-specific keys, so the body holds only what appendCommonParams puts in.
   */
  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    return appendCommonParams(jsonObject);
  }

  public interface Service {
    @POST("/api/starfield/main.ssg")
    Call<GetCommonData<StarfieldHome>> call(@Body JsonObject jsonObject);
  }

}
