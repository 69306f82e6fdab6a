package com.minolio.feature.search_old.data.datasource.remote;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.search_old.data.entity.GetSearchSpcShopResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;

/**
 * GET to /auto/spcshop on the auto-search host: the autocomplete words of a mall tab (special
 * shop). Unlike the auto and brand requests it takes siteNo, and spcshopId when one was given.
 */
public class ReqAutoSpcShop extends ApiRequest {

  @Override
  public String getReqPath() {
    return "/auto/spcshop";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAutoSearchDomain();
  }

  public interface Service {
    @GET("/auto/spcshop")
    Call<GetSearchSpcShopResult> call(@QueryMap Map<String, String> params);
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(Service.class).call(buildQueryParams());
  }

  public final Map buildQueryParams() {
    final Map<String, String> params = new HashMap<>();
    //@formatter:off
    params.put("query",  getParameters().getString("query"));
    params.put("siteNo", getParameters().getString("siteNo"));
    //@formatter:on
    String spcshopId = getParameters().getString("spcshopId");
    if (!spcshopId.isEmpty()) {
      params.put("spcshopId", spcshopId);
    }
    return params;
  }

}
