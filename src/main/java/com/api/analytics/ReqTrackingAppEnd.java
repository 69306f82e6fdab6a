/*
 * Reports an app status to the apps domain as a GET request whose only query parameter, case,
 * carries the type set on the request.
 */
package com.api.analytics;

import com.api.abcmm.result.Result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;

public class ReqTrackingAppEnd extends BaseApiRequest {

	private static final String PATH = "/appApi/tr/appStatus.ssg";
	private String type;

	/**
	 * Source retention means these codes exist only as compile-time constants to pass to setType;
	 * nothing checks the value at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface TrackingAppStatus {
		String TRACKING_B = "B";
		String TRACKING_E = "E";
		String TRACKING_F = "F";
	}

	private Map getRequestParam() {
		Map map = new HashMap();
		// Retrofit rejects a null value in a query map, so setType must be called before the call
		// is created.
		map.put("case", getType());
		return map;
	}

	@Override
	public Call createCall() {
		return buildSsgNetApi(getReqHost())
				.service(Service.class)
				.call(getRequestParam());
	}

	@Override
	public String getReqHost() {
		return AppConfig.getInstance().getAppsDomain();
	}

	@Override
	public String getReqPath() {
		return PATH;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public interface Service {
		@GET(ReqTrackingAppEnd.PATH)
		Call<Result> call(@QueryMap Map<String, String> map);
	}
}
