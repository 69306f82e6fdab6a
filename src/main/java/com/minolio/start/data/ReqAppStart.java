/*
 * Builds the app-start API request: a GET to "/appApi/tr/appStart.ssg" on the configured apps
 * domain. Its query map is built from preferences and from the inherited mParameters. createCall
 * creates the Retrofit service for that host and passes the map to it.
 */
package com.minolio.start.data;

import android.text.TextUtils;

import com.api.abcmm.result.Result;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;
import unnamed.SsgPrefs;

public class ReqAppStart extends BaseApiRequest<ReqAppStart> {
    public static final String PARAM_FIRST = "first";
    public static final String PARAM_CKWHERE = "ckwhere";
    public static final String PARAM_GA_ID = "gaid";
    public static final String PARAM_REFERRER = "referrer";
    public static final String PARAM_USE_VOICE_OVER = "bVoiceOver";
    public static final String PARAM_VO = "vo";

    @Override
    public Call<Result> createCall() {
        return buildSsgNetApi(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // Matches the @GET path on Service, which is the path createCall actually sends.
        return "/appApi/tr/appStart.ssg";
    }

    /**
     * "first" and "ckwhere" are always put, even when null, while gaid and referrer are put only
     * when non-empty. The voice-over value itself is never forwarded: any non-empty bVoiceOver
     * becomes vo=Y.
     */
    private Map<String, String> getRequestParam() {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_FIRST, SsgPrefs.getFirstYn());
        params.put(PARAM_CKWHERE, mParameters.getString(PARAM_CKWHERE));
        if (!TextUtils.isEmpty(mParameters.getString(PARAM_GA_ID))) {
            params.put(PARAM_GA_ID, mParameters.getString(PARAM_GA_ID));
        }
        if (!TextUtils.isEmpty(mParameters.getString(PARAM_REFERRER))) {
            params.put(PARAM_REFERRER, mParameters.getString(PARAM_REFERRER));
        }
        if (!TextUtils.isEmpty(mParameters.getString(PARAM_USE_VOICE_OVER))) {
            params.put(PARAM_VO, "Y");
        }
        return params;
    }

    public interface Service {
        @GET("/appApi/tr/appStart.ssg")
        Call<Result> call(@QueryMap Map<String, String> params);
    }
}
