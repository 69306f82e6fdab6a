/*
 * Fetches the app configuration with a GET whose location is the static domain from AppConfig plus
 * a path read from ConfigPathProvider once, at construction. createCall builds the Retrofit
 * service for that host and passes the path through @Url, and the response is parsed as GetConfig.
 */
package com.minolio.appconfig.data.datastore;

import com.minolio.appconfig.data.entity.GetConfig;
import com.minolio.base.data.datastore.ApiRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.ConfigPathProvider;

public class ReqAppConfig extends ApiRequest<ReqAppConfig> {
    public final String configPath;

    public ReqAppConfig() {
        this.configPath = ConfigPathProvider.getConfigPath();
    }

    @Override
    public Call createCall() {
        return createApi(getReqHost()).service(ReqAppConfig.Service.class).call(getReqPath());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getStaticDomain();
    }

    @Override
    public String getReqPath() {
        return configPath;
    }


    public interface Service {
        @GET
        Call<GetConfig> call(@Url String url);

    }
}
