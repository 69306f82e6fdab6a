/*
 * Posts a request for customer fit-info entries to the front domain, and the reply is read as a
 * front common wrapper around a list of fit-info items. It flags itself as a front API at version
 * 1. createCall sends netJsonObject, a body inherited from BaseApiRequest, through the Retrofit
 * service.
 */
package com.api.custfitinfo.data.datastore

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetFrontCommonData
import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

@StabilityInferred(parameters = 0)
class ReqCustFitInfo : BaseApiRequest<ReqCustFitInfo>() {

    companion object {
        private const val PATH = "/api/custFitInfoCntt.ssg"
    }

    override fun getReqHost(): String = DomainConfig.getInstance().getFrontDomain()

    override fun getReqPath() = PATH

    override fun isFrontApi() = true

    override fun createCall() =
            buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)

    override fun getFrontApiVersion() = 1

    interface Service {
        @POST(PATH)
        fun call(@Body data: JsonObject?): Call<GetFrontCommonData<ArrayList<CustFitInfoItemDiData>>>
    }
}
