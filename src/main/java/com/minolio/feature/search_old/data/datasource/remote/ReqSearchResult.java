/*
 * POST request for omni search results on the apps host. getRequestParam sets the image width,
 * page size, a my-size flag for logged-in users and the typo flag. appendParameters then adds the
 * stored parameters, and buildRequestBody completes the body.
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

public class ReqSearchResult extends ApiRequest {

  /**
   * Default page size, sent as the string "40" when no count is stored or there are no parameters.
   */
  public static final int PAGE_MAX_COUNT_40 = 40;

  public static final String TARGET_DTL_BRAND_SORT_ITEM_BEST = "best";
  public static final String TARGET_DTL_BRAND_SORT_ITEM_WORD = "word";

  public static final String TARGET_DTL = "mobile_dtl";
  public static final String TARGET_DTL_BRAND = "mobile_brand_omni_dtl";
  public static final String TARGET_CHAT_SEARCH_ALL = "chat_omni_all";
  public static final String TARGET_CHAT_SEARCH_ITEM = "chat_omni_item";
  public static final String TARGET_CHAT_SEARCH_DTL = "chat_omni_dtl";
  public static final String TARGET_OMNI_DEL = "mobile_omni_dtl";


  @Override
  public String getReqPath() {
    return "/api/search/omni/datas.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/search/omni/datas.ssg")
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

    // With parameters present, a stored count string is sent as given and a missing one falls back
    // to "40"; with no parameters, "40" is sent.
    if (getParameters() != null)
      param.addProperty("count",          getParameters().getString("count", String.valueOf(PAGE_MAX_COUNT_40)));
    else
      param.addProperty("count",          String.valueOf(PAGE_MAX_COUNT_40));

    // This code never sends "N"; for logged-out users the key is simply not added here.
    if (LoginChecker.isLogin()) {
      param.addProperty("mysizeLstYn", "Y");
    }

    // Guarded like count, so with no parameters the typo flag is left out entirely.
    if (getParameters() != null)
      param.addProperty("typoErrorYn", getParameters().getString("typoErrorYn"));

    // Runs after the defaults above; Gson's JsonObject keeps one value per name, so any key it
    // sets again replaces the earlier value.
    appendParameters(param);

    return buildRequestBody(param);

  }

}
