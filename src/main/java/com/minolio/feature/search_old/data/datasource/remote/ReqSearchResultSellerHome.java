/*
 * POST request for seller-home search results on the apps host. getRequestParam sets the image
 * width, a fixed page size of 40 and, for logged-in users, the my-size flag. appendParameters then
 * adds the stored parameters, and buildRequestBody completes the body.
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

public class ReqSearchResultSellerHome extends ApiRequest {

  public static final int PAGE_MAX_COUNT_40 = 40;

  public static final String TARGET_SELLER_DTL = "es_seller_dtl";
  public static final String TARGET_SELLER_ITEM = "es_seller_item";
  public static final String TARGET_SELLER_ALL = "es_seller_all";


  @Override
  public String getReqPath() {
    return "/api/search/sellerhome/datas.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/search/sellerhome/datas.ssg")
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
    // Always "40"; unlike ReqSearchResult, no stored count is read here.
    param.addProperty("count",          String.valueOf(PAGE_MAX_COUNT_40));

    // Only logged-in sessions add the flag, and its value is only ever "Y".
    if(LoginChecker.isLogin())
      param.addProperty("mysizeLstYn", "Y");

    // Appended last; Gson's JsonObject keeps one value per name, so a stored parameter named like
    // a default above replaces that default.
    appendParameters(param);

    return buildRequestBody(param);

  }

}
