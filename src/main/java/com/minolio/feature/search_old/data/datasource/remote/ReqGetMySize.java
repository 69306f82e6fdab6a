/*
 * POST request for the clip my-size data on the apps host, whose JSON body is built entirely by
 * the inherited createRequestParam.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.search_old.data.entity.MySize;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqGetMySize extends ApiRequest {

  public static final String PARAM_CLIPINFO = "clip_info";
  public static final String PARAM_STOP_SHOW = "stop_show";

  @Override
  public String getReqPath() {
    return "/api/clip/datas/getmysize.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/clip/datas/getmysize.ssg")
    Call<GetCommonData<MySize>> call(@Body JsonObject param);
  }

  @Override
  public Call createCall() {
    // getRequestParam is evaluated inside each createCall, so the body is rebuilt for every call.
    return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
  }

  /**
   * Marked final, so subclasses cannot change the body; the method only delegates to
   * createRequestParam.
   */
  public final JsonObject getRequestParam() {
    return createRequestParam();
  }
}
