/*
 * GET request to an auto-search endpoint chosen at runtime. setModuleName parses a path such as
 * "/brand?site=7000" into an endpoint segment and a site code, and createCall puts them into
 * /auto/{path} and the site query value.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.search_old.data.entity.GetSearchAutoRecommendResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;

public class ReqModuleAutoKeyword extends ApiRequest {

  /**
   * Both fields start empty, so a call made before setModuleName has an empty path segment and an
   * empty site.
   */
  public String moduleName = "";
  public String siteCode = "";

  @Override
  public String getReqPath() {
    return "/auto/{path}";
  }

  @Override
  public String getReqHost() {
    return AppConfig.getInstance().getAutoSearchDomain();
  }

  public interface Service {
    @GET("/auto/{path}")
    Call<GetSearchAutoRecommendResult> call(@Path("path") String path, @QueryMap Map<String, String> params);
  }

  @Override
  public Call createCall() {
    return getApiClient(getReqHost()).service(Service.class).call(moduleName, buildQueryParams());
  }

  public final Map buildQueryParams() {
    final Map<String, String> params = new HashMap<>();
    //@formatter:off
    params.put("query",         mParameters.getString("query"));
    params.put("site",          siteCode);
    //@formatter:on
    return params;
  }

  public void setModuleName(String path) {

    try {

      // For "/brand?site=7000", split gives ["/brand", "site=7000"]; every slash is stripped to
      // leave "brand", and the text after the first "=" gives "7000". A path without "?" or "="
      // throws on the index, and a null path throws on split.
      String[] split = path.split("\\?");

      moduleName = split[0].replace("/", "");
      siteCode = split[1].split("\\=")[1];

    } catch (Exception ignore) {

      // Both fields are reset here, replacing any moduleName already assigned before the failure.
      moduleName = "topkeyword";
      siteCode = "6001";
    }
  }

}
