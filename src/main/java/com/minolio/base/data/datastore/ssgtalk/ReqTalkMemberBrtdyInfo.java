package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;

import java.util.Map;

import data.entity.MemberBrtdyInfoData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Reads the logged-in member's name and birthday (to prefill the new talk profile); the member
 * is known from the web login cookie, as in the activation token request.
 */
public class ReqTalkMemberBrtdyInfo extends ApiRequest {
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
        return "/api/member/brtdy-info";
    }

    public interface Service {
        @GET
        Call<MemberBrtdyInfoData> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
