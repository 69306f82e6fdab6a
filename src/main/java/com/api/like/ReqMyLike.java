/*
 * Loads the user's likes from the apps domain using only the default parameters; setSuccessSetting
 * hands the returned Like data to LikeStore2.
 */
package com.api.like;

import com.api.abcmm.GetCommonData;
import com.api.like.data.Like;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;
import unnamed.LikeStore2;

public class ReqMyLike extends BaseApiRequest<ReqMyLike> {

	private static final String PATH = "/api/clip/datas/myclip.ssg";

	public static void setSuccessSetting(GetCommonData<Like> response) {
		// A null response or payload keeps whatever LikeStore2 already holds instead of clearing
		// it.
		if (response != null && response.getData() != null) {
			LikeStore2.setLikeData(response.getData());
		}
	}
	
	public JsonObject getRequestParam() {
		// Unlike the insert and delete like requests, no item-specific fields are added here.
		return getDefaultParam();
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

	public interface Service {
		@POST(ReqMyLike.PATH)
		Call<GetCommonData<Like>> call(@Body JsonObject map);
	}
}
