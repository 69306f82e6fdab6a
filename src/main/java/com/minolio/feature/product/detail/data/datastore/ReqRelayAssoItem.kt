/*
 * POSTs to the relay path on the apps domain. The JSON body comes from getNetJsonObject, and the
 * response is GetCommonData wrapping RelayAssoItem.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqRelayAssoItem: BaseApiRequest<ReqRelayAssoItem>() {

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<RelayAssoItem>>
    }

    companion object {
        private const val PATH = "/appApi/relayAssoItem.ssg"
    }
    
    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun createCall(): Call<*> {
        // The service is bound to the host from getReqHost, so changing the domain there moves the
        // request. The typed call is widened to Call<*>, so callers must cast it to reach
        // RelayAssoItem.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

}
