/*
 * POST request for the now-hot list on the apps host. Its body carries only siteNo, which defaults
 * to an empty string, before buildRequestBody finishes it.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.CartCountCata;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.search_old.data.entity.NowHotList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqRecommendTag extends ApiRequest {

  @Override
  public String getReqPath() {
    return "/api/search/nowhot/datas.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/search/nowhot/datas.ssg")
    Call<GetCommonData<NowHotList>> call(@Body JsonObject param);
  }

  @Override
  public Call createCall() {

    return getApiClient(getReqHost())
            .service(Service.class)
            .call(getRequestParam());
  }

  public static void setSuccessSetting(GetCommonData<CartCountCata> result) {}

  public JsonObject getRequestParam() {
    final JsonObject param = new JsonObject();

    // appendParameters is not called here, unlike the search requests, so no other stored
    // parameters go into the body.
    param.addProperty("siteNo", mParameters.getString("siteNo", ""));

    return buildRequestBody(param);

  }

}
