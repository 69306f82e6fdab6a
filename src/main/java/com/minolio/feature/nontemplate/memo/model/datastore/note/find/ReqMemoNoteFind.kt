/*
 * Defines the POST request that finds memo notes on the front host's PATH endpoint. BaseApiRequest
 * reads the version, host and path from its overrides, and createCall posts netJsonObject as the
 * body through a Retrofit Service.
 */
package com.minolio.feature.nontemplate.memo.model.datastore.note.find

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqMemoNoteFind : BaseApiRequest<ReqMemoNoteFind>() {

    companion object {
        /**
         * PATH is a const because annotation arguments must be compile-time constants, and
         * getReqPath returns this same value.
         */
        const val PATH = "/note/findnotelist"
    }
    
    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<MemoNoteFindData>>
    }

    override fun createCall(): Call<GetFrontCommonData<MemoNoteFindData>> {
        // Each call builds a Service for reqHost and returns an unexecuted Call that parses into
        // GetFrontCommonData of MemoNoteFindData.
        val service: Service = buildSsgNetApi(reqHost).service(Service::class.java)
        return service.call(netJsonObject)
    }
}
