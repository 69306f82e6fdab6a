/*
 * POST request for brand filter data on the apps host. getRequestParam starts from an empty JSON
 * object, lets the base class add the stored parameters, and sends the body returned by
 * buildRequestBody.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.search_old.data.entity.CategoryDtl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqBrandDtl extends ApiRequest {

  @Override
  public String getReqPath() {
    return "/api/brandNew/filter/datas";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  public interface Service {
    @POST("/api/brandNew/filter/datas")
    Call<GetCommonData<CategoryDtl>> call(@Body JsonObject param);
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
  }

  public JsonObject getRequestParam() {

    final JsonObject param = new JsonObject();

    // No fields are set in this class; every request field comes from appendParameters and
    // buildRequestBody.
    appendParameters(param);

    return buildRequestBody(param);

  }

}
