/*
 * Builds the special-store sub-page request, which the shared front-request base sends as a POST
 * to the apps domain. createCall wraps the request's JSON body in a Retrofit call, and the reply
 * is parsed as GetCommonData holding SpecialStoreSubDiData.
 */
package com.minolio.feature.specialstore.sub.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.specialstore.sub.data.entity.SpecialStoreSubDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

class ReqSpecialStoreSub : SsgFrontRequest<ReqSpecialStoreSub>() {
    override fun getReqHost(): String = FrontDomainProvider.getInstance().appsDomain
    override fun getReqPath(): String = "/api/specialstore/datas/common/esSub.ssg"

    companion object {

    }

    /**
     * Creates the API for reqHost, binds the Service interface and passes netJsonObject as the
     * POST body.
     */
    override fun createCall(): Call<*> {
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        /**
         * This repeats the path from getReqPath, and Retrofit posts to this one, so both must
         * change together.
         */
        @POST("/api/specialstore/datas/common/esSub.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<SpecialStoreSubDiData>>
    }
}
