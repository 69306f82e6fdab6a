/*
 * Loads a static JSON configuration file from the CDN domain with a parameterless GET and parses
 * it into GetConfig.
 */
package com.minolio.base.data.datastore;

import com.minolio.appconfig.data.entity.GetConfig;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.AppConfig;

/**
 * 고객 앱 버전관리
 */
public class ReqSsgConfig extends ApiRequest<GetConfig> {
    @Override
    public Call<GetConfig> createCall() {
        // No body, query or common parameters are sent, unlike the other requests in this package.
        return createRetrofit(getReqHost()).service(Service.class).call();
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getUiSsgCdnDomain();
    }

    @Override
    public String getReqPath() {
        return "/ui/app/comm/json/ssg_config.json";
    }

    public interface Service {
        @GET("/ui/app/comm/json/ssg_config.json") Call<GetConfig> call();
    }

}
