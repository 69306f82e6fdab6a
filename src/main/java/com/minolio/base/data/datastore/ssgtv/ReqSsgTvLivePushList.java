/*
 * Sends a body with no fields of its own, only what appendCommonParams adds to an empty
 * JsonObject, to the apps domain through the Service proxy; the reply's data is read as a list of
 * id strings.
 */
package com.minolio.base.data.datastore.ssgtv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV > LIVE > 로그인 회원이 알림 신청한 방송 id 목록
 */
public class ReqSsgTvLivePushList extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Same path as Service's @POST; both copies must change together.
    return "/api/ssgtv/ssglive/push/list.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqSsgTvLivePushList.Service.class)
        .call(appendCommonParams(new JsonObject()));
  }

  public interface Service {
    @POST("/api/ssgtv/ssglive/push/list.ssg")
    Call<GetCommonData<ArrayList<String>>> call(@Body JsonObject jsonObject);
  }

}
