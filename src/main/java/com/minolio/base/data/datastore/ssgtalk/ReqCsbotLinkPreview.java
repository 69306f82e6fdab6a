/*
 * Fetches link-preview data for a URL with a GET to the talk domain and parses the reply as
 * ChatResponseData. TalkRequestBodies.getOGTagUrl turns the stored url into the request path. The
 * headers come from the builder with addMbrIdToAuthorization.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import data.entity.ChatResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqCsbotLinkPreview extends ApiRequest<ReqCsbotLinkPreview> {
    /**
     * Set at construction and read each time getReqPath runs.
     */
    public String url;

    public ReqCsbotLinkPreview(@NonNull String url) {
        this.url = url;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(ReqCsbotLinkPreview.Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return TalkRequestBodies.getOGTagUrl(url);
    }

    public interface Service {
        @GET
        Call<ChatResponseData> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
