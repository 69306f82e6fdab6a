package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.AccountTokenData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Reads the talk account token of the logged-in member, who is known from the web login cookie
 * as in the activation token request; the reply carries the member id.
 */
public class ReqTalkToken extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addFS0CookieToWebAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return TalkRequestBodies.getAccountUrl() + "/token";
    }

    public interface Service {
        @GET
        Call<AccountTokenData> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
