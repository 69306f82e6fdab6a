/*
 * Posts with no body to the talk account logout URL from TalkRequestBodies and parses the reply as
 * AccountResult. The headers are built with addMbrIdToAuthorization.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.AccountResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkAccountLogout extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return TalkRequestBodies.getAccountLogoutUrl();
    }

    public interface Service {
        @POST
        Call<AccountResult> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
