/*
 * Posts for one page of live broadcasts in a display category: createCall gets the inherited API
 * client for the apps domain and sends getRequestParam's body through the Service proxy, whose
 * reply is parsed as SsgTvLiveCategoryData. brocDispCtgId and vodInfoIndex both come from
 * mParameters and must be put there before createCall runs.
 */
package com.minolio.base.data.datastore.ssgtv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssgtv.SsgTvLiveCategoryData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV > LIVE > 카테고리별 라이브 목록 (vodInfoIndex 부터 한 페이지)
 */
public class ReqSsgTvLiveCategory extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    return "/api/ssgtv/ssglive/category/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqSsgTvLiveCategory.Service.class)
        .call(getRequestParam());
  }

  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("brocDispCtgId",     mParameters.getString("brocDispCtgId"));
    // Both values go out as JSON strings, since each is read with getString.
    jsonObject.addProperty("vodInfoIndex",      mParameters.getString("vodInfoIndex"));
    return appendCommonParams(jsonObject);
  }

  public interface Service {
    @POST("/api/ssgtv/ssglive/category/datas.ssg")
    Call<GetCommonData<SsgTvLiveCategoryData>> call(@Body JsonObject jsonObject);
  }

}
