/*
 * Fetches a product test-case configuration JSON from the UI CDN host with a parameterless GET,
 * parsed into the same GetProdTestCaseConfig type. getReqPath repeats the Service annotation's
 * path, so a change to one needs the other.
 */
package com.minolio.feature.product.detail.data.datastore.config;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.AppConfig;

public class ReqCdnProdByAreaTestCaseConfig extends ApiRequest {


	public interface Service {
		@GET("/ui/app/feature/prod/detail/json/common/prod_partical_test_config.json")
		Call<GetProdTestCaseConfig> call();
	}

	@Override
	public String getReqPath() {
		return "/ui/app/feature/prod/detail/json/common/prod_partical_test_config.json";
	}

	@Override
	public String getReqHost() {
		return AppConfig.getInstance().getUiSsgCdnDomain();
	}

	@Override
	public Call createCall() {
		return createClient(getReqHost()).service(Service.class).call();
	}
}
