/*
 * POSTs to the comment filter path on the apps domain. The body comes from getNetJsonObject, and
 * the response is GetCommonData wrapping RQData.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqReviewFilter: BaseApiRequest<ReqReviewFilter>() {

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<RQData>>
    }

    companion object {
        private const val PATH = "/api/postng/commentFilterList.ssg"
    }

    override fun createCall(): Call<*> {
        // The typed call is widened to Call<*>, so callers must know the response is
        // GetCommonData<RQData> to cast it.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }
}
