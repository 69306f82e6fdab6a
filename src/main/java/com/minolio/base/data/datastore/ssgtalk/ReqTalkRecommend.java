/*
 * Turns a recommendation type and a page window into a GET on the talk domain: the type becomes
 * the last path segment, page and size go as query parameters, and the header map comes from
 * TalkRequestBodies.Builder.
 */
package com.minolio.base.data.datastore.ssgtalk;

import android.net.Uri;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.RecSellerResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Fetches a page of sellers the talk recommends to the member, by the recommendation type (e.g.
 * "likers": sellers liked by many).
 */
public class ReqTalkRecommend extends ApiRequest {

    public String type;
    public int page;
    public int size;

    public ReqTalkRecommend(String type, int page, int size) {
        this.type = type;
        this.page = page;
        this.size = size;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), page, size,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        // Uri.encode escapes '/' and spaces, so the type stays one segment. For example, type
        // "likers" with page 1 and size 10 gives /api/seller/recommend/likers?page=1&size=10, and
        // "a b" becomes a%20b.
        return "/api/seller/recommend/" + Uri.encode(type);
    }

    public interface Service {
        @GET
        Call<RecSellerResult> call(@Url String url, @Query("page") int page, @Query("size") int size, @HeaderMap Map<String, String> header);
    }
}
