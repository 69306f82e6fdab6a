/*
 * PUTs a caller-built settings body to a sub-path of the talk account URL, with an authorization
 * header map, and parses the reply as AccountResult, the same type the account-creation request
 * returns.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.AccountResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Updates the talk push settings (push on/off, preview, sound, vibration, quiet time) of the
 * member's account; the reply is the updated account.
 */
public class ReqTalkSettingUpdate extends ApiRequest {

    /**
     * Held by reference and read when createCall runs; Retrofit rejects a null when it builds the
     * request.
     */
    public JsonObject requestBody;

    public ReqTalkSettingUpdate(@NonNull JsonObject requestBody) {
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
        // Appends "/setting" to whatever TalkRequestBodies.getAccountUrl returns, so the settings
        // path follows the account URL if that changes.
        return TalkRequestBodies.getAccountUrl() + "/setting";
    }

    public interface Service {
        @PUT
        Call<AccountResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
