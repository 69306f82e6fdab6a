/*
 * Sends a POST request with a JSON body to the /api/comm/mlnb/datas path, expecting
 * VerticalLnbDiData wrapped in GetCommonData, with the host taken from the AppConfig singleton.
 */
package com.minolio.feature.store.data.datastore.vertical.lnb

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as DomainManager

internal class ReqVerticalLnb : BaseRequest<ReqVerticalLnb>() {
    companion object Companion {
        // no-op
    }

    override fun getReqPath(): String = "/api/comm/mlnb/datas"
    override fun getReqHost(): String = DomainManager.getInstance().appsDomain
    /**
     * The path comes from the Service annotation, not from getReqPath, so the two strings must be
     * kept the same.
     */
    override fun createCall(): Call<*> = createServiceFactory(reqHost).service(Service::class.java).call(body = getRequestBody())


    interface Service {
        @POST("/api/comm/mlnb/datas")
        fun call(@Body body: JsonObject?): Call<GetCommonData<VerticalLnbDiData>>
    }
}
