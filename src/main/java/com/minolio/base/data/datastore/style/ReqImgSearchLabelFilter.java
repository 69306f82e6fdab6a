/*
 * Builds the POST request for an image-retrieval search narrowed by labels. createCall binds a
 * Retrofit Service to the apps host and posts getRequestParam as the JSON body, and the reply is
 * parsed as GetCommonData of StyleSearch. It uses the same path and fields as ReqImgSearchItem,
 * with imgLabelList added.
 */
package com.minolio.base.data.datastore.style;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleSearch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 스타일 > 라벨 필터 조회
 */
public class ReqImgSearchLabelFilter extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, since Retrofit sends to that path.
    return "/api/image/retrieval/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqImgSearchLabelFilter.Service.class)
      .call(getRequestParam());
  }

  public JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    // The stored object is added as a JSON array without copying. It must be a JsonArray or null,
    // because any other type fails the cast with a ClassCastException.
    jsonObject.add("imgLabelList", (JsonArray)mParameters.getObject("imgLabelList"));
    jsonObject.addProperty("imgId",               mParameters.getString("imgId", ""));         // 이미지 아이디
    jsonObject.addProperty("itemId",              mParameters.getString("itemId", ""));        // 상품 아이디
    jsonObject.addProperty("imgrTypeCd",          mParameters.getString("imgrTypeCd", ""));
    // Fixed at 30 per page.
    jsonObject.addProperty("pageSize",            "30");
    // Sent as a string. A missing page becomes "1", and page 2 becomes "2".
    jsonObject.addProperty("page",                "" + mParameters.getInt("page", 1));
    jsonObject.addProperty("imgWidth",            mParameters.getString("imgWidth"));
    jsonObject.addProperty("imgHeight",           mParameters.getString("imgHeight"));
    jsonObject.addProperty("textAnnotationYn",    "Y");   // 이미지 주석 결과 포함 여부 (Y 고정)
    return appendCommonParams(jsonObject);
  }


  public interface Service {
    @POST("/api/image/retrieval/datas.ssg")
    Call<GetCommonData<StyleSearch>> call(@Body JsonObject param);
  }

}
