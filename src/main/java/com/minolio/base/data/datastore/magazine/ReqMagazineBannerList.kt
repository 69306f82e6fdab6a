/*
 * Builds the request that posts to the magazine banner endpoint and returns a Retrofit Call typed
 * to GetCommonData<MagazineBanrDiData>. createCall gets the host through getReqHost, creates the
 * Service proxy and posts the body from createDefaultParam, so this request adds no fields of its
 * own.
 */
package com.minolio.base.data.datastore.magazine

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.magazine.MagazineBanrDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

/**
 * Description: 매거진 배너 리스트 조회 Api
 */

class ReqMagazineBannerList : ApiRequest<ReqMagazineBannerList>() {
    /**
     * Two-character code strings kept on the class; the two _10 constants hold the same value.
     */
    companion object {
        const val SHPG_MGZ_TYPE_CD_10: String = "10"
        const val SHPG_MGZ_TYPE_CD_20: String = "20"
        const val SHPG_MGZ_DISP_GRP_DTL_CD_10: String = "10"
        const val SHPG_MGZ_DISP_GRP_DTL_CD_30: String = "30"
    }

    override fun createCall(): Call<GetCommonData<MagazineBanrDiData>> {
        return createClient(reqHost)
            .service(Service::class.java)
            .call(createDefaultParam())
    }

    interface Service {
        /**
         * This literal matches what getReqPath returns, so both must change together.
         */
        @POST("/api/magazine/ssg/datas/banr.ssg")
        fun call(@Body body:JsonObject?): Call<GetCommonData<MagazineBanrDiData>>
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/magazine/ssg/datas/banr.ssg"
    }
}
