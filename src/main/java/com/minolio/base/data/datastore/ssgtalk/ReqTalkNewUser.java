package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.AccountResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Creates the talk account of a new user from the profile form; the reply is the new account.
 * The caller sets the activation token as the member id first, so it goes as the authorization.
 */
public class ReqTalkNewUser extends ApiRequest {

    public JsonObject requestBody;

    public ReqTalkNewUser(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().addActivationToken().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return TalkRequestBodies.getAccountUrl();
    }

    public interface Service {
        @POST
        Call<AccountResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
