/*
 * Builds a front-API POST request, version 1, to the location-agreement endpoint on the front
 * domain. The class declares no fields of its own; the request body is whatever the inherited
 * netJsonObject holds when createCall runs.
 */
package com.util.permission.location.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqLocationAgreement: BaseApiRequest<ReqLocationAgreement>() {

    interface Service {
        /**
         * This annotation path and getReqPath hold the same string and should be kept matching.
         */
        @POST("/quick/geo/location-agreement")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<Any>>?
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return "/quick/geo/location-agreement"
    }

    override fun createCall(): Call<GetFrontCommonData<Any>>? {
        // The response payload is typed Any, so callers get no structured data beyond the common
        // wrapper.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(netJsonObject)
    }

    companion object
}
