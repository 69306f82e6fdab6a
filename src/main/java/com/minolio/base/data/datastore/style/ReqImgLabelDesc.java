/*
 * Builds the POST request for an item-feature description. createCall binds a Retrofit Service to
 * the apps host and posts a JSON body naming a category code and a label code, and the reply is
 * parsed as GetCommonData of StyleLabelTipData.
 */
package com.minolio.base.data.datastore.style;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleLabelTipData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 스타일 > 아이템 특징 설명
 */
public class ReqImgLabelDesc extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, because Retrofit requests that one.
    return "/api/image/label/desc/datas";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqImgLabelDesc.Service.class)
        .call(getRequestParam());
  }

  /**
   * Both codes are copied from mParameters as strings, then appendCommonParams adds the shared
   * fields before the object is returned as the body.
   */
  public JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("imgCtgDtlCd",       mParameters.getString("imgCtgDtlCd"));    // 아이템 카테고리 코드
    jsonObject.addProperty("imgLabelCd",        mParameters.getString("imgLabelCd"));     // 이미지 라벨 코드
    return appendCommonParams(jsonObject);
  }


  public interface Service {
    @POST("/api/image/label/desc/datas")
    Call<GetCommonData<StyleLabelTipData>> call(@Body JsonObject jsonObject);
  }

}
