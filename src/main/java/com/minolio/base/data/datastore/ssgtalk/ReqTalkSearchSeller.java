/*
 * Maps a keyword and a page window onto the query parameters of a GET on the talk domain, sent
 * with the header map from TalkRequestBodies.Builder; the fields are public and are read only when
 * createCall runs.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;

import java.util.Map;

import data.entity.SellerList;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Searches the talk sellers by keyword, a page of size sellers from page; the reply's nextPage
 * tells the page to ask for next.
 */
public class ReqTalkSearchSeller extends ApiRequest {

    public String keyword;
    public int page;
    public int size;

    public ReqTalkSearchSeller(String keyword, int page, int size) {
        this.keyword = keyword;
        this.page = page;
        this.size = size;
    }

    @Override
    public Call createCall() {
        // For example, keyword "shoes" with page 2 and size 20 gives
        // /api/contact/seller/search?keyword=shoes&page=2&size=20. Retrofit leaves out the keyword
        // parameter when it is null, while page and size, being int, are always sent.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), keyword, page, size,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/contact/seller/search";
    }

    public interface Service {
        @GET
        Call<SellerList> call(@Url String url, @Query("keyword") String keyword, @Query("page") int page, @Query("size") int size, @HeaderMap Map<String, String> header);
    }
}
