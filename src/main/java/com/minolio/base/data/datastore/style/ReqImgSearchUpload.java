/*
 * Builds the POST request that runs image inference on a chosen image. createCall binds a Retrofit
 * Service to the apps host and posts getRequestParam as the JSON body, and the reply is parsed as
 * GetCommonData of StyleSearch. The body always holds the target, image, paging and size fields. A
 * custom target also sends an item id, a type code and a box given by two corner points.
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
 * 스타일 > 업로드 이미지 선택 API Call
 */
public class ReqImgSearchUpload extends ApiRequest {

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public String getReqPath() {
    // Keep equal to the @POST path on Service, which Retrofit actually requests.
    return "/api/image/inference/datas.ssg";
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(ReqImgSearchUpload.Service.class)
      .call(getRequestParam());
  }

  /**
   * target must be set in mParameters, because it is dereferenced for the custom check.
   */
  public JsonObject getRequestParam() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("target",                mParameters.getString("target"));
    jsonObject.addProperty("imgId",                 mParameters.getString("imgId"));
    jsonObject.addProperty("pageSize",              "30");
    // Fixed page size of 30. A missing page is sent as "1".
    jsonObject.addProperty("page",                  "" + mParameters.getInt("page", 1));
    jsonObject.addProperty("imgWidth",              mParameters.getString("imgWidth"));
    jsonObject.addProperty("imgHeight",             mParameters.getString("imgHeight"));
    jsonObject.addProperty("textAnnotationYn",       "Y");   // 이미지 주석 결과 포함 여부 (Y 고정)
    // The comparison is exact and case-sensitive, so "Custom" skips the box fields.
    if(mParameters.getString("target").equals("custom")) {           // target이 custom일 때 필요
      jsonObject.addProperty("item_id",             mParameters.getString("item_id"));     // 상품 아이디
      jsonObject.addProperty("imgrTypeCd",          mParameters.getString("imgrTypeCd"));
      // minX/minY and maxX/maxY give the top-left and bottom-right corners of the area to analyse,
      // passed through as strings.
      jsonObject.addProperty("minX",                mParameters.getString("minX"));        // 상단 최소 x 좌표값
      jsonObject.addProperty("minY",                mParameters.getString("minY"));        // 상단 최소 y 좌표값
      jsonObject.addProperty("maxX",                mParameters.getString("maxX"));        // 하단 최대 x 좌표값
      jsonObject.addProperty("maxY",                mParameters.getString("maxY"));        // 하단 최대 y 좌표값
    }
    return appendCommonParams(jsonObject);
  }


  public interface Service {
    @POST("/api/image/inference/datas.ssg")
    Call<GetCommonData<StyleSearch>> call(@Body JsonObject param);
  }

}
