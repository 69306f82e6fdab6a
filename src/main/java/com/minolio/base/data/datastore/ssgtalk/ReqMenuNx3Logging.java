/*
 * Posts a caller-built JSON logging body to the domain from getAzurewebsitesDomain and parses the
 * reply as SsgTalkResult. The headers are built with addMbrIdToAuthorization.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.result.SsgTalkResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Menu(nx3) Logging
 */
public class ReqMenuNx3Logging  extends ApiRequest {

    /**
     * Held by reference and sent unchanged; createCall adds nothing to it.
     */
    public JsonObject requestBody;

    public ReqMenuNx3Logging(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAzurewebsitesDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/MenuNx3Logging";
    }

    public interface Service {
        @POST
        Call<SsgTalkResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
