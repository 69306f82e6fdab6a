/*
 * POSTs to the postng data path on the apps domain. The body comes from getNetJsonObject, and the
 * response is GetCommonData wrapping PostngData.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.rq.PostngData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqReviewItem: BaseApiRequest<ReqReviewItem>() {

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<PostngData>>
    }

    companion object {
        private const val PATH = "/api/postng/data.ssg"
    }

    override fun createCall(): Call<*> {
        // The service is bound to the host from getReqHost, and the result is widened to Call<*>.
        // Callers must cast it to reach PostngData.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

}
