/*
 * PUTs a caller-built seller update body to the talk domain's bookmark path with the header map
 * from TalkRequestBodies.Builder, and parses the reply as SellerList; it differs from the hidden
 * and block updates only in its path.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;

import java.util.Map;

import data.entity.SellerList;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Bookmarks or un-bookmarks sellers of the member's talk contacts (body of
 * TalkRequestBodies.getSellerUpdateBody); the reply lists the sellers updated.
 */
public class ReqTalkSellerBookmarkUpdate extends ApiRequest {

    /**
     * Stored as given, so edits made before the call runs are sent; Retrofit rejects a null body
     * when it builds the request.
     */
    public JsonObject requestBody;

    public ReqTalkSellerBookmarkUpdate(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        // isCacheable is not overridden, so the client is built with caching off.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/contact/seller/bookmark";
    }

    public interface Service {
        @PUT
        Call<SellerList> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
