/*
 * Sends a GET to the native landing path on the apps domain, carrying its parameters as a query
 * string rather than a JSON body. createQueryMap copies ckwhere unconditionally and adds the two
 * push identifiers only when they hold text, and createCall passes that map to the Service call,
 * whose reply is a Result.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.api.abcmm.result.Result;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;

public class ReqNativeLanding extends ApiRequest<Result> {

    /**
     * Each constant is both the key read from mParameters and the query parameter name sent, so
     * changing one value changes both.
     */
    public static final String PARAM_CKWHERE        = "ckwhere";
    public static final String PARAM_PUSH_ID        = "pushid";
    public static final String PARAM_PUSH_DTL_ID    = "pushdtlid";

    @Override
    public Call<Result> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(createQueryMap());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/tr/nativeLanding.ssg";
    }

    public final Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<>();
        // ckwhere is put without the emptiness check that guards the push keys.
        queryMap.put(PARAM_CKWHERE, mParameters.getString(PARAM_CKWHERE));
        // TextUtils.isEmpty treats null and empty alike, so a missing or blank push id leaves that
        // key out of the query entirely.
        if (!TextUtils.isEmpty(mParameters.getString(PARAM_PUSH_ID)))      queryMap.put(PARAM_PUSH_ID, mParameters.getString(PARAM_PUSH_ID));
        if (!TextUtils.isEmpty(mParameters.getString(PARAM_PUSH_DTL_ID)))      queryMap.put(PARAM_PUSH_DTL_ID, mParameters.getString(PARAM_PUSH_DTL_ID));
        return queryMap;
    }

    public interface Service {
        @GET("/appApi/tr/nativeLanding.ssg") Call<Result> call(@QueryMap Map<String, String> options);
    }
}
