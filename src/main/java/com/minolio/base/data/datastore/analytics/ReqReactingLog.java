/*
 * Sends a reacting log as a GET query to the apps domain. createCall passes the map from
 * buildParams, which reads values by key from the inherited mParameters, puts each of ten fixed
 * keys with an empty string when absent and adds data only when it is non-empty. When the server
 * mode is non-zero, buildParams also writes the params to the log.
 */
package com.minolio.base.data.datastore.analytics;

import android.text.TextUtils;

import com.minolio.base.data.datastore.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;
import unnamed.Logger;

public class ReqReactingLog extends ApiRequest {
    /**
     * The query name is domainSiteNo, so this request sends no plain siteNo key.
     */
    public static final String SITE_NO = "domainSiteNo";
    public static final String CTG_ID = "ctgId";
    public static final String QUERY = "query";
    public static final String ITEM_ID = "itemId";
    public static final String BRAND_ID = "brandId";
    public static final String PLANSHOP_ID = "planShopId";
    public static final String PROM_ID = "promId";
    public static final String TAREA = "tarea";
    public static final String DEPTH1 = "depth1";
    public static final String CLICK_ITEM_ID = "clickitemid";
    public static final String SHPG_MGZ_ID = "shpgMgzId";
    public static final String SELLER_TALK_ID = "sellerTalkId";
    public static final String DATA = "data";

    //푸시 호출
    public static final String PUSH_ID = "pushid";
    public static final String PUSH_DTL_ID = "pushdtlid";


    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(ReqReactingLog.Service.class).call(buildParams());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/tr/datas/reacting.ssg";
    }

    public final Map buildParams() {
        Map<String, String> copParam = new HashMap<String, String>();

        // Any exception is only logged, and the map filled up to that point is still returned.
        try {
            copParam.put(SITE_NO, this.mParameters.getString(ReqReactingLog.SITE_NO, ""));
            copParam.put(CTG_ID, this.mParameters.getString(ReqReactingLog.CTG_ID, ""));
            copParam.put(QUERY, this.mParameters.getString(ReqReactingLog.QUERY, ""));
            copParam.put(DEPTH1, this.mParameters.getString(ReqReactingLog.DEPTH1, ""));
            copParam.put(ITEM_ID, this.mParameters.getString(ReqReactingLog.ITEM_ID, ""));
            copParam.put(PLANSHOP_ID, this.mParameters.getString(ReqReactingLog.PLANSHOP_ID, ""));
            copParam.put(BRAND_ID, this.mParameters.getString(ReqReactingLog.BRAND_ID, ""));
            copParam.put(PROM_ID, this.mParameters.getString(ReqReactingLog.PROM_ID, ""));
            copParam.put(SHPG_MGZ_ID, this.mParameters.getString(ReqReactingLog.SHPG_MGZ_ID, ""));
            copParam.put(TAREA, this.mParameters.getString(ReqReactingLog.TAREA, ""));

            // Unlike the keys above, an empty or missing data value leaves the key out entirely.
            if (!TextUtils.isEmpty(this.mParameters.getString(ReqReactingLog.DATA, "")))
                copParam.put(DATA, this.mParameters.getString(ReqReactingLog.DATA, ""));
        } catch (Exception e) {
            Logger.d("ReqReactingLog | getRequestParam() " + e.toString());
        }

        // Logs tarea and depth1 on every call, whatever the server mode.
        Logger.i(String.format("Ssg Analytics >> 리액팅 >> [tarea]:%s, " +
                "이번에 추가(이전 트래킹 파일명)[depth1]:%s", mParameters.getString(TAREA, ""),mParameters.getString(ReqReactingLog.DEPTH1, "")));

        // Lists the remaining params only in a non-zero server mode; tarea and depth1 are skipped
        // since the line above already logged them.
        if (AppConfig.SEVER_MODE != 0) {
            StringBuilder paramsLog = new StringBuilder();
            paramsLog.append("\nSsg Analytics >> 리액팅 >> Params\n[");
            for (Map.Entry<String, String> entry : copParam.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // tarea, depth1 제외
                if (key.equals(DEPTH1) || key.equals(TAREA))
                    continue;

                // Empty values are left out of the log; with only itemId 123 set, the list shows a
                // single itemId=123 line.
                if (!TextUtils.isEmpty(value))
                    paramsLog.append(String.format("\n     %s", entry.toString()));
            }
            paramsLog.append("\n]");
            Logger.i(paramsLog.toString());
        }

        return copParam;
    }

    /**
     * Each map entry becomes one query parameter; the response body is discarded as Void.
     */
    public interface Service {
        @GET("/appApi/tr/datas/reacting.ssg")
        Call<Void> call(@QueryMap Map<String, String> map);
    }
}
