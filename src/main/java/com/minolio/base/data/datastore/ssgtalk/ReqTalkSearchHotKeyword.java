/*
 * Posts a caller-built keyword-and-site body to the talk domain's hot-keyword path with an
 * authorization header map, and parses the reply as HotKeywordResult; the body is the only state.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.HotKeywordResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Fetches the hot keywords of the talk search for the body's keyword and site
 * ({@link TalkRequestBodies#getSearchHotKeywordBody}).
 */
public class ReqTalkSearchHotKeyword extends ApiRequest {

    /**
     * Stored as given, not copied, so edits made before the call runs are what is sent; Retrofit
     * rejects a null body when it builds the request.
     */
    public JsonObject requestBody;

    public ReqTalkSearchHotKeyword(@NonNull JsonObject requestBody) {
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
        // Starts with '/', so it replaces the base URL's path.
        return "/api/search/hotkeyword";
    }

    public interface Service {
        @POST
        Call<HotKeywordResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
