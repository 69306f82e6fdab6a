/*
 * Builds a front-API GET request, version 1, that validates a geographic position by sending
 * latitude and longitude as query parameters to the front domain. setLatLng has to be called
 * before createCall, or both coordinates go out as empty values.
 */
package com.util.permission.location.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.util.permission.location.data.entity.GeoValidateDiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.LogUtil

class ReqGeoValidation : BaseApiRequest<ReqGeoValidation>() {

    private var lat: Double? = null

    private var lng: Double? = null

    /**
     * A null coordinate still adds its key, with an empty value, instead of leaving it out; errors
     * are only logged, and whatever was filled in is returned.
     */
    private fun getRequestParam(): Map<String, String> {

        val req: MutableMap<String, String> = HashMap()

        try {
            req["lat"] = lat?.toString() ?: ""
            req["lnt"] = lng?.toString() ?: ""
        } catch (e: Exception) {
            LogUtil.d("ReqGeoValidate | getRequestParam() $e")
        }

        return req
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
        return "/quick/geo/validate"
    }

    override fun createCall(): Call<GetFrontCommonData<GeoValidateDiData>>? {
        // The path sent comes from the Service annotation, and getReqPath returns the same string,
        // so both should change together.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getRequestParam())
    }

    /**
     * Stores both coordinates together, replacing any earlier pair.
     */
    fun setLatLng(latitude: Double, longitude: Double) {
        this.lat = latitude
        this.lng = longitude
    }

    companion object {

    }

    interface Service {
        @GET("/quick/geo/validate")
        fun call(@QueryMap queries: Map<String, String>): Call<GetFrontCommonData<GeoValidateDiData>>?
    }
}
