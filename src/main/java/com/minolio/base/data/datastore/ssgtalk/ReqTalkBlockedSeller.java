/*
 * Fetches SellerList with a GET to the blocked-seller URL from TalkRequestBodies on the talk
 * domain. The headers are built with addMbrIdToAuthorization, and there is no request body.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import data.entity.SellerList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkBlockedSeller extends ApiRequest {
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
        // This request takes no input, so every call asks for the URL the helper returns.
        return TalkRequestBodies.getBlockedSellerUrl();
    }

    public interface Service {
        @GET
        Call<SellerList> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
