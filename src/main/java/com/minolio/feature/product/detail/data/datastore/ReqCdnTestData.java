/*
 * Fetches a JSON document from the UI CDN host with a GET, where the caller sets jsonPath before
 * createCall.
 */
package com.minolio.feature.product.detail.data.datastore;

import com.minolio.base.data.datastore.ApiRequest;
import com.admin.feature.debug.data.entity.GetCdnData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.AppConfig;

public class ReqCdnTestData extends ApiRequest {

	/**
	 * The path parameter is marked encoded, so Retrofit inserts this value as given and slashes in
	 * it stay path separators.
	 */
	public String jsonPath;

	public interface Service {
		@GET("/ui/app/{jsonPath}")
		Call<GetCdnData> call(@Path(value = "jsonPath", encoded = true) String jsonPath);
	}

	@Override
	public String getReqPath() {
		return "/ui/app/{jsonPath}";
	}

	@Override
	public String getReqHost() {
		return AppConfig.getInstance().getUiSsgCdnDomain();
	}

	@Override
	public Call createCall() {
		return createClient(getReqHost()).service(Service.class).call(jsonPath);
	}
}
