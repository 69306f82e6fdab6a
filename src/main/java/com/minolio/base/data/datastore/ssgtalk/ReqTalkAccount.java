/*
 * Reads or updates the talk account on the talk domain, choosing the call by whether a body was
 * given. makeAccountQuery leaves requestBody null, so createCall sends a GET. makeAccountUpdate
 * stores a body, so createCall sends a PUT carrying it. Both use the same account URL and headers
 * from addMbrIdToAuthorization, and both parse the reply as AccountResult.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.AccountResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkAccount extends ApiRequest {

    /**
     * Null selects the query and non-null selects the update. Because this is a public field,
     * setting or clearing it after construction switches the HTTP method that createCall uses.
     */
    public JsonObject requestBody;

    public ReqTalkAccount() {
    }

    public ReqTalkAccount(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    public static ReqTalkAccount makeAccountQuery() {
        return new ReqTalkAccount();
    }

    public static ReqTalkAccount makeAccountUpdate(@NonNull JsonObject requestBody) {
        return new ReqTalkAccount(requestBody);
    }

    @Override
    public Call createCall() {
        if (requestBody != null)
            return getApiClient(getReqHost()).service(Service.class).callUpdate(getReqPath(), requestBody,
                    new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
        else
            return getApiClient(getReqHost()).service(Service.class).callQuery(getReqPath(),
                    new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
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
        @GET
        Call<AccountResult> callQuery(@Url String url, @HeaderMap Map<String, String> header);
        @PUT
        Call<AccountResult> callUpdate(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
