/*
 * Builds the app-start GET request against the apps domain, sending its values as a query map
 * rather than a body. createCall hands the map from getRequestQuery to the Retrofit Service. The
 * map always holds the first-run flag from SsgPrefs and the ckwhere value. It adds gaid, referrer
 * and the voice-over flag only when those parameters are non-empty.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.api.abcmm.result.Result;
import com.api.abcmm.GetCommonData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;
import unnamed.SsgPrefs;

/**
 * 앱 시작 요청
 *
 * @see Result
 */
public class ReqAppStart extends ApiRequest {
    public interface Service {

        @GET("/appApi/tr/appStart.ssg")
        Call<Result> call(@QueryMap() Map<String, String> params);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/tr/appStart.ssg";
    }

    public static final String PARAM_FIRST = "first";
    public static final String PARAM_CKWHERE = "ckwhere";
    public static final String PARAM_GA_ID = "gaid";
    public static final String PARAM_REFERRER = "referrer";
    public static final String PARAM_USE_VOICE_OVER = "bVoiceOver";
    public static final String PARAM_VO = "vo";

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestQuery());
    }

    /**
     * Keys come from the PARAM_ constants, while values are read from mParameters under literal
     * names. Renaming a constant changes the name sent in the query but not the lookup.
     */
    public final Map<String, String> getRequestQuery() {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_FIRST, SsgPrefs.getFirstYn());
        map.put(PARAM_CKWHERE, mParameters.getString("ckwhere"));

        if (!TextUtils.isEmpty(mParameters.getString("gaid"))) {
            map.put(PARAM_GA_ID, mParameters.getString("gaid"));
        }
        if (!TextUtils.isEmpty(mParameters.getString("referrer"))) {
            map.put(PARAM_REFERRER, mParameters.getString("referrer"));
        }

        // The bVoiceOver value itself is not forwarded: any non-empty value, even "N", yields
        // vo=Y.
        if(!TextUtils.isEmpty(mParameters.getString("bVoiceOver"))){
            map.put(PARAM_VO,"Y");
        }

        return map;
    }
}
