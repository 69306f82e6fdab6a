/*
 * Posts a caller-built JSON body to the CS bot domain with no extra headers and parses the reply
 * as CSBotGreetingMessageResult.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotGreetingMessageResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;

public class ReqCsbotGreetingMessage extends ApiRequest {

    public JsonObject requestBody;

    public ReqCsbotGreetingMessage(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getCSBotDomain();
    }

    @Override
    public String getReqPath() {
        // Unlike the other paths here, this one has no leading slash. Retrofit's @Url therefore
        // resolves it relative to the base URL's path instead of from the host root.
        return "api/request/1/GreetingMsg";
    }

    public interface Service {
        @POST
        Call<CSBotGreetingMessageResult> call(@Url String url, @Body JsonObject body);
    }
}
