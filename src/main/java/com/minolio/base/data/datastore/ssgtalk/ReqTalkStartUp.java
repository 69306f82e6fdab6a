/*
 * Builds a GET with no body on the talk domain's start-up path; its only input is the header map
 * from TalkRequestBodies.Builder, and the reply parses to StartUpResult.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;

import java.util.Map;

import data.entity.StartUpResult;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Reads the talk start-up data of the member (after the account was created or on entering the
 * talk).
 */
public class ReqTalkStartUp extends ApiRequest {
    @Override
    public Call createCall() {
        // isCacheable is not overridden, so the client is built with caching off.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        // Absolute path, resolved against the host of the client's base URL.
        return "/api/startup";
    }

    public interface Service {
        @GET
        Call<StartUpResult> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
