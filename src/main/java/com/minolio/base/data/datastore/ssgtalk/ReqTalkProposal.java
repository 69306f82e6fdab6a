/*
 * Posts a caller-built JSON body to the talk domain's proposal path with an authorization header
 * map, and parses the reply as SsgTalkResult; the request holds no state besides that body.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.api.abcmm.result.SsgTalkResult;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Sends the member's proposal (feedback text) to the talk service.
 */
public class ReqTalkProposal extends ApiRequest<ReqTalkProposal> {

    public JsonObject requestBody;

    public ReqTalkProposal(@NonNull JsonObject requestBody) {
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
        // Absolute path: Retrofit resolves it against the host of the client's base URL and drops
        // any base path.
        return "/api/proposal";
    }

    public interface Service {
        @POST
        Call<SsgTalkResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
