/*
 * Builds the POST request for Starfield store detail: the host is the app-config domain, the path
 * is PATH, and createCall posts netJsonObject to that host.
 */
package com.minolio.feature.nontemplate.starfield.store.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.starfield.store.data.entity.StarfieldStoreDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

// 스타필드 매장 상세
class ReqStarfieldStore : SsgFrontRequest<ReqStarfieldStore>() {
    interface Service {
        /**
         * PATH feeds both this annotation and getReqPath, so the two always match.
         */
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<StarfieldStoreDiData>>?
    }

    companion object {
        const val PATH = "/api/starfield/str.ssg"
    }

    override fun getReqHost(): String {
        return FrontDomainProvider.getInstance().appsDomain
    }

    override fun getReqPath() = PATH

    override fun createCall(): Call<GetCommonData<StarfieldStoreDiData>>? =
        buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
}
