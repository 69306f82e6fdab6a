/*
 * Fetches the activation terms of use with a GET to the talk domain and parses the reply as
 * ActivationTermsOfUseData.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.ActivationTermsOfUseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkActivationTermsOfUse extends ApiRequest {
    @Override
    public Call createCall() {
        // The headers here are built with addActivationToken, not with addMbrIdToAuthorization as
        // in most talk requests in this package.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addActivationToken().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/activation/terms-of-use";
    }

    public interface Service {
        @GET
        Call<ActivationTermsOfUseData> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
