/*
 * Sends a tracking log as a GET query to the apps domain, built from a TrackingParam that must be
 * set before createCall runs. buildParams maps each of seventeen getters to a fixed query key,
 * using an empty string for null or empty values, and adds data only when it is non-empty. The
 * response body is discarded as Void.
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
import unnamed.TrackingParam;

public class ReqTrackingLog extends ApiRequest {
    /**
     * siteNo and domainSiteNo are separate keys here, each filled from its own getter.
     */
    public static final String SITE_NO = "siteNo";
    public static final String CTG_ID = "ctgId";
    public static final String QUERY = "query";
    public static final String ITEM_ID = "itemId";
    public static final String BRAND_ID = "brandId";
    public static final String PLANSHOP_ID = "planShopId";
    public static final String PROM_ID = "promId";
    public static final String TAREA = "tarea";
    public static final String DEPTH1 = "depth1";
    public static final String DATA = "data";
    public static final String DOMAIN_SITE_NO = "domainSiteNo";
    public static final String SEARCH_FAIL = "searchFail";
    public static final String DISP_CTG_ID = "dispCtgId";
    public static final String SPC_SHOP_ID = "spcShopId";
    public static final String STD_CTD_ID = "stdCtgId";
    public static final String BEST_AMT = "bestAmt";
    public static final String SELL_PROC = "sellprc";
    public static final String SALE_SITE_NO = "salestrNo";

    /**
     * Sole source of the query values; public, so it can be assigned directly as well as through
     * setTrackingParam.
     */
    public TrackingParam trackingParam;

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(buildParams());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/tr/datas.ssg";
    }

    public final Map buildParams() {
        // The isEmpty check turns null into an empty string, so the map holds no null values,
        // which a Retrofit QueryMap rejects at call time.
        Map<String, String> copParam = new HashMap<String, String>();

        // If trackingParam is null, the first getter throws, the exception is only logged and an
        // empty map is returned, so the request is sent without any query.
        try {
            copParam.put(DOMAIN_SITE_NO, TextUtils.isEmpty(trackingParam.getDomainSiteNo()) ? "" : trackingParam.getDomainSiteNo());
            copParam.put(SITE_NO, TextUtils.isEmpty(trackingParam.getSiteNo()) ? "" : trackingParam.getSiteNo());
            copParam.put(CTG_ID, TextUtils.isEmpty(trackingParam.getCtgId()) ? "" : trackingParam.getCtgId());
            copParam.put(QUERY, TextUtils.isEmpty(trackingParam.getQuery()) ? "" : trackingParam.getQuery());
            copParam.put(DEPTH1, TextUtils.isEmpty(trackingParam.getDepth1()) ? "" : trackingParam.getDepth1());
            copParam.put(ITEM_ID, TextUtils.isEmpty(trackingParam.getItemId()) ? "" : trackingParam.getItemId());
            copParam.put(PLANSHOP_ID, TextUtils.isEmpty(trackingParam.getPlanshopId()) ? "" : trackingParam.getPlanshopId());
            copParam.put(BRAND_ID, TextUtils.isEmpty(trackingParam.getBrandId()) ? "" : trackingParam.getBrandId());
            copParam.put(PROM_ID, TextUtils.isEmpty(trackingParam.getPromId()) ? "" : trackingParam.getPromId());
            copParam.put(SEARCH_FAIL, TextUtils.isEmpty(trackingParam.getSearchFail()) ? "" : trackingParam.getSearchFail());
            copParam.put(TAREA, TextUtils.isEmpty(trackingParam.getTarea()) ? "" : trackingParam.getTarea());
            copParam.put(DISP_CTG_ID, TextUtils.isEmpty(trackingParam.getDispCtgId()) ? "" : trackingParam.getDispCtgId());
            copParam.put(SALE_SITE_NO, TextUtils.isEmpty(trackingParam.getSalestrNo()) ? "" : trackingParam.getSalestrNo());
            copParam.put(SELL_PROC, TextUtils.isEmpty(trackingParam.getSellprc()) ? "" : trackingParam.getSellprc());
            copParam.put(BEST_AMT, TextUtils.isEmpty(trackingParam.getBestAmt()) ? "" : trackingParam.getBestAmt());
            copParam.put(STD_CTD_ID, TextUtils.isEmpty(trackingParam.getStdCtgId()) ? "" : trackingParam.getStdCtgId());
            copParam.put(SPC_SHOP_ID, TextUtils.isEmpty(trackingParam.getSpcShopId()) ? "" : trackingParam.getSpcShopId());

            // data is the only optional key: null or empty leaves it out rather than sending an
            // empty value.
            if (!TextUtils.isEmpty(trackingParam.getData()))
                copParam.put(DATA, trackingParam.getData());
        } catch (Exception e) {
            Logger.d("ReqTrackingLog | getRequestParam() " + e.toString());
        }

        return copParam;
    }

    public interface Service {
        @GET("/appApi/tr/datas.ssg")
        Call<Void> call(@QueryMap Map<String, String> map);
    }

    /**
     * Replaces the source object; buildParams reads it again on each call, so later changes to the
     * object show up in the next request.
     */
    public void setTrackingParam(TrackingParam trackingParam) {
        this.trackingParam = trackingParam;
    }
}
