/*
 * Sends a GET tracking request whose query string is built from the TrackingParam given to
 * setTrackingParam. createCall asks getRequestParam for the map, which copies each field of that
 * object under a fixed key, and passes it to the Retrofit service on the apps domain. The response
 * body is typed as Void and is not read.
 */
package com.api.analytics

import android.text.TextUtils
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.AppConfig
import unnamed.BaseApiRequest
import unnamed.LogUtil
import unnamed.TrackingParam

class ReqTrackingLog: BaseApiRequest<ReqTrackingLog>() {

    companion object {
        private const val PATH = "/appApi/tr/datas.ssg"

        /**
         * Query-parameter keys; the key strings do not always match the constant names, for
         * example SALE_SITE_NO sends "salestrNo".
         */
        const val DOMAIN_SITE_NO = "domainSiteNo"
        const val SITE_NO = "siteNo"
        const val CTG_ID = "ctgId"
        const val QUERY = "query"
        const val DEPTH1 = "depth1"
        const val ITEM_ID = "itemId"
        const val PLANSHOP_ID = "planShopId"
        const val BRAND_ID = "brandId"
        const val PROM_ID = "promId"
        const val SEARCH_FAIL = "searchFail"
        const val TAREA = "tarea"
        const val DISP_CTG_ID = "dispCtgId"
        const val SALE_SITE_NO = "salestrNo"
        const val SELL_PROC = "sellprc"
        const val BEST_AMT = "bestAmt"
        const val STD_CTD_ID = "stdCtgId"
        const val SPC_SHOP_ID = "spcShopId"
        const val DATA = "data"
    }

    interface Service {
        @GET(PATH)
        fun call(@QueryMap params: Map<String, String>): Call<Void>
    }

    /**  공통 파라미터 */
    private var trackingParam: TrackingParam? = null

    /**
     * Must be called before createCall, because the parameter map is read only when the call is
     * created.
     */
    fun setTrackingParam(trackingParam: TrackingParam?) {
        this.trackingParam = trackingParam
    }

    /**
     * Seventeen keys are always sent, each empty when trackingParam or its field is null, so a
     * missing TrackingParam still yields a full map of empty values.
     */
    private fun getRequestParam(): Map<String, String> {
        val params = hashMapOf<String, String>()

        // If reading a field throws, the exception is logged and the map is returned with only the
        // keys filled before the throw.
        try {
            params[DOMAIN_SITE_NO] = trackingParam?.domainSiteNo ?: ""
            params[SITE_NO] = trackingParam?.siteNo ?: ""
            params[CTG_ID] = trackingParam?.ctgId ?: ""
            params[QUERY] = trackingParam?.query ?: ""
            params[DEPTH1] = trackingParam?.depth1 ?: ""
            params[ITEM_ID] = trackingParam?.itemId ?: ""
            params[PLANSHOP_ID] = trackingParam?.planshopId ?: ""
            params[BRAND_ID] = trackingParam?.brandId ?: ""
            params[PROM_ID] = trackingParam?.promId ?: ""
            params[SEARCH_FAIL] = trackingParam?.searchFail ?: ""
            params[TAREA] = trackingParam?.tarea ?: ""
            params[DISP_CTG_ID] = trackingParam?.dispCtgId ?: ""
            params[SALE_SITE_NO] = trackingParam?.salestrNo ?: ""
            params[SELL_PROC] = trackingParam?.sellprc ?: ""
            params[BEST_AMT] = trackingParam?.bestAmt ?: ""
            params[STD_CTD_ID] = trackingParam?.stdCtgId ?: ""
            params[SPC_SHOP_ID] = trackingParam?.spcShopId ?: ""
            // "data" is the one optional key: it is left out entirely when null or empty rather
            // than sent blank.
            if(!TextUtils.isEmpty(trackingParam?.data)) {
                params[DATA] = trackingParam?.data ?: ""
            }
        }
        catch (e: Exception) {
            LogUtil.debugDefault("ReqTrackingLog | getRequestParam() $e")
        }

        return params
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost())
            .service(Service::class.java)
            .call(getRequestParam())
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }
}
