/*
 * Request object for the shortcut autocomplete endpoint on the auto-search host. createCall builds
 * a Retrofit GET whose query string holds the stored query and site parameters plus a fixed media
 * code.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.search_old.data.entity.GetSearchAutoRecommendResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;

public class ReqAutoBrand extends ApiRequest {

  @Override
  public String getReqPath() {
    return "/auto/shortcut";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAutoSearchDomain();
  }

  public interface Service {
    @GET("/auto/shortcut")
    Call<GetSearchAutoRecommendResult> call(@QueryMap Map<String, String> params);
  }

  @Override
  public Call createCall() {
    // The path sent is the one in the Service @GET annotation; getReqPath is not consulted here,
    // and buildQueryParams runs on each call.
    return getApiClient(getReqHost()).service(Service.class).call(buildQueryParams());
  }

  public final Map buildQueryParams() {
    final Map<String, String> params = new HashMap<>();
    //@formatter:off
    params.put("query",     mParameters.getString("query"));
    // A constant sent on every call, unlike the query and site entries, which come from
    // mParameters.
    params.put("mediaCd",   "20");
    params.put("site",      mParameters.getString("site"));
    //@formatter:on
    return params;
  }

}
