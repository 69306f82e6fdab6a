/*
 * Builds the POST request for one starfield store. createCall binds a Retrofit Service to the apps
 * host and posts a JSON body holding strId plus the common parameters, and the reply is parsed as
 * GetCommonData of StarfieldStore.
 */
package com.minolio.base.data.datastore.starfield;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.starfield.StarfieldStore;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 다이어리 > 스타 핌 > 스토어
 */
public class ReqStarfieldStore extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, since Retrofit requests that path.
    return "/api/starfield/str.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqStarfieldStore.Service.class).call(getRequestParam());
  }

  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    // The store id is taken from mParameters as a string and sent as is.
    jsonObject.addProperty("strId",  mParameters.getString("strId"));
    return appendCommonParams(jsonObject);
  }

  public interface Service {
    @POST("/api/starfield/str.ssg")
    Call<GetCommonData<StarfieldStore>> call(@Body JsonObject jsonObject);
  }

}
