package com.minolio.base.data.datastore.ssgtalk;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventItemResult;

import java.util.Map;

import com.minolio.base.data.datastore.ApiRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkManager;
import unnamed.TalkRequestBodies;

/**
 * 이벤트 고객 문의: the event the user picked in the CS bot chat, asked for by its promotion id.
 */
public class ReqCsbotClickEventItem extends ApiRequest {

    private final JsonObject requestBody = new JsonObject();

    public ReqCsbotClickEventItem(String promId, String entryYn) {
        requestBody.addProperty("mbrId", TalkManager.getInstance().getMbrIdText());
        requestBody.addProperty("promId", promId);
        requestBody.addProperty("entryYn", entryYn);
    }

    @Override
    public Call createCall() {
        // Like the order-items request: OAPI domain with the fixed OAPI authorization header.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addAuthorization(TalkRequestBodies.OAPI_AUTHORIZATION).build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getOapiDomain();
    }

    @Override
    public String getReqPath() {
        return "/auth/claim/csBot/inquiryEvent.ssg";
    }

    public interface Service {
        @POST
        Call<CSBotEventItemResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
