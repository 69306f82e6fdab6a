/*
 * POST request for general search results on the apps host. getRequestParam fills the image width,
 * an optional page size, a my-size flag for logged-in users and the typo flag, then
 * appendParameters adds the stored parameters before buildRequestBody completes the body.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.search_old.data.entity.SearchCommon;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;
import unnamed.LoginChecker;

public class ReqSearchResult2 extends ApiRequest {

  /**
   * Default handed to getInt when reading the stored count.
   */
  public static final int PAGE_MAX_COUNT_40 = 40;
  public static final int PAGE_MAX_COUNT_10 = 10;
  public static final int RELATED_PRODUCT_MAX_COUNT = 10;

  public static final String TARGET_LNB_DTL_BRAND_SORT_BEST = "best";
  public static final String TARGET_LNB_DTL_BRAND_SORT_WORD = "word";

  public static final String TARGET_LNB_DTL = "mobile_api_dtl";
  public static final String TARGET_LNB_DTL_BRAND = "mobile_brand_dtl";

  /**
   * 전체 - 모바일
   */
  public static final String TARGET_ALL = "mobile_api_all";

  /**
   * 상품 - 모바일
   */
  public static final String TARGET_ITEM = "mobile_api_item";

  /**
   * 컬렉션 - 모바일
   */
  public static final String TARGET_COLLECTION = "mobile_api_collection";

  /**
   * 필터 - 모바일
   */
  public static final String TARGET_FILTER = "mobile_api_filter";

  public static final String TARGET_RECOM_ITEM = "recom_item";

  @Override
  public String getReqPath() {
    return "/api/search/datas.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/search/datas.ssg")
    Call<GetCommonData<SearchCommon>> call(@Body JsonObject param);
  }

  @Override
  public Call createCall() {

    return getApiClient(getReqHost())
            .service(Service.class)
            .call(getRequestParam());
  }

  public JsonObject getRequestParam() {

    final JsonObject param = new JsonObject();

    param.addProperty("itemImgSize",    ItemImageSize.getItemImageWidth());

    // count is sent only when an entry exists; getInt then supplies the stored int, with 40 as its
    // default, and the value goes out as a string such as "40".
    if (getParameters().get("count") != null)
      param.addProperty("count",          String.valueOf(getParameters().getInt("count", PAGE_MAX_COUNT_40)));

    // Logged-out users get no mysizeLstYn key from this code rather than "N".
    if (LoginChecker.isLogin()) {
      param.addProperty("mysizeLstYn", "Y");
    }

    // Added without a check, and Gson stores a null string as JSON null, so a missing typo flag is
    // sent as null rather than left out.
    param.addProperty("typoErrorYn", getParameters().getString("typoErrorYn"));

    // Called after the fixed fields, so a stored parameter with the same name replaces the value
    // set above in the JsonObject.
    appendParameters(param);

    return buildRequestBody(param);

  }

}
