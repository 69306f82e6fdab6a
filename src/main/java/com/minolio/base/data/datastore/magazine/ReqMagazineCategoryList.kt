/*
 * Builds the request that posts to the magazine category code endpoint and returns a Call typed to
 * GetCommonData<MagazineCategoryDiData>. createCall gets the host through getReqHost and creates
 * the Service proxy. It posts the body built by getRequestParam, which adds a content group code
 * to the common parameters.
 */
package com.minolio.base.data.datastore.magazine

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.magazine.MagazineCategoryDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

/**
 * Description: 매거진 카테고리 리스트 조회 Api
 */

class ReqMagazineCategoryList : ApiRequest<ReqMagazineCategoryList>() {
    /**
     * Content group code values; the _20 one is the fallback that getRequestParam uses.
     */
    companion object {
        const val MAGAZINE_CONTENT_GROUP_CODE_20: String = "20"
        const val MAGAZINE_CONTENT_GROUP_CODE_30: String = "30"
        const val MAGAZINE_CONTENT_GROUP_CODE_50: String = "50"
    }

    override fun createCall(): Call<GetCommonData<MagazineCategoryDiData>> {
        return createClient(reqHost)
            .service(Service::class.java)
            .call(getRequestParam())
    }

    interface Service {
        @POST("/api/magazine/ssg/datas/code.ssg")
        fun call(@Body body:JsonObject?): Call<GetCommonData<MagazineCategoryDiData>>
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/magazine/ssg/datas/code.ssg"
    }

    fun getRequestParam() : JsonObject {
        // When parameters has no shpgMgzContentGrpCd, the body carries shpgMgzContentGrpCd = "20".
        // The object then goes through addCommonParam, and its result is what gets posted.
        return addCommonParam(JsonObject().apply{
            addProperty("shpgMgzContentGrpCd", parameters.getString("shpgMgzContentGrpCd", MAGAZINE_CONTENT_GROUP_CODE_20))
        })
    }
}
