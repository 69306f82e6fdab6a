/*
 * Fetches an ActivationToken with a GET to the talk domain's activation token path. The fixed path
 * from getReqPath is passed as the @Url argument.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import data.entity.ActivationToken;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkActivationToken extends ApiRequest {
    @Override
    public Call createCall() {
        // Unlike most talk requests here, the headers are built with
        // addFS0CookieToWebAuthorization instead of addMbrIdToAuthorization.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addFS0CookieToWebAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/activation/token";
    }

    public interface Service {
        @GET
        Call<ActivationToken> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
