/*
 * Builds the POST request for the label list of an item category. createCall binds a Retrofit
 * Service to the apps host and posts the category code plus the common parameters. The reply is
 * parsed as GetCommonData of StyleCtgLabelData. Path and body are the same as in
 * ReqImgSearchDetail.
 */
package com.minolio.base.data.datastore.style;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabelData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 스타일 > 카테고리 리스트
 */
public class ReqStyleCategoryList extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, the one Retrofit uses.
    return "/api/image/label/datas";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqStyleCategoryList.Service.class)
        .call(getRequestParam());
  }

  public JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    // Copied from mParameters as a string, without any check.
    jsonObject.addProperty("imgCtgDtlCd",       mParameters.getString("imgCtgDtlCd"));    // 아이템 카테고리 코드
    return appendCommonParams(jsonObject);
  }


  public interface Service {
    @POST("/api/image/label/datas")
    Call<GetCommonData<StyleCtgLabelData>> call(@Body JsonObject jsonObject);
  }

}
