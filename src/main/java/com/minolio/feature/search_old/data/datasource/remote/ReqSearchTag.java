package com.minolio.feature.search_old.data.datasource.remote;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;

import retrofit2.Call;

import unnamed.AppConfig;

/**
 * POST to the site tag endpoint on the apps domain (ReqSearchTag$Service); the body carries siteNo.
 */
public class ReqSearchTag extends ApiRequest {

  @Override
  public String getReqPath() {
    return "/api/search/siteTag/datas.ssg";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAppsDomain();
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost())
            .service(ReqSearchTag$Service.class)
            .call(getRequestParam());
  }

  public JsonObject getRequestParam() {
    final JsonObject param = new JsonObject();

    // Always present in the body, as "" when no site was given.
    param.addProperty("siteNo", mParameters.getString("siteNo", ""));

    return buildRequestBody(param);
  }
}
