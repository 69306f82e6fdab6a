/*
 * Fetches BannerResult with a GET to a fixed banner path on the apps domain. Unlike the talk
 * requests, it sends no header map, and the path is passed through @Url rather than set in the
 * annotation.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.BannerResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.AppConfig;

public class ReqTalkBanner extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/ssgtalk/event/banner";
    }

    public interface Service {
        @GET
        Call<BannerResult> call(@Url String url);
    }
}
