/*
 * Posts for the campaign banners under a LIVE sub-tab: createCall gets the inherited API client
 * for the apps domain and sends getRequestParam's body through the Service proxy. subTabCatgId is
 * read from mParameters, so it must be put there before createCall runs.
 */
package com.minolio.base.data.datastore.ssgtv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV > LIVE > 서브탭 아래 캠페인 배너
 */
public class ReqSsgTvCampaignBanner extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Same path as the @POST on Service; the two strings are separate copies and must change
    // together.
    return "/api/ssgtv/ssglive/banner/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqSsgTvCampaignBanner.Service.class)
        .call(getRequestParam());
  }

  public final JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("subTabCatgId",     mParameters.getString("subTabCatgId"));
    return appendCommonParams(jsonObject);
  }

  public interface Service {
    @POST("/api/ssgtv/ssglive/banner/datas.ssg")
    Call<GetCommonData<ArrayList<BannerList>>> call(@Body JsonObject jsonObject);
  }

}
