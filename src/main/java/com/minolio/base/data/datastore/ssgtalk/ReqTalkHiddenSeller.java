/*
 * Builds a GET with no body on the talk domain; its only input is the header map from
 * TalkRequestBodies.Builder, and the reply parses to SellerList.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;

import java.util.Map;

import data.entity.SellerList;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Fetches the sellers the member has hidden, as a SellerList like the blocked-seller list.
 */
public class ReqTalkHiddenSeller extends ApiRequest {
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
        // ReqTalkFriendSellerHiddenUpdateFactory PUTs to this same path; only the HTTP method
        // separates the read from the write.
        return "/api/contact/seller/hidden";
    }

    public interface Service {
        @GET
        Call<SellerList> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
