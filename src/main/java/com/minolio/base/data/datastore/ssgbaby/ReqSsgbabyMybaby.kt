/*
 * Requests the ssgbaby myBaby endpoint with no request-specific fields. createCall takes the API
 * client from getApiClient for the apps domain, builds Service and POSTs the body from
 * getRequestParam, with the reply typed as GetCommonData<SsgBabyMyBaby>.
 */
package com.minolio.base.data.datastore.ssgbaby

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBaby
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqSsgbabyMybaby : ApiRequest<Any?>() {

    interface Service {

        @JvmSuppressWildcards
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetCommonData<SsgBabyMyBaby>?>?
    }

    override fun createCall(): Call<GetCommonData<SsgBabyMyBaby>?>? {
        return getApiClient(getReqHost()).service(Service::class.java).call(getRequestParam())
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath() = PATH

    fun getRequestParam(): JsonObject {
        // Starts empty and never reads mParameters, so the body is exactly what addCommonParam
        // puts into it.
        val params = JsonObject()
        return addCommonParam(params)
    }

    companion object {
        const val PATH = "/api/ssgbaby/myBaby.ssg"
    }
}
