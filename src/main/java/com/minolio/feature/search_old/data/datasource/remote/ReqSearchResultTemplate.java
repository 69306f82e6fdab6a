/*
 * POST request for module-based search results on the apps host. getRequestParam adds the image
 * width, a fixed count of 40, the stored module property id and, for logged-in users, the my-size
 * flag. appendParameters then adds the stored parameters, and buildRequestBody completes the body.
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

public class ReqSearchResultTemplate extends ApiRequest {

  public static final int PAGE_MAX_COUNT_40 = 40;

  public static final String TARGET_DTL = "module_dtl";
  public static final String TARGET_ALL = "module_all";
  public static final String TARGET_ITEM = "module_item";

  /**
   * Name used both to read the module id from the stored parameters and as the JSON field in the
   * request body.
   */
  public static final String PARAM_MODULE_ID = "modulePropId";

  @Override
  public String getReqPath() {
    return "/api/search/module/datas.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/search/module/datas.ssg")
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
    param.addProperty("count",          String.valueOf(PAGE_MAX_COUNT_40));
    // A missing module id is sent as an empty string rather than left out.
    param.addProperty(PARAM_MODULE_ID,  getParameters().getString(PARAM_MODULE_ID, ""));

    if(LoginChecker.isLogin())
      param.addProperty("mysizeLstYn", "Y");

    // Called after the module id is set, so if the stored parameters also write modulePropId, that
    // later value is the one kept.
    appendParameters(param);

    return buildRequestBody(param);

  }

}
