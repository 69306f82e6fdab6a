/*
 * PUTs a caller-built seller update body, with an authorization header map, to a path
 * TalkRequestBodies supplies, and parses the reply as SellerList.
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
 * Blocks or unblocks several sellers at once (body of TalkRequestBodies.getSellerUpdateBody); the
 * reply lists the sellers updated.
 */
public class ReqTalkSellerBlockUpdate extends ApiRequest {

    /**
     * The caller's object itself, read when createCall runs, so later edits are sent; Retrofit
     * rejects a null when it builds the request.
     */
    public JsonObject requestBody;

    public ReqTalkSellerBlockUpdate(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        // The path is not fixed here; whatever TalkRequestBodies returns is used as given against
        // the talk host.
        return TalkRequestBodies.getBlockedSellerUrl();
    }

    public interface Service {
        @PUT
        Call<SellerList> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
