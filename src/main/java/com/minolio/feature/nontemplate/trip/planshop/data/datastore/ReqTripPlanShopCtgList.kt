/*
 * Describes a POST to the front domain's /planshop/index/ctg endpoint whose reply is typed as
 * GetFrontCommonData of TripPlanshopCtgList. BaseApiRequest is given the host, path, API version
 * and front-API flag through the overrides below.
 */
package com.minolio.feature.nontemplate.trip.planshop.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTripPlanShopCtgList : BaseApiRequest<ReqTripPlanShopCtgList>() {

    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath() = "/planshop/index/ctg"
    override fun getFrontApiVersion() = 1

    override fun isFrontApi() = true

    /**
     * Binds Service to the API built for reqHost and posts getNetJsonObject() as the request body.
     */
    override fun createCall(): Call<GetFrontCommonData<TripPlanshopCtgList>> {
        val api = buildSsgNetApi(reqHost)
        return api.service(Service::class.java).call(getNetJsonObject())
    }

    interface Service {
        /**
         * This holds the same path as getReqPath, so keep the two strings equal.
         */
        @POST("/planshop/index/ctg")
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<TripPlanshopCtgList>>
    }

    companion object
}
