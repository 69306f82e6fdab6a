/*
 * Builds the POST request for a paged image-retrieval search. createCall binds a Retrofit Service
 * to the apps host and posts getRequestParam as the JSON body, and the reply is parsed as
 * GetCommonData of StyleSearch. ReqImgSearchLabelFilter posts to the same path with the same
 * fields plus a label list.
 */
package com.minolio.base.data.datastore.style;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleSearch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 스타일 > 아이템 검색
 */
public class ReqImgSearchItem extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, the one Retrofit requests.
    return "/api/image/retrieval/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqImgSearchItem.Service.class)
      .call(getRequestParam());
  }

  /**
   * imgId, itemId and imgrTypeCd default to an empty string when absent, while the image size keys
   * have no default here.
   */
  public JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("imgId",               mParameters.getString("imgId", ""));         // 이미지 아이디
    jsonObject.addProperty("itemId",              mParameters.getString("itemId", ""));        // 상품 아이디
    jsonObject.addProperty("imgrTypeCd",          mParameters.getString("imgrTypeCd", ""));
    // Page size is fixed at 30 whatever the caller sets.
    jsonObject.addProperty("pageSize",            "30");
    // Converts the int page to a string. No page key gives "1", and page 3 gives "3".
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
