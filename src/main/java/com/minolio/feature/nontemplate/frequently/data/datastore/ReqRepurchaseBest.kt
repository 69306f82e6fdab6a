/*
 * Defines a POST request to the front domain for repurchase-best items. createCall builds a
 * Retrofit service for the host and sends the request's JSON body, expecting a common wrapper
 * around RepurchaseBestDiData.
 */
package com.minolio.feature.nontemplate.frequently.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.frequently.data.entity.RepurchaseBestDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

class ReqRepurchaseBest : SsgFrontRequest<ReqRepurchaseBest>() {
    override fun isFrontApi(): Boolean = true

    override fun isWebFluxFrontApi(): Boolean = false

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String {
        return FrontDomainProvider.getInstance().frontDomain
    }

    override fun getReqPath(): String = "/repurchase-best/items.ssg"

    override fun createCall(): Call<GetFrontCommonData<RepurchaseBestDiData>>? {
        // Retrofit sends to the path in the Service annotation, not to getReqPath, so the two
        // strings have to name the same path.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
    }

    interface Service {
        @POST("/repurchase-best/items.ssg")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<RepurchaseBestDiData>>?
    }

    companion object
}
