/*
 * Builds the POST request for TV endless-list data. createCall binds a Retrofit Service to the
 * apps host and sends the JSON body from getRequestParam, and the reply is parsed as GetCommonData
 * of SsgTvDiData. Each request-specific value is read from mParameters, so callers fill it before
 * createCall.
 */
package com.minolio.base.data.datastore.ssgtv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssgtv.SsgTvDiData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV > 이어보기 테이터 요청
 */
public class ReqSsgTvEndless extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, which is the path Retrofit actually requests.
    return "/api/ssgtv/endless/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqSsgTvEndless.Service.class)
        .call(getRequestParam());
  }

  /**
   * Copies four string keys from mParameters, paging included, then lets appendCommonParams add
   * the shared fields and returns the result as the body.
   */
  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("page",                  mParameters.getString("page"));
    jsonObject.addProperty("subTabTypeCd",          mParameters.getString("subTabTypeCd"));
    jsonObject.addProperty("dispVodcBrocId",        mParameters.getString("dispVodcBrocId"));
    jsonObject.addProperty("excludeDispVodcIds",    mParameters.getString("excludeDispVodcIds"));
    return appendCommonParams(jsonObject);
  }


  public interface Service {
    @POST("/api/ssgtv/endless/datas.ssg")
    Call<GetCommonData<SsgTvDiData>> call(@Body JsonObject jsonObject);
  }

}
