/*
 * Sends a caller-built JSON body by POST to the oapi domain and parses the reply as
 * CSBotOrderItemsResult. The headers are built by TalkRequestBodies from the OAPI_AUTHORIZATION
 * value.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotOrderItemsResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * 주문조회 고객 문의
 */
public class ReqCsbotClickOrderItems extends ApiRequest {

    /**
     * Held by reference and read only in createCall, so the object as it stands at that point is
     * what gets posted.
     */
    public JsonObject requestBody;

    public ReqCsbotClickOrderItems(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addAuthorization(TalkRequestBodies.OAPI_AUTHORIZATION).build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getOapiDomain();
    }

    @Override
    public String getReqPath() {
        return "/auth/claim/csBot/inquiryOrordItemSeqs.ssg";
    }

    public interface Service {
        @POST
        Call<CSBotOrderItemsResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
